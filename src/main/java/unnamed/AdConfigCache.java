/*
 * Stores ad-position configs, global source configs, source ID configs, the high-eCPM config and
 * three kinds of show-count statistics as fastjson text in MMKV, and reads them back into typed
 * objects. Most loaders catch exceptions and report the raw text and a message through
 * ReportUploader. On failure they return null, except the three statistics loaders, which return a
 * fresh object with empty maps. Position configs sit in the store opened with positionCacheId
 * under the position ID as key; most other data sits under fixed keys in the store named by
 * cacheStoreName. The three statistics saves and savePositionConfig pass their writes to
 * TaskExecutor or ThreadHelper, while the other saves write on the calling thread; every method
 * times its own body and prints the elapsed time when it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述：广告配置的缓存
 */
public class AdConfigCache {


    /**
     * Name of the MMKV store that holds one JSON entry per position ID, written by both save
     * variants and read by loadPositionConfig; keys are decoded once, when the class loads.
     */
    private static final String positionCacheId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared store name: source configs, the last-update time, source ID configs, the high-eCPM
     * config and all three statistics objects are kept here under the keys declared below.
     */
    private static final String cacheStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceConfigsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastUpdateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used both as the store name and as the key inside that store by saveStringMap and
     * loadStringMap, so the map lives alone in its own store.
     */
    private static final String stringMapKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adSourceConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys for the three statistics objects, each holding the whole object as one JSON string that
     * is overwritten on every save.
     */
    private static final String positionStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 标记的key集合
    private static final Set<String> markedKeys = new HashSet<>();

    // 广告位配置内存缓存
    private static final Map<String, PositionConfigBean> positionConfigMemory =
            new HashMap<>();

