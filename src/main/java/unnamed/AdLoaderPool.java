/*
 * Keeps an in-memory pool of ad loaders per slot key: mStore maps each key to a concurrent sorted
 * set of entries that wrap loaders. Loaders enter through addLoader or mergeIntoSlot. Both add the
 * entries and then call trimCandidates, which cuts surplus idle entries back toward the configured
 * retry count. Several lookups (acquireLoader, acquireLoaderPair, countLoaders, hasMatchingLoader)
 * first run pruneExpired, which removes expired or released entries, reports why, and passes the
 * removed loader with a possible replacement to logReplacement. getCandidates hands out the stored
 * set object itself, so a removal made anywhere is seen by every holder of that set. Subclasses
 * may override onSlotEmpty, and the static methods return the shared pool instances held in
 * PoolHolder or build new tagged ones.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告数据池基类
 */
public abstract class AdLoaderPool implements AdCacheBase {
    //日志标签
    public String TAG = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    //为true时不再裁剪多余的广告
    public boolean needRelease = false;
    //对广告缓存队列的控制
    public final Map<String, ConcurrentSkipListSet<AdLoaderEntry>> mStore = new ConcurrentHashMap<>();

    /**
     * Leaves TAG at its field initialiser; the suffix constructor below is the one that makes an
     * instance's log tag distinct.
     */
    public AdLoaderPool() {

    }

    /**
     * 对广告库存管理添加标签
     */
    public AdLoaderPool(String suffix) {
        // Appends a fixed string and the caller's suffix to the default TAG, so log lines from
        // different pool instances can be told apart. newPrimaryPool and newAuxiliaryPool add
        // their own prefix in front of the suffix before it reaches here.
        TAG += IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + suffix;
    }

