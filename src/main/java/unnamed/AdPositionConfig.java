package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdPlatformConfig {

    public static final int LEVEL_ONE_A = 1;
    public static final int LEVEL_ONE_C = 3;
    public static final int LEVEL_ONE_D = 4;
    public static final int LEVEL_ONE_B = 2;
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_TWO_A = 2;
    public static final int LEVEL_THREE_A = 3;
    public static final int SIZE_TINY = 1;
    public static final int LEVEL_THREE_B = 3;
    public static final int LEVEL_TWO_B = 2;
    public static final int LEVEL_TWO_C = 2;
    public static final int LEVEL_FOUR_A = 4;
    public static final int DEFAULT_VALUE = 0;
    public static final int TIER_ONE_A = 1;
    public static final int NO_VALUE = -1;
    public static final int STATUS_DONE = 2;
    public static final int LEVEL_THREE_C = 3;
    public static final int STATUS_NONE = 0;
    public static final int TIER_ONE_B = 1;
    public static final int LEVEL_FOUR_B = 4;
    public static final int MAX_ATTEMPTS = 4;
    public static final int TIER_ONE_C = 1;

    public static final String KEY_ALPHA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_BETA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_GAMMA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TYPE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_VERSION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SOURCE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_ROUTE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_ACCOUNT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TITLE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_STATE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_REFRESH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_URL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private double price;
    private String label;
    private String configGroupName;
    private String altKey;
    private String genre;
    private Long cacheKey;
    private int adCount;
    private long loadStartTime;
    private String predictKey;
    private String campaignId;
    private String campaignName;
    private String contentType;
    private double floorPrice;
    private boolean cached;
    private String category;
    private String adStrategy;
    private String caption;
    private Boolean reported;
    private Double predictEcpm;
    private String description;
    private String extra;
    private boolean shown;
    private Double score;
    private int attemptCount;
    private String requestIdHint;
    /**
     * 预测 id
     */
    private String predictId;
    private String digest;
    private String key;
    private String bidValue;
    private boolean clicked;
    private int position;
    private double bidPrice;
    private long startUptime;
    private String alias;
    private String title;
    /**
     * extend
     */
    private JSONObject metadata;
    private int levelIndex;
    private String encoding;
    private String bucket;
    private String adId;
    private long loadEndTime;
    private int retryCount;
    private String bidName;
    private String unitTag;
    /**
     * 是否从缓存获取配置
     */
    private boolean configFromCache;
    private String headline;
    private String configAlias;
    private String configGroup;
    private String bidType;
    private int priority;
    private int weight;
    private String configSetName;
    private int sortOrder;
    private int timeout;
    private Boolean cachedFlag;
    private String sceneName;
    private String memo;
    private int showCount;
    private int showLevel;
    private String remark;
    private String marker;
    private String suffix;
    private String hint;
    private String moduleTag;
    private String comment;
    private long showTime;
    private String code;
    /**
     * 策略名称
     */
    private String strategyName;
    private long clickTime;
    private String token;
    private List<String> tags;
    private String source;
    private int loadCount;
    private String region;
    private String channel;
    private int failCount;
    private String platform;
    private String extraParam;
    private int sdkType;
    private String extraInfo;
    private String groupTag;
    /**
     * 是否使用预置缓存数据
     */
    private boolean usePresetCache;
    private int adPosCount;
    private boolean bidding;
    @Deprecated
    private String legacyTag;
    private String sourceTag;
    /**
     * 算法策略类型
     */
    private int autoStrategyType;
    private List<String> sourceIds;
    private String typeName;
    private int requestType;
    private boolean preload;
    private String groupName;
    private double ecpm;
    private String subCategory;
    private Boolean flagBoxed;
    private long expireTime;
    private String predictTag;
    private long requestTime;
    private long nsValue = -1L;
    private double ceilingPrice = -1.0;
    private double minPrice = -1.0;
    private double maxPrice = -1.0;
    private double avgPrice = -1.0;
    private int batchIndex = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int bidIndex = -1;
    private int cacheIndex = -1;
    private Boolean preloadFlag = null;
    private boolean debug = AdSdkEnv.isDebug();

    /**
     * @param bean 广告位配置
     * @return 根据 PositionConfigBean 构建 AdPositionConfig
     */
    public static AdPositionConfig fromPositionConfig(PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = new AdPositionConfig();
        adPositionConfig.setType(bean.getCpAdPosId());
        adPositionConfig.setAppKey(bean.getVAdPosId());
        adPositionConfig.setUrl(bean.getVadPosName());
        adPositionConfig.setName(bean.getAdPosName());
        adPositionConfig.setAdPositionType(bean.getAdPositionType());
        adPositionConfig.setTag(bean.getAdPositionTypeName());
        adPositionConfig.setStrategyId(bean.getStgId());
        adPositionConfig.setNote(bean.getStgName());
        adPositionConfig.setSubtitle2(bean.getCrowdId());
        adPositionConfig.setPrefix(bean.getModuleId());
        adPositionConfig.setSummary(bean.getModuleName());
        adPositionConfig.setEcpmLimit(bean.getEcpmLimit());
        adPositionConfig.setMode(bean.getShowLimit());
        adPositionConfig.setVisible2(bean.isConfigFromCache());
        adPositionConfig.setLocked(bean.isUsePresetCache());
        adPositionConfig.setSource3(bean.getUseLocalStgReason());
        // 是否走算法策略返回
        adPositionConfig.setEnabled(bean.isAlgStrategy());
        // 赋值评分
        adPositionConfig.serializeScores(bean.getPredictEcpmMap());
        // predictId
        adPositionConfig.setPredictIdValue(bean.getPredictId());
        // 算法策略类型
        adPositionConfig.setRetries(bean.getAutoStrategyType());
        adPositionConfig.setCursor(bean.getAutoStrategyType());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    public int getAdPosCount() {
        long startTime = System.currentTimeMillis();
        int value = this.adPosCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getModuleTag() {
        long startTime = System.currentTimeMillis();
        String value = this.moduleTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setLevelIndex(int levelIndex) {
        long startTime = System.currentTimeMillis();
        this.levelIndex = levelIndex;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getCeilingPrice() {
        long startTime = System.currentTimeMillis();
        double value = ceilingPrice;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getRequestIdHint() {
        long startTime = System.currentTimeMillis();
        String value = requestIdHint;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setFlagBoxed(Boolean flagBoxed) {
        long startTime = System.currentTimeMillis();
        this.flagBoxed = flagBoxed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setGroupName(String groupName) {
        long startTime = System.currentTimeMillis();
        this.groupName = groupName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPredictKey() {
        long startTime = System.currentTimeMillis();
        String value = predictKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setModuleTag(String moduleTag) {
        long startTime = System.currentTimeMillis();
        this.moduleTag = moduleTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShowLevel(int showLevel) {
        long startTime = System.currentTimeMillis();
        this.showLevel = showLevel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAutoStrategyType() {
        long startTime = System.currentTimeMillis();
        int value = this.autoStrategyType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getShowCount() {
        long startTime = System.currentTimeMillis();
        int value = this.showCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int value = this.priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setUnitTag(String unitTag) {
        long startTime = System.currentTimeMillis();
        this.unitTag = unitTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getCachedFlag() {
        long startTime = System.currentTimeMillis();
        Boolean value = this.cachedFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public JSONObject getMetadata() {
        long startTime = System.currentTimeMillis();
        JSONObject object = metadata;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    // Milliseconds of uptime since startUptime, or 0 when it was never set
    public long getElapsedMillis() {
        long startTime = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786985L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void setNsValue(long nsValue) {
        long startTime = System.currentTimeMillis();
        this.nsValue = nsValue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getBidIndex() {
        long startTime = System.currentTimeMillis();
        int value = this.bidIndex;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPredictIdValue(String predictId) {
        long startTime = System.currentTimeMillis();
        this.predictId = predictId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPredictTag(String predictTag) {
        long startTime = System.currentTimeMillis();
        this.predictTag = predictTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Milliseconds of uptime since startUptime, or 0 when it was never set
    public long getUptimeSinceStart() {
        long startTime = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786985L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void setExtraParam(String extraParam) {
        long startTime = System.currentTimeMillis();
        this.extraParam = extraParam;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getFlagBoxed() {
        long startTime = System.currentTimeMillis();
        Boolean value = this.flagBoxed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setExtra(String extra) {
        long startTime = System.currentTimeMillis();
        this.extra = extra;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHeadline() {
        long startTime = System.currentTimeMillis();
        String value = this.headline;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setAltKey(String altKey) {
        long startTime = System.currentTimeMillis();
        this.altKey = altKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPredictEcpm(Double predictEcpm) {
        long startTime = System.currentTimeMillis();
        this.predictEcpm = predictEcpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSceneName() {
        long startTime = System.currentTimeMillis();
        String value = this.sceneName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