    /**
     * 保存广告位统计信息（异步）
     *
     * @param stats 统计数据
     */
    public static void savePositionStats(PositionShowStats stats) {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        // 异步持久化到 MMKV
        TaskExecutor.post(() -> {
            // 记录方法开始时间
            long methodStartTime = System.currentTimeMillis();

            // The lambda holds a reference to stats, and it is serialized only when the task runs,
            // so changes made to it after this call and before the task runs are written too.
            try {
                MMKV mmkv = MmkvProvider.openStore(cacheStoreName);
                String jsonStats = JSON.toJSONString(stats);
                mmkv.encode(positionStatsKey, jsonStats);
            } catch (Exception e) {
            }

            // 记录方法执行耗时
            long elapsedTime = System.currentTimeMillis() - methodStartTime;
            // 如果耗时超过阈值，则打印耗时
            if (elapsedTime > 1716205786963L) {
                // This timing covers only the background write; the outer measurement below covers
                // only the posting of the task.
                System.out.println(
                        elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786963L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位配置
     *
     * @param posId 广告位ID
     * @return 配置对象
     */
    public static PositionConfigBean getPositionConfig(String posId) {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        // 先从 MMKV 读取缓存的广告位配置
        PositionConfigBean positionConfigBean = loadPositionConfig(posId);
        // The persisted entry wins: when both MMKV and memory hold a config for posId, the MMKV
        // one, flagged as coming from cache, is returned and the memory entry is ignored.
        if (positionConfigBean != null) {
            // 记录方法执行耗时
            long elapsedTime = System.currentTimeMillis() - __methodStartTime;
            // 如果耗时超过阈值，则打印耗时
            if (elapsedTime > 1716205786962L) {
                System.out.println(
                        elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionConfigBean;
        }

        // 检查内存中是否有该posid的广告位配置
        positionConfigBean = positionConfigMemory.get(posId);
        // Memory entries come from cachePositionConfig and are returned as put, without the
        // from-cache flag that loadPositionConfig sets.
        if (positionConfigBean != null) {
            // 记录方法执行耗时
            long elapsedTime = System.currentTimeMillis() - __methodStartTime;
            // 如果耗时超过阈值，则打印耗时
            if (elapsedTime > 1716205786962L) {
                System.out.println(
                        elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionConfigBean;
        }

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786962L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Reached only when neither source has the ID, so positionConfigBean is null here.
        return positionConfigBean;
    }

    /**
     * 将广告位配置放入内存缓存
     * @param posId 广告位ID
     * @param config 配置对象
     */
    public static void cachePositionConfig(String posId, PositionConfigBean config) {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        // Memory only: the entry is not written to MMKV and is lost when the process ends; putting
        // the same posId again replaces the earlier config.
        positionConfigMemory.put(posId, config);

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786962L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取配置加载状态
     * @return boolean true表示配置已加载，false表示未加载
     */
    public static boolean isConfigReady() {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        // Delegates the readiness check to Catalog, which holds the show-count data used by the
        // next four methods.
        boolean __result = Catalog.hasStoredData();

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786963L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * 获取缓存的展示统计数据
     */
    public static Catalog loadShowCounts() {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();


        // Returns Catalog's cached object as is; this class adds no null handling or defaults.
        Catalog catalog =
                Catalog.getCachedData();

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786963L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return catalog;
    }

    /**
     * 更新展示统计数据
     * @param catalog 统计信息
     */
    public static void saveShowCounts(Catalog catalog) {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();


        // Hands the whole catalog to Catalog.putCache; persistence, if any, is up to Catalog.
        Catalog.putCache(catalog);

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786963L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 保存广告位配置（同步保存）
     * @param posId 广告位ID
     * @param config 配置对象
     */
    public static void savePositionConfigWithLog(String posId,
                                                 PositionConfigBean config) {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        // Same write as the background path in savePositionConfig but on the calling thread, with
        // the serialized JSON sent to the debug log before it is encoded; any failure is
        // swallowed, so the caller cannot tell whether the entry was stored.
        try {
            MMKV mmkv = MmkvProvider.openStore(positionCacheId);
            String jsonConfig = JSON.toJSONString(config);
            Logger.debug(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+jsonConfig);
            mmkv.encode(posId, jsonConfig);
        } catch (Exception e) {
        }

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786962L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void savePositionConfig(String posId,
                                          PositionConfigBean config,
                                          Runnable callback) {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();


        // The write runs through ThreadHelper.executeTask, so this method returns before the
        // config is stored; callers needing the stored value must wait for the callback.
        ThreadHelper.executeTask(() -> {
            // 记录方法开始时间
            long methodStartTime = System.currentTimeMillis();

            // The callback is posted from the finally block, so it reaches the main thread after a
            // successful write and also after serialization or encoding throws; it does not signal
            // success.
            try {
                MMKV mmkv = MmkvProvider.openStore(positionCacheId);
                String jsonConfig = JSON.toJSONString(config);
                mmkv.encode(posId, jsonConfig);
            } catch (Exception e) {
            } finally {
                // 保存完成后在主线程回调
                ThreadHelper.postToMainThread(callback);
                // 记录方法执行耗时
                long elapsedTime = System.currentTimeMillis() - methodStartTime;
                // 如果耗时超过阈值，则打印耗时
                if (elapsedTime > 1716205786963L) {
                    System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786962L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位配置
     * @param posId 广告位ID
     * @return 配置对象
     */
    public static PositionConfigBean loadPositionConfig(String posId) {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        // Both start null so that the catch block can report whatever text was read before the
        // failure, or null if opening the store itself threw.
        PositionConfigBean config = null;
        String json = null;
        try {
            MMKV mmkv = MmkvProvider.openStore(positionCacheId);
            // Default null makes a missing ID skip parsing and return null without a report.
            json = mmkv.decodeString(posId, null);
            if (json != null) {
                config = JSON.parseObject(json, PositionConfigBean.class);
            }
        } catch (Exception e) {
            // 上报解析异常
            ErrorInfo errorInfo = new ErrorInfo();
            // The report carries the position ID and the raw stored text so the broken entry can
            // be identified; config stays null and the caller sees the same result as for a
            // missing entry.
            errorInfo.key = posId;
            errorInfo.rawContent = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});

            ReportUploader.reportErrorInfo(errorInfo);
        }

        // Every config returned from here is flagged as coming from cache, which lets
        // getPositionConfig callers tell it apart from a memory entry.
        if (config != null) {
            // 标记配置来自缓存
            config.setConfigFromCache(true);
        }

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786962L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    // 初始化/获取广告组统计信息
    public static void recordShowCount(Catalog.Entry adGroup) {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();


        // Forwards the entry to Catalog.updateItem; this class keeps no copy of it.
        Catalog.updateItem(adGroup);

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786963L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    // 更新统计信息
    public static void updateShowCount(Catalog.Entry adGroup) {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();


        // Forwards to Catalog.saveItemAsync, which unlike recordShowCount goes through Catalog's
        // save path.
        Catalog.saveItemAsync(adGroup);

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786963L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * 保存字符串映射
     * @param map 要保存的映射
     */
    public static void saveStringMap(Map<String, String> map) {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        try {
            // The whole map is serialized into one entry that replaces any earlier map; a failure
            // is swallowed and the old value stays.
            MmkvProvider.openStore(stringMapKey).encode(stringMapKey, JSON.toJSONString(map));
        } catch (Exception e) {
        }

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786962L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取保存的字符串映射
     * @return 映射，读取失败时为 null
     */
    public static Map<String, String> loadStringMap() {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        Map<String, String> map = null;
        String json = null;
        try {
            json = MmkvProvider.openStore(stringMapKey).decodeString(stringMapKey, null);
            // No null check comes before parsing, so what an empty store yields is whatever
            // fastjson returns for null text; if parsing throws, map stays null and the raw text
            // is reported.
            map = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {});
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.rawContent = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader.reportErrorInfo(errorInfo);
        }

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786962L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 保存广告源ID配置
     * @param data 配置内容，为空时不保存
     */
    public static void saveAdSourceIdConfigs(String data) {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        // Null or empty input is skipped, so an empty response never overwrites stored source ID
        // configs.
        if (!TextUtils.isEmpty(data)) {
            try {
                MMKV mmkv = MmkvProvider.openStore(cacheStoreName);
                // The converted text, not the input, is stored, and loadAdSourceIdConfigs reads it
                // back with parseArray, so the converter's output must be a JSON array of
                // AdSourceIDConfig objects for the loader to find anything.
                String json = ConfigTextConverter.convert(data);
                mmkv.encode(adSourceConfigKey, json);
            } catch (Exception e) {
            }
        }

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786962L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告源ID配置
     * @return 广告源配置列表
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceIdConfigs() {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        // Always returns this map, never null: a missing entry, bad JSON or any exception leaves
        // it empty, and failures here are not reported.
        Map<String, AdSourceIDConfig> configs = new HashMap<>();
        try {
            MMKV mmkv = MmkvProvider.openStore(cacheStoreName);
            String temp = mmkv.decodeString(adSourceConfigKey);
            List<AdSourceIDConfig> list = JSON.parseArray(temp, AdSourceIDConfig.class);
            if (list != null) {
                for (AdSourceIDConfig config : list) {
                    // Entries without a platform are dropped because there is no key to file them
                    // under.
                    if (config.platform != null) {
                        // Keys are upper-cased, so lookups must use upper case; platforms "abc"
                        // and "ABC" both land on "ABC", and the later one in the list replaces the
                        // earlier.
                        configs.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786962L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * 标记key
     * @param key 标记的key
     */
    public static void markKey(String key) {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        // Kept only in a static in-memory set: marks are not persisted and are gone after a
        // process restart; adding a key twice has no further effect.
        markedKeys.add(key);

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786962L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查key是否已标记
     * @param key 检查的key
     * @return true表示已标记
     */
    public static boolean isMarkedKey(String key) {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        // True only for keys passed to markKey since the class was loaded in this process.
        boolean __result = markedKeys.contains(key);
        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786962L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * 保存源数据
     * @param groups 源数据，为空或不含配置时不保存
     */
    public static void saveSourceConfigs(GlobalConfig groups) {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();
        // A null config or one with no position configs returns early, so a stored non-empty
        // config and its timestamp are never replaced by an empty one.
        if (groups == null || groups.posConfigs == null
                || groups.posConfigs.isEmpty()) {
            // 记录方法执行耗时
            long elapsedTime = System.currentTimeMillis() - __methodStartTime;
            // 如果耗时超过阈值，则打印耗时
            if (elapsedTime > 1716205786962L) {
                System.out.println(
                        elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            MMKV mmkv = MmkvProvider.openStore(cacheStoreName);
            String jsonConfig = JSON.toJSONString(groups);
            // The timestamp is written after the JSON and only if encoding the JSON did not throw,
            // so getLastUpdateTime reflects the last save that reached the store.
            mmkv.encode(sourceConfigsKey, jsonConfig);
            mmkv.encode(lastUpdateKey, System.currentTimeMillis());
        } catch (Exception e) {
        }
        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786962L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取源数据的最后保存时间
     * @return 保存时间（毫秒）
     */
    public static long getLastUpdateTime() {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        // Not wrapped in try, so unlike the other loaders an exception here reaches the caller;
        // MMKV returns 0 for a missing key, so 0 means no source config has been saved.
        long __result = MmkvProvider.openStore(cacheStoreName).decodeLong(lastUpdateKey);

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786962L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * 获取缓存的源数据
     * @return 缓存的源数据
     */
    public static GlobalConfig loadSourceConfigs() {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        GlobalConfig config = null;
        String json = null;
        try {
            MMKV mmkv = MmkvProvider.openStore(cacheStoreName);
            json = mmkv.decodeString(sourceConfigsKey, null);
            // Parsed without a null check; a parse error leaves config null and reports the raw
            // text, so callers must handle null.
            config = JSON.parseObject(json, GlobalConfig.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.rawContent = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader.reportErrorInfo(errorInfo);
        }

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786962L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 保存高eCPM广告位配置
     * @param config 高eCPM广告位配置
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        try {
            MMKV mmkv = MmkvProvider.openStore(cacheStoreName);
            String jsonConfig = JSON.toJSONString(config);
            // Written synchronously on the calling thread, unlike the statistics saves; a failure
            // is swallowed and the previous config stays.
            mmkv.encode(highEcpmConfigKey, jsonConfig);
        } catch (Exception e) {
        }

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786962L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载高eCPM广告位配置
     * @return 高eCPM广告位配置
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        HighEcpmPositionConfigBean config = null;
        String json = null;
        try {
            MMKV mmkv = MmkvProvider.openStore(cacheStoreName);
            json = mmkv.decodeString(highEcpmConfigKey, null);
            // Returns null when parsing fails, after reporting the raw text; there is no default
            // object as there is for the statistics.
            config = JSON.parseObject(json, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.rawContent = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader.reportErrorInfo(errorInfo);
        }

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786963L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 保存广告源展示统计数据
     * @param stats 统计数据
     */
    public static void saveSourceStats(SourceShowStats stats) {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        // 异步持久化到 MMKV
        TaskExecutor.post(
                () -> {
                    // 记录方法开始时间
                    long methodStartTime = System.currentTimeMillis();

                    try {
                        MMKV mmkv = MmkvProvider.openStore(cacheStoreName);
                        // Serialized inside the task, so the counts written are those held by
                        // stats when the task runs, not when saveSourceStats was called.
                        String jsonStats = JSON.toJSONString(stats);
                        mmkv.encode(sourceStatsKey, jsonStats);
                    } catch (Exception e) {
                    }

                    // 记录方法执行耗时
                    long elapsedTime = System.currentTimeMillis() - methodStartTime;
                    // 如果耗时超过阈值，则打印耗时
                    if (elapsedTime > 1716205786963L) {
                        System.out.println(
                                elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786963L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告源展示统计数据
     * @return 统计数据
     */
    public static SourceShowStats loadSourceStats() {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        SourceShowStats stats = null;
        String json = null;
        try {
            MMKV mmkv = MmkvProvider.openStore(cacheStoreName);
            json = mmkv.decodeString(sourceStatsKey);
            stats = JSON.parseObject(json, SourceShowStats.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.rawContent = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader.reportErrorInfo(errorInfo);
        }

        // Missing or unreadable data yields a new object stamped with the current time, so the
        // result is never null.
        if (stats == null){
            stats = new SourceShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.todaySourceShowCounts = new ConcurrentHashMap<>();
        }

        // Covers stored JSON that parsed but had no map: the stored creationTime is kept and only
        // the map is replaced, so a record saved with creationTime 1000 and no map comes back as
        // 1000 with an empty map.
        if (stats.todaySourceShowCounts == null){
            stats.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786963L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return stats;
    }


    /**
     * 广告源展示统计数据
     */
    public static class SourceShowStats {
        /**
         * 今日各广告源展示次数
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourceShowCounts;
        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * 保存广告类型展示统计数据
     * @param stats 统计数据
     */
    public static void saveTypeStats(TypeShowStats stats) {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        // 异步持久化到 MMKV
        TaskExecutor.post(
                () -> {
                    // 记录方法开始时间
                    long methodStartTime = System.currentTimeMillis();

                    // Same deferred serialization as the other statistics saves: all three maps
                    // are written as they stand when the task runs.
                    try {
                        MMKV mmkv = MmkvProvider.openStore(cacheStoreName);
                        String jsonStats = JSON.toJSONString(stats);
                        mmkv.encode(typeStatsKey, jsonStats);
                    } catch (Exception e) {
                    }

                    // 记录方法执行耗时
                    long elapsedTime = System.currentTimeMillis() - methodStartTime;
                    // 如果耗时超过阈值，则打印耗时
                    if (elapsedTime > 1716205786963L) {
                        System.out.println(
                                elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                });

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786963L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取广告类型展示统计数据
     * @return 统计数据
     */
    public static TypeShowStats loadTypeStats() {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        TypeShowStats stats = null;
        String json = null;
        try {
            MMKV mmkv = MmkvProvider.openStore(cacheStoreName);
            json = mmkv.decodeString(typeStatsKey);
            stats = JSON.parseObject(json, TypeShowStats.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.rawContent = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader.reportErrorInfo(errorInfo);
        }

        // All three maps are created together for a new object, so callers can count without null
        // checks.
        if (stats == null){
            stats = new TypeShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.todayTypeShowCounts = new ConcurrentHashMap<>();
            stats.todayTypeCountsExcluding = new ConcurrentHashMap<>();
            stats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }

        // Each map is repaired on its own, so JSON holding only some of the three fields still
        // gives three non-null maps while the stored creationTime is kept.
        if (stats.todayTypeShowCounts == null){
            stats.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.totalTypeShowCounts == null){
            stats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.todayTypeCountsExcluding == null){
            stats.todayTypeCountsExcluding = new ConcurrentHashMap<>();
        }

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786963L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return stats;
    }


    /**
     * 获取广告位的策略ID（仅在未设置限制策略时）
     * @param adPositionId 广告位ID
     * @return 策略ID，无缓存配置或设置了限制策略时为 null
     */
    public static String getStgIdForPosition(String adPositionId) {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        // Only the persisted config is consulted; an entry put by cachePositionConfig alone is not
        // seen here, so the result is null for it.
        PositionConfigBean adPositionConfig = loadPositionConfig(adPositionId);
        if (adPositionConfig != null &&
                TextUtils.isEmpty(adPositionConfig.getLimitStg())) {
            // Chosen only when limitStg is null or empty; a config with any limit strategy falls
            // through to null. The returned ID may itself be null if the config has none.
            String __result = adPositionConfig.getStgId();
            // 记录方法执行耗时
            long elapsedTime = System.currentTimeMillis() - __methodStartTime;
            // 如果耗时超过阈值，则打印耗时
            if (elapsedTime > 1716205786962L) {
                System.out.println(
                        elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;
        }

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786962L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null covers both a missing or unreadable config and a config that sets a limit strategy.
        return null;
    }


    /**
     * 广告类型展示统计数据
     */
    public static class TypeShowStats {
        /**
         * 今日各类型展示次数（不含 Bingomobi）
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeCountsExcluding;

        /**
         * 累计各类型展示次数
         */
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;

        /**
         * 今日各类型展示次数
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;

        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;

    }



    /**
     * 广告位展示统计数据
     */
    public static class PositionShowStats {
        /**
         * 广告位展示次数统计
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCounts;

        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * 获取广告位展示统计数据
     * @return 统计数据
     */
    @NonNull
    public static PositionShowStats loadPositionStats() {
        // 记录方法开始时间
        long __methodStartTime = System.currentTimeMillis();

        // Like the other statistics loaders, this never returns null, which is what the @NonNull
        // annotation promises callers.
        PositionShowStats stats = null;
        String json = null;
        try {
            MMKV mmkv = MmkvProvider.openStore(cacheStoreName);
            json = mmkv.decodeString(positionStatsKey);
            // Empty stored text is treated like a missing entry and skips parsing, so it yields a
            // fresh object without an error report.
            if (!TextUtils.isEmpty(json)){
                stats = JSON.parseObject(json, PositionShowStats.class);
            }
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.rawContent = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader.reportErrorInfo(errorInfo);
        }

        // A fresh object takes the current time as creationTime and starts with an empty count
        // map.
        if (stats == null){
            stats = new PositionShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.positionShowCounts = new ConcurrentHashMap<>();
        }

        // Parsed JSON without the count map keeps its stored creationTime and gets an empty map,
        // so callers can update counts right away.
        if (stats.positionShowCounts == null){
            stats.positionShowCounts = new ConcurrentHashMap<>();
        }

        // 记录方法执行耗时
        long elapsedTime = System.currentTimeMillis() - __methodStartTime;
        // 如果耗时超过阈值，则打印耗时
        if (elapsedTime > 1716205786963L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }


}