    /**
     * 广告位被清空时调用，默认不做处理
     */
    public void onSlotEmpty(int code) {
        // Hook for subclasses. pruneExpired and acquireLoader call it only when their pass removed
        // at least one entry and left the slot set empty. The argument is the position index of
        // the last entry that pass looked at, or -1 if it looked at none. The base version does
        // nothing with it.
        long startTime = System.currentTimeMillis();
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据广告位id判断是否有可用的广告
     */
    public boolean hasAvailableLoader(String adId, boolean canLoad) {
        long startTime = System.currentTimeMillis();
        // Passes null userId and adTag to hasMatchingLoader. In the prefixed, whitelisted branch a
        // loader matches only through String.equals against those ids, which is false for null, so
        // that branch answers false. Other slots answer from canLoad and loader status alone.
        boolean result = hasMatchingLoader(adId, null, null, canLoad);
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 查找广告位id与状态都符合的加载器
     */
    public AdLoader findLoaderByPlacement(String slotId, String placementId, int reqState) {
        long startTime = System.currentTimeMillis();
        // Unlike most lookups, this one does not prune first. Expired or released entries are
        // skipped in the loop below but stay in the set.
        if (placementId == null) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // slotId must not be null: mStore is a ConcurrentHashMap, whose containsKey throws
        // NullPointerException for a null key.
        if (!mStore.containsKey(slotId)) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<AdLoaderEntry> slotSet = mStore.get(slotId);
        if (slotSet == null) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Returns the first match in the set's sort order (defined by AdLoaderEntry), not the
        // best-priced one. Iterating a ConcurrentSkipListSet is weakly consistent, so entries
        // added or removed by other threads during the loop may or may not be seen, and no
        // ConcurrentModificationException is thrown.
        for (AdLoaderEntry entry : slotSet) {
            if (entry.isExpired()) {
                continue;
            }
            AdLoader loader = entry.loader;
            if (loader == null || loader.isReleased()) {
                continue;
            }
            // placementId was checked for null above, so calling equals on it works even when a
            // loader's getPositionId returns null.
            if (placementId.equals(loader.getPositionId()) && matchesLoaderState(loader, reqState)) {
                long timeInterval = System.currentTimeMillis() - startTime;
                if (timeInterval > 1716205786959L) {
                    System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return loader;
            }
        }
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 判断广告状态与请求广告一致
     */
    private boolean matchesLoaderState(AdLoader loader, int reqState) {
        long startTime = System.currentTimeMillis();
        // reqState 1 asks for a busy loader (loading or showing). Any other value, including 0 or
        // negative numbers, asks for an idle one that is neither loading nor showing.
        if (reqState == 1) {
            boolean result = loader.isLoading() || loader.isShowing();
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        boolean result = !loader.isLoading() && !loader.isShowing();
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取数量
     */
    public int countLoaders(String adId, boolean canLoad) {
        long startTime = System.currentTimeMillis();
        // A null adId counts as zero, and so does an unknown key. A known key is pruned before
        // counting, so expired and released entries are not counted.
        if (adId == null) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        //判断广告id是否存在
        if (mStore.containsKey(adId)) {
            ConcurrentSkipListSet<AdLoaderEntry> slotSet = mStore.get(adId);
            //判断数据是否存在
            if (slotSet != null && !slotSet.isEmpty()) {
                //数据检测
                pruneExpired(slotSet);
            }
            // The list exists only to be counted; entries are never deduplicated beyond what the
            // sorted set already did. Example with canLoad false: a slot holding one loader with
            // status 0 and unlocked, one with status 0 but locked, and one with status 2 gives a
            // count of 2, because only the first is an unused loader. With canLoad true the same
            // slot counts 3.
            List<AdLoaderEntry> uniqueSet = new ArrayList<>();
            if (slotSet != null) {
                for (AdLoaderEntry entry : slotSet) {
                    AdLoader loader = entry.loader;
                    if (loader == null) {
                        continue;
                    }
                    if (canLoad) {
                        uniqueSet.add(entry);
                        continue;
                    }
                    // When canLoad is false, loaders that isUnusedLoader reports (status 0 and not
                    // locked) are left out of the count.
                    if (isUnusedLoader(loader)) {
                        continue;
                    }
                    //对数据添加
                    uniqueSet.add(entry);
                }
            }
            int size = uniqueSet.size();
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 获取广告信息
     */
    public String dumpAllSlots() {
        long startTime = System.currentTimeMillis();
        // Lists every slot whose key does not start with the fixed prefix tested below.
        // dumpSpecialSlots lists exactly the other keys, so the two dumps together cover every key
        // with a non-null set. The StringBuffer starts with a fixed header string.
        StringBuffer sb = new StringBuffer(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        for (String slot : mStore.keySet()) {
            // Keys with this prefix are the same group that hasMatchingLoader, acquireLoader and
            // acquireLoaderPair match by userId or adTag for whitelisted users.
            if (slot.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<AdLoaderEntry> slotSet = mStore.get(slot);
            if (slotSet != null) {
                sb.append(slot);
                sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                sb.append(slotSet.toString());
                sb.append("\n");
                sb.append("\n");
            }
        }
        String result = sb.toString();
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Mirror of dumpAllSlots that keeps only the prefixed keys. For each one it prints the key, a
     * fixed separator, the set's toString and a blank line.
     */
    public String dumpSpecialSlots() {
        long startTime = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        for (String slot : mStore.keySet()) {
            if (!slot.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<AdLoaderEntry> slotSet = mStore.get(slot);
            if (slotSet != null) {
                sb.append(slot);
                sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                sb.append(slotSet.toString());
                sb.append("\n");
                sb.append("\n");
            }
        }
        String result = sb.toString();
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 清空广告位中的全部加载器
     */
    public void clearSlot(String adId) {
        long startTime = System.currentTimeMillis();
        if (adId == null) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adId
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // The set is emptied in place and the key stays mapped. Holders of the set obtained
        // through getCandidates see it empty, and later containsKey checks still succeed,
        // returning an empty set instead of taking the unknown-key path.
        if (mStore.containsKey(adId)) {
            ConcurrentSkipListSet<AdLoaderEntry> slotSet = mStore.get(adId);
            if (slotSet != null) {
                slotSet.clear();
                if (AppBootstrap.isDebugEnabled()) {
                    Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adId
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotSet.toString());
                }
            }
        }
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断数据是否满足请求队列
     */
    public boolean hasLoaderForSlot(String adId) {
        long startTime = System.currentTimeMillis();
        // canLoad is the inverse of isConfigEnabled. While the config centre reports needsRefresh,
        // unused loaders are not enough to say a slot has one.
        boolean result = hasMatchingLoader(adId, null, null, !isConfigEnabled());
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads AdConfigCenter.needsRefresh on every call instead of caching it, so callers see the
     * current value. Callers invert it to get canLoad, and acquireLoader and pickBestLoader use it
     * to decide whether unused loaders are skipped.
     */
    public boolean isConfigEnabled() {
        long startTime = System.currentTimeMillis();
        //配置状态
        boolean result = AdConfigCenter.getInstance().needsRefresh();
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据广告位id获取加载器集合，canLoad为true时先清理过期数据
     */
    public Set<AdLoaderEntry> getCandidates(String adId, boolean canLoad) {
        // Returns null both for a null adId and for a key that was never stored, so callers cannot
        // tell the two apart.
        long startTime = System.currentTimeMillis();
        if (adId == null) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!mStore.containsKey(adId)) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // This is the set object stored in mStore, not a copy, so anything the caller removes or
        // adds changes the pool directly. replaceWithout can later replace the map's value with a
        // new set, after which this reference no longer tracks the pool.
        ConcurrentSkipListSet<AdLoaderEntry> slotSet = mStore.get(adId);

        //检测缓存数据
        if (canLoad) {
            // Pruning only happens when canLoad is true; getSlotEntries passes false and so gets
            // the set with any expired or released entries still in it.
            if (slotSet != null && slotSet.size() > 0) {
                pruneExpired(slotSet);
            }
        }
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return slotSet;
    }

    /**
     * 加载器状态为0且未锁定时返回true
     */
    public boolean isUnusedLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null loader is never unused. Example: status 0 and unlocked gives true; status 0 but
        // locked, or any non-zero status, gives false.
        boolean result = loader != null && (loader.getStatus() == 0 && !loader.isLocked());
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将广告加载器全部合并到广告位
     */
    public void addAllToSlot(String adId, Set<AdLoaderEntry> adEntries) {
        long startTime = System.currentTimeMillis();
        // Same as mergeIntoSlot with no exclusion set, so released entries are merged in as well,
        // and adEntries is emptied afterwards.
        mergeIntoSlot(adId, adEntries, null);
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将特定广告标签的广告加载器合并到广告数据池中
     */
    public void mergeIntoSlot(String adId, Set<AdLoaderEntry> adEntries, Set<AdLoaderEntry> excludedEntries) {
        // Order of steps: note released entries in the exclusion set, get or create the slot set,
        // add the entries that are not excluded, trim the slot using the first incoming loader as
        // reference, then empty adEntries. A null or empty adEntries returns early without
        // touching mStore.
        long startTime = System.currentTimeMillis();
        Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adId
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        if (adEntries == null || adEntries.isEmpty()) {
            Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adId
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //已释放的广告加入排除集合
        for (AdLoaderEntry entry : adEntries) {
            // Null entries are skipped when collecting released loaders. Only released loaders are
            // collected, and only when the caller supplied a set to collect them into.
            if (entry == null) {
                continue;
            }
            // Because the caller's exclusion set is filled here, it also reports back to the
            // caller which incoming entries were released.
            if (entry.loader.isReleased() && excludedEntries != null) {
                excludedEntries.add(entry);
            }
        }
        Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adId
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adEntries.toString());
        // A missing key gets a fresh empty set, which is put into the map before anything is
        // added, so the trimming below works on the stored set.
        ConcurrentSkipListSet<AdLoaderEntry> slotSet = mStore.get(adId);
        if (slotSet == null) {
            slotSet = new ConcurrentSkipListSet<>();
            mStore.put(adId, slotSet);
        }
        // With no exclusions every incoming entry is added. Entries that compare equal to ones
        // already in the sorted set are not added twice, because ConcurrentSkipListSet decides
        // membership by comparison.
        if (excludedEntries == null || excludedEntries.size() == 0) {
            slotSet.addAll(adEntries);
        } else {
            for (AdLoaderEntry entry : adEntries) {
                // contains here uses the caller's set implementation, so what counts as the same
                // entry depends on that set's equality or ordering rules. Excluded entries are
                // only logged as a warning.
                if (!excludedEntries.contains(entry)) {
                    slotSet.add(entry);
                } else {
                    Logger.warn(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adId
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + entry.loader.getLoaderId()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        }
        // The reference loader for trimming is whichever entry the caller's set yields first. Its
        // slot manager gets the first chance to take surplus loaders in trimCandidates.
        AdLoader latestLoader = adEntries.iterator().next().loader;
        // Runs after the add, so the newly merged entries count toward the total that is compared
        // against the retry limit.
        trimCandidates(slotSet, latestLoader);
        Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adId
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotSet.toString());
        //清空信息
        adEntries.clear();
        // Logs adEntries after it was cleared just above, so it shows the emptied set. Callers
        // must pass a mutable set and must not expect its contents to survive this call.
        Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adId
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adEntries.toString());
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除特定广告标签的广告加载器
     */
    public void removeLoaderFromSlot(String adId, AdLoader adLoader) {
        // Tries a direct removal first. If that fails it falls back to a scan by loader identity
        // that rebuilds the slot set. A null adId or an unknown key leaves the pool unchanged.
        long startTime = System.currentTimeMillis();
        Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adId);
        if (adId == null) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A key that is present must map to a non-null set here, since slotSet is dereferenced
        // without a null check.
        if (mStore.containsKey(adId)) {
            ConcurrentSkipListSet<AdLoaderEntry> slotSet = mStore.get(adId);
            if (AppBootstrap.isDebugEnabled()) {
                Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adId
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotSet.toString());
            }
            if (!slotSet.isEmpty()) {
                // A fresh wrapper is built for the loader. ConcurrentSkipListSet.remove finds it
                // only if it compares equal to the stored entry, which depends on AdLoaderEntry's
                // ordering.
                AdLoaderEntry wrap = AdLoaderEntry.wrap(adLoader);
                boolean isSuccess = slotSet.remove(wrap);
                Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + isSuccess);
                // On success only logging follows. The loader's slot manager may be null, and then
                // an empty string stands in for its unit id in the message.
                if (isSuccess) {
                    Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adId
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getLoaderId()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                            + (adLoader.getSlotManager() == null ? "" : adLoader.getSlotManager().getUnitId())
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    if (AppBootstrap.isDebugEnabled()) {
                        Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adId
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotSet.toString());
                    }
                } else {
                    //按加载器本身查找并重建集合
                    replaceWithout(adId, slotSet, wrap);
                    // Re-reads mStore because replaceWithout has just put a new set under adId.
                    // The local slotSet still points at the old, replaced set.
                    if (AppBootstrap.isDebugEnabled()) {
                        Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adId
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + mStore.get(adId).toString());
                    }
                }
            }
        }
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除持有相同加载器的条目，并以新集合替换广告位
     */
    private void replaceWithout(String adId, ConcurrentSkipListSet<AdLoaderEntry> slotSet, AdLoaderEntry wrap) {
        // Copies the current set into a list, drops the first entry that holds the same loader
        // instance (==), and stores a new ConcurrentSkipListSet under adId. A new set is stored
        // even if no entry matched, so earlier references to the slot set stop reflecting the
        // pool.
        long startTime = System.currentTimeMillis();
        if (wrap == null) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.warn(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + wrap.loader.getLoaderId());
        //当前位置信息
        List<AdLoaderEntry> newList = new ArrayList<>(slotSet);
        AdLoaderEntry rm = null;
        // Matching by reference finds the entry even when the wrapper built by the caller does not
        // compare equal to the stored one. Only the first such entry is dropped.
        for (AdLoaderEntry entry : newList) {
            if (entry.loader == wrap.loader) {
                rm = entry;
                break;
            }
        }
        if (rm != null) {
            newList.remove(rm);
        }

        // The new set re-sorts the remaining entries with the same natural ordering as before.
        // Entries added to the old set by other threads after the copy above are lost with it.
        ConcurrentSkipListSet<AdLoaderEntry> newSet = new ConcurrentSkipListSet<>(newList);
        mStore.put(adId, newSet);
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清理无效的广告条目
     *
     * @param adSlot       广告槽位的广告条目集合
     * @param referenceLoader 参考的广告加载器，为空时取集合中的第一个
     */
    private void trimCandidates(ConcurrentSkipListSet<AdLoaderEntry> adSlot, AdLoader referenceLoader) {
        // Pass that cuts idle surplus from a slot once it holds more entries than the retry count.
        // Unavailable and non-idle loaders are always kept. Expired entries are removed. Idle
        // candidates are ranked by price, the top retry of them are kept, and the rest are removed
        // unless a slot manager accepts them or they still have a remaining count above zero.
        long startTime = System.currentTimeMillis();
        // When needRelease is true, trimming is turned off entirely and the slot may grow without
        // limit.
        if (needRelease) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Nothing to trim in an empty slot. This check also keeps adSlot.first() below from
        // throwing NoSuchElementException.
        if (adSlot == null || adSlot.size() < 1) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null reference loader falls back to the first entry in set order. addLoader and
        // mergeIntoSlot both pass a non-null one.
        if (referenceLoader == null) {
            referenceLoader = adSlot.first().loader;
        }

        // The retry count from the config centre is the threshold. Example: retry 2 with 3 entries
        // triggers a pass; with 2 entries nothing happens. A retry of 0 or less makes any
        // non-empty slot eligible.
        int retry = AdConfigCenter.getInstance().getRetryCount();
        int total = adSlot.size();
        if (total > retry) {
            // retained collects every entry that should stay. It is only written back into adSlot
            // if its size ends up different from adSlot's.
            ConcurrentSkipListSet<AdLoaderEntry> retained = new ConcurrentSkipListSet<>();

            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + retry
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + total);

            // The first entry in set order, taken before any removal, is offered as the
            // replacement in logReplacement for each entry removed during this pass.
            AdLoaderEntry primeEntry = adSlot.first();

            // 过滤并分类当前广告条目
            List<AdLoaderEntry> entriesToAnalyze = new ArrayList<>();
            // Sorting into three groups. Unavailable loaders are kept untouched. Expired entries
            // are removed straight away. Loaders with status 0 that are not released become
            // candidates. Every other entry is kept.
            for (AdLoaderEntry entry : adSlot) {
                AdLoader loader = entry.loader;
                // isAvailable is checked before expiry, so an unavailable loader is kept even if
                // its entry has expired.
                if (!loader.isAvailable()) {
                    retained.add(entry);
                    continue;
                }
                if (entry.isExpired()) {
                    // Removing from the set while iterating it is allowed for
                    // ConcurrentSkipListSet, whose iterators are weakly consistent. The loop
                    // continues over the remaining entries.
                    boolean isRemoved = adSlot.remove(entry);
                    Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getUserId()
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getBidLevel()
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + isRemoved
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                    + Integer.toHexString(entry.hashCode()));
                    // Lets logReplacement report the dropped loader and, when config allows,
                    // dispatch primeEntry's loader in its place.
                    logReplacement(loader, primeEntry.loader);
                } else if (loader.getStatus() == 0 && !loader.isReleased()) {
                    // Only idle, unreleased loaders compete for the retry places. Busy loaders
                    // never count toward the limit here.
                    entriesToAnalyze.add(entry);
                } else {
                    // Covers available, unexpired loaders that have a non-zero status or are
                    // released. They stay in the slot.
                    retained.add(entry);
                }
            }

            // 按价格从高到低排序广告条目
            Collections.sort(entriesToAnalyze, (o1, o2) -> {
                long compareStart = System.currentTimeMillis();
                // Comparator orders candidates by getPrice, highest first. On equal prices the
                // entry with the larger getLoadTime comes first: o1 goes first (-1) only when its
                // load time is strictly greater. Example: prices 5, 3, 3 with load times 10, 20,
                // 30 give the order 5(10), 3(30), 3(20).
                if (o1.loader.getPrice() > o2.loader.getPrice()) {
                    long compareInterval = System.currentTimeMillis() - compareStart;
                    if (compareInterval > 1716205786959L) {
                        System.out.println(compareInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                }
                if (o1.loader.getPrice() < o2.loader.getPrice()) {
                    long compareInterval = System.currentTimeMillis() - compareStart;
                    if (compareInterval > 1716205786959L) {
                        System.out.println(compareInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                }
                int result = o1.getLoadTime() <= o2.getLoadTime() ? 1 : -1;
                long compareInterval = System.currentTimeMillis() - compareStart;
                if (compareInterval > 1716205786959L) {
                    System.out.println(compareInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return result;
            });
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + entriesToAnalyze.size());

            // 过滤排序后的广告条目
            if (entriesToAnalyze.size() > retry) {
                // Walks the sorted candidates, keeping the first retry of them unconditionally.
                // Example: retry 2 and candidates priced 5, 4, 3, 2 keep 5 and 4 and test 3 and 2
                // below.
                int count = 0;
                for (AdLoaderEntry entry : entriesToAnalyze) {
                    count += 1;
                    if (count <= retry) {
                        retained.add(entry);
                        continue;
                    }

                    AdLoader loader = entry.loader;
                    // A surplus loader is first offered to the reference loader's slot manager
                    // through tryAcceptLoader, then to its own. Either acceptance keeps it.
                    boolean isSlotManagerMatch = referenceLoader.getSlotManager() != null && referenceLoader.getSlotManager().tryAcceptLoader(loader);
                    boolean isSecondarySlotMatch = loader.getSlotManager() != null && loader.getSlotManager().tryAcceptLoader(loader);

                    // Removed only if neither slot manager accepted it and getRemainingCount is
                    // zero or below. Any loader with a positive remaining count survives even
                    // beyond the retry limit.
                    if (!isSlotManagerMatch && !isSecondarySlotMatch && loader.getRemainingCount() <= 0) {
                        boolean isRemoved = adSlot.remove(entry);
                        Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getUserId()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getBidLevel()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + isRemoved
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                        + Integer.toHexString(entry.hashCode()));
                        logReplacement(loader, primeEntry.loader);
                    } else {
                        // Surplus loaders that were accepted or still have a remaining count are
                        // kept and logged with their hash codes.
                        retained.add(entry);
                        Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getUserId()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getBidLevel()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                        + Integer.toHexString(entry.hashCode()));
                    }
                }
            } else {
                // When candidates do not exceed the retry count, all of them are kept.
                retained.addAll(entriesToAnalyze);
            }

            // Removals above went straight into adSlot, so retained usually has the same size and
            // nothing is rewritten. The slot is rebuilt from retained only when the sizes differ,
            // for example after concurrent changes. An empty retained set never wipes the slot.
            if (retained.size() > 0 && retained.size() != adSlot.size()) {
                adSlot.clear();
                adSlot.addAll(retained);
            }

            // Debug-only dump of each survivor: user id, loader id, hash, whether status is 0,
            // seconds since the entry's load time measured against SystemClock.elapsedRealtime,
            // and price.
            if (AppBootstrap.isDebugEnabled()) {
                for (AdLoaderEntry entry : adSlot) {
                    AdLoader loader = entry.loader;
                    Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getUserId()
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode())
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + (loader.getStatus() == 0)
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                    + ((SystemClock.elapsedRealtime() - entry.getLoadTime()) / 1000L)
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getPrice());
                }
            }
        }
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从起始值开始依次为广告加载器设置位置
     */
    private void assignPositions(ConcurrentSkipListSet<AdLoaderEntry> adSlot, int status) {
        // Numbers loaders in set order starting from status. Example: status 1 and three entries
        // give positions 1, 2 and 3; status 0 gives 0, 1 and 2. addLoader calls it after every
        // insert, so positions are renumbered whenever the set changes there. A null slot is
        // ignored.
        long startTime = System.currentTimeMillis();
        // 如果广告槽位为空，则直接返回
        if (adSlot == null) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 初始化计数器
        int counter = status;
        // 遍历广告槽位，为每个广告加载器设置位置
        for (AdLoaderEntry entry : adSlot) {
            // 为当前广告加载器设置位置
            entry.loader.setPosition(counter);
            // 自增计数器以为下一个广告加载器设置不同位置
            counter += 1;
        }
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断队列中是否有状态大于0的广告
     */
    private boolean hasReadyLoaders(String adId) {
        // Prunes the slot, then reports whether any remaining loader has a status above 0. Entries
        // with a null loader are ignored. A null adId or an unknown key gives false.
        long startTime = System.currentTimeMillis();
        if (adId == null) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (mStore.containsKey(adId)) {
            ConcurrentSkipListSet<AdLoaderEntry> slotSet = mStore.get(adId);

            if (slotSet != null && !slotSet.isEmpty()) {
                pruneExpired(slotSet);
            }

            List<AdLoaderEntry> readySet = new ArrayList<>();
            if (slotSet != null) {
                for (AdLoaderEntry entry : slotSet) {
                    AdLoader loader = entry.loader;
                    //广告加载器不存在
                    if (loader == null) {
                        continue;
                    }
                    // Only a strictly positive status counts; status 0 or negative does not.
                    if (loader.getStatus() > 0) {
                        readySet.add(entry);
                    }
                }
            }
            boolean result = !readySet.isEmpty();
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 在所有相关广告位中找出价格最高的首个条目
     */
    private AdLoaderEntry findFallbackEntry(AdLoaderEntry entry) {
        // Looks for a replacement across up to three keys derived from the entry's slot manager: a
        // prefixed request-count text, a prefixed request count, and the unit id. Among those
        // slots it takes each slot's first entry and keeps the one with the highest getPrice, with
        // the earlier key winning ties.
        long startTime = System.currentTimeMillis();
        AdSlotManager slotManager = entry.loader.getSlotManager();
        String unitId = "";
        // Without a slot manager, the keys and unit id all stay as empty strings, so only a slot
        // stored under that exact key could be picked.
        String primaryKey = slotManager != null
                ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                + entry.loader.getSlotManager().getRequestCountText() : "";
        String secondaryKey = entry.loader.getSlotManager() != null
                ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                + entry.loader.getSlotManager().getRequestCount() : "";
        if (entry.loader.getSlotManager() != null) {
            unitId = entry.loader.getSlotManager().getUnitId();
        }
        AdLoaderEntry best = null;
        try {
            // Iterating ConcurrentHashMap.keySet is weakly consistent, so slots added or removed
            // during the scan may or may not be visited.
            for (String key : mStore.keySet()) {
                if (!key.equals(primaryKey) && !key.equals(secondaryKey) && !key.equals(unitId)) {
                    continue;
                }
                ConcurrentSkipListSet<AdLoaderEntry> slotSet = mStore.get(key);
                // The size check and first() are separate calls, so another thread can empty the
                // set in between. first() then throws NoSuchElementException, which the catch
                // below absorbs, returning the best entry found so far.
                if (slotSet != null && slotSet.size() != 0) {
                    if (best == null) {
                        best = slotSet.first();
                        continue;
                    }
                    // The candidate replaces best only when strictly higher in price. Example:
                    // first entries priced 3, 5 and 5 in key order give the entry priced 5 from
                    // the second key.
                    if (best.loader.getPrice() < slotSet.first().loader.getPrice()) {
                        best = slotSet.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // 集合在遍历时被并发清空，返回已找到的结果
        }
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * 返回价格较高的加载器，任一为空时返回另一个
     */
    private AdLoader pickHigherPrice(AdLoader first, AdLoader second) {
        // Returns whichever loader has the higher getPrice. If one argument is null the other is
        // returned, and two nulls give null.
        long startTime = System.currentTimeMillis();
        if (first == null) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return second;
        }
        if (second == null) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        // Ties keep first: the swap happens only when first's price is strictly lower than
        // second's.
        if (!(first.getPrice() >= second.getPrice())) {
            first = second;
        }
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return first;
    }

    /**
     * 记录被移除的广告，并在需要时分发替换广告
     */
    private void logReplacement(AdLoader adLoader, AdLoader replaceLoader) {
        // Handles a loader dropped from a slot. If the config centre does not need a refresh, it
        // only logs. Otherwise a loader with status 0 and a slot manager is passed with
        // replaceLoader to AdLoaderLogger.logAndDispatch, and any other loader is only logged.
        // replaceLoader may be null.
        long startTime = System.currentTimeMillis();
        // With no refresh needed, the dropped loader is only logged twice and no replacement is
        // dispatched.
        if (!AdConfigCenter.getInstance().needsRefresh()) {
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getProvider().getName()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                            + adLoader.getUserId() + " " + adLoader.getLoaderId() + " " + adLoader.getBidLevel()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getUserId() + " "
                            + adLoader.getLoaderId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // Dispatch is limited to idle loaders (status 0); busy ones fall through to a single log
        // line at the end.
        if (adLoader != null && adLoader.getStatus() == 0) {
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getProvider().getName()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getUserId() + " "
                            + adLoader.getLoaderId() + " " + adLoader.getBidLevel()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            // logAndDispatch needs the dropped loader's slot manager. Without one, only a warning
            // is logged and nothing is dispatched.
            if (adLoader.getSlotManager() != null) {
                AdLoaderLogger.logAndDispatch(adLoader, replaceLoader);
            } else {
                Logger.warn(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getProvider().getName()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getUserId() + " "
                            + adLoader.getLoaderId() + " " + adLoader.getBidLevel()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getProvider().getName()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getUserId() + " "
                        + adLoader.getLoaderId() + " " + adLoader.getBidLevel()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告被移除的原因
     */
    private void notifyLoadResult(AdLoader adLoader, int errType) {
        // Sends an error report for a loader removed from a slot. Callers pass 1 for an expired
        // entry and 2 for a released loader. A null loader sends nothing.
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The report carries the loader's own AdPositionConfig. When the slot manager names a
        // position, that config's abstract text is first overwritten with a listing of the slot
        // stored under that position key.
        AdPositionConfig config = adLoader.adInfo;
        String adPosition = adLoader.getSlotManager() != null ? adLoader.getSlotManager().getAdPosition() : null;
        if (!TextUtils.isEmpty(adPosition)) {
            // describeSlot looks up mStore with the position string as key. If no slot is stored
            // under it, only the fixed header string is set.
            config.setAbstractText(describeSlot(adPosition));
        }
        // The position may be null here when the loader has no slot manager; it is still passed to
        // the uploader as is.
        ReportUploader.sendErrorReport(config, adPosition, errType, adLoader.getLoaderId());
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拼接广告位中各加载器的id
     */
    public String describeSlot(String slotId) {
        // Builds a fixed header, then for a stored slot the key followed by each loader id with a
        // fixed separator, in set order. An unknown key yields only the header.
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // slotId must not be null, since ConcurrentHashMap.get throws NullPointerException for a
        // null key.
        ConcurrentSkipListSet<AdLoaderEntry> adSlot = mStore.get(slotId);
        if (adSlot != null) {
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            sb.append(slotId);
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            for (AdLoaderEntry entry : adSlot) {
                sb.append(entry.loader.getLoaderId());
                sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 移除过期和已释放的广告
     *
     * @param adSlot 广告槽位的广告加载器条目集合
     */
    public void pruneExpired(ConcurrentSkipListSet<AdLoaderEntry> adSlot) {
        // One pass over the slot that removes expired entries and released loaders, reporting each
        // removal. Expired entries also get a replacement search and go through logReplacement. If
        // anything was removed and the slot ends up empty, onSlotEmpty is called. A null slot is
        // ignored.
        long startTime = System.currentTimeMillis();
        if (adSlot == null) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // statusChanged records whether this pass removed anything, so onSlotEmpty is not fired
        // for a slot that was already empty.
        boolean statusChanged = false;
        int adPosition = -1;

        // Removing entries while iterating is allowed by the weakly consistent
        // ConcurrentSkipListSet iterator, and the loop goes on with the remaining entries.
        for (AdLoaderEntry entry : adSlot) {
            AdLoader loader = entry.loader;
            // Overwritten on each entry, so onSlotEmpty receives the position index of the last
            // entry iterated, whether or not that entry was removed.
            adPosition = loader.getPositionIndex();

            // Expiry is checked before release, so an entry that is both expired and released is
            // reported with type 1 and gets the replacement handling.
            if (entry.isExpired()) {
                notifyLoadResult(loader, 1);
                // The replacement search runs before the entry is removed, so the entry's own slot
                // is scanned with the entry still in it.
                AdLoaderEntry backupEntry = findFallbackEntry(entry);
                boolean removed = adSlot.remove(entry);

                Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getUserId() +
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getLoaderId() +
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getBidLevel() +
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + removed);

                // No fallback found means logReplacement gets a null replacement loader.
                AdLoader backupLoader = (backupEntry != null) ? backupEntry.loader : null;
                logReplacement(entry.loader, backupLoader);
                statusChanged = true;
            } else if (loader.isReleased()) {
                // Released loaders are reported with type 2 and removed, without a replacement
                // search or logReplacement.
                notifyLoadResult(loader, 2);
                adSlot.remove(entry);
                statusChanged = true;
            }
        }

        // Example: a slot holding two expired entries loses both, statusChanged is true and the
        // size is 0, so onSlotEmpty gets the last entry's position index. A slot that still holds
        // one entry afterwards does not trigger it.
        if (statusChanged && adSlot.size() == 0) {
            onSlotEmpty(adPosition);
        }
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prunes the slot, then answers in one of two ways. For a prefixed key with a whitelisted
     * userId, a loader must match userId or adTag, and unused loaders are skipped unless canLoad
     * is true. Otherwise canLoad alone gives true for any non-empty slot, and without it some
     * loader must have a status above 0.
     */
    public boolean hasMatchingLoader(String slotId, String userId, String adTag, boolean canLoad) {
        long startTime = System.currentTimeMillis();
        if (slotId == null) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // containsKey is reached only for a non-null slotId; the null check above returns false
        // first.
        if (this.mStore.containsKey(slotId)) {
            ConcurrentSkipListSet<AdLoaderEntry> set = this.mStore.get(slotId);
            if (set != null && !set.isEmpty()) {
                pruneExpired(set);
            }
            // The emptiness check is repeated because pruning may have just emptied the set; an
            // emptied slot answers false.
            if (set != null && !set.isEmpty()) {
                // Both conditions are needed for id matching. A whitelisted user on an unprefixed
                // key, or an unlisted user on a prefixed key, takes the plain branch.
                if (slotId.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                        && AdConfigCenter.getInstance().isWhiteListed(userId)) {
                    for (AdLoaderEntry adLoaderEntry : set) {
                        AdLoader adLoader = adLoaderEntry.loader;
                        // Without canLoad, an idle unlocked loader cannot satisfy the request even
                        // if its ids match.
                        if (!canLoad && isUnusedLoader(adLoader)) {
                            continue;
                        }
                        // A match needs a non-empty loader userId equal to the requested one, or a
                        // non-empty loader adTag equal to the requested tag. Example: loader
                        // userId "u1" and adTag empty match a request for "u1" whatever the tag.
                        boolean matched = (!TextUtils.isEmpty(adLoader.getUserId()) && adLoader.getUserId().equals(userId))
                                || (!TextUtils.isEmpty(adLoader.getAdTag()) && adLoader.getAdTag().equals(adTag));
                        if (!matched) {
                            continue;
                        }
                        long timeInterval = System.currentTimeMillis() - startTime;
                        if (timeInterval > 1716205786959L) {
                            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    // With canLoad true, any entry left after pruning is enough, whatever its
                    // status.
                    if (canLoad) {
                        long timeInterval = System.currentTimeMillis() - startTime;
                        if (timeInterval > 1716205786959L) {
                            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                    // Without canLoad, only a loader with status above 0 counts; a slot holding
                    // only status-0 loaders answers false.
                    for (AdLoaderEntry adLoaderEntry : set) {
                        if (adLoaderEntry.loader.getStatus() > 0) {
                            long timeInterval = System.currentTimeMillis() - startTime;
                            if (timeInterval > 1716205786959L) {
                                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 将广告加载器加入广告位
     *
     * @param slotId  广告槽标识
     * @param adLoader 广告加载器对象
     */
    public void addLoader(String slotId, AdLoader adLoader) {
        // Rejects null, invalid and released loaders. It then sets the loader's state from its
        // slot manager's flags and stores the wrapped loader's entry under slotId. Unless a flag
        // turned it off, it trims the slot, and finally renumbers positions starting at 0 or 1.
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An invalid loader is dropped without touching mStore. The log line is written only in
        // debug builds.
        if (!adLoader.isValid()) {
            if (AppBootstrap.isDebugEnabled()) {
                Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getLoaderId()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                        + ((adLoader.getSlotManager() != null) ? adLoader.getSlotManager().getUnitId() : "")
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A released loader is also dropped before any map access, so a null slotId is not reached
        // on this path.
        if (adLoader.isReleased()) {
            if (AppBootstrap.isDebugEnabled()) {
                Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getLoaderId()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                        + ((adLoader.getSlotManager() != null) ? adLoader.getSlotManager().getUnitId() : "")
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdSlotManager slotManager = adLoader.getSlotManager();
        boolean shouldAnalyze = true;

        // Only the first matching flag applies, in this order: state bit 32 or mask 16 marks the
        // loader ready and keeps trimming on; flag 64 resets it to idle and turns trimming off;
        // flag 1024 marks it pending and turns trimming off. With no slot manager or none of these
        // flags, state is untouched and trimming stays on.
        if (slotManager != null) {
            if (slotManager.isStateBitThirtyTwo() || slotManager.isMaskSet16()) {
                adLoader.markReady();
            } else if (slotManager.isFlag64Set()) {
                // Loaders reset to idle skip trimCandidates, so adding one never triggers removal
                // of other loaders in the slot.
                adLoader.resetToIdle();
                shouldAnalyze = false;
            } else if (slotManager.isFlag1024Set()) {
                // Pending loaders likewise skip trimming.
                adLoader.markPending();
                shouldAnalyze = false;
            }
        }

        // The entry stored in the slot wraps getWrappedLoader, not adLoader itself. adLoader is
        // still the one used for the flag handling above and as the trimming reference below.
        AdLoader wrappedLoader = adLoader.getWrappedLoader();

        ConcurrentSkipListSet<AdLoaderEntry> adSlot;
        // slotId must not be null because ConcurrentHashMap.containsKey throws
        // NullPointerException for it.
        if (mStore.containsKey(slotId)) {
            adSlot = mStore.get(slotId);
            // A present key with a null value gets a fresh set, which is stored by the put further
            // down after the entry is added.
            if (adSlot == null) {
                adSlot = new ConcurrentSkipListSet<>();
            }
        } else {
            adSlot = new ConcurrentSkipListSet<>();
            mStore.put(slotId, adSlot);
        }
        // Adding to the sorted set has no effect if an entry comparing equal is already there.
        AdLoaderEntry entry = AdLoaderEntry.wrap(wrappedLoader);
        adSlot.add(entry);
        if (AppBootstrap.isDebugEnabled()) {
            Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + wrappedLoader.getLoaderId()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + wrappedLoader.getBidLevel()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                    + ((wrappedLoader.getSlotManager() != null) ? wrappedLoader.getSlotManager().getUnitId() : "")
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Runs after the add, so the new entry takes part in the ranking and can itself be
        // trimmed.
        if (shouldAnalyze) {
            trimCandidates(adSlot, adLoader);
        }
        // Numbering starts at 1 only when the slot manager has flag 1 set and adLoader carries
        // adInfo; otherwise it starts at 0.
        int status = (slotManager != null && slotManager.isFlag1Set()) && adLoader.adInfo != null ? 1 : 0;
        // Positions are set on every loader in the slot, not only the new one. Example: with start
        // 0 and entries A, B, C in set order they become 0, 1 and 2.
        assignPositions(adSlot, status);
        // Stores the set again. This matters for the new-set cases above and is harmless when the
        // set was already the stored one.
        mStore.put(slotId, adSlot);
        if (AppBootstrap.isDebugEnabled()) {
            Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adSlot.toString());
        }
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取所有槽位中的加载器集合
     */
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllSlotSets() {
        long startTime = System.currentTimeMillis();
        // Returns ConcurrentHashMap's live values view, not a copy: sets added to or removed from
        // mStore later show up in it, and each set in it is the stored one.
        Collection<ConcurrentSkipListSet<AdLoaderEntry>> values = mStore.values();
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    /**
     * 获取指定槽位的加载器条目
     *
     * @param slotId 槽位标识
     * @return 返回指定槽位的加载器条目集合
     */
    public Set<AdLoaderEntry> getSlotEntries(String slotId) {
        // Calls getCandidates with canLoad false, so nothing is pruned and the stored set comes
        // back as is. It is null for a null or unknown slotId.
        long startTime = System.currentTimeMillis();
        // 获取加载器集合
        Set<AdLoaderEntry> loaders = getCandidates(slotId, false);
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * 获取最多两个广告加载器
     *
     * @param adConfig 广告配置对象
     */
    public AdLoader[] acquireLoaderPair(AdConfig adConfig) {
        // Returns an array of two loaders for a slot, with null in any unfilled place. It prunes
        // first and collects up to two matching, usable loaders in set order. When userId or adTag
        // is set, it lets pickBestLoader promote a preferred loader of equal bid level. If caching
        // is off, every returned loader is released.
        long startTime = System.currentTimeMillis();
        int founded = 0;
        String slotId = adConfig.getSlotId();
        boolean needCache = adConfig.getCacheEnabled();
        String userId = adConfig.getUserId();
        String adTag = adConfig.getAdTag();
        AdLoader cachedLoader = adConfig.getLoader();
        // needCache and isUseCache both come from getCacheEnabled, so they always hold the same
        // value.
        boolean isUseCache = adConfig.getCacheEnabled();
        AdLoaderEntry lastFoundEntry = null;
        AdLoader[] loaders = new AdLoader[2];
        // 检查槽位是否存在
        if (!mStore.containsKey(slotId)) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return loaders;
        }

        // 获取和优化槽位中的广告队列
        ConcurrentSkipListSet<AdLoaderEntry> slotSet = mStore.get(slotId);
        // A missing key, a null or empty set, or a set emptied by pruning all return the array
        // with both places null.
        if (slotSet != null && !slotSet.isEmpty()) {
            pruneExpired(slotSet);

            // 检查优化后是否还有广告可供使用
            if (slotSet.isEmpty()) {
                long timeInterval = System.currentTimeMillis() - startTime;
                if (timeInterval > 1716205786959L) {
                    System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return loaders;
            }
        } else {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return loaders;
        }

        // Iterates the stored set directly, so iterator.remove below removes entries from the pool
        // itself.
        Iterator<AdLoaderEntry> iterator = slotSet.iterator();
        Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        // Entries must match userId or adTag only on prefixed keys for a whitelisted user;
        // elsewhere every entry is a match.
        boolean needValidate = (slotId.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                && AdConfigCenter.getInstance().isWhiteListed(userId));

        // Stops as soon as two loaders are taken. Entries that were skipped or removed do not
        // count toward the two.
        while (iterator.hasNext() && founded < 2) {
            Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + founded);

            AdLoaderEntry slotEntry = iterator.next();
            AdLoader currentLoader = slotEntry.loader;

            // 检查当前广告的匹配性
            boolean isMatch = !needValidate || ((!TextUtils.isEmpty(currentLoader.getUserId()) && currentLoader.getUserId().equals(userId)) || (!TextUtils.isEmpty(currentLoader.getAdTag()) && currentLoader.getAdTag().equals(adTag)));

            // Non-matching entries are passed over without any removal or report.
            if (isMatch) {
                // Entries can expire or be released after the prune above, so each is checked
                // again. Expired ones are removed and sent to logReplacement without a
                // replacement.
                if (slotEntry.isExpired()) {
                    if (AppBootstrap.isDebugEnabled()) {
                        if (needCache) {
                            Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId()
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                    + ((currentLoader.getSlotManager() == null) ? "" : currentLoader.getSlotManager().getUnitId())
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        } else {
                            Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId()
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                    + ((currentLoader.getSlotManager() == null) ? "" : currentLoader.getSlotManager().getUnitId())
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Iterator.remove on a ConcurrentSkipListSet removes the last returned entry
                    // from the stored set.
                    iterator.remove();
                    logReplacement(currentLoader, null);
                } else if (currentLoader.isReleased()) {
                    if (AppBootstrap.isDebugEnabled()) {
                        if (needCache) {
                            Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId()
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                    + ((currentLoader.getSlotManager() == null) ? "" : currentLoader.getSlotManager().getUnitId())
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        } else {
                            Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId()
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                    + ((currentLoader.getSlotManager() == null) ? "" : currentLoader.getSlotManager().getUnitId())
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Released loaders are removed silently, with no report or logReplacement.
                    iterator.remove();
                } else if (isUseCache && AdCacheManager3.isInCooldown(currentLoader)) {
                    Logger.debug(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getPositionIndex()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getPositionId()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    // A loader in cooldown is skipped but stays in the slot. It is reported with
                    // type 1 unless it is the very loader the config carries.
                    if (cachedLoader != null && currentLoader == cachedLoader) {
                        Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getUserId()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    } else {
                        // Any other cooled-down loader is reported through its position config
                        // with type 1.
                        ReportUploader.uploadReport(currentLoader.getPositionConfig(), 1);
                    }
                } else {
                    if (AppBootstrap.isDebugEnabled()) {
                        if (needCache) {
                            Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId()
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                    + ((currentLoader.getSlotManager() == null) ? "" : currentLoader.getSlotManager().getUnitId())
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        } else {
                            Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId()
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                    + ((currentLoader.getSlotManager() == null) ? "" : currentLoader.getSlotManager().getUnitId())
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    if (AppBootstrap.isDebugEnabled()) {
                        Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotSet.toString());
                    }
                    // Each taken loader has weight2 on its adInfo reset to -1.0 before being
                    // returned.
                    currentLoader.adInfo.setWeight2(-1.0);
                    // founded is both the count and the next free index, so loaders fill index 0
                    // then index 1. lastFoundEntry ends up as the entry of the last loader taken.
                    loaders[founded++] = currentLoader;
                    lastFoundEntry = slotEntry;
                }
            }
        }
        // Promotion runs only when something was found and at least one of userId or adTag is
        // non-empty. pickBestLoader also returns its input unchanged when both are empty.
        if (founded > 0 && !(TextUtils.isEmpty(userId) && TextUtils.isEmpty(adTag))) {
            // The search starts from the last loader taken, so equal bid levels are compared
            // against that loader.
            AdLoader firstLoader = pickBestLoader(adConfig, lastFoundEntry, slotSet).loader;
            if (founded == 2) {
                AdLoader firstFoundedLoader = loaders[0];
                AdLoader secondFoundedLoader = loaders[1];
                // If the preferred loader is already one of the two, they are swapped only when
                // both share a bid level and the preferred one sits second. Example: bid levels 7
                // and 7 with the preferred loader in place 1 become preferred first.
                if (firstLoader == firstFoundedLoader || firstLoader == secondFoundedLoader) {
                    if (firstFoundedLoader.getBidLevel() == secondFoundedLoader.getBidLevel()) {
                        if (secondFoundedLoader == firstLoader) {
                            AdLoader foundedLoaderTemp = loaders[0];
                            loaders[0] = loaders[1];
                            loaders[1] = foundedLoaderTemp;
                        }
                    }
                } else {
                    // If the preferred loader is neither, equal bid levels give [preferred, first
                    // found] and the second found loader is dropped. Unequal bid levels keep the
                    // first found and put the preferred one in place 1.
                    if (firstFoundedLoader.getBidLevel() == secondFoundedLoader.getBidLevel()) {
                        loaders[0] = firstLoader;
                        loaders[1] = firstFoundedLoader;
                    } else {
                        loaders[1] = firstLoader;
                    }
                }
            } else {
                // With a single find, the preferred loader replaces it in place 0; it may be the
                // same loader.
                loaders[0] = firstLoader;
            }
        }
        // Without caching, both returned loaders are released before being handed out; null places
        // are skipped.
        if (!needCache) {
            for (int i = 0; i < 2; i++) {
                AdLoader ad = loaders[i];
                if (ad != null) {
                    ad.release();
                }
            }
        }
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * 在与给定条目出价相同的广告中，优先选择userId、其次adTag匹配的广告
     */
    private AdLoaderEntry pickBestLoader(AdConfig adConfig, AdLoaderEntry afterAdLoaderEntry, ConcurrentSkipListSet<AdLoaderEntry> adSlot) {
        // With no userId and no adTag, returns the given entry unchanged. Otherwise it gathers the
        // given entry plus later eligible entries with the same getBidLevel, and returns the first
        // after sorting. Entries matching userId come first, then those matching adTag, then the
        // rest, each group ordered by ascending load time.
        long startTime = System.currentTimeMillis();
        String slotId = adConfig.getSlotId();
        String userId = adConfig.getUserId();
        String adTag = adConfig.getAdTag();
        boolean isDebug = adConfig.getTestMode();
        boolean isUseCache = adConfig.getCacheEnabled();

        if (!TextUtils.isEmpty(userId) || !TextUtils.isEmpty(adTag)) {
            List<AdLoaderEntry> uniqueSet = new ArrayList<AdLoaderEntry>();
            // Despite its name, this holds the given entry's bid level, not its price; getBidLevel
            // is what the loop compares.
            double price = afterAdLoaderEntry.loader.getBidLevel();
            Iterator<AdLoaderEntry> iterator = adSlot.iterator();
            // The loop ends at the first eligible entry whose bid level differs, or when the
            // iterator runs out. Only entries that come before that point in set order are
            // compared.
            while (true) {
                if (iterator.hasNext()) {
                    AdLoaderEntry entry = iterator.next();
                    AdLoader loader = entry.loader;
                    // Skipped entries do not end the scan. The given entry is skipped here because
                    // it is added separately as the first candidate.
                    if (loader == null || entry.isExpired() || loader.isReleased() || entry == afterAdLoaderEntry) {
                        continue;
                    }

                    // Outside test mode and while the config needs a refresh, idle unlocked
                    // loaders are passed over, matching acquireLoader's own rule.
                    if (!isDebug && isConfigEnabled() && isUnusedLoader(loader)) {
                        Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                + ((loader.getSlotManager() == null) ? "" : loader.getSlotManager().getUnitId())
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        continue;
                    }

                    // Loaders in cooldown are skipped only when caching is enabled.
                    if (isUseCache && AdCacheManager3.isInCooldown(loader)) {
                        continue;
                    }

                    // 将与头一名广告同一价格的广告加载器添加到uniqueSet里以便之后做额外判断
                    if (price == loader.getBidLevel()) {
                        // The given entry joins the list only once another entry shares its bid
                        // level. If none does, the list stays empty and the given entry is
                        // returned as is.
                        if (uniqueSet.size() == 0) {
                            uniqueSet.add(afterAdLoaderEntry);

                        }
                        uniqueSet.add(entry);
                        continue;
                    }
                }

                // Reached both when the iterator runs out and when an eligible entry with a
                // different bid level turns up; either way the break below ends the loop.
                if ((uniqueSet.size() > 0)) {
                    // Example: given entry A (no id match, load time 100) and B (userId match,
                    // load time 200) sort as B, A, so B is returned. Had neither matched, A would
                    // come first for its smaller load time.
                    Collections.sort(uniqueSet, (o1, o2) -> {
                        long compareStart = System.currentTimeMillis();

                        // userId符合
                        boolean userIdSame1 = (o1.loader.getUserId() != null && o1.loader.getUserId().equals(userId));
                        boolean userIdSame2 = (o2.loader.getUserId() != null && o2.loader.getUserId().equals(userId));

                        // adTag符合
                        boolean adTagSame1 = (o1.loader.getAdTag() != null && o1.loader.getAdTag().equals(adTag));
                        boolean adTagSame2 = (o2.loader.getAdTag() != null && o2.loader.getAdTag().equals(adTag));

                        // Two userId matches are ordered by load time, smaller first: o1 goes
                        // after o2 (1) when its load time is greater or equal.
                        if (userIdSame1 && userIdSame2) {
                            int result = o1.getLoadTime() >= o2.getLoadTime() ? 1 : -1;
                            long compareInterval = System.currentTimeMillis() - compareStart;
                            if (compareInterval > 1716205786959L) {
                                System.out.println(compareInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }

                        // A userId match beats any non-match, whatever the adTag.
                        if (userIdSame1) {
                            long compareInterval = System.currentTimeMillis() - compareStart;
                            if (compareInterval > 1716205786959L) {
                                System.out.println(compareInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                            return -1;
                        }

                        if (userIdSame2) {
                            long compareInterval = System.currentTimeMillis() - compareStart;
                            if (compareInterval > 1716205786959L) {
                                System.out.println(compareInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                            return 1;
                        }

                        // Tag matching is only consulted when neither entry matches userId.
                        if (adTagSame1 && adTagSame2) {
                            int result = o1.getLoadTime() >= o2.getLoadTime() ? 1 : -1;
                            long compareInterval = System.currentTimeMillis() - compareStart;
                            if (compareInterval > 1716205786959L) {
                                System.out.println(compareInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }

                        if (adTagSame1) {
                            long compareInterval = System.currentTimeMillis() - compareStart;
                            if (compareInterval > 1716205786959L) {
                                System.out.println(compareInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                            return -1;
                        }

                        if (adTagSame2) {
                            long compareInterval = System.currentTimeMillis() - compareStart;
                            if (compareInterval > 1716205786959L) {
                                System.out.println(compareInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                            return 1;
                        }

                        // Neither matches either id: the smaller load time comes first.
                        int result = o1.getLoadTime() >= o2.getLoadTime() ? 1 : -1;
                        long compareInterval = System.currentTimeMillis() - compareStart;
                        if (compareInterval > 1716205786959L) {
                            System.out.println(compareInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    });

                    // Logs the sorted candidates before picking, so the log shows the order the
                    // choice came from.
                    logCandidates(uniqueSet, slotId, userId, adTag);
                    // The head of the sorted list replaces the given entry as the result.
                    afterAdLoaderEntry = uniqueSet.get(0);
                    Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                            + afterAdLoaderEntry.loader.getUserId()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                            + afterAdLoaderEntry.loader.getLoaderId());
                } else {
                    Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                            + afterAdLoaderEntry.loader.getLoaderId());
                }
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long timeInterval = endTime - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return afterAdLoaderEntry;
    }

    /**
     * Writes one info line listing the slot, the requested userId and adTag, and for each
     * candidate its user id, tag, loader id, provider name, price and load time, wrapped in fixed
     * strings.
     */
    private void logCandidates(List<AdLoaderEntry> uniqueSet, String slotId, String userId, String adTag) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        sb.append(slotId);
        sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        sb.append(userId);
        sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        sb.append(adTag);
        sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        SimpleDateFormat dateFormat = new SimpleDateFormat(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), Locale.CHINA);
        for (AdLoaderEntry entry : uniqueSet) {
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getUserId());
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getAdTag());
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getLoaderId());
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getProvider().getName());
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getPrice());
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            sb.append(entry.getLoadTime());
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Logger.info(TAG, sb.toString());
        long endTime = System.currentTimeMillis();
        long timeInterval = endTime - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告加载器
     *
     * @param adConfig 广告配置参数
     * @return 返回广告加载器，如果不存在则返回null
     */
    public AdLoader acquireLoader(AdConfig adConfig) {
        // Returns one loader for the slot or null. It prunes first, then walks the set in order.
        // Expired entries are removed and reported, released ones are removed, and unused loaders
        // are skipped when the config needs a refresh. The first usable match is passed through
        // pickBestLoader, and the resulting loader is returned unless it is in cooldown.
        long startTime = System.currentTimeMillis();
        String slotId = adConfig.getSlotId();
        boolean needCache = adConfig.getCacheEnabled();
        String userId = adConfig.getUserId();
        String adTag = adConfig.getAdTag();
        AdLoader cachedLoader = adConfig.getLoader();
        boolean isUseCache = adConfig.getCacheEnabled();
        boolean isDebug = adConfig.getTestMode();
        // 检查槽位是否存在
        if (!this.mStore.containsKey(slotId)) {
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786959L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 获取和优化槽位中的广告队列
        ConcurrentSkipListSet<AdLoaderEntry> slotSet = this.mStore.get(slotId);
        // A missing key, or a null or empty set, falls through to the final return null without
        // calling onSlotEmpty.
        if (slotSet != null && !slotSet.isEmpty()) {
            pruneExpired(slotSet);

            // 检查优化后是否还有广告可供使用
            if (slotSet.isEmpty()) {
                long timeInterval = System.currentTimeMillis() - startTime;
                if (timeInterval > 1716205786959L) {
                    System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // position keeps the last position index seen for onSlotEmpty. modified records
            // whether the walk removed anything.
            int position = -1;
            boolean shouldValidate = false;
            boolean modified = false;
            // 传入的缓存广告因冷却被跳过
            boolean cachedLoaderSkipped = false;

            // Id matching applies only to prefixed keys, and only for a whitelisted userId.
            if (slotId.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                // 检查userId是否存在于需要特殊处理的列表中
                shouldValidate = AdConfigCenter.getInstance().isWhiteListed(userId);
            }

            // 遍历广告队列，寻找可用的广告加载器
            Iterator<AdLoaderEntry> iterator = slotSet.iterator();
            // The iterator is over the stored set, so removals here remove entries from the pool.
            while (iterator.hasNext()) {
                AdLoaderEntry slotEntry = iterator.next();
                AdLoader currentLoader = slotEntry.loader;
                // Updated on every entry walked, including skipped ones, before any filtering.
                position = currentLoader.getPositionIndex();

                // Without validation every entry matches. With it, the loader needs a non-empty
                // userId equal to the request's or a non-empty adTag equal to the request's.
                boolean isMatch = (!shouldValidate) || (!TextUtils.isEmpty(currentLoader.getUserId()) && currentLoader.getUserId().equals(userId))
                        || (!TextUtils.isEmpty(currentLoader.getAdTag()) && currentLoader.getAdTag().equals(adTag));

                if (isMatch) {
                    // Entries can expire after the prune above. Such an entry is reported (type
                    // 1), removed and logged through logReplacement with no replacement, and the
                    // walk continues.
                    if (slotEntry.isExpired()) {
                        if (AppBootstrap.isDebugEnabled()) {
                            if (needCache) {
                                Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                        + ((currentLoader.getSlotManager() == null) ? "" : currentLoader.getSlotManager().getUnitId())
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            } else {
                                Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                        + ((currentLoader.getSlotManager() == null) ? "" : currentLoader.getSlotManager().getUnitId())
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                        }
                        // Reporting happens before removal, so describeSlot in notifyLoadResult
                        // can still list this loader if its slot is the one described.
                        notifyLoadResult(currentLoader, 1);
                        iterator.remove();
                        logReplacement(currentLoader, null);
                    } else {
                        // Only unreleased loaders are candidates; released ones fall to the
                        // removal at the end of this branch.
                        if (!currentLoader.isReleased()) {
                            Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + userId
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adTag);
                            // Outside test mode and while the config needs a refresh, idle
                            // unlocked loaders are skipped. The continue also skips modified, so
                            // such skips never trigger onSlotEmpty.
                            if (!isDebug && isConfigEnabled() && isUnusedLoader(currentLoader)) {
                                Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getBidLevel()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                        + ((currentLoader.getSlotManager() == null) ? "" : currentLoader.getSlotManager().getUnitId())
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                                continue;
                            }
                            // The loader actually returned may be another entry of equal bid level
                            // chosen by userId or adTag preference. The cooldown check below
                            // applies to that chosen loader.
                            currentLoader = pickBestLoader(adConfig, slotEntry, slotSet).loader;
                            // With caching on, a chosen loader in cooldown is not returned and the
                            // walk moves to the next entry; nothing is removed.
                            if (isUseCache && AdCacheManager3.isInCooldown(currentLoader)) {
                                Logger.debug(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getPositionIndex()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getPositionId()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                                // When the skipped loader is the config's own cached one, no
                                // report is sent yet and the skip is remembered.
                                if (cachedLoader != null && currentLoader == cachedLoader) {
                                    cachedLoaderSkipped = true;
                                    continue;
                                }
                                // Any other cooled-down choice is reported with type 1 at once.
                                ReportUploader.uploadReport(currentLoader.getPositionConfig(), 1);
                                continue;
                            }
                            // The cached loader's skip is reported only once some other loader is
                            // actually returned. If the walk ends with nothing returned, it is not
                            // reported.
                            if (cachedLoaderSkipped && currentLoader != cachedLoader) {
                                ReportUploader.uploadReport(cachedLoader.getPositionConfig(), 1);
                            }
                            if (AppBootstrap.isDebugEnabled()) {
                                if (needCache) {
                                    Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId()
                                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                            + ((currentLoader.getSlotManager() == null) ? "" : currentLoader.getSlotManager().getUnitId())
                                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

                                } else {
                                    Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId()
                                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                            + ((currentLoader.getSlotManager() == null) ? "" : currentLoader.getSlotManager().getUnitId())
                                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                                }
                            }
                            if (AppBootstrap.isDebugEnabled()) {
                                Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotSet.toString());
                            }

                            // Without caching, the loader is released before being returned, as in
                            // acquireLoaderPair.
                            if (!needCache) {
                                currentLoader.release();
                            }
                            // weight2 is reset to -1.0 on the returned loader's adInfo, as for
                            // loaders from acquireLoaderPair.
                            currentLoader.adInfo.setWeight2(-1.0);
                            // 返回找到的广告加载器
                            long timeInterval = System.currentTimeMillis() - startTime;
                            if (timeInterval > 1716205786959L) {
                                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                            return currentLoader;
                        }

                        if (AppBootstrap.isDebugEnabled()) {
                            if (needCache) {
                                Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                        + ((currentLoader.getSlotManager() == null) ? "" : currentLoader.getSlotManager().getUnitId())
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            } else {
                                Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                        + ((currentLoader.getSlotManager() == null) ? "" : currentLoader.getSlotManager().getUnitId())
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                        }
                        // A released loader is reported with type 2 and removed from the slot.
                        notifyLoadResult(currentLoader, 2);
                        iterator.remove();
                    }
                    // Set after an expiry removal or a released-loader removal.
                    modified = true;
                }
            }

            // 如果槽位队列中的广告加载器有变化，并且队列为空，通知槽位管理器
            if (modified) {
                // onSlotEmpty fires only when this walk removed something and the slot is now
                // empty. It gets the position index of the last entry walked.
                if (slotSet.size() == 0) {
                    onSlotEmpty(position);
                }
            }
        }

        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 按userId与adTag判断广告位是否有可用广告
     */
    public boolean hasStrictMatchingLoader(String slotId, String userId, String adTag) {
        // Same as hasMatchingLoader with the caller's ids, taking canLoad as the inverse of
        // isConfigEnabled; unused loaders count only while no refresh is needed.
        long startTime = System.currentTimeMillis();
        boolean result = hasMatchingLoader(slotId, userId, adTag, !isConfigEnabled());
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // The pools under the names their callers give them: primary, secondary, tertiary (auxiliary) and queue (shared)
    public static AdLoaderCache getPrimaryFactory() {
        // Each alias returns the same instance that PoolHolder holds, so callers using different
        // names share one pool.
        return getPrimaryPool();
    }

    public static LoaderStore getSecondaryFactory() {
        return getSecondaryPool();
    }

    public static AdCache2 getTertiaryFactory() {
        return getAuxiliaryPool();
    }

    public static AdCache3 getQueueFactory() {
        return getSharedPool();
    }

    public static AdCache3 getSharedInstance() {
        return getSharedPool();
    }

    public static AdCache2 getCloudFactory() {
        return getAuxiliaryPool();
    }

    public static LoaderStore getFlexFactory() {
        return getSecondaryPool();
    }

    public static AdCache2 getCacheFactory() {
        return getAuxiliaryPool();
    }

    /**
     * Returns the process-wide primary instance from PoolHolder; repeated calls give the same
     * object.
     */
    public static AdLoaderCache getPrimaryPool() {
        long startTime = System.currentTimeMillis();
        AdLoaderCache pool = PoolHolder.primary();
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return pool;
    }

    /**
     * Builds a new, unshared LoaderCacheImpl on every call, tagged with a fixed prefix plus the
     * suffix. It is not stored in PoolHolder.
     */
    public static AdLoaderCache newPrimaryPool(String suffix) {
        long startTime = System.currentTimeMillis();
        LoaderCacheImpl pool = new LoaderCacheImpl(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + suffix);
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return pool;
    }

    public static LoaderStore getSecondaryPool() {
        long startTime = System.currentTimeMillis();
        LoaderStore pool = PoolHolder.secondary();
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return pool;
    }

    /**
     * Builds a new AdLoaderRegistry2 per call; unlike the other two builders, the suffix is passed
     * on without a prefix.
     */
    public static LoaderStore newSecondaryPool(String suffix) {
        long startTime = System.currentTimeMillis();
        AdLoaderRegistry2 pool = new AdLoaderRegistry2(suffix);
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return pool;
    }

    public static AdCache3 getSharedPool() {
        long startTime = System.currentTimeMillis();
        AdCache3 pool = PoolHolder.shared();
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return pool;
    }

    public static AdCache2 getAuxiliaryPool() {
        long startTime = System.currentTimeMillis();
        AdCache2 pool = PoolHolder.auxiliary();
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return pool;
    }

    /**
     * Builds a new, unshared AdCacheImpl per call, tagged with a fixed prefix plus the suffix.
     */
    public static AdCache2 newAuxiliaryPool(String suffix) {
        long startTime = System.currentTimeMillis();
        AdCacheImpl pool = new AdCacheImpl(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + suffix);
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 1716205786959L) {
            System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return pool;
    }

    /**
     * 持有各类广告池的默认实例
     */
    public static class PoolHolder {
        /**
         * The JVM initialises PoolHolder once, on first use of any of its static methods, and
         * creates all four instances together then. Class initialisation is serialised by the JVM,
         * so concurrent first callers all see the same objects.
         */
        private static final AdLoaderCache PRIMARY = new LoaderCacheImpl();
        private static final LoaderStore SECONDARY = new AdLoaderRegistry2();
        private static final AdCache3 SHARED = new AdCacheManager();
        private static final AdCache2 AUXILIARY = new AdCacheImpl();

        /**
         * The private constructor keeps PoolHolder from being instantiated; it is only a holder of
         * static instances.
         */
        private PoolHolder() {
        }

        /**
         * Returns the shared primary instance; the accessors below do the same for the auxiliary,
         * shared and secondary instances.
         */
        public static AdLoaderCache primary() {
            long startTime = System.currentTimeMillis();
            AdLoaderCache pool = PRIMARY;
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786958L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return pool;
        }

        public static AdCache2 auxiliary() {
            long startTime = System.currentTimeMillis();
            AdCache2 pool = AUXILIARY;
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786958L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return pool;
        }

        public static AdCache3 shared() {
            long startTime = System.currentTimeMillis();
            AdCache3 pool = SHARED;
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786958L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return pool;
        }

        public static LoaderStore secondary() {
            long startTime = System.currentTimeMillis();
            LoaderStore pool = SECONDARY;
            long timeInterval = System.currentTimeMillis() - startTime;
            if (timeInterval > 1716205786958L) {
                System.out.println(timeInterval + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return pool;
        }
    }

}
