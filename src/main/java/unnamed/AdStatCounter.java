/*
 * Keeps ad display counters in memory and writes them back through AdConfigCache after each
 * update. A single instance, reached through getInstance, lazily loads three stats objects: one by
 * source, one by ad type and one by position. Each time one is fetched, its "today" maps are
 * replaced with empty ones if ServerTime says the current time is no longer in the same slot as
 * the stored creationTime. recordAdLoad feeds the type and source stats from an AdLoader, and
 * incrementCount feeds the position map. The getters read counts back and return 0 for ids with no
 * entry.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告展示统计统一管理器
 */
public class AdStatCounter {

    // 单例模式实现 - 静态内部类
    public static class InstanceHolder {
        /**
         * Created once, when InstanceHolder is first initialized on the first call to either
         * getInstance; the private constructors keep other code from making more.
         */
        private static final AdStatCounter instance = new AdStatCounter();
        
        private InstanceHolder() {
        }
        
        /**
         * Returns the object held in the static field and never creates a new one.
         */
        public static AdStatCounter getInstance() {
            long startTime = System.currentTimeMillis();
            AdStatCounter counter = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786941L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return counter;
        }
    }

    // 统计缓存对象
    private AdConfigCache.SourceShowStats stringStats;
    /**
     * Type counters, loaded lazily by getIntStats. They hold today's per-type map, today's map
     * that skips one platform, and a total per-type map that getIntStats never resets.
     */
    private AdConfigCache.TypeShowStats intStats;
    /**
     * Position counters used by incrementCount, getCount and dumpCounters. This is null until
     * getCounterMap first loads it, and the whole object is passed to savePositionStats after each
     * increment.
     */
    private AdConfigCache.PositionShowStats counterStore = null;
    
    private AdStatCounter() {
    }
    
    /**
     * 获取单例实例
     */
    public static AdStatCounter getInstance() {
        // Delegates to the holder, so callers get the same object every time.
        long startTime = System.currentTimeMillis();
        AdStatCounter instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786942L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }
    
