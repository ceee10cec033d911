/*
 * Manages one layer of an ad position's loading chain. The layer is a doubly linked list of
 * AdLoader objects running from headLoader to tailLoader, and each loader points back to its node
 * through setChain. Loaders join at the front (addLoader), at the back (appendToChain), as the
 * only entry (setHead), or through tryLoadFromCache, which swaps in a loader taken from
 * AdCacheManager. They leave through dropLoader or disposeLoader, which route to the owning node's
 * removeLoader. loadAsync and loadAsyncSilently post a dispatch to the main thread, where a
 * per-loader processed flag lets each loader reach the subclass hooks onLoaded or onLoad once.
 * applyBids turns a bid map into AdSelector results that it shares with the parent nodes and the
 * AdSlotManager source, and sendToHandler records the last error code and forwards it to the
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Subclasses choose which loader to use (selectLoader), define what a dispatched load does
 * (onLoad, onLoaded) and what the root layer does when it has nothing usable (onFallback). The
 * list handling, bid mapping and cache swapping here are shared by all of them.
 */
public abstract class AdChainNode {

    /**
     * Taken from owner.getSize(). It is passed to AdSelector.selectAd for every bid and returned
     * by getAdType.
     */
    private final int adType;
    /**
     * First loader of the list, or null when the layer is empty (isEmpty). Every traversal in this
     * class starts here and follows getNext.
     */
    public AdLoader headLoader;
    public final String groupId;
    public final String providerName;
    public String slotId;
    @Nullable
    public final String placementId;
    public final String requestId;

    /**
     * Set only through setParent, which requires the same runtime class. applyBids and release
     * walk upward through it, and fallbackIfEmpty acts only while it is null, that is, on the root
     * layer.
     */
    public AdChainNode parent;
    public boolean bidding;
    public final int layerIndex;
    /**
     * From owner.getCount(). A value above 1 makes isParallelMode true, and any other value makes
     * isSerialMode true.
     */
    public int maxLoaders;
    /**
     * Set to true by tryLoadFromCache when a cached or backup loader becomes the head while no
     * loader was passed in.
     */
    public boolean filled;
    @Nullable
    public AdListener2 listener;
    public boolean loading;
    public boolean refreshable;
    public long expireTime;
    public boolean closed;
    public final Context context;
    public boolean ordered;
    public List<AdLoader> candidates;
    /**
     * Last loader of the list. appendToChain links new loaders after it, so it must be non-null
     * whenever headLoader is non-null.
     */
    public AdLoader tailLoader;
    /**
     * When true, dispatchLoad saves a bid record for each loader it dispatches.
     */
    public boolean reportEnabled;
    public String logPrefix;
    /**
     * Running text trace of list edits. verifyChain uploads it with code 1 when it cuts a cycle.
     * It is a StringBuffer, so appends from different threads do not interleave within one call.
     */
    public StringBuffer log;
    public String logTag;
    /**
     * Bid results keyed by bid source, written by applyBids on this node and copied to every
     * ancestor. It is null when applyBids got an empty map.
     */
    public Map<String, AdSelector.AdResult> resultMap;

    public final AdSlotState config;
    public final AdSlotManager source;
    public Card.Snapshot strategy;
    public boolean released;
    public boolean cacheEnabled;
    public boolean ready;
    /**
     * From owner.getPosition(). applyBids pushes a result into each loader only when this value is
     * 0.
     */
    public final int kind;
    /** The next layer of the position's chain (the factory links them in priority order). */
    public AdChainNode nextChain;
    /** The last code this layer reported to its listener (0: none). */
    public int code;

    /**
     * Copies the layer's settings from the Card. Fields not set here keep Java defaults: no
     * parent, an empty list, reportEnabled false and expireTime 0.
     */
    public AdChainNode(Card owner) {
        this.source = owner.getOwner();
        this.slotId = owner.getUrl();
        this.kind = owner.getPosition();
        this.groupId = owner.getTitle2();
        this.providerName = owner.getSummary();
        // owner.getOwner() must be non-null, because requestId and logTag both read from it during
        // construction.
        this.requestId = this.source.getRetryCount();
        this.listener = owner.getListener();
        this.config = owner.getParent();
        this.context = owner.getContext();
        this.adType = owner.getSize();
        this.strategy = owner.getHeader();
        this.maxLoaders = owner.getCount();
        this.loading = false;
        this.logTag = this.source.getAdTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.candidates = new ArrayList<>();
        // Read once, so a later change in AdConfigCenter does not affect an existing node.
        this.cacheEnabled = AdConfigCenter.getInstance().isCacheEnabled();
        this.log = new StringBuffer();
        this.refreshable = owner.isVisible();
        this.bidding = owner.isTitle();
        this.placementId = owner.getLabel();
        this.layerIndex = owner.getPriority();
        this.ready = false;
    }

