/*
 * Holds the ad SDK's global settings as plain public fields. Nested beans group position timing,
 * impression limits, frequency and pooling rules, risk display, waterfall parallelism and
 * switches. getInstance reads the locally cached copy on each call and falls back to a fresh
 * instance with every field at its Java default. Callers therefore never receive null, but they
 * must handle null lists and null nested beans.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告全局配置：由 {@link ConfigMapper#toGlobalConfig} 从服务端的 GlobalConfigBeanPb.Resp 映射而来，
 * 以 JSON 缓存在本地（{@link AdConfigCache#loadSourceConfigs()}）。
 */
public class GlobalConfig {

    public String appSourceConfig;
    public boolean userMustang;
    public String projectId;
    public String wiPrice;
    public String faPrice;
    public double uploadRate;
    public List<String> uploadMissPositionList;
    public List<String> closePositionList;
    public List<String> filterEventList;
    public long bidCacheTime;
    public int bidCacheLimit;
    public long presetStrategyTimeout;
    public String ip;
    public String ksMediaId;
    public int waterfallDropNum;
    public ConfigItem waterfallParallel;
    /** 各广告位类型的过期与超时配置 */
    public List<PositionAdType> posConfigs;
    public List<ImpressionLimit> impressionLimits;
    /** 请求频控配置 */
    public AdConfig adConfig;
    public List<PoolConfig> basePoolConfigs;
    public List<PoolConfig> highPoolConfigs;
    public List<PoolConfig> positionConfigs;
    public RiskShow riskShow;

    public List<String> allowedIds;
    /**
     * Boxed, so it is null when the cached config lacks it, not zero.
     */
    public Integer sampleRate;
    public String bidFloorText;
    public String bidCeilText;
    public String hashKey;
    public String configId;
    public int retryCount;
    public String configText;
    public String remoteTag;
    public int state;
    public List<String> messages;
    public List<String> sourceIds;
    public ConfigItem settings;
    public SwitchConfig switchConfig;
    public SwitchConfig config;
    public int extraLoaders;
    public int requestTimeout;
    public String baiduAppSid;
    public AdConfigBean.AdBidConfig bidConfig;

    /** 当前缓存的全局配置，没有缓存时为空配置 */
    public static GlobalConfig getInstance() {
        // Nothing is cached here: each call goes back to AdConfigCache, so a changed cache shows
        // on the next call. Each fallback is a new object, so writes to it are not kept.
        GlobalConfig config = AdConfigCache.loadSourceConfigs();
        return config != null ? config : new GlobalConfig();
    }

    public String getBaiduAppSid() {
        return baiduAppSid;
    }

    /**
     * Per-position-type timing; create and getDefault both return an instance with all four fields
     * zero.
     */
    public static class PositionAdType {
        public int id;
        public long expireTime;
        public long overTime;
        public int priority;

        public static PositionAdType create() {
            return new PositionAdType();
        }

        public static PositionAdType getDefault() {
            return create();
        }
    }

    /**
     * limit is a boxed Integer, so it stays null when unset, whereas the primitive fields read as
     * zero or false.
     */
    public static class PlatformLimit {
        public boolean limitedBidding;
        public String limitedPlatform;
        public long limitedTime;
        public String platform;
        public boolean disabled;
        public Integer limit;
    }

    public static class ImpressionLimit {
        public int adPositionType;
        public String placement;
        /**
         * Starts as an empty list rather than null, so a freshly built instance can be iterated
         * directly.
         */
        public List<PlatformLimit> platformLimits = new ArrayList<>();
    }

    /**
     * ratio is boxed and may be null; the list fields start null.
     */
    public static class AdConfig {
        public double fillSkipRate;
        public ArrayList<String> fillAudienceList;
        public long freqTime;
        public int freqAdIdCeil;
        public double shareEcpm;
        public boolean shareStatus;
        public boolean mergeStatus;
        public boolean firstUnshowRecycleStatus;
        public List<AdRule> highPriceUnShowRecycleFields;
        public long highPriceCacheTime;
        public boolean highPriceBackendNotify;
        public boolean highPriceUnshowRecycleStatus;
        public boolean bidCacheStatus;
        public ArrayList<String> unusedSharePoolPositions;
        public boolean clientBid;

        public boolean enabled;
        public List<String> whiteList;
        public boolean flagEnabled;
        public Double ratio;
        public int batchStart;
        public int batchEnd;
        public int batchStep;
        public List<String> batchItems;
        public boolean bidAllowed;
        public boolean refreshRequired;
    }

    /**
     * Shared shape of basePoolConfigs, highPoolConfigs and positionConfigs.
     */
    public static class PoolConfig {
        public int adType;
        public String poolId;
        public List<String> positionIdList;
        public int positionType;
        public List<String> keys;
    }

    public static class RiskShow {
        public double riskEcpm;
    }

    public static class AdRule {
        public double ecpm;
        public int positionType;
    }

    /** 瀑布流各平台并行数，及各平台适配器的优先级 */
    public static class ConfigItem {
        public int csjParallelNum;
        public int gdtParallelNum;
        public int baiduParallelNum;
        public int ksParallelNum;
        public int elsePlatformParallelNum;
        /**
         * The five priorities default to 1, so an instance built without them leaves every tier at
         * the same value; the parallel counts default to zero.
         */
        public int firstPriority = 1;
        public int secondPriority = 1;
        public int thirdPriority = 1;
        public int fourthPriority = 1;
        public int fallbackPriority = 1;
    }

    public static class SwitchConfig {
        public int enabledFlag;
        public int status;
    }
}
