/*
 * Keeps per-type display counters for the current time slot and for all time in one process-wide
 * instance, stored as a fastjson string under a single key in an MMKV store. Every public call
 * goes through getData, which loads the cached ShowCountData once. It then clears the today map
 * whenever ServerTime reports that the stored creation time lies in a different slot. recordShow
 * increments both maps in the cache and then queues a background write of the whole object. Reads
 * therefore see new counts at once, while persistence happens later.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 展示计数存储器
 * 持久化存储各类型的展示次数，支持按类型统计今日展示和累计展示次数
 * 采用单例模式，支持异步写入
 */
public class ShowCountStore {
    private static final String STORE_FILE_NAME = StringDecoder.decode(new byte[0], new byte[0]);
    // 存储名
    private static final String STORE_NAME = StringDecoder.decode(new byte[0], new byte[0]);
    // 存储键名
    private static final String STORE_KEY = StringDecoder.decode(new byte[0], new byte[0]);
    // 单线程执行器，保证异步写入的顺序性
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    // 内存缓存，避免频繁读取存储
    private ShowCountData cache;

    /**
     * 获取单例实例
     */
    public static ShowCountStore getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 从存储加载数据
     * 数据解析失败时返回默认的空数据结构
     */
    private ShowCountData loadData() {
        // A read or parse exception leaves data null, so a fresh object is built below.
        ShowCountData data = null;
        try {
            data = JSON.parseObject(MmkvManager.getInstance().getStore(STORE_NAME).decodeString(STORE_KEY), ShowCountData.class);
        } catch (Exception e) {
            // 解析失败，使用默认数据
        }
        
        // 初始化空数据结构
        if (data == null) {
            // A fresh object is stamped with the current time, so its today counts belong to the
            // current slot.
            data = new ShowCountData();
            data.creationTime = System.currentTimeMillis();
            data.todayCounts = new ConcurrentHashMap<>();
            data.totalCounts = new ConcurrentHashMap<>();
        }
        
        // 确保 Map 对象不为 null
        if (data.todayCounts == null) {
            data.todayCounts = new ConcurrentHashMap<>();
        }
        if (data.totalCounts == null) {
            data.totalCounts = new ConcurrentHashMap<>();
        }
        
        return data;
    }

    /**
     * 异步保存数据到存储
     * 使用单线程执行器保证写入顺序
     */
    private void saveData(ShowCountData data) {
        // The task captures the cache object itself and serialises it only when it runs. A write
        // can therefore include increments made after it was queued.
        executor.execute(() -> {
            try {
                MmkvManager.getInstance().getStore(STORE_NAME).encode(STORE_KEY, JSON.toJSONString(data));
            } catch (Exception e) {
                // 保存失败，静默处理
            }
        });
    }

    /**
     * 获取数据（带内存缓存）
     * 同时检查是否需要重置今日计数
     */
    private ShowCountData getData() {
        if (cache == null) {
            cache = loadData();
        }
        
        // 检查是否需要重置今日计数
        long lastCreationTime = cache.creationTime;
        // On a slot change, only todayCounts is replaced and totalCounts survives. The reset stays
        // in memory until the next recordShow saves it.
        if (!ServerTime.isSameTimeSlot(System.currentTimeMillis(), lastCreationTime)) {
            cache.creationTime = System.currentTimeMillis();
            cache.todayCounts = new ConcurrentHashMap<>();
            StringDecoder.decode(new byte[0], new byte[0]);
        }
        
        return cache;
    }

    /**
     * 获取指定类型的今日展示次数
     */
    public int getTodayShowCount(String type) {
        ConcurrentHashMap<String, Integer> todayCounts = getData().todayCounts;
        
        // An absent type reads as 0, and so does a stored null value.
        if (todayCounts.isEmpty() || !todayCounts.containsKey(type)) {
            return 0;
        }
        
        Integer count = todayCounts.get(type);
        return count != null ? count : 0;
    }

    /**
     * 记录展示次数
     * 同时更新今日展示次数和累计展示次数
     */
    public void recordShow(String type) {
        // Example: with today {a:2} and total {a:9}, recordShow("a") puts today 3 and total 10
        // into the cache and then schedules the save. A new type "b" starts at 1 in both maps.
        ShowCountData data = getData();
        
        // 更新今日展示次数
        int todayCount = calculateNewCount(data.todayCounts, type);
        data.todayCounts.put(type, todayCount);
        
        // 更新累计展示次数
        int totalCount = calculateNewCount(data.totalCounts, type);
        data.totalCounts.put(type, totalCount);
        
        String logMessage = StringDecoder.decode(new byte[0], new byte[0]) + type 
            + StringDecoder.decode(new byte[0], new byte[0]) + todayCount;
        String totalMessage = StringDecoder.decode(new byte[0], new byte[0]) + type 
            + StringDecoder.decode(new byte[0], new byte[0]) + totalCount;
        
        saveData(data);
    }
    
    /**
     * 计算新的展示次数
     * 
     * @param countMap 计数映射表
     * @param type 类型
     * @return 新的计数值
     */
    private int calculateNewCount(ConcurrentHashMap<String, Integer> countMap, String type) {
        // Returns the next value without storing it; the caller does the put. A null type makes
        // recordShow throw NullPointerException, because ConcurrentHashMap accepts no null keys.
        if (countMap.isEmpty() || !countMap.containsKey(type)) {
            return 1;
        }
        
        Integer currentCount = countMap.get(type);
        return currentCount != null ? currentCount + 1 : 1;
    }

    /**
     * 获取指定类型的累计展示次数
     */
    public int getTotalShowCount(String type) {
        ConcurrentHashMap<String, Integer> totalCounts = getData().totalCounts;
        
        if (totalCounts.isEmpty() || !totalCounts.containsKey(type)) {
            return 0;
        }
        
        Integer count = totalCounts.get(type);
        return count != null ? count : 0;    }

    private ShowCountStore() {}

    /**
     * 单例持有者内部类
     * 实现线程安全的懒加载单例模式
     */
    public static class SingletonHolder {
        private static final ShowCountStore INSTANCE = new ShowCountStore();

        public static ShowCountStore getInstance() {
            return INSTANCE;
        }

        private SingletonHolder() {}
    }

    /**
     * 展示计数数据结构
     * 使用 JSONField 注解指定序列化字段名
     */
    public static class ShowCountData {
        // 数据创建时间戳（用于判断是否需要重置今日计数）
        @JSONField(name = "creationTime")
        public long creationTime;
        
        // 今日各类型展示次数
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayCounts;
        
        // 累计各类型展示次数
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalCounts;
    }
}
