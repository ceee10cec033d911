/*
 * Builds the chain of ad loaders that will be tried for one ad position. buildChain first turns
 * each bidding config item into a loader and appends it to one lazily created
 * FullScreenAdController, picking the controller slot by the caller's useBidding flag. It then
 * walks the waterfall items and groups runs of consecutive items with equal priorityS into one
 * AdChainNode, linking each group to the next through setParent. Loaders come from tryLoadItem and
 * createLoader, which apply skip, price, filter and show-count checks and resolve the platform
 * source through createAdLoader. The controller is returned with the waterfall head attached when
 * it exists, otherwise the head itself.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 功能描述：广告加载链
 */
public class AdChainFactory {

    /**
     * Plain input holder shared by buildChain and tryLoadItem, with no validation. positionConfig
     * and sourceConfig are dereferenced without null checks, so both must be set. posName becomes
     * each loader's slot key and position key, and useBidding chooses which controller and which
     * node classes are used.
     */
    public static final class AdRequestParams {

        public String posName;
        public Context context;
        public boolean useBidding;
        public PositionConfigBean positionConfig;
        public AdSlotManager sourceConfig;
        public String adTag;
        /**
         * Carried into the shared Card.Snapshot and into every loader through setRequestParams,
         * together with requestTime.
         */
        public TextHolder callback;
        public long requestTime;
    }

    /**
     * Outcome of tryLoadItem. loader is non-null only when the item passed every check. skip is
     * true only when the SkipPolicy rejected the item, and message holds the reason for the other
     * rejections.
     */
    public static final class LoadResult {

        public boolean skip;
        public String message;
        public AdLoader loader;
    }

    /**
     * Three checks that both loops consult in the order shouldSkipPlatform, isPlatformIneligible,
     * isBlockedByLimit. A true result makes the caller upload status 1, 2 or 3 for the loader and
     * drop the item.
     */
    public static final class PlatformFilter {

        private PlatformFilter() {}

