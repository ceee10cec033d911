/*
 * Plain serializable config for one ad position, with Lombok generating getters and setters for
 * the private fields here and in PositionConfigItem. The position holds two lists of
 * PositionConfigItem, adConfig and bidConfigs, both starting as empty lists. isEmpty looks only at
 * adConfig. Each item repeats many of the position's own fields alongside its own loader values.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * The config of one ad position: its waterfall (adConfig), its bidding loaders (bidConfigs) and its strategy.
 */
@Getter
@Setter
public class PositionConfigBean implements Serializable {
    /**
     * Fields have no logic behind them and default to 0, false or null, except for the two lists
     * below.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String vAdPosId;
    private String vadPosName;
    private String cpAdPosId;
    private String adPoolId;
    private String adPoolName;
    /**
     * Starts as an empty list, but a setter can replace it with null, a case isEmpty also handles.
     */
    private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();
    /**
     * isEmpty does not look at this list, so a position with only bidding loaders still counts as
     * empty.
     */
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    private String stgId;
    private String stgName;
    private String crowdId;
    private String audienceId;
    private String moduleId;
    private String moduleName;
    private String ip;
    private String limitStg;
    private String predictId;
    /**
     * Null until set; no default map is made.
     */
    private Map<String, Double> predictEcpmMap;
    private List<String> limitAdId;
    private List<String> limitPlatform;
    /**
     * ecpmLimit is an int while bidEcpmLimit is a double, so only the bidding limit can hold a
     * fraction.
     */
    private int ecpmLimit;
    private double bidEcpmLimit;
    private int fillAdTargetNum;
    private int showLimit;
    private int intervalTime;
    private int autoStrategyType;
    private String autoStrategyId;
    private int bidStrategyType;
    private boolean bidStrategy;
    private boolean autoStrategy;
    private boolean algStrategy;
    private boolean usePreStg;
    private String useLocalStgReason;
    private boolean usePresetCache;
    private boolean localCacheConfig;
    private boolean configFromCache;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    /**
     * A boxed Boolean, so it has three states: null, true and false. Unboxing a null into a
     * boolean throws.
     */
    private Boolean muted;

    /** Whether the position has no ad source in its waterfall. */
    public boolean isEmpty() {
        // Both a null and an empty adConfig count as empty; for example a position with two
        // bidConfigs and no adConfig entries returns true.
        return adConfig == null || adConfig.isEmpty();
    }

    /**
     * One loader line of a position: a platform's ad id with its type, price and sort.
     */
    @Getter
    @Setter
    public static class PositionConfigItem implements Serializable {
        private String adId;
        private String adName;
        private String adPlatform;
        private int adType;
        private String adTypeName;
        private int adStyle;
        private int adPositionType;
        private String adPoolId;
        private int openShare;
        private int priorityS;
        private int weightL;
        private int property;
        private int revealEcpm;
        private int shakeStatus;
        private int useIcon;
        private double thirdEcpm;
        private double ecpmPrice;
        private int maxShowCount;
        private String recordShowCountKey;
        /**
         * An item's own nested bidConfigs and adConfig start as null, unlike the position's lists,
         * which start empty.
         */
        private List<PositionConfigItem> bidConfigs;
        private ArrayList<PositionConfigItem> adConfig;
        /**
         * These six fields are public, unlike the rest of the item.
         */
        public int stepCount;
        public int minDuration;
        public int maxDuration;
        /**
         * minCacheCount and minCacheAdCount share their names with fields of
         * HighEcpmPositionConfigItem.
         */
        public int minCacheCount;
        public int minCacheAdCount;
        public double bidLimitEcpm;
        // The position's own values, copied onto each line by ConfigManager.
        private String vAdPosId;
        private String vadPosName;
        private String adProductID;
        private String adPositionID;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private String adPositionTypeName;
        private int ecpmLimit;
        /**
         * Boxed like the position's muted, so it may be null and must not be unboxed without a
         * check.
         */
        private Boolean muted;
        private String ip;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;
        private boolean usePresetCache;
        private String useLocalStgReason;
    }
}