    /**
     * Runs on the main thread through loadAsync. A loader that is already processed returns at
     * once, so posting the same loader twice prepares and reports it only once.
     */
    private void dispatchLoad(AdLoader adLoader) {
        long st = System.currentTimeMillis();
        if (adLoader.processed) {
            long end = System.currentTimeMillis();
            if (end - st > 1716205786917L) {
                System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adLoader.prepare();
        // The flag is set before onLoaded runs, so a dispatch of the same loader started from
        // inside onLoaded returns early.
        adLoader.processed = true;
        onLoaded(adLoader);
        // The bid record copies the loader's slot, request, ad id, key, position, eCPM and ad
        // type, and stamps it with the current time.
        if (reportEnabled) {
            BidRecordCache.getInstance().saveBid(false, adLoader.getSlotId(), adLoader.getRequestId(), adLoader.getAdId(), adLoader.getKey(), adLoader.getPositionIndex(), adLoader.getEcpm(), adLoader.getAdType(), false, System.currentTimeMillis());
        }
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 删除Loader
     *
     * @param disposeRemoved 是否释放
     */
    private void removeLoader(AdLoader adLoader, boolean disposeRemoved) {
        long st = System.currentTimeMillis();
        if (adLoader == null) {
            long end = System.currentTimeMillis();
            if (end - st > 1716205786917L) {
                System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only the node that owns the loader edits its links. A loader owned by another node is
        // handed to that node's removeLoader, so callers can remove through any layer.
        AdChainNode chain = adLoader.getChain();
        if (chain == this) {
            AdLoader target = headLoader;
            // Walks from the head until the loader is found. If the loader is absent the walk ends
            // at null, and nothing is unlinked.
            if (adLoader != target) {
                while (target != null && target != adLoader) {
                    target = target.getNext();
                }
                if (target == headLoader) {
                    target = null;
                }
            }
            // 找到节点，从链表中删除
            if (target != null) {
                // There are three cases. Removing the head advances headLoader to its successor;
                // removing the tail moves tailLoader back one step and cuts the old link to it;
                // removing a middle loader joins its neighbours directly.
                if (target == headLoader) {
                    headLoader = target.getNext();
                } else if (target == tailLoader) {
                    tailLoader = target.getPrev();
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(null);
                    }
                } else {
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(target.getNext());
                    }
                    if (target.getNext() != null) {
                        target.getNext().setPrev(target.getPrev());
                    }
                }
                // Clears the removed loader's own links so it no longer reaches into this list.
                target.setPrev(null);
                target.setNext(null);
            }
            // Release depends only on the loader claiming this node as its chain, not on whether
            // the walk found it in the list.
            if (disposeRemoved) {
                adLoader.release();
            }
        } else if (chain != null) {
            chain.removeLoader(adLoader, disposeRemoved);
        } else if (adLoader.getPrev() != null || adLoader.getNext() != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like dispatchLoad but calls onLoad instead of onLoaded and saves no bid record. It
     * shares the same processed flag, so a loader dispatched either way is skipped by both
     * afterwards.
     */
    private void dispatchLoadSilently(AdLoader adLoader) {
        long st = System.currentTimeMillis();
        if (adLoader.processed) {
            long end = System.currentTimeMillis();
            if (end - st > 1716205786917L) {
                System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adLoader.prepare();
        adLoader.processed = true;
        onLoad(adLoader);
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 依次按优先级、子优先级、顺序比较
    public int compareLoaders(AdLoader first, AdLoader second) {
        long st = System.currentTimeMillis();
        // Ranks two loaders by priority level, then sub-priority, then order, and returns 1 only
        // when first is strictly greater at the deciding level. With two non-null loaders it never
        // returns 0: levels 2 and 2, sub-priorities 1 and 1, and orders 3 and 3 give -1.
        int ret = -1;
        if (first != null && second != null) {
            if (first.getPriorityLevel() == second.getPriorityLevel()) {
                if (first.getSubPriority() == second.getSubPriority()) {
                    if (first.getOrder() > second.getOrder()) {
                        ret = 1;
                    }
                    long end = System.currentTimeMillis();
                    if (end - st > 1716205786917L) {
                        System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret;
                }
                if (first.getSubPriority() > second.getSubPriority()) {
                    ret = 1;
                }
                long end = System.currentTimeMillis();
                if (end - st > 1716205786917L) {
                    System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
            if (first.getPriorityLevel() > second.getPriorityLevel()) {
                ret = 1;
            }
            long end = System.currentTimeMillis();
            if (end - st > 1716205786917L) {
                System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        // A non-null loader ranks above null (1), null ranks below a non-null loader (-1), and two
        // nulls give 0.
        if (first != null && second == null) {
            long end = System.currentTimeMillis();
            if (end - st > 1716205786917L) {
                System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        if (first == null && second != null) {
            long end = System.currentTimeMillis();
            if (end - st > 1716205786917L) {
                System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * The code is stored before the listener check, so getCode and hasError reflect the last
     * report even after release has cleared the listener.
     */
    public void sendToHandler(KeyValueInfo keyValueInfo) {
        long st = System.currentTimeMillis();
        code = keyValueInfo.getCode();
        AdListener2 listener = this.listener;
        if (listener == null) {
            long end = System.currentTimeMillis();
            if (end - st > 1716205786917L) {
                System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        listener.onError(keyValueInfo);
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first loader whose active flag is false, or null when the list is empty or every
     * loader is active.
     */
    public AdLoader firstInactiveLoader() {
        long st = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != null && current.active) {
            current = current.getNext();
        }
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Reports code 515 to the listener first, which also makes hasError true. It uploads an event
     * only when a loader is given, using that loader's adInfo and the source's result state, or
     * null when there is no source.
     */
    public void reportResult(AdLoader adLoader) {
        long st = System.currentTimeMillis();
        KeyValueInfo keyValueInfo = new KeyValueInfo();
        keyValueInfo.setCode(515);
        keyValueInfo.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sendToHandler(keyValueInfo);
        if (adLoader == null) {
            long end = System.currentTimeMillis();
            if (end - st > 1716205786917L) {
                System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionConfig adInfo = adLoader.adInfo;
        AdSlotManager adSlotManager = source;
        ReportUploader.reportEvent(adInfo, adSlotManager != null ? adSlotManager.fetchResultState() : null, 515, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Obtains the loader from source.createLoader for this node's slotId. The source must be
     * non-null.
     */
    public AdLoader findLoader(String key, int index) {
        long st = System.currentTimeMillis();
        AdLoader found = source.createLoader(key, slotId, index);
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * Turns a map of bid source to bid into AdSelector results. For example, {a=2.0, b=4.0,
     * c=-1.0} gives a top bidder of b, a maximum of 4.0, two valid bids and an average of 3.0; c
     * is left out of both the maximum and the average.
     */
    public void applyBids(Map<String, Double> params, AdChainNode parent) {
        long st = System.currentTimeMillis();
        // Default key for the top bidder. It stays in place when no bid is above 0.0, for example
        // when every bid is negative or zero.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdSlotManager.AdActionHelper adActionHelper = new AdSlotManager.AdActionHelper(source);
        double maxBid;
        AdSelector.AdResult result;
        double average;
        Map<String, AdSelector.AdResult> map;
        if (params.size() > 0) {
            map = new HashMap<>();
            maxBid = 0.0;
            double sum = 0.0;
            int validCount = 0;
            for (Map.Entry<String, Double> entry : params.entrySet()) {
                double val = entry.getValue().doubleValue();
                String sKey = entry.getKey();
                // Negative bids count neither toward the maximum nor toward the average divisor.
                if (val < 0.0) {
                    continue;
                }
                validCount++;
                if (maxBid < val) {
                    key = sKey;
                    maxBid = val;
                }
                // 总和
                sum += val;
            }
            // 计算平均值
            if (sum > 0.0) {
                // The sum is positive only when validCount is at least 1, so the division never
                // divides by zero.
                average = sum / validCount;
            } else {
                average = 0.0;
            }
            // Adds the average as an extra entry in the caller's own map, so the loop below also
            // selects a result for it.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), average);
            result = null;
            for (Map.Entry<String, Double> entry : params.entrySet()) {
                String sKey = entry.getKey();
                String displayKey;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sKey)) {
                    displayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    displayKey = sKey;
                }
                AdSelector.AdResult matchResult;
                if (parent != null) {
                    double bid = entry.getValue().doubleValue();
                    boolean isDefault;
                    // Inside the loop, a negative bid is replaced by the maximum bid and flagged
                    // as a default. For c=-1.0 in the example, c is looked up at 4.0 and its
                    // result's title becomes b.
                    if (bid < 0.0) {
                        isDefault = true;
                        bid = maxBid;
                    } else {
                        isDefault = false;
                    }
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + bid + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    matchResult = AdSelector.selectAd(layerIndex, placementId, adType, bid, sKey);
                    // The first entry's result is kept until the top bidder's entry is reached,
                    // which then replaces it. A null match can also be stored here, and the
                    // fallback below covers that case.
                    if (result == null || sKey.equals(key)) {
                        result = matchResult;
                    }
                    // When no result matches, the layer asks AdConfigCenter to load ads for the
                    // parent's group.
                    if (matchResult == null) {
                        Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + bid + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigCenter.getInstance().requestAdLoad(parent.getGroupId());
                    } else {
                        // Each matched result carries the maximum bid, the average bid and the top
                        // bidder's key.
                        matchResult.rangeStart = maxBid;
                        matchResult.rangeEnd = average;
                        matchResult.summary = key;
                        if (isDefault) {
                            matchResult.title = key;
                        }
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + bid + StringDecoder.decode(new byte[]{}, new byte[]{}) + matchResult.describe());
                        adActionHelper.addListener(matchResult);
                    }
                } else {
                    matchResult = null;
                }
                // Results are stored even when null, and each one is null when there is no parent.
                map.put(sKey, matchResult);
            }

            // Gives every loader the result matching its config's ad platform. When none matches,
            // the loader gets a new result built from the maximum, the average and the top key.
            if (kind == 0) {
                AdLoader current = headLoader;
                while (current != null) {
                    AdSelector.AdResult defaultResult = map.get(current.getConfig().getAdPlatform());
                    if (defaultResult == null) {
                        defaultResult = AdSelector.AdResult.create(placementId, maxBid, average, key);
                    }
                    current.applyResult(defaultResult, null);
                    current = current.getNext();
                }
            }
        } else {
            // An empty map leaves zeros and nulls, and the default result is built from these
            // below.
            average = 0.0;
            result = null;
            map = null;
            maxBid = 0.0;
        }
        resultMap = map;
        // Ensures applyAdOptions and the ancestors always get a non-null result.
        if (result == null) {
            result = AdSelector.AdResult.create(placementId, maxBid, average, key);
        }
        if (getSource() != null) {
            getSource().applyAdOptions(slotId, result);
        }
        // Copies the map to every ancestor. cachedAd is set on each ancestor above the direct
        // parent that is an AdNetworkNode, because p has already moved up one step when it is
        // checked.
        AdChainNode p = parent;
        while (p != null) {
            p.resultMap = map;
            p = p.parent;
            if (p instanceof AdNetworkNode) {
                ((AdNetworkNode) p).cachedAd = result;
            }
        }

        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to AdLoaderSelector with this layer's groupId and source. random is passed through
     * unchanged.
     */
    public AdLoader obtainLoader(AdLoader head, boolean random) {
        long st = System.currentTimeMillis();
        AdLoader selected = AdLoaderSelector.selectLoader(groupId, source, head, random);
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selected;
    }

    public int getAdType() {
        long st = System.currentTimeMillis();
        int i = adType;
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Moves the loader to the front of this list. A loader that is already the head is only
     * logged.
     */
    public void addLoader(AdLoader loader) {
        long st = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getOrder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader == headLoader) {
            long end = System.currentTimeMillis();
            if (end - st > 1716205786917L) {
                System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Detaches the loader from whichever chain owns it, without releasing it, before it is
        // linked in front.
        dropLoader(loader, false);
        if (headLoader != null) {
            headLoader.setPrev(loader);
            loader.setNext(headLoader);
            // When the old head had no successor, it was the only entry, so it now becomes the
            // tail.
            if (headLoader.getNext() == null) {
                tailLoader = headLoader;
            }
        } else {
            loader.setPrev(null);
            loader.setNext(null);
            tailLoader = loader;
        }
        headLoader = loader;
        loader.setChain(this);
        // The loader is the head at this point, so indexOf gives 0.
        loader.setIndex(indexOf(loader));
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否还能加载ad
     */
    public boolean checkLoader(AdLoader adLoader) {
        long st = System.currentTimeMillis();
        boolean ret = adLoader.isLoadable();
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Both conditions are needed: there must be a source, and that source must report this slotId
     * as ready.
     */
    public boolean hasResult() {
        long st = System.currentTimeMillis();
        boolean ret = getSource() != null && getSource().isSlotReady(slotId);
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Acts only on the root layer, and only when verifyChain finds every loader still loadable,
     * after cutting any cycle.
     */
    public void fallbackIfEmpty() {
        long st = System.currentTimeMillis();
        if (parent == null && verifyChain()) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onFallback();
        }
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady() {
        long st = System.currentTimeMillis();
        boolean ret = ready;
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * True only when the subclass's choice, made without unloaded loaders, is this exact instance.
     */
    public boolean isCurrentLoader(AdLoader loader) {
        long st = System.currentTimeMillis();
        boolean ret = false;
        AdLoader best = selectLoader(false);
        if (best != null && best == loader) {
            ret = true;
        }
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 是否自己的都结束了
     */
    public boolean isAllSettled() {
        long st = System.currentTimeMillis();
        // True only when every loader is active and none has loaded yet. An empty list gives true,
        // and the first inactive or loaded loader gives false.
        AdLoader adLoader = headLoader;
        boolean ret = true;
        while (adLoader != null) {
            if (adLoader.active) {
                if (adLoader.loaded) {
                    ret = false;
                    break;
                }
                adLoader = adLoader.getNext();
            } else {
                ret = false;
                break;
            }
        }
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setExpireTime(long expireTime) {
        long st = System.currentTimeMillis();
        this.expireTime = expireTime;
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like obtainLoader but returns several loaders, with a fixed false as the selector's last
     * argument.
     */
    public AdLoader[] obtainLoaders(AdLoader head, boolean random) {
        long st = System.currentTimeMillis();
        AdLoader[] selected = AdLoaderSelector.selectLoaders(groupId, source, head, random, false);
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selected;
    }

    public boolean isFilled() {
        long st = System.currentTimeMillis();
        boolean ret = filled;
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Makes the loader the only entry by pointing both ends at it. The previous loaders are no
     * longer reachable from this node, and they are not released here.
     */
    public void setHead(AdLoader adLoader) {
        long st = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        headLoader = adLoader;
        tailLoader = adLoader;
        // For a loader with no chain, disposeLoader reaches the last branch of removeLoader, so at
        // most a line is added to log. The ends are set again and the loader is bound to this
        // node.
        if (adLoader.getChain() == null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            disposeLoader(adLoader);
            headLoader = adLoader;
            tailLoader = adLoader;
            adLoader.setChain(this);
        }
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdChainNode getParent() {
        long st = System.currentTimeMillis();
        AdChainNode ret = parent;
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public long getExpireTime() {
        long st = System.currentTimeMillis();
        long ret = expireTime;
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 检查当前是否能播放广告
     */
    public boolean canPlay(AdLoader loader) {
        // Walks from the head toward the loader. It blocks play when an earlier loader is
        // inactive, or has loaded and is not paused. If the loader is the head it returns true at
        // once. When loader is non-null, headLoader must be non-null, because the loop reads
        // current.active.
        long st = System.currentTimeMillis();
        boolean ret = true;
        AdLoader current = headLoader;
        while (current != loader) {
            if (!current.active) {
                ret = false;
                break;
            }
            if (current.loaded && !current.paused) {
                ret = false;
                break;
            }
            current = current.getNext();
            // The check stops early at the end of the list or at the first loader whose order is
            // greater than the loader's own order, so only loaders ordered up to it are checked.
            if (current == null || current.getOrder() > loader.getOrder()) {
                break;
            }
        }
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getGroupId() {
        long st = System.currentTimeMillis();
        String str = groupId;
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    // 统计当前链表加载数量
    public int countLoaders() {
        long st = System.currentTimeMillis();
        // Counts by walking getNext from the head, so an empty list gives 0.
        int count = 0;
        AdLoader current = headLoader;
        while (current != null) {
            current = current.getNext();
            count++;
        }
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Appends keys from start up to and including end. If end is never reached, it continues to
     * the end of the list.
     */
    public void logChain(AdLoader start, AdLoader end) {
        long st = System.currentTimeMillis();
        while (start != null) {
            log.append(start.getKey());
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (start == end) {
                start = null;
            } else {
                start = start.getNext();
            }
        }
        long endTs = System.currentTimeMillis();
        if (endTs - st > 1716205786917L) {
            System.out.println((endTs - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the subclass choose with unloaded loaders allowed, as opposed to isCurrentLoader.
     */
    public AdLoader pollLoader() {
        long st = System.currentTimeMillis();
        AdLoader result = selectLoader(true);
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLoading() {
        long st = System.currentTimeMillis();
        boolean temp = loading;
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Removes the loader and releases it, but only when the loader claims this node or another
     * node as its chain.
     */
    public void disposeLoader(AdLoader adLoader) {
        long st = System.currentTimeMillis();
        dropLoader(adLoader, true);
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts a failure for this slotId on the source. getSource must be non-null here.
     */
    public void markFailed(AdLoader adLoader) {
        long st = System.currentTimeMillis();
        getSource().incrementCount(slotId);
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保证内部的Chain不存在回环
     */
    public boolean verifyChain() {
        long st = System.currentTimeMillis();
        // Returns false at the first loader that checkLoader rejects. Returns true when the walk
        // reaches the end, or stops after cutting a cycle.
        AdLoader current = headLoader;
        Set<AdLoader> visited = new HashSet<>();
        while (current != null) {
            // The loadability check runs before the cycle check, so a rejected loader returns
            // false without cutting a cycle.
            if (!checkLoader(current)) {
                long end = System.currentTimeMillis();
                if (end - st > 1716205786917L) {
                    System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (visited.contains(current)) {
                //如果有循环则把循环部分截断
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logChain(headLoader, current);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On revisiting a loader, the link from its predecessor is cut, the trace is
                // uploaded with code 1, and the walk stops.
                AdLoader prev = current.getPrev();
                if (prev != null) {
                    prev.setNext(null);
                }
                ReportUploader.reportCodeMessage(1, log.toString());
                current = null;
            } else {
                visited.add(current);
                current = current.getNext();
            }
        }
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // 释放头部
    public void releaseHead(boolean cancelAd) {
        long st = System.currentTimeMillis();
        AdLoader target = headLoader;
        if (target == null) {
            long end = System.currentTimeMillis();
            if (end - st > 1716205786917L) {
                System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (cancelAd) {
            target.cancel();
        }
        // Only headLoader is cleared. tailLoader and the loaders' own links stay, but isEmpty now
        // reports true.
        headLoader = null;
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts dispatchLoadSilently to the main thread through ThreadHelper, and returns before the
     * dispatch runs.
     */
    public void loadAsyncSilently(AdLoader adLoader) {
        long st = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> dispatchLoadSilently(adLoader), false);
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long st = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getKind() {
        long st = System.currentTimeMillis();
        int ret = kind;
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getSlotId() {
        long st = System.currentTimeMillis();
        String ret = slotId;
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns -1 for an empty list. Otherwise it returns the number of steps from the head, which
     * is the list length when the loader is absent: for A, B, C, the index of C is 2 and an absent
     * loader gives 3.
     */
    public int indexOf(AdLoader loader) {
        long st = System.currentTimeMillis();
        AdLoader target = headLoader;
        if (target == null) {
            long end = System.currentTimeMillis();
            if (end - st > 1716205786917L) {
                System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int index = 0;
        while (target != null && target != loader) {
            target = target.getNext();
            index++;
        }
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    // 尝试从缓存中取 loader 作为头部
    public boolean tryLoadFromCache(AdLoader loader) {
        long st = System.currentTimeMillis();
        // Returns true only when a loader from the cache has been made this layer's head. It
        // returns false when there is no source or the source reports that it is blocked.
        AdSlotManager slotManager = this.source;
        if (slotManager != null) {
            if (!slotManager.isNotBlocked()) {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if (end - st > 1716205786917L) {
                    System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Peeks without removing, keyed by the source's retry count, position key and ad unit
            // id.
            AdLoader cached = AdCacheManager.getInstance()
                    .peekLoader(this.source.getRetryCount(), this.source.getPositionKey(), this.source.getAdUnitId(), false);
            if (cached != null) {
                // A cached loader from this same slot manager is only logged and never taken.
                if (cached.getSlotManager() != this.source) {
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no current loader, the cached one is taken and becomes the head, and
                    // the slot counts as filled.
                    if (loader == null) {
                        AdLoader taken = AdCacheManager.getInstance()
                                .takeLoader(this.source.getRetryCount(), this.source.getPositionKey(), this.source.getAdUnitId());
                        if (taken != null) {
                            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHead(taken);
                            filled = true;
                            long end = System.currentTimeMillis();
                            if (end - st > 1716205786917L) {
                                System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (loader.getPriorityLevel() < cached.getPriorityLevel()) {
                        // A current loader is replaced only when its priority level is strictly
                        // lower than the cached loader's level.
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoader taken = AdCacheManager.getInstance()
                                .takeLoader(this.source.getRetryCount(), this.source.getPositionKey(), this.source.getAdUnitId());
                        if (taken != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The replaced loader is removed and released only if it has been
                            // shown. It is then stored on the source under requestId, and it is
                            // put back into AdCacheManager under its own cache key when it has a
                            // slot manager. filled is not set on this path.
                            dropLoader(loader, loader.isShown());
                            cacheLoader(requestId, loader);
                            if (loader.getSlotManager() != null) {
                                AdCacheManager.getInstance().putAd(loader.getCacheKey(), loader);
                            }
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHead(taken);
                            long end = System.currentTimeMillis();
                            if (end - st > 1716205786917L) {
                                System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    // Cached loader belongs to this source, so nothing is swapped.
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With no cached loader, a backup is taken only if the frequency controller allows
                // this position and no current loader exists.
                boolean allowed = AdFrequencyController.getInstance().isAllowed(this.source.getPositionKey());
                if (loader == null && allowed) {
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The backup is looked up by the source's unit id alone, with the other two
                    // keys null.
                    AdLoader backup = AdCacheManager.getInstance().takeLoader(this.source.getUnitId(), null, null);
                    if (backup != null) {
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + backup.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + backup.getSourceName());
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setHead(backup);
                        filled = true;
                        long end = System.currentTimeMillis();
                        if (end - st > 1716205786917L) {
                            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (!allowed) {
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.source.getPositionKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Considers only loaded loaders and keeps the one with the highest priority level, then
     * sub-priority, then order. Full ties keep the earlier loader in the list. For example, from
     * (2,1,0) and (2,1,3) it picks the second. It returns null for a null or empty list, or when
     * no loader has loaded.
     */
    public AdLoader pickBest(List<AdLoader> loaders) {
        long st = System.currentTimeMillis();
        if (loaders == null || loaders.size() == 0) {
            long end = System.currentTimeMillis();
            if (end - st > 1716205786917L) {
                System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        for (AdLoader loader : loaders) {
            if (!loader.loaded) {
                continue;
            }
            if (null == best) {
                best = loader;
            } else if (best.getPriorityLevel() < loader.getPriorityLevel()) {
                best = loader;
            } else if (best.getPriorityLevel() == loader.getPriorityLevel()) {
                if (best.getSubPriority() < loader.getSubPriority()) {
                    best = loader;
                } else if (best.getSubPriority() == loader.getSubPriority()) {
                    if (best.getOrder() < loader.getOrder()) {
                        best = loader;
                    }
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Delegates to source.storeLoader under the given key, so source must be non-null.
     */
    public void cacheLoader(String posKey, AdLoader loader) {
        long st = System.currentTimeMillis();
        source.storeLoader(posKey, loader);
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取出Loader
     */
    public void dropLoader(AdLoader adLoader, boolean disposeRemoved) {
        long st = System.currentTimeMillis();
        // Logs the loader's key and order, then lets removeLoader find the owning node.
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getOrder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeLoader(adLoader, disposeRemoved);
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Links the loader after the current tail, or makes it the head of an empty list. Its index is
     * its position, so appending to a two-loader list gives 2.
     */
    public void appendToChain(AdLoader loader) {
        long st = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getOrder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (headLoader == null) {
            headLoader = loader;
        } else {
            tailLoader.setNext(loader);
            loader.setPrev(tailLoader);
        }
        tailLoader = loader;
        loader.setChain(this);
        // Called after the links are in place, so indexOf can find the loader.
        loader.setIndex(indexOf(loader));
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isClosed() {
        long st = System.currentTimeMillis();
        boolean temp = closed;
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * 挑选合适的Loader
     */
    public AdLoader popLoader(boolean allowUnloaded, boolean check) {
        long st = System.currentTimeMillis();
        // Delegates the whole choice to the source's selectBestLoader.
        AdLoader selected = source.selectBestLoader(allowUnloaded, check);
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selected;
    }

    public boolean isEmpty() {
        long st = System.currentTimeMillis();
        boolean ret = headLoader == null;
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Accepts only a parent of exactly this node's runtime class, and otherwise throws
     * IllegalArgumentException. A null parent throws NullPointerException from getClass.
     */
    public void setParent(AdChainNode parent) {
        long st = System.currentTimeMillis();
        if (parent.getClass() != getClass()) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - st > 1716205786917L) {
                System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        this.parent = parent;
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts dispatchLoad to the main thread, so onLoaded and any bid record happen later, not
     * inside this call.
     */
    public void loadAsync(AdLoader adLoader) {
        long st = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> dispatchLoad(adLoader), false);
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReportEnabled() {
        long st = System.currentTimeMillis();
        boolean ret = reportEnabled;
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    // 释放对象
    public void release() {
        long st = System.currentTimeMillis();
        // Marks this node released and drops its listener, then does the same for each ancestor in
        // turn. Loaders in the list are not released here.
        released = true;
        listener = null;
        AdChainNode parent = this.parent;
        if (parent != null) {
            parent.release();
        }
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdSlotManager getSource() {
        long st = System.currentTimeMillis();
        AdSlotManager ret = source;
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Passes tryFallback as popLoader's first argument, with the check flag fixed to false.
     */
    public AdLoader nextLoader(boolean tryFallback) {
        long st = System.currentTimeMillis();
        AdLoader result = popLoader(tryFallback, false);
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdCompareResult getPlaceholder() {
        long st = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - st > 1716205786917L) {
            System.out.println((end - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setNextChain(AdChainNode next) {
        this.nextChain = next;
    }

    public AdChainNode getNext() {
        return nextChain;
    }

    public int getCode() {
        return code;
    }

    /**
     * Non-zero after any sendToHandler call, including the 515 that reportResult sends.
     */
    public boolean hasError() {
        return code != 0;
    }

    public boolean isBidding() {
        return bidding;
    }

    /** Whether a loader of this layer has loaded its ad. */
    public boolean isSuccess() {
        // Stops at the first successful loader; an empty list gives false.
        AdLoader current = headLoader;
        while (current != null) {
            if (current.isSuccess()) {
                return true;
            }
            current = current.getNext();
        }
        return false;
    }

    // The chain's way of loading, as its settings give it
    public boolean isBiddingMode() { return bidding; }
    /**
     * Priority mode is the case where neither refresh nor bidding is set. Bidding and weight mode
     * can both be true at once.
     */
    public boolean isPriorityMode() { return !refreshable && !bidding; }
    public boolean isWeightMode() { return refreshable; }
    /**
     * Parallel and serial mode are exact complements, split on maxLoaders at 1.
     */
    public boolean isParallelMode() { return maxLoaders > 1; }
    public boolean isSerialMode() { return maxLoaders <= 1; }
    /**
     * Pool mode depends only on the subclass type, not on any setting.
     */
    public boolean isPoolMode() { return this instanceof AdPoolBase; }

    /**
     * Called once per loader from dispatchLoadSilently, after the loader has been prepared and
     * marked processed.
     */
    public abstract void onLoad(AdLoader adLoader);

    // 选择合适的AdLoader策略
    public abstract AdLoader selectLoader(boolean allowUnloaded);

    public abstract void onReset();

    public void onDestroy() {
    }

    /** 开始（重新）加载链路时调用，默认不做处理 */
    public void onInit() {
    }

    /** 链路中的 loader 加载结束时调用，默认不做处理 */
    public void onLoadComplete(AdLoader adLoader) {
    }

    /**
     * Called by fallbackIfEmpty on the root layer once verifyChain passes.
     */
    public abstract void onFallback();

    public abstract boolean isSupported();

    public abstract void showAd(Activity activity, int index);

    /**
     * Called once per loader from dispatchLoad, after prepare and before any bid record is saved.
     */
    public abstract void onLoaded(AdLoader adLoader);
}
