/*
 * Picks one ad loader entry per source id from two loader pools and reports the picks to callers.
 * The constructor builds a chain of filters (validity, price threshold, expiry) and a composite
 * source. The composite asks RemoteAdSource (primary factory) and then LocalAdSource (tertiary
 * factory) for one filtered entry per source id, then merges the two maps by price and load time.
 * loadAd and refreshAds run this on a worker thread: loadAd posts one entry's price info to the
 * main thread, and refreshAds gives the listener the whole map without in-use entries. The in-use
 * flag on entries is shared state, because merging can set it and a refresh drops the entries that
 * carry it.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 管理广告池
 */
public class AdPoolManager {

    /**
     * Tag for this outer class's own log lines; the nested sources and filters pass their own tag
     * arguments to Logger.debug.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Head of the chain built in the constructor, shared by loadAd and refreshAds.
     */
    private final AdFilter filter;
    /**
     * Composite of the primary-factory and tertiary-factory sources.
     */
    private final AdSource source;
    /**
     * Optional; refreshAds skips notification when it is null.
     */
    private final AdListener listener;

    /**
     * ValidityFilter is the head of the chain. Its accept first asks PriceThresholdFilter, which
     * first asks ExpiryFilter, so the expiry test runs first and the validity test last. The order
     * of the sources also matters: the remote map is merged before the local one, and on equal
     * price and equal load time mergeAd keeps the entry that came first.
     */
    public AdPoolManager(AdListener listener) {

        this.listener = listener;

        final ExpiryFilter expiryFilter = new ExpiryFilter(null);
        final PriceThresholdFilter priceFilter = new PriceThresholdFilter(expiryFilter);
        this.filter = new ValidityFilter(priceFilter);

        RemoteAdSource remoteAdSource = new RemoteAdSource();
        LocalAdSource localAdSource = new LocalAdSource();
        source = new CompositeAdSource(remoteAdSource, localAdSource);
    }

