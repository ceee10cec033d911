/*
 * A lazily made singleton holds the platform configs in one map, and every access to that map and
 * its loaded flag synchronizes on the map. A read loads from the cache when nothing is loaded yet;
 * clear only resets the flag, so the next read loads again.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 各广告平台的应用配置（appId、appKey、竞价方式），按平台名（大写）取用；来自本地缓存 {@link AdConfigCache#loadAdSourceIdConfigs()}
 */
public class AdSourceConfigManager {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AdSourceConfigManager instance;

    private final Map<String, AdSourceIDConfig> configMap = new HashMap<>();

    private boolean loaded;

    public static AdSourceConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdSourceConfigManager.class) {
                if (instance == null) {
                    instance = new AdSourceConfigManager();
                }
            }
        }
        return instance;
    }

    /** 启动时载入缓存的平台配置 */
    public static void init(Context context) {
        getInstance().load();
    }

    /** 配置更新后重新载入 */
    public static void reload() {
        getInstance().load();
    }

    /** 清空内存中的平台配置，下次取用时重新载入 */
    public static void clear() {
        AdSourceConfigManager manager = getInstance();
        synchronized (manager.configMap) {
            manager.configMap.clear();
            manager.loaded = false;
        }
    }

    private void load() {
        // The cache read runs before the lock is taken. A null result leaves the map empty but
        // still marks it loaded, so no new read happens until reload or clear.
        Map<String, AdSourceIDConfig> configs = AdConfigCache.loadAdSourceIdConfigs();
        synchronized (configMap) {
            configMap.clear();
            if (configs != null) {
                configMap.putAll(configs);
            }
            loaded = true;
        }
    }

    public Map<String, AdSourceIDConfig> getConfigMap() {
        synchronized (configMap) {
            if (!loaded) {
                // load takes the same lock again, which Java's reentrant monitors allow.
                load();
            }
            // A copy is returned, so a caller's changes never reach the shared map.
            return new HashMap<>(configMap);
        }
    }

    public AdSourceIDConfig getConfig(String platform) {
        // A null platform gives null; otherwise the name is upper-cased first, so "abc" finds the
        // entry stored under "ABC".
        return platform == null ? null : getConfigMap().get(platform.toUpperCase());
    }
}
