/*
 * Tracks when each ad loader last loaded and decides whether it is still inside a cooldown window
 * set per placement and platform. updatePoolConfig rebuilds the placement-to-platform limit table
 * from a GlobalConfig. recordLoad stamps a loader's key with the current boot-relative time.
 * isInCooldown combines the two, reading the limit in seconds through getPoolValue. Both tables
 * are static HashMaps shared by every caller, so configuration and load stamps apply across all
 * loaders.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCacheManager3 {

    private final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 加载时间缓存, loaderKey-上次加载时间(毫秒)
     */
    private final static Map<String, Long> loadTimes = new HashMap<>();

    /**
     * 广告位限制配置, 广告位-广告平台-限制配置
     */
    private final static Map<String, Map<String, GlobalConfig.PlatformLimit>> poolConfigs = new HashMap<>();

    /**
     * 判断是否在冷却期内
     */
    public static boolean isInCooldown(AdLoader loader) {
        long logFrameTime = System.currentTimeMillis();
        // Load times are keyed by loader.getKey(), so a loader counts as loaded only after
        // recordLoad ran for the same key.
        Long lastLoadTime = loadTimes.get(loader.getKey());
        if (null == lastLoadTime) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - logFrameTime;
            if (cost > 1716205786943L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A loader with no recorded load is never in cooldown, whatever its configured limit.
            return false;
        } else {
            // The pool value is a limit in seconds; with logging on, each lookup also emits
            // getPoolValue's debug line.
            Integer v = getPoolValue(loader, true);
            long poolTime = 0;
            // When no limit applies, poolTime stays 0, so only an elapsed time of exactly 0 ms
            // counts as cooldown.
            if (null != v) {
                poolTime = v * 1000L;
            }
            // Both times come from SystemClock.elapsedRealtime (see recordLoad), so wall-clock
            // changes do not shift the window.
            long elapsed = SystemClock.elapsedRealtime() - lastLoadTime;
            // The bound is inclusive: with a limit of 30, poolTime is 30000, and a load 12000 ms
            // ago gives 12000 <= 30000, so true.
            boolean isIn = elapsed <= poolTime;
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + isIn);
            long cost = System.currentTimeMillis() - logFrameTime;
            if (cost > 1716205786943L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isIn;
        }
    }

    /**
     * Returns the configured limit for the loader's placement and platform, or null when the table
     * is empty, the placement has no entries, the platform has no entry, or the platform is
     * enabled for a preloaded or cached loader; makeLog only controls debug output.
     */
    public static Integer getPoolValue(AdLoader loader, boolean makeLog) {
        long logFrameTime = System.currentTimeMillis();
        // 如果池配置为空, 直接返回空
        if (isPoolEmpty()) {
            if (makeLog) {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey());
            }
            long cost = System.currentTimeMillis() - logFrameTime;
            if (cost > 1716205786943L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The placement key is the loader id as a string, matching the placement strings stored by
        // updatePoolConfig.
        String placementId = String.valueOf(loader.getId());
        String platformName = loader.getPlatform().getPlatformName();
        // A cached loader is treated the same as a preloading one.
        boolean isPreload = loader.isPreload() || loader.isCached();
        Map<String, GlobalConfig.PlatformLimit> m = poolConfigs.get(placementId);
        if (null == m || m.size() == 0) {
            if (makeLog) {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey());
            }
            long cost = System.currentTimeMillis() - logFrameTime;
            if (cost > 1716205786943L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            GlobalConfig.PlatformLimit platformLimit = m.get(platformName);
            if (null == platformLimit) {
                if (makeLog) {
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName+ StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey());
                }
                long cost = System.currentTimeMillis() - logFrameTime;
                if (cost > 1716205786943L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // 广告位-开关-预加载
            boolean v = !platformLimit.disabled && isPreload;
            if (v) {
                if (makeLog) {
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey());
                }
                long cost = System.currentTimeMillis() - logFrameTime;
                if (cost > 1716205786943L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            if (makeLog) {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformLimit.limit
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName());
            }
            // The limit is an Integer and may itself be null, which callers see the same as no
            // limit.
            Integer limit = platformLimit.limit;
            long cost = System.currentTimeMillis() - logFrameTime;
            if (cost > 1716205786943L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return limit;
        }
    }

    /**
     * 记录广告加载时间
     */
    public static void recordLoad(AdLoader loader) {
        // This is the only place loadTimes is written; a new load overwrites the previous stamp
        // for that key.
        long logFrameTime = System.currentTimeMillis();
        String key = loader.getKey();
        loadTimes.put(key, SystemClock.elapsedRealtime());
        long cost = System.currentTimeMillis() - logFrameTime;
        if (cost > 1716205786943L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void updatePoolConfig(GlobalConfig globalConfig) {
        long logFrameTime = System.currentTimeMillis();
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing first means placements missing from the new config lose their limits; a null
        // config or null list leaves the table empty, so getPoolValue then returns null for every
        // loader.
        poolConfigs.clear();
        if (null != globalConfig) {
            List<GlobalConfig.ImpressionLimit> limits = globalConfig.impressionLimits;
            if (null != limits) {
                for (GlobalConfig.ImpressionLimit il : limits) {
                    Map<String, GlobalConfig.PlatformLimit> m = new HashMap<>();
                    // Each placement's platformLimits list must be non-null or this loop throws; a
                    // repeated platform name keeps the last entry.
                    for (GlobalConfig.PlatformLimit pl : il.platformLimits) {
                        m.put(pl.platform, pl);
                    }
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + il.placement);
                    // A repeated placement replaces the map built for its earlier occurrence.
                    poolConfigs.put(il.placement, m);
                }
            }
        }
        long cost = System.currentTimeMillis() - logFrameTime;
        if (cost > 1716205786942L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True exactly when getPoolValue finds a non-null limit; logging is suppressed for this check.
     */
    public static boolean hasPoolValue(AdLoader loader) {
        long logFrameTime = System.currentTimeMillis();
        boolean b = getPoolValue(loader, false) != null;
        long cost = System.currentTimeMillis() - logFrameTime;
        if (cost > 1716205786943L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    private static boolean isPoolEmpty() {
        long logFrameTime = System.currentTimeMillis();
        boolean b = poolConfigs.size() == 0;
        long cost = System.currentTimeMillis() - logFrameTime;
        if (cost > 1716205786943L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }
}