    /**
     * Logs one line per pooled entry, tagged by the loader's state: showing first, else shown,
     * else neither. Entries whose loader is null are skipped, and an empty map logs a single line
     * instead.
     */
    private static void dumpAds(HashMap<Integer, AdLoaderEntry> ads) {
        final long beginTime = System.currentTimeMillis();
        if (ads.size() > 0) {
            for (Integer sourceId : ads.keySet()) {
                final AdLoaderEntry entry = ads.get(sourceId);
                AdLoader loader = null;
                if (entry != null) {
                    loader = entry.loader;
                }
                if (loader != null) {
                    String useTag = "";
                    if (loader.isShowing()) {
                        useTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (loader.isShown()) {
                        useTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        useTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + useTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                }
            }
        } else {
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - beginTime;
        // The elapsed time is printed to standard output only when it exceeds this fixed
        // threshold; nothing else in the method depends on the check.
        if (costTime > 1716205786802L) {
            System.out.println("" + costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Gives the key used for every pool map. Loaders without source info all map to -1, so they
     * compete for one slot.
     */
    private static int sourceIdOf(AdLoader loader) {
        AdSourceInfo info = loader.getSourceInfo();
        return info != null ? info.sourceId : -1;
    }

    /**
     * Takes a raw map and hands it to dumpAds unchecked, so its keys must be Integer and its
     * values AdLoaderEntry, or the loop throws ClassCastException.
     */
    public static void logAds(HashMap me) {
        final long beginTime = System.currentTimeMillis();
        dumpAds(me);
        final long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1716205786802L) {
            System.out.println("" + (endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告池，并回调指定sid广告的信息
     */
    @WorkerThread
    public void loadAd(int sid, LoadCallback callback) {
        final long beginTime = System.currentTimeMillis();
        // With refresh false, the sources give in-use entries no priority, merging breaks price
        // ties by the newest load time, and in-use entries are not removed.
        final HashMap<Integer, AdLoaderEntry> ads = source.load(filter, false);

        // Uses the same key the sources use (sourceIdOf of the loader), so the source id in the
        // posted AdPriceInfo equals sid.
        final AdLoaderEntry entry = ads.get(sid);
        // A miss means no source had an entry for this sid, or every candidate failed the filter
        // chain.
        if (entry == null) {
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sid + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The callback runs on the main thread on a miss as well, and there it receives null.
            ThreadHelper.postToMainThread(() -> {
                final long beginTime1 = System.currentTimeMillis();
                callback.onLoaded(null);
                final long endTime1 = System.currentTimeMillis();
                if (endTime1 - beginTime1 > 1716205786802L) {
                    System.out.println("" + (endTime1 - beginTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            ThreadHelper.postToMainThread(() -> {
                final long beginTime12 = System.currentTimeMillis();
                // Price and remaining time are read when the posted task runs, not at lookup time,
                // so they describe the entry at that later moment.
                callback.onLoaded(new AdPriceInfo(sourceIdOf(entry.loader), entry.loader.getPrice(), entry.getRemainingMillis()));
                final long endTime12 = System.currentTimeMillis();
                if (endTime12 - beginTime12 > 1716205786802L) {
                    System.out.println("" + (endTime12 - beginTime12) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1716205786802L) {
            System.out.println("" + (endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新广告池
     */
    @WorkerThread
    public void refreshAds() {
        final long beginTime = System.currentTimeMillis();
        // With refresh true, the sources force in-use entries into their maps, merging spreads the
        // in-use flag to the kept entry, and removeInvalid then drops those keys. The listener
        // therefore sees only entries that are not in use.
        final HashMap<Integer, AdLoaderEntry> ads = source.load(filter, true);
        if (listener != null) {
            // A null map is replaced by an empty one, so onRefreshed never receives null. The
            // listener is called on this worker thread, not posted to the main thread.
            if (ads == null) {
                listener.onRefreshed(new HashMap<>());
            } else {
                listener.onRefreshed(ads);
            }
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1716205786802L) {
            System.out.println("" + (endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a map from the primary factory's slot sets, taking at most one entry from each set
     * and keying it by source id.
     */
    public static final class RemoteAdSource implements AdSource {

        private RemoteAdSource() {}

        @Override
        public HashMap<Integer, AdLoaderEntry> load(AdFilter filter, boolean refresh) {
            final long beginTime = System.currentTimeMillis();
            // 获取一级工厂中所有的广告集
            Collection<? extends SortedSet<AdLoaderEntry>> allSets = AdLoaderPool.getPrimaryFactory().getAllSlotSets();
            // An empty factory only logs; the method still returns an empty map.
            if (allSets.size() == 0) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 每一个key的广告位只取最符合条件的一个广告
            HashMap<Integer, AdLoaderEntry> ads = new HashMap<>();
            Iterator<? extends SortedSet<AdLoaderEntry>> iteratorSet = allSets.iterator();
            while (iteratorSet.hasNext()) { // 遍历所有的广告集中的每条数据
                SortedSet<AdLoaderEntry> set = iteratorSet.next();
                Iterator<AdLoaderEntry> iteratorAdEntry = set.iterator();
                // Walks the set in its sort order and stops at the first entry that passes the
                // filter. Both branches below break, so later entries in that set are never looked
                // at, even when the first passing entry's sid is already taken.
                while (iteratorAdEntry.hasNext()) {
                    AdLoaderEntry entry = iteratorAdEntry.next();
                    if (!filter.accept(entry)) { // 过滤掉价格过低或过期的广告
                        continue;
                    }
                    // 执行到此说明广告在合理范围内
                    AdLoader loader = entry.loader;
                    int sid = sourceIdOf(loader);
                    if (refresh && entry.getInUse()) { // 刷新广告池操作，且正在被使用，则无条件放入
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Overwrites any entry an earlier set stored for the same sid.
                        ads.put(sid, entry);
                        break;
                    } else {
                        // 无条件优先取配置在前面的广告位
                        if (ads.get(sid) == null) {
                            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                            // Otherwise the first set to produce a sid keeps it. Example: sets A
                            // and then B both yield sid 3 and neither entry is in use; A's entry
                            // stays.
                            ads.put(sid, entry);
                        }
                        break;
                    }
                }
            }

            // Logs the chosen entries only; the map is not changed.
            if (ads.size() > 0) {
                for (Integer sourceId : ads.keySet()) {
                    final AdLoaderEntry entry = ads.get(sourceId);
                    AdLoader loader = null;
                    if (entry != null) {
                        loader = entry.loader;
                    }
                    if (loader != null) {
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                    }
                }
            } else {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            final long endTime = System.currentTimeMillis();
            final long costtime = endTime - beginTime;
            if (costtime > 1716205786801L) {
                System.out.println("" + costtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A new map on each call; it may be empty but is not null.
            return ads;
        }
    }

    /**
     * Applies the same per-set selection as RemoteAdSource, over the tertiary factory's slot sets.
     */
    public static final class LocalAdSource implements AdSource {

        private LocalAdSource() {}

        @Override
        public HashMap<Integer, AdLoaderEntry> load(AdFilter filter, boolean refresh) {
            final long beginTime = System.currentTimeMillis();
            Collection<? extends SortedSet<AdLoaderEntry>> allSets = AdLoaderPool.getTertiaryFactory().getAllSlotSets();
            if (allSets.size() == 0) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 每一个key的广告位只取最符合条件的一个广告
            HashMap<Integer, AdLoaderEntry> ads = new HashMap<>();
            Iterator<? extends SortedSet<AdLoaderEntry>> iteratorSet = allSets.iterator();
            while (iteratorSet.hasNext()) {
                SortedSet<AdLoaderEntry> set = iteratorSet.next();
                Iterator<AdLoaderEntry> iteratorAdEntry = set.iterator();
                // Only the first entry that passes the filter is used from each set, because both
                // branches below break.
                while (iteratorAdEntry.hasNext()) {
                    AdLoaderEntry entry = iteratorAdEntry.next();
                    if (!filter.accept(entry)) { // 过滤掉价格过低或过期的广告
                        continue;
                    }
                    // 执行到此说明广告在合理范围内
                    AdLoader loader = entry.loader;
                    int sid = sourceIdOf(loader);
                    if (refresh && entry.getInUse()) { // 刷新广告池操作，且正在被使用，则无条件放入
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // An in-use entry replaces whatever an earlier set put under this sid.
                        ads.put(sid, entry);
                        break;
                    } else {
                        // 无条件优先取配置在前面的广告位
                        if (ads.get(sid) == null) {
                            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                            // If not in use, the entry is kept only when the sid is still free.
                            ads.put(sid, entry);
                        }
                        break;
                    }
                }
            }

            if (ads.size() > 0) {
                for (Integer sourceId : ads.keySet()) {
                    final AdLoaderEntry entry = ads.get(sourceId);
                    AdLoader loader = null;
                    if (entry != null) {
                        loader = entry.loader;
                    }
                    if (loader != null) {
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                    }
                }
            } else {
                // Logs once when no entry passed the filter in any set.
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            final long endTime = System.currentTimeMillis();
            final long costtime = endTime - beginTime;
            if (costtime > 1716205786802L) {
                System.out.println("" + costtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ads;
        }
    }

    /**
     * Merges its sources' maps, in construction order, into one map keyed by source id.
     */
    public static final class CompositeAdSource implements AdSource {

        /**
         * A fixed-size list backed by the constructor's array, in the order given.
         */
        private final List<AdSource> sources;

        private CompositeAdSource(AdSource... sources) {
            this.sources = Arrays.asList(sources);
        }

        /**
         * Keeps one entry per sid, preferring the higher price. Example: pooled price 1.5 and
         * incoming 2.0 give a positive compare, so the incoming entry replaces it; with incoming
         * 1.0 the pooled entry stays.
         */
        private void mergeAd(HashMap<Integer, AdLoaderEntry> currentMap, Integer sid, AdLoaderEntry entry, boolean refresh) {
            final long beginTime = System.currentTimeMillis();
            if (!currentMap.containsKey(sid)) { // 池子里面没有此数据
                currentMap.put(sid, entry);
            } else { // 有则比较价格，如果entry的价格高则替换为现在的数据
                AdLoaderEntry sidDate = currentMap.get(sid);
                // A pooled entry without a loader counts as price 0, so any positive incoming
                // price replaces it.
                double price = 0f; // 池子中的entry的价格
                if (sidDate != null && sidDate.loader != null) {
                    price = sidDate.loader.getPrice();
                }
                // Double.compare ranks NaN above every number and 0.0 above -0.0, which differs
                // from the == and > operators.
                int r0 = Double.compare(entry.loader.getPrice(), price);
                if (r0 > 0) {
                    currentMap.put(sid, entry);
                } else if (r0 == 0) {
                    if (refresh) {
                        if (sidDate.getInUse() || entry.getInUse()) { // 只要有任意一个正在被使用，池中的也设置为true
                            // The pooled entry is kept but marked in use, so removeInvalid drops
                            // this sid later in the same refresh. setInUse changes the entry
                            // object held in the map, which is the same object the source's set
                            // holds.
                            sidDate.setInUse(true);
                        }
                    } else { // 非刷新状态，说明是加载操作，比较其中那个最新
                        long loadTime = sidDate.getLoadTime();
                        long curloadTime = entry.getLoadTime();
                        // Only a strictly newer load time replaces; on equal times the entry from
                        // the earlier source stays.
                        if (loadTime < curloadTime) {
                            currentMap.put(sid, entry);
                        }
                    }

                }
            }
            final long endTime = System.currentTimeMillis();
            final long costtime = endTime - beginTime;
            if (costtime > 1716205786801L) {
                System.out.println("" + costtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Drops every entry flagged in use and logs each one with its showing or shown state.
         */
        private void removeInvalid(HashMap<Integer, AdLoaderEntry> map) {
            final long beginTime = System.currentTimeMillis();
            if (map != null && map.size() > 0) {
                // Keys are collected first and removed afterwards, because removing from the map
                // inside the for-each over entrySet would throw ConcurrentModificationException.
                List<Integer> removeList = new ArrayList<>();
                for (Map.Entry<Integer, AdLoaderEntry> entry : map.entrySet()) {
                    Integer sourceId = entry.getKey();
                    AdLoaderEntry entryData = entry.getValue();
                    if (entryData.getInUse()) {
                        removeList.add(sourceId);
                    }
                }

                if (removeList.size() > 0) {
                    for (Integer sid : removeList) {
                        // remove returns the dropped entry, which is used only for the log line.
                        AdLoaderEntry entry = map.remove(sid);
                        if (entry != null) {
                            AdLoader loader = entry.loader;
                            String useTag = "";
                            if (loader.isShowing()) {
                                useTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (loader.isShown()) {
                                useTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                useTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + useTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sid + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            final long endTime = System.currentTimeMillis();
            final long costTime = endTime - beginTime;
            if (costTime > 1716205786801L) {
                System.out.println("" + (endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        @Override
        public HashMap<Integer, AdLoaderEntry> load(AdFilter filter, boolean refresh) {
            final long beginTime = System.currentTimeMillis();
            // 循环所有的源加载广告，比较价格，选取更加合理的广告
            HashMap<Integer, AdLoaderEntry> ads = new HashMap<>();
            // Sources are queried one after another on the calling thread.
            for (AdSource source : this.sources) {
                HashMap<Integer, AdLoaderEntry> newAdMap = source.load(filter, refresh);
                // A source that returns null adds nothing.
                if (newAdMap != null) {
                    // 合并各工厂中的数据
                    for (Map.Entry<Integer, AdLoaderEntry> entry : newAdMap.entrySet()) {
                        Integer sid = entry.getKey();
                        AdLoaderEntry entryData = entry.getValue();
                        mergeAd(ads, sid, entryData, refresh);
                    }
                }
            }

            // Only refreshes drop in-use entries; results for loadAd keep them.
            if (refresh) {
                removeInvalid(ads);
            }

            logAds(ads);
            final long endTime = System.currentTimeMillis();
            final long costtime = endTime - beginTime;
            if (costtime > 1716205786801L) {
                System.out.println("" + costtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ads;
        }
    }

    /**
     * Expiry window in minutes, used when no bid config is cached.
     */
    public static final int DEFAULT_EXPIRY_MINUTES = 10; // 默认时间片
    public static final int MILLIS_PER_SECOND = 1000; // 毫秒/秒
    /**
     * 60000 ms; ExpiryFilter multiplies it by minutes as a long, so 10 minutes give 600000 ms.
     */
    public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND; // 毫秒/分

    /**
     * Base for a chain of filters: each subclass asks next first and applies its own test only if
     * next accepted.
     */
    public abstract static class BaseAdFilter implements AdFilter {
        /**
         * null ends the chain. The field is public and not final, so the chain can be rewired
         * after construction.
         */
        public AdFilter next;

        public BaseAdFilter(AdFilter next) {
            this.next = next;
        }

        public AdConfigBean.AdBidConfig getConfig() {
            final long beginTime = System.currentTimeMillis();
            // Reads loadSourceConfigs twice, once for the null check and once for bidConfig; the
            // result is null when nothing is cached.
            AdConfigBean.AdBidConfig config = AdConfigCache.loadSourceConfigs() != null ? AdConfigCache.loadSourceConfigs().bidConfig : null;
            final long endTime = System.currentTimeMillis();
            if (endTime - beginTime > 1716205786800L) {
                System.out.println("" + (endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }

    /**
     * Implementations return a map keyed by sourceIdOf of each loader; the composite skips a null
     * result from any of its sources.
     */
    public interface AdSource {
        /**
         * 获取广告池
         *
         * @param filter 广告过滤
         */
        HashMap<Integer, AdLoaderEntry> load(AdFilter filter, boolean refresh);
    }

    public interface AdFilter {
        /**
         * Returns true to keep the entry in the pool.
         */
        boolean accept(AdLoaderEntry entry);
    }

    /**
     * 广告池刷新后的回调
     */
    public interface AdListener {
        void onRefreshed(HashMap<Integer, AdLoaderEntry> ads);
    }

    /**
     * 加载指定sid广告的回调，无该广告时为 null
     */
    public interface LoadCallback {
        void onLoaded(AdPriceInfo info);
    }

    /**
     * Applied last in the chain as built: rejects entries whose loader reports itself invalid.
     */
    public static final class ValidityFilter extends BaseAdFilter {
        public ValidityFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdLoaderEntry entry) {
            final long beginTime = System.currentTimeMillis();
            boolean accept = true;
            // next is asked first, so an invalid entry still goes through the price and expiry
            // checks and their logging.
            if (next != null && !next.accept(entry)) {
                accept = false;
            }
            if (accept) {
                // The log line below calls isInvalid again rather than reusing this result.
                accept = !entry.loader.isInvalid();
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.isInvalid() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accept ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            final long endTime = System.currentTimeMillis();
            final long costtime = endTime - beginTime;
            if (costtime > 1716205786801L) {
                System.out.println("" + costtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * Applied first in the chain as built, since its next is null: rejects entries flagged expired
     * and entries older than the configured number of minutes.
     */
    public static final class ExpiryFilter extends BaseAdFilter {
        public ExpiryFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdLoaderEntry entry) {
            final long beginTime = System.currentTimeMillis();
            boolean accept = true;
            if (next != null && !next.accept(entry)) {
                accept = false;
            }
            if (accept) {
                // The config's expiryMinutes overrides the default; getConfig is evaluated twice
                // here.
                int time = DEFAULT_EXPIRY_MINUTES;
                if (getConfig() != null) {
                    time = getConfig().expiryMinutes;
                }
                long loadTime = entry.getLoadTime();
                // Age measured on the elapsedRealtime clock, which keeps counting in deep sleep
                // and ignores wall-clock changes; it is an age only if loadTime came from the same
                // clock.
                long intervalTime = SystemClock.elapsedRealtime() - loadTime;
                int sid = sourceIdOf(entry.loader);
                String sourceName = entry.loader.getSourceName();

                // An entry flagged expired is rejected whatever its age.
                if (entry.isExpired()) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sid + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + (intervalTime / MILLIS_PER_SECOND) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    accept = false;
                } else {
                    // Example: expiryMinutes 5 gives 300000 ms, so an entry 299999 ms old is kept
                    // and one 300000 ms old is rejected. The long cast keeps large minute values
                    // from overflowing int.
                    accept = intervalTime < (long) time * MILLIS_PER_MINUTE;
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sid + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + (intervalTime / MILLIS_PER_SECOND) + StringDecoder.decode(new byte[]{}, new byte[]{}) + time + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accept ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
            final long endTime = System.currentTimeMillis();
            final long costtime = endTime - beginTime;
            if (costtime > 1716205786802L) {
                System.out.println("" + costtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * Applied in the middle of the chain: keeps an entry only if a price rule exists for its
     * source id and its price reaches that rule's minimum.
     */
    public static final class PriceThresholdFilter extends BaseAdFilter {
        public PriceThresholdFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdLoaderEntry entry) {
            final long beginTime = System.currentTimeMillis();
            boolean accept = true;
            if (next != null && !next.accept(entry)) {
                accept = false;
            }
            if (accept) {
                int sid = sourceIdOf(entry.loader);
                String sourceName = entry.loader.getSourceName();
                double price = entry.loader.getPrice();

                List<AdConfigBean.PriceRule> rules = null;
                if (getConfig() != null) {
                    rules = getConfig().priceRules;
                }
                boolean hasRule = false;
                if (rules != null) {
                    // Only the first rule whose sourceId matches decides; later matching rules are
                    // ignored.
                    for (AdConfigBean.PriceRule rule : rules) {
                        if (sid != rule.sourceId) continue;
                        // Example: with minPrice 2.0, price 2.0 is kept and 1.99 is rejected.
                        accept = price >= rule.minPrice;
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sid + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + rule.minPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accept ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                        hasRule = true;
                        break;
                    }
                }
                // No config, no rule list, or no matching rule all reject the entry, so a source
                // id needs an explicit rule to be pooled at all. Loaders without source info need
                // a rule for -1.
                if (!hasRule) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sid + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    accept = false;
                }
            }
            final long endTime = System.currentTimeMillis();
            final long costtime = endTime - beginTime;
            if (costtime > 1716205786800L) {
                System.out.println("" + costtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

}