    /**
     * 获取来源统计数据
     */
    private AdConfigCache.SourceShowStats getStringStats() {
        long startime = System.currentTimeMillis();
        // Loads from AdConfigCache only on the first call; later calls reuse the in-memory object,
        // so changes made through it are what the other methods see. The result is dereferenced
        // below without a null check.
        if (stringStats == null) {
            stringStats = AdConfigCache.loadSourceStats();
        }

        long savetime = stringStats.creationTime;
        // On a slot change, creationTime moves to now and today's source map is swapped for an
        // empty one. The fixed total key lives in this same map, so it is cleared too. The reset
        // stays in memory until a later saveSourceStats call.
        if (!ServerTime.isSameTimeSlot(System.currentTimeMillis(), savetime)) {
            stringStats.creationTime = System.currentTimeMillis();
            stringStats.todaySourceShowCounts = new ConcurrentHashMap<>();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdConfigCache.SourceShowStats returnStats = stringStats;

        long costtime = System.currentTimeMillis() - startime;

        if (costtime > 1716205786942L){
            System.out.println(costtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 直接返回内存对象
        return returnStats;
    }

    /**
     * 获取类型统计数据
     */
    private AdConfigCache.TypeShowStats getIntStats() {
        long startime = System.currentTimeMillis();
        if (intStats == null) {
            intStats = AdConfigCache.loadTypeStats();
        }

        // Same rollover rule as for sources, but two maps are cleared: today's per-type counts and
        // today's counts that skip the platform. totalTypeShowCounts is left as it is, so it keeps
        // counting across slots.
        long savetime = intStats.creationTime;
        if (!ServerTime.isSameTimeSlot(System.currentTimeMillis(), savetime)) {
            intStats.creationTime = System.currentTimeMillis();
            intStats.todayTypeShowCounts = new ConcurrentHashMap<>();
            intStats.todayTypeCountsExcluding = new ConcurrentHashMap<>();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdConfigCache.TypeShowStats returnStats = intStats;
                long costtime = System.currentTimeMillis() - startime;

        if (costtime > 1716205786942L){
                System.out.println(costtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 直接返回内存对象
        return returnStats;
    }

    /**
     * 获取内存中的计数Map（位置统计）
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getCounterMap() {
        long startTime = System.currentTimeMillis();
        if (counterStore == null) {
            counterStore = AdConfigCache.loadPositionStats();
        }

        // Rollover clears the position map. For example, a stored count of 7 for a position is
        // gone after the slot changes, and the next incrementCount for it writes 1.
        long savetime = counterStore.creationTime;
        if (!ServerTime.isSameTimeSlot(System.currentTimeMillis(), savetime)) {
            counterStore.creationTime = System.currentTimeMillis();
            counterStore.positionShowCounts = new ConcurrentHashMap<>();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 避免NPE
        if (counterStore.positionShowCounts == null) {
            // A loaded object may carry no map. Replacing null here lets every caller use the
            // returned map directly, which is what the @NonNull return relies on.
            counterStore.positionShowCounts = new ConcurrentHashMap<>();
        }

        ConcurrentHashMap<String, Integer> returnStore = counterStore.positionShowCounts;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnStore;
    }
    
    /**
     * 获取指定位置/平台的统计值
     */
    public int getStringCount(String stringId) {
        // Reads today's per-source count after any rollover; an absent id yields 0 rather than
        // null.
        long startTime = System.currentTimeMillis();
        AdConfigCache.SourceShowStats statc = getStringStats();
        ConcurrentHashMap<String, Integer> showMap = statc.todaySourceShowCounts;

        if (!showMap.isEmpty() && showMap.containsKey(stringId)) {
            Integer current = showMap.get(stringId);
            if (current != null){
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786942L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return current;
            }
        }

        // 避免NPE
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public int getLoadCount(int stringId) {
        long startTime = System.currentTimeMillis();
        AdConfigCache.TypeShowStats statc = getIntStats();
        // Reads the total per-type map, not a today map, so this value is not cleared by a slot
        // change.
        ConcurrentHashMap<Integer, Integer> showMap = statc.totalTypeShowCounts;

        if (!showMap.isEmpty() && showMap.containsKey(stringId)) {
            Integer current = showMap.get(stringId);
            if (current != null){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786942L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
                return current;
            }
        }

        // 避免NPE
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 递增指定ID的统计计数
     */
    public void incrementCount(String stringId) {
        long startTime = System.currentTimeMillis();
        // A null id is ignored: nothing is counted or saved.
        if (stringId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786942L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // 获取当前计数（内存）
        ConcurrentHashMap<String, Integer> counterMap = getCounterMap();
        int newCount = 0;
        // A missing entry starts at 1, and an existing one is raised by one, e.g. 4 becomes 5.
        if (!counterMap.isEmpty() && counterMap.containsKey(stringId)) {
            Integer current = counterMap.get(stringId);
            if (current != null){
                newCount = current + 1;
            } else {
                newCount += 1;
            }
        }
        else {
            newCount += 1;
        }

        // 更新内存
        counterMap.put(stringId, newCount);
        // Logs the id with its new count, then the whole position store is persisted;
        // getCounterMap above ensured counterStore is non-null.
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), stringId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newCount);

        // 保存位置统计
        AdConfigCache.savePositionStats(counterStore);

                long costtime = System.currentTimeMillis() - startTime;

        if (costtime > 1716205786942L){
                System.out.println(costtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 获取指定ID的当前计数
     */
    public int getCount(String stringId) {
        // Same lookup as getStringCount, but on the position map that incrementCount writes. Ids
        // not incremented in the current slot return 0.
        long start = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> counterMap = getCounterMap();
        if (!counterMap.isEmpty() && counterMap.containsKey(stringId)) {
            Integer current = counterMap.get(stringId);
            if (current != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716205786942L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return current;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * 记录广告加载展示
     */
    public void recordAdLoad(AdLoader adLoader) {
        // Updates up to three type counters and saves the type stats. Then, only when the loader
        // has a controller, it updates two source counters and saves the source stats. adLoader
        // must not be null, since it is dereferenced at once.
        long startTime = System.currentTimeMillis();
        // 获取广告类型
        int stringId = adLoader.getAdTypeCode();
        // 类型统计数据
        AdConfigCache.TypeShowStats typeStats = getIntStats();
        // 今日展示统计数据
        ConcurrentHashMap<Integer, Integer> todayTypeCounts = typeStats.todayTypeShowCounts;
        // 今日排除特定平台的统计数据
        ConcurrentHashMap<Integer, Integer> todayFillCounts = typeStats.todayTypeCountsExcluding;

        // 更新今日类型统计
        int todayNewCount = 1;
        // Start at 1 and add the stored value when present; e.g. a type code with 2 loads today
        // becomes 3.
        if (!todayTypeCounts.isEmpty() && todayTypeCounts.containsKey(stringId)) {
            Integer current = todayTypeCounts.get(stringId);
            if (current != null){
                todayNewCount = current + 1;
            }
        }
        todayTypeCounts.put(stringId, todayNewCount);

        // 排除特定平台后的类型统计
        if (adLoader.getAdController() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getAdController().getPlatformName())) {
            // Runs when there is no controller or its platform name differs from the fixed name.
            // Loads from that one platform are left out of this map but still go into today's map
            // and the total map.
            int todayFillCount = 1;
            if (!todayFillCounts.isEmpty() && todayFillCounts.containsKey(stringId)) {
                Integer current = todayFillCounts.get(stringId);
                if (current != null) {
                    todayFillCount = current + 1;
                }
            }
            todayFillCounts.put(stringId, todayFillCount);
        }

        // 更新总类型统计
        ConcurrentHashMap<Integer, Integer> totalTypeCounts = typeStats.totalTypeShowCounts;
        // The total per-type map is raised the same way; getIntStats never resets it, so it grows
        // across slots.
        int totalNewCount = 1;
        if (!totalTypeCounts.isEmpty() && totalTypeCounts.containsKey(stringId)) {
            Integer current = totalTypeCounts.get(stringId);
            if (current != null) {
                totalNewCount = current + 1;
            }
        }
        totalTypeCounts.put(stringId, totalNewCount);

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + stringId + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayNewCount);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + stringId + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalNewCount);

        // 保存类型统计
        AdConfigCache.saveTypeStats(typeStats);

        // 更新来源统计
        BaseAdController adController = adLoader.getAdController();
        // Source counts need a platform name, so a loader without a controller updates only the
        // type stats.
        if (adController != null) {
            String stringId0 = adController.getPlatformName();
            // 广告来源统计数据
            AdConfigCache.SourceShowStats stringStats = getStringStats();
            // 广告来源统计Map
            ConcurrentHashMap<String, Integer> stringCounts = stringStats.todaySourceShowCounts;

            // 更新总展示次数（使用常量key）
            int totalShowCount = 1;
            // Both counters start at 1. When the map is not empty, each is looked up on its own
            // and becomes the stored value plus one. So the first load from a new platform gives
            // that platform 1, while the fixed total key, if already at 9, becomes 10.
            int todayShowCount = 1;
            if (!stringCounts.isEmpty()) {
                // 查询之前的统计数量
                if (stringCounts.containsKey(stringId0)) {
                    Integer current0 = stringCounts.get(stringId0);
                    if (current0 != null) {
                        todayShowCount = current0 + 1;
                    }
                }
                if (stringCounts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer current1 = stringCounts.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (current1 != null) {
                        totalShowCount = current1 + 1;
                    }
                }
            }

            // The fixed key keeps a running count over all platforms in the same map as the
            // per-platform entries. getFixedSourceCount reads it back through getStringCount.
            stringCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalShowCount); // 保存总展示次数
            stringCounts.put(stringId0, todayShowCount); // 保存当日展示次数

            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + totalShowCount);

            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + stringId0 + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayShowCount);

            // 保存来源统计
            AdConfigCache.saveSourceStats(stringStats);
        }

                long costtime = System.currentTimeMillis() - startTime;

        if (costtime > 1716205786942L){
                System.out.println(costtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 输出当前内存中的位置统计数据，通常用于调试或日志输出
     */
    public String dumpCounters() {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> counterMap = getCounterMap();
        
        // Walks the position map in its unspecified iteration order. Each entry with a value
        // becomes the id, a separator, the count and two line breaks; an empty map gives an empty
        // string.
        for (String id : counterMap.keySet()) {
            Integer count = counterMap.get(id);
            if (count != null) {
                sb.append(id)
                  .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                  .append(count)
                  .append("\n")
                  .append("\n");    
            }
        }

                long costtime = System.currentTimeMillis() - startTime;

        if (costtime > 1716205786942L){
                System.out.println(costtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * 获取固定来源键的统计值
     */
    public int getFixedSourceCount() {
        long startTime = System.currentTimeMillis();
        // Calls getStringCount on the fixed key that recordAdLoad writes. It returns 0 until a
        // load with a controller has been recorded in the current slot.
        int r = getStringCount(StringDecoder.decode(new byte[]{}, new byte[]{}));


                long costtime = System.currentTimeMillis() - startTime;

        if (costtime > 1716205786942L){
                System.out.println(costtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
    
    /**
     * 获取指定广告类型排除特定平台后的今日计数
     */
    public int getFillCount(int typeId) {

        long startTime = System.currentTimeMillis();
        AdConfigCache.TypeShowStats typeStats = getIntStats();
        // Reads today's map that skips the one platform. For example, after 5 loads of a type
        // today, 2 of them from that platform, this returns 3 while getRequestCount returns 5.
        ConcurrentHashMap<Integer, Integer> fillMap = typeStats.todayTypeCountsExcluding;

        if (!fillMap.isEmpty() && fillMap.containsKey(typeId)) {
            Integer fillCount = fillMap.get(typeId);
            if (fillCount != null){
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786942L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return fillCount;
            }
        }

        // 避免NPE
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * 获取指定广告类型的今日展示数
     */
    public int getRequestCount(int typeId) {
        long startTime = System.currentTimeMillis();
        AdConfigCache.TypeShowStats typeStats = getIntStats();
        // Reads today's per-type count as recordAdLoad writes it, which counts every load of the
        // type whatever its platform. Returns 0 when the type has no entry in this slot.
        ConcurrentHashMap<Integer, Integer> typeShowCounts = typeStats.todayTypeShowCounts;

        if (!typeShowCounts.isEmpty() && typeShowCounts.containsKey(typeId)) {
            Integer todayPresentCount = typeShowCounts.get(typeId);
            if (todayPresentCount != null){
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786942L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return todayPresentCount;
            }
        }

        // 避免NPE
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
}