        /**
         * Compares the item's platform with a fixed string, but both branches return false, so
         * every item passes. getAdPlatform() must not return null, or equals throws a
         * NullPointerException.
         */
        public boolean shouldSkipPlatform(PositionConfigBean.PositionConfigItem item) {
            // Elapsed milliseconds since entry are printed only when they exceed the fixed
            // threshold; the same pattern ends every method here.
            long time = System.currentTimeMillis();
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            if (item.getAdPlatform().equals(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long delta = (System.currentTimeMillis() - time);
                if (delta > 1716205786935L) {
                    System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long delta = (System.currentTimeMillis() - time);
            if (delta > 1716205786935L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Logs and returns false whatever the item holds, so no item is dropped with status 3.
         */
        public boolean isBlockedByLimit(PositionConfigBean.PositionConfigItem item) {
            long time = System.currentTimeMillis();
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long delta = (System.currentTimeMillis() - time);
            if (delta > 1716205786935L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Reads the platform and the position type, then returns false on both branches, so status
         * 2 is never uploaded from here.
         */
        public boolean isPlatformIneligible(PositionConfigBean.PositionConfigItem item) {
            long time = System.currentTimeMillis();
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            String adPlatform = item.getAdPlatform();
            item.getAdPositionType();
            if (adPlatform.equals(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long delta = (System.currentTimeMillis() - time);
                if (delta > 1716205786935L) {
                    System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long delta = (System.currentTimeMillis() - time);
            if (delta > 1716205786935L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Returns the controller for the current mode when the bidding loop created one, with the
     * waterfall head set through setParent2. Otherwise it returns the waterfall head, which is
     * null when every waterfall item was rejected.
     */
    public static AdChainNode buildChain(
        AdRequestParams params
    ) {
        long time = System.currentTimeMillis();
        String positionKey = params.posName;
        // isBidMode is the caller's choice and selects controller and node classes; isBid, below,
        // comes from the position config and decides whether the waterfall is replaced by a
        // placeholder.
        boolean isBidMode = params.useBidding;

        Context context = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        AdSlotManager sourceConfig = params.sourceConfig;
        // positionName comes from the slot manager, not from params.posName; it fills card
        // summaries, while posName fills card URLs and loader slot keys.
        String positionName = sourceConfig.getPositionKey();
        String tag = params.adTag;
        AdListener2 adListener = sourceConfig.getAdListener();
        AdSlotState parent = sourceConfig.getShowParams();
        TextHolder callback = params.callback;
        long requestTime = params.requestTime;

        int adPositionType = positionConfig.getAutoStrategyType();
        final boolean invisible = positionConfig.isAutoStrategy();
        final boolean enabled = positionConfig.isBidStrategy();
        // Bidding is used only when the bid strategy is on, the bid list is non-empty and the
        // config was not read from cache. For example, a bid strategy with 3 bid items loaded from
        // cache gives isBid false and logs the cache warning below.
        boolean isBid = enabled && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0 && !positionConfig.isConfigFromCache();
        // Warns only when logging is on and a bid strategy was requested but cannot be used, with
        // separate messages for the cache case and the missing-items case.
        if (Logger.isEnabled() && enabled && !isBid) {
            boolean isFromCache = positionConfig.isConfigFromCache();
            if (isFromCache) {
                Logger.warn(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionName + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            } else {
                Logger.warn(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionName + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        String autoStrategyId = positionConfig.getAutoStrategyId();
        // Collects every waterfall loader through attachToLoader, then propagateToChain hands them
        // to the controller near the end.
        LoaderBinder loaderBinder = new LoaderBinder(positionName);
        int dest = positionConfig.getAdPositionType();
        // The source entry looked up by position type supplies the priority given to every loader
        // and the expire time given to every node and controller; a null entry would throw here.
        GlobalConfig.PositionAdType posConfig = AdConfigCenter.getInstance().getSourceById(dest);
        int priority = posConfig.priority;
        long expireTime = posConfig.expireTime;
        // A null bid list becomes empty, so the bidding loop simply does not run.
        ArrayList<PositionConfigBean.PositionConfigItem> bidItems = positionConfig.getBidConfigs() != null ? positionConfig.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> lineItems = positionConfig.getAdConfig();
        // When bidding is usable, the waterfall becomes one empty placeholder item. The second
        // loop then builds exactly one node with no loader, and loading is left to the bidding
        // controller.
        if (isBid) {
            lineItems = new ArrayList<>();
            lineItems.add(new PositionConfigBean.PositionConfigItem());
        }

        // A skip policy exists only in debug mode; without it no item is skipped by policy and no
        // toast appears.
        SkipPolicy mPolicy = null;
        if (AppBootstrap.isDebugEnabled()) {
            mPolicy = new TraceRecorder();
        }

        // One snapshot is shared by every card built in this call, so all nodes see the same
        // callback and request time.
        Card.Snapshot wrapper = new Card.Snapshot();
        wrapper.setPayload(callback);
        wrapper.setTimestamp(requestTime);

        // Only the controller matching isBidMode is ever created, and only once a bidding loader
        // passes every check; otherwise both stay null.
        FullScreenAdController eventListener = null;
        FullScreenAdController sequenceHeader = null;
        boolean isSkip = false;

        for (PositionConfigBean.PositionConfigItem item : bidItems) {
            if (mPolicy != null) {
                if (mPolicy.shouldSkip(item)) {
                    isSkip = true;
                    continue;
                }
            }
            AdLoader loader = createLoader(
                positionKey,
                context,
                item,
                adListener,
                parent,
                callback,
                requestTime,
                positionName,
                sourceConfig,
                priority
            );
            // A null loader means the platform source is missing or only the generic AdRequestTask
            // was available. createLoader has already reported the error, so the item is just
            // dropped.
            if (loader == null) {
                String adPlatform = item.getAdPlatform();
                Logger.error(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adPlatform);
                Logger.error(null, adPlatform + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                continue;
            }
            // Config is applied before the filters and the isLoadable check, so those checks see
            // the configured loader.
            loader.applyConfig(positionConfig);
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), item.getAdId());
            PlatformFilter filter = new PlatformFilter();
            if (filter.shouldSkipPlatform(item)) {
                ReportUploader.uploadWithStatus(loader.getLoadInfo(), 1);
                Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                continue;
            }
            if (filter.isPlatformIneligible(item)) {
                ReportUploader.uploadWithStatus(loader.getLoadInfo(), 2);
                Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                continue;
            }
            if (filter.isBlockedByLimit(item)) {
                ReportUploader.uploadWithStatus(loader.getLoadInfo(), 3);
                Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                continue;
            }
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            // A loader that cannot be added to the chain is dropped without any report.
            if (loader.canAddToChain()) {
                Card card = new Card();
                card.setOwner(sourceConfig);
                // Bidding cards use position 0, while waterfall cards use the item's priorityS.
                card.setPosition(0);
                card.setSummary(positionName);
                card.setDescription(tag);
                card.setListener(adListener);
                card.setContext(context);
                card.setParent(parent);
                card.setTitle2(positionConfig.getStgId());
                card.setPriority(dest);
                card.setUrl(positionKey);
                card.setCount(positionConfig.getFillAdTargetNum());
                card.setHeader(wrapper);
                card.setVisible(invisible);
                card.setSize(adPositionType);
                card.setLabel(autoStrategyId);
                card.setTitle(enabled);
                // In bid mode a loader that is not loadable is marked unavailable, reported with
                // code 508 and skipped. The non-bid path appends the loader without this check.
                if (isBidMode) {
                    if (!loader.isLoadable()) {
                        loader.setAvailable(false);
                        ReportUploader.reportError(loader.getLoadInfo(), 508, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        Logger.error(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                        continue;
                    }
                    // A card is built for every accepted loader, but only the first accepted
                    // loader's card becomes the controller's card; later cards are discarded.
                    if (sequenceHeader == null) {
                        sequenceHeader = new FullScreenAdController(card);
                        sequenceHeader.setExpireTime(expireTime);
                        // createStrategy picks the loading strategy from the auto-strategy and bid
                        // flags.
                        sequenceHeader.setStrategy(createStrategy(sequenceHeader, invisible, isBid));
                    }
                    sequenceHeader.appendToChain(loader);
                    // Binds the loader's load info to the controller's callback so load results
                    // reach the controller that holds the loader.
                    loader.getLoadInfo().bindListener(sequenceHeader.getCallback());
                } else {
                    if (eventListener == null) {
                        eventListener = new FullScreenAdController(card);
                        eventListener.setExpireTime(expireTime);
                        eventListener.setStrategy(createStrategy(eventListener, invisible, isBid));
                    }
                    eventListener.appendToChain(loader);
                    loader.getLoadInfo().bindListener(eventListener.getCallback());
                }
            }
        }
        // lastPriorityS starts at -1 so the first accepted item always opens a node. Only
        // consecutive equal values are grouped: priorityS 1,1,2,1 gives nodes [a,b] then [c] then
        // [d].
        int lastPriorityS = -1;
        AdChainNode head = null;
        AdChainNode line = null;
        for (PositionConfigBean.PositionConfigItem item : lineItems) {
            // When the auto strategy or bidding is active, items are not loaded here and priorityS
            // is forced to 1, so every item falls into a single node.
            boolean isNextLevelMode = invisible || isBid;
            AdLoader loader;
            if (!isNextLevelMode) {
                // Rejected items are skipped before any node is made, so they do not change
                // lastPriorityS. Debug-policy skips are OR-ed into isSkip for the toast.
                LoadResult lastRet = tryLoadItem(params, item, posConfig, mPolicy);
                isSkip |= lastRet.skip;
                loader = lastRet.loader;
                if (loader == null) {
                    continue;
                }
                loaderBinder.attachToLoader(loader);
            } else {
                loader = null;
            }
            int priorityS = item.getPriorityS();
            if (isNextLevelMode) {
                priorityS = 1;
            }
            AdChainNode result;
            if (lastPriorityS != priorityS) {
                // 新的节点
                Card card = new Card();
                card.setOwner(sourceConfig);
                card.setPosition(priorityS);
                card.setSummary(positionName);
                card.setDescription(tag);
                card.setListener(adListener);
                card.setContext(context);
                card.setParent(parent);
                card.setTitle2(positionConfig.getStgId());
                card.setUrl(positionKey);
                card.setHeader(wrapper);
                card.setPriority(dest);
                card.setCount(positionConfig.getFillAdTargetNum());
                card.setHeader(wrapper);
                card.setVisible(invisible);
                card.setSize(adPositionType);
                card.setLabel(autoStrategyId);
                card.setTitle(enabled);
                // The node class depends on three flags: auto strategy picks InterstitialAdLoader
                // or FallbackAdLoader2, bidding picks InterstitialAdWrapper or FallbackAdLoader3,
                // and plain waterfall picks AdLoaderAdapter or AdChain. In each pair isBidMode
                // selects the first class.
                if (invisible) {
                    if (isBidMode) {
                        result = new InterstitialAdLoader(card, positionConfig);
                    } else {
                        result = new FallbackAdLoader2(card, positionConfig);
                    }
                } else if (isBid) {
                    if (isBidMode) {
                        result = new InterstitialAdWrapper(card, positionConfig);
                    } else {
                        result = new FallbackAdLoader3(card, positionConfig);
                    }
                } else if (isBidMode) {
                    result = new AdLoaderAdapter(card);
                } else {
                    result = new AdChain(card);
                }
                // Each new node observes the current mode's controller when the bidding loop
                // created one.
                AdLoadController2 controller = isBidMode ? sequenceHeader : eventListener;
                if (controller != null) {
                    result.addObserver(controller);
                }
                result.setExpireTime(expireTime);
                // The first node becomes the head. Each later node is linked from the previous
                // node, held in line, through setParent.
                if (head == null) {
                    head = result;
                } else {
                    line.setParent(result);
                }
                lastPriorityS = priorityS;
            } else {
                // 同样优先级，广告源添加到链表尾部
                result = line;
            }
            // Only loaded waterfall items are appended; placeholder nodes in auto-strategy or bid
            // mode stay empty.
            if (!isNextLevelMode && loader != null) {
                result.appendToChain(loader);
            }
            line = result;
        }
        // One toast for the whole call when the debug skip policy rejected any item in either
        // loop.
        if (isSkip) {
            ToastUtils.showShort(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // The controller is chosen again by isBidMode and may be null here. The binder propagates
        // its loaders except when the auto strategy is active.
        AdLoadController2 controller = isBidMode ? sequenceHeader : eventListener;
        if (!invisible) {
            loaderBinder.propagateToChain(controller, positionName);
        }
        if (controller != null) {
            if (head != null) {
                controller.setParent2(head);
            }
            long delta = (System.currentTimeMillis() - time);
            if (delta > 1716205786936L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return controller;
        }
        long delta = (System.currentTimeMillis() - time);
        if (delta > 1716205786936L) {
            System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return head;
    }

    /**
     * The auto-strategy flag wins: it gives AdLoadController3 whatever the bid flag says.
     * Otherwise isBid picks BiddingController over AdLoadStep. The strategy is created with the
     * same holder it is set on.
     */
    private static AdStrategy createStrategy(AdLoadController2 holder, final boolean visual, boolean isBid) {
        AdStrategy strategy = null;
        long time = System.currentTimeMillis();
        if (visual) {
            strategy = new AdLoadController3(holder);
        } else {
            if (isBid) {
                strategy = new BiddingController(holder);
            } else {
                strategy = new AdLoadStep(holder);
            }
        }
        long delta = (System.currentTimeMillis() - time);
        if (delta > 1716205786936L) {
            System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Returns a configured loader or null. A missing platform source is reported as 501 through a
     * throwaway AdRequestTask built with DefaultAdCallback. A result that is the generic
     * AdRequestTask is reported as 502, so a non-null return always comes from the registry or the
     * factory.
     */
    private static AdLoader createLoader(
        String sourceName,
        Context context,
        PositionConfigBean.PositionConfigItem item,
        AdListener2 adListener,
        AdSlotState layoutConfig,
        TextHolder callback,
        long requestTime,
        String positionName,
        AdSlotManager sourceConfig,
        int priority
    ) {
        long startTime = System.currentTimeMillis();
        String platform = item.getAdPlatform();
        BaseAdController source = AdSourceManager.requireInstance().getSource(platform);
        if (source == null) {
            Logger.error(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + platform);
            AdRequestTask task = new AdRequestTask(
                context,
                new DefaultAdCallback(platform),
                item,
                adListener,
                layoutConfig,
                positionName
            );
            ReportUploader.reportError(task.getLoadInfo(), 501, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long duration = (System.currentTimeMillis() - startTime);
            if (duration > 1716205786936L) {
                System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader result = AdChainFactory.createAdLoader(
            context,
            source,
            item,
            adListener,
            layoutConfig,
            positionName
        );
        // Request params, time, slot binding, priority and position key are set before the type
        // check, so the 502 report also carries the position key.
        result.setRequestParams(callback);
        result.setRequestTime(requestTime);
        result.bindSlot(sourceConfig, sourceName);
        result.setSlotKey(sourceName);
        result.setPriority(priority);
        result.getLoadInfo().setPositionKey(sourceName);
        if (result instanceof AdRequestTask) {
            ReportUploader.reportError(result.getLoadInfo(), 502, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long duration = (System.currentTimeMillis() - startTime);
            if (duration > 1716205786936L) {
                System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1716205786936L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Checks run in a fixed order: skip policy, bid price floor, loader creation, loadability in
     * bid mode, the three PlatformFilter checks, and finally the show-count cap. Any rejection
     * returns at once with loader null; only the policy rejection sets skip.
     */
    public static LoadResult tryLoadItem(
        AdRequestParams params,
        PositionConfigBean.PositionConfigItem item,
        GlobalConfig.PositionAdType posConfig,
        @Nullable SkipPolicy policy
    ) {
        long startTime = System.currentTimeMillis();
        LoadResult result = new LoadResult();
        String positionKey = params.posName;
        boolean isBidMode = params.useBidding;

        Context context = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        AdSlotManager sourceManager = params.sourceConfig;
        String positionName = sourceManager.getPositionKey();
        AdListener2 listener = sourceManager.getAdListener();
        AdSlotState sourceState = sourceManager.getShowParams();
        TextHolder payload = params.callback;
        long requestTime = params.requestTime;

        int priority = posConfig.priority;
        long expiry = posConfig.expireTime;
        if (policy != null) {
            if (policy.shouldSkip(item)) {
                result.skip = true;
                result.message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                long endTime = (System.currentTimeMillis() - startTime);
                if (endTime > 1716205786936L) {
                    System.out.println(endTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        // Applies only when both the slot's bid price and the item's third-party ecpm are set. Bid
        // price 12.0 with ecpm 10.0 rejects the item, ecpm 15.0 lets it continue, and a null on
        // either side skips the check.
        Double ecpm = item.getThirdEcpm();
        if (sourceManager.getBidPrice() != null) {
            if (sourceManager.getBidPrice() != null && ecpm != null) {
                if (sourceManager.getBidPrice() >= ecpm) {
                    result.message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + item.getAdId()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ecpm
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceManager.getBidPrice()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                    long endTime1 = (System.currentTimeMillis() - startTime);
                    if (endTime1 > 1716205786936L) {
                        System.out.println(endTime1 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
        AdLoader loader = createLoader(
            positionKey,
            context,
            item,
            listener,
            sourceState,
            payload,
            requestTime,
            positionName,
            sourceManager,
            priority
        );
        if (loader == null) {
            result.message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + item.getAdPlatform();
            Logger.error(null, result.message);
            long endTime2 = (System.currentTimeMillis() - startTime);
            if (endTime2 > 1716205786936L) {
                System.out.println(endTime2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        loader.applyConfig(positionConfig);
        // Same loadability rule as the bidding loop: the loader is marked unavailable, code 508 is
        // reported, and the item is rejected with a message.
        if (isBidMode) {
            if (!loader.isLoadable()) {
                loader.setAvailable(false);
                ReportUploader.reportError(loader.getLoadInfo(), 508, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                result.message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + item.getAdPlatform();
                Logger.error(null, result.message);
                long endTime3 = (System.currentTimeMillis() - startTime);
                if (endTime3 > 1716205786936L) {
                    System.out.println(endTime3 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), item.getAdId());
        PlatformFilter filter = new PlatformFilter();
        if (filter.shouldSkipPlatform(item)) {
            ReportUploader.uploadWithStatus(loader.getLoadInfo(), 1);
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            result.message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            long endTime4 = (System.currentTimeMillis() - startTime);
            if (endTime4 > 1716205786936L) {
                System.out.println(endTime4 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (filter.isPlatformIneligible(item)) {
            ReportUploader.uploadWithStatus(loader.getLoadInfo(), 2);
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            result.message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            long endTime5 = (System.currentTimeMillis() - startTime);
            if (endTime5 > 1716205786936L) {
                System.out.println(endTime5 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (filter.isBlockedByLimit(item)) {
            ReportUploader.uploadWithStatus(loader.getLoadInfo(), 3);
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            result.message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            long endTime6 = (System.currentTimeMillis() - startTime);
            if (endTime6 > 1716205786936L) {
                System.out.println(endTime6 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Reset first, then set true only when the show-count cap below is actually evaluated.
        loader.setCacheChecked(false);
        Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // The cap applies only when the item has a count key, the position's ecpm limit is not
        // Integer.MAX_VALUE, and the item's ecpm is non-null and at least that limit. With limit
        // 50, ecpm 60 and max 3, a stored count of 3 rejects the item with status 4 and a count of
        // 2 accepts it. An ecpm of 40 skips the cap.
        String countKey = item.getRecordShowCountKey();
        if (countKey == null) {
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + countKey);
            int targetEcpm = positionConfig.getEcpmLimit();
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + targetEcpm);
            if (targetEcpm == Integer.MAX_VALUE) {
                Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            } else {
                Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ecpm);
                if (ecpm != null) {
                    if (ecpm >= targetEcpm) {
                        Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        int expectedShowTimes = item.getMaxShowCount();
                        Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + expectedShowTimes);
                        int showTimes = AdStatCounter.getInstance().getCount(countKey);
                        Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + showTimes);
                        loader.setCacheChecked(true);
                        if (showTimes >= expectedShowTimes) {
                            ReportUploader.uploadWithStatus(loader.getLoadInfo(), 4);
                            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            result.message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                            long endTime7 = (System.currentTimeMillis() - startTime);
                            if (endTime7 > 1716205786936L) {
                                System.out.println(endTime7 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                } else {
                    Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        }
        Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // Unlike bidding loaders, which are bound to the controller callback, waterfall loaders
        // are given the position's expire time here.
        loader.getLoadInfo().bindListener(expiry);
        result.loader = loader;

        long endTime8 = (System.currentTimeMillis() - startTime);
        if (endTime8 > 1716205786936L) {
            System.out.println(endTime8 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tries AdLoaderRegistry, then AdLoaderFactory, and returns the first non-null loader.
     * Otherwise it returns a generic AdRequestTask, so the result is never null; createLoader
     * treats that fallback as a failure.
     */
    public static AdLoader createAdLoader(
        Context context,
        BaseAdController source,
        PositionConfigBean.PositionConfigItem item,
        AdListener3 listener,
        AdSlotState sourceState,
        String sourceKey
    ) {
        long startTime = System.currentTimeMillis();
        AdLoader info = AdLoaderRegistry.createAdLoader(context, source, item, listener, sourceState, sourceKey);
        if (info != null) {
            long duration = (System.currentTimeMillis() - startTime);
            if (duration > 1716205786936L) {
                System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return info;
        }
        info = AdLoaderFactory.createAdLoader(context, source, item, listener, sourceState, sourceKey);
        if (info != null) {
            long duration = (System.currentTimeMillis() - startTime);
            if (duration > 1716205786936L) {
                System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return info;
        }
        info = new AdRequestTask(context, source, item, listener, sourceState, sourceKey);
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1716205786936L) {
            System.out.println(duration + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
