/*
 * Holds the settings and runtime values of one ad position as plain fields on top of
 * AdPlatformConfig. fromPositionConfig fills a new instance from a PositionConfigBean, and
 * individual accessors then read and write it. Many accessors touch a field with a different name
 * from their own: getKind reads bidName, getLabel2 reads description2 and setSummary writes
 * description2. A getter and a setter therefore pair up by the field they share, not by their
 * names. Most accessors in the upper part time their own body with System.currentTimeMillis and
 * print the result with decoded text when it exceeds a fixed limit; the plain accessors near the
 * end skip this. equals, hashCode and toString walk long chains of these accessors, so they
 * reflect whatever fields those accessors read, including the global switch that getActive checks.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;
import java.util.Map;

/**
 * Extends AdPlatformConfig. fromPositionConfig also calls setters that are not declared here, such
 * as setType, setAppKey, setUrl, setName and setTag. equals and hashCode start from the superclass
 * result, so inherited state takes part in both.
 */
public class AdPositionConfig extends AdPlatformConfig {

    /**
     * Several integer constants share a value: 1, 2, 3 and 4 each occur under more than one name.
     * A comparison against any one of these names therefore matches every other name with the same
     * number.
     */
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
    /**
     * NO_VALUE is the only negative constant here. Fields such as nsValue, bidIndex, cacheIndex
     * and cursor start at the literal -1 through their own initializers rather than through this
     * constant.
     */
    public static final int NO_VALUE = -1;
    public static final int STATUS_DONE = 2;
    public static final int LEVEL_THREE_C = 3;
    public static final int STATUS_NONE = 0;
    public static final int TIER_ONE_B = 1;
    public static final int LEVEL_FOUR_B = 4;
    public static final int MAX_ATTEMPTS = 4;
    public static final int TIER_ONE_C = 1;

    /**
     * Each KEY_ constant is computed once, while the class is being initialized, by
     * StringDecoder.decode from a pair of byte arrays. Its text is whatever that call returns. An
     * exception thrown inside decode would surface as a failure of class initialization.
     */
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
    /**
     * Boxed, so it can be null. setTotalBytes stores into it, and getTimeLeft unboxes it once
     * createdAt is positive; that unboxing throws NullPointerException while the field is still
     * null.
     */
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
    /**
     * Written by setMode, which fromPositionConfig feeds with the bean's show limit. Read back by
     * getAttemptCount, hashCode and toString.
     */
    private int attemptCount;
    private String requestIdHint;
    /**
     * 预测 id
     */
    private String predictId;
    private String digest;
    /**
     * Read by getKey and getLabel3. setKey does not touch this field; it writes bidName.
     */
    private String key;
    private String bidValue;
    private boolean clicked;
    private int position;
    private double bidPrice;
    /**
     * A mark in SystemClock.uptimeMillis units. getElapsedMillis and getUptimeSinceStart treat
     * zero or a negative value as unset and return 0.
     */
    private long startUptime;
    private String alias;
    private String title;
    /**
     * extend
     */
    private JSONObject metadata;
    private int levelIndex;
    private String encoding;
    /**
     * Written by setKeyword and read by both getFormat and getBucket, so those two getters always
     * return the same value.
     */
    private String bucket;
    /**
     * Written by both setIdentifier and setAdId, and read by getIdentifier.
     */
    private String adId;
    private long loadEndTime;
    private int retryCount;
    /**
     * Written by setKey and read by getKind, so a name passed to setKey comes back from getKind
     * and shows up under kind in equals and toString.
     */
    private String bidName;
    private String unitTag;
    /**
     * 是否从缓存获取配置
     */
    private boolean configFromCache;
    private String headline;
    /**
     * Written by setConfigAlias and returned by getRegion. setRegion writes the region field
     * instead.
     */
    private String configAlias;
    /**
     * Written by setConfigGroup and returned by getExtra. setExtra writes the extra field, which
     * getExtra2 returns.
     */
    private String configGroup;
    /**
     * Written by setName2 and returned by getCursor. The int cursor field has its own accessors,
     * setCursor and getCursor2.
     */
    private String bidType;
    /**
     * Only setPriority writes this field; getPriority and toString read it. setPriority2,
     * setPriority3 and setPriority4 store into maxCount, frameRate and bidMode respectively.
     */
    private int priority;
    /**
     * Written by both setWeight and setWeight2, and read by getWeight and getBaseValue.
     * getValueOrDefault falls back to doubleVal only while this value equals zero.
     */
    private double weight;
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
    /**
     * Written by setCount and read by getCode. getCount reads bidLevel.
     */
    private int code;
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
    /**
     * Written by setExtraParam and read by both getExtraParam and getSummary.
     */
    private String extraParam;
    private int sdkType;
    private String extraInfo;
    private String groupTag;
    /**
     * 是否使用预置缓存数据
     */
    private boolean usePresetCache;
    /**
     * Written by setRank2 and read by getAdPosCount. equals, hashCode and toString include it.
     */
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
    /**
     * Starts at -1 and is what getTimeout returns. setNsValue is the writer in this class.
     */
    private long nsValue = -1L;
    /**
     * Starts at -1.0. setDelayFactor writes it, and both getCeilingPrice and getLength return it.
     */
    private double ceilingPrice = -1.0;
    private double minPrice = -1.0;
    private double maxPrice = -1.0;
    private double avgPrice = -1.0;
    private int batchIndex = 0;
    /**
     * Holds Integer.MAX_VALUE until fromPositionConfig copies the bean's limit in through
     * setEcpmLimit.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    /**
     * Starts at -1 and getBidIndex returns it unchanged, with no range check.
     */
    private int bidIndex = -1;
    private int cacheIndex = -1;
    private Boolean preloadFlag = null;
    /**
     * Captured from DebugConfig.isDebug() when an instance is constructed. A later change of that
     * setting does not alter the value already stored in existing instances.
     */
    private boolean debug = DebugConfig.isDebug();

    /**
     * @param bean 广告位配置
     * @return 根据 PositionConfigBean 构建 AdPositionConfig
     */
    public static AdPositionConfig fromPositionConfig(PositionConfigBean bean) {
        // Builds a fresh instance and copies the bean one value at a time; a null bean throws
        // NullPointerException at the first getter call. Several targets differ from the bean
        // names. The strategy name goes to note and the crowd id to encoding, which getSubtitle
        // and getSubtitle2 read. The module id goes to prefix, the module name to description2
        // (read by getLabel2) and the show limit to attemptCount.
        long startTime = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = new AdPositionConfig();
        // setType, setAppKey, setUrl, setName and setTag are not declared in this class, so these
        // five calls reach inherited setters. setCpAdPosId and its siblings at the end of the
        // class forward to the same setters.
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
        // Replaces the Integer.MAX_VALUE default with the bean's value, which may be any int,
        // including zero or negative.
        adPositionConfig.setEcpmLimit(bean.getEcpmLimit());
        adPositionConfig.setMode(bean.getShowLimit());
        // setVisible2 stores the cache flag in configFromCache, which getVisible2 returns;
        // setLocked stores the preset flag in usePresetCache. Just below, setEnabled puts the
        // algorithm-strategy flag into enabled2, read by isEnabled2. serializeScores then flattens
        // the predicted eCPM map into the caption string.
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
        // The auto strategy type goes into two fields: liCount through setRetries just above, and
        // cursor here. getLiCount and getCursor2 both report it. This method does not write the
        // autoStrategyType field that getAutoStrategyType reads.
        adPositionConfig.setCursor(bean.getAutoStrategyType());
        // Measures how long the copy took and prints it with decoded text only when it exceeds the
        // fixed limit. The returned instance is the same on both paths.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * Returns adPosCount, written by setRank2. equals compares this value, hashCode mixes it in
     * and toString prints it.
     */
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

    /**
     * Paired with setModuleTag. The value is compared null-safely in equals and hashed with 43
     * standing in for null.
     */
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

    /**
     * Stores the index without any range check, so negative values are kept as given.
     */
    public void setLevelIndex(int levelIndex) {
        long startTime = System.currentTimeMillis();
        this.levelIndex = levelIndex;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1.0 until setDelayFactor has run. getLength returns the same field.
     */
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

    /**
     * Compared null-safely in equals and hashed with 43 for null. toString does not print it.
     */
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

    /**
     * A boxed Boolean, so null is kept as a third state. In equals two nulls count as equal;
     * hashCode adds 43 for null.
     */
    public void setFlagBoxed(Boolean flagBoxed) {
        long startTime = System.currentTimeMillis();
        this.flagBoxed = flagBoxed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes groupName. getGroup returns configGroupName, which setGroup writes.
     */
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

    /**
     * Returns the autoStrategyType field. fromPositionConfig puts the bean's strategy type into
     * liCount and cursor instead, so this getter keeps its default on instances built only by that
     * method.
     */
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

    /**
     * After the superclass check, showCount is the first value equals compares and the first value
     * hashCode mixes in.
     */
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

    /**
     * May return null, so callers that unbox the result into a boolean need a null check first.
     */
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

    /**
     * Returns the JSONObject that setPayload stored, as the same reference. Changes made through
     * the returned object show up in this instance and in toString.
     */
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
        // SystemClock.uptimeMillis does not advance during deep sleep, so sleep time is not
        // counted. Example: startUptime 5000 with uptime at 7500 gives 2500. If uptime reads below
        // the mark, max clamps the negative gap to 0.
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

    /**
     * The value comes back from getTimeout, which equals compares and toString prints.
     */
    public void setNsValue(long nsValue) {
        long startTime = System.currentTimeMillis();
        this.nsValue = nsValue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stays -1 until the field is assigned. Any int is returned as is.
     */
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

    /**
     * Stores into predictId. fromPositionConfig uses this setter to copy the bean's predict id.
     */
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
        // Performs the same computation as getElapsedMillis over the same startUptime field, so
        // the two return the same number at the same uptime. Example: a mark of 1200 with uptime
        // at 1500 gives 300.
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

    /**
     * The stored text is read back by both getExtraParam and getSummary.
     */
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

    /**
     * Writes extra, which getExtra2 returns. getExtra returns configGroup instead.
     */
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

    /**
     * altKey is returned by getLocale, which equals compares and toString prints.
     */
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

    /**
     * sceneName is written by setSource2.
     */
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

    /**
     * Returned by getContent, which equals, hashCode and toString use.
     */
    private String brand;

    private double ratio;
    private String version2;
    private String language;

    private Boolean boxedActive;
    private Boolean boxedEnabled;
    /**
     * Written by setAverage and read by both getAverage and getScale.
     */
    private double average;
    /**
     * Returned by getDiscount. It may be null; equals and hashCode handle the null case.
     */
    private Double maxRating;

    private String description3;
    private String description2;


    /**
     * Tri-state. It stays null until setEnabled2 runs; that setter takes a primitive, so
     * afterwards getEnabled2 returns TRUE or FALSE rather than null.
     */
    private Boolean enabled = null;
    private String alias2;
    private String appVersion;
    /**
     * Seeded from AdConfigCenter.isEnabledByConfig() at construction and changed by setActive.
     * getActive checks that switch again on every call, while isActive returns only the stored
     * value.
     */
    private boolean active = AdConfigCenter.isEnabledByConfig();
    private int bidLevel;
    private int bidMode2;
    /**
     * Written by setSequence. getRemainingTime uses it as the start mark and getElapsed as the end
     * mark; in both, zero or less counts as unset.
     */
    private long createdAt2;
    private String host;
    /**
     * Read by getUpdatedAt, getDurationMillis and, as the end mark, by getSpan. setDurationMillis
     * writes it.
     */
    private long durationMillis;
    /**
     * Written by setSize and returned raw by getLastUpdated. getSpan and getElapsed use it as the
     * start mark and treat zero or less as unset.
     */
    private long baseTime;
    /**
     * Written by setPosition. It is the end point for both getRemainingTime and getAvailableTime.
     */
    private long expiresAt;
    /**
     * Returned by both getImageUrl and getChecksum.
     */
    private String checksum;
    private String label2;
    private String brand2;
    private String author3;
    /**
     * Written by setEnabled, which fromPositionConfig feeds with the algorithm-strategy flag. Read
     * by isEnabled2.
     */
    private boolean enabled2;
    /**
     * Written by setVisible and read by both getVisible and isVisible.
     */
    private boolean enabledFlag;
    /**
     * Read by getEnabled and isEnabled3. As a primitive boolean it starts as false.
     */
    private boolean enabled3;
    private String author2;
    private int depth;
    private boolean hidden;
    /**
     * Starts at -1.0 and is returned by getScore.
     */
    private double rankScore = -1.0;
    private boolean secondaryFlag;


    /**
     * Returns bidName, the value setKey stores. equals and hashCode use this value under the name
     * kind, and toString prints it.
     */
    public String getKind() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.bidName;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    /**
     * Stores into author2, which getAuthor2 returns. getCategory reads the category field, which
     * setUrl2 writes.
     */
    public void setCategory(String bidLevel) {
        long startStamp = System.currentTimeMillis();
        this.author2 = bidLevel;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * The flag is read back by both getHidden and isHidden.
     */
    public void setHidden(boolean delTag) {
        long startStamp = System.currentTimeMillis();
        this.hidden = delTag;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Stores into bidType, which getCursor returns. getName2 reads labelEleventh.
     */
    public void setName2(String bidType) {
        long startStamp = System.currentTimeMillis();
        this.bidType = bidType;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Writes the note field; fromPositionConfig passes the bean's strategy name here. getNote
     * reads labelSeventeenth, which setNote2 writes.
     */
    public void setNote(String value) {
        long _startTime=System.currentTimeMillis();
        this.note = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns durationMillis as a raw value. getSpan is the method that turns it into a gap
     * against baseTime.
     */
    public long getUpdatedAt() {
        long startStamp = System.currentTimeMillis();
        long returnParam = this.durationMillis;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    /**
     * Stores into code, which getCode returns. getCount reads bidLevel.
     */
    public void setCount(int code) {
        long startStamp = System.currentTimeMillis();
        this.code = code;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * The only writer of priority in this class. getPriority and toString read the field.
     */
    public void setPriority(int priority) {
        long startStamp = System.currentTimeMillis();
        this.priority = priority;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Returns enabled3. hashCode maps true to 79 and false to 97, like the other boolean values.
     */
    public boolean getEnabled() {
        long startStamp = System.currentTimeMillis();
        boolean returnParam = this.enabled3;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    /**
     * Stores into bidMode2, which both getRank and getBidMode2 return. setRank2 writes adPosCount
     * instead.
     */
    public void setRank(int bidMode2) {
        long startStamp = System.currentTimeMillis();
        this.bidMode2 = bidMode2;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Returns the same field as isVisible (enabledFlag), which setVisible writes.
     */
    public boolean getVisible() {
        long startStamp = System.currentTimeMillis();
        boolean returnParam = this.enabledFlag;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    /**
     * Returns author3, which setLabelKey writes. setAuthor writes the author field, which
     * getAuthor3 returns.
     */
    public String getAuthor() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.author3;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    /**
     * Stores a boxed Double in score, which getRating returns. null is accepted, and equals and
     * hashCode handle it null-safely.
     */
    public void setRating(Double score) {
        long startStamp = System.currentTimeMillis();
        this.score = score;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Returns ceilingPrice, the same value as getCeilingPrice. equals compares it with
     * Double.compare, so two NaN values count as equal and 0.0 differs from -0.0.
     */
    public double getLength() {
        long startStamp = System.currentTimeMillis();
        double returnParam = this.ceilingPrice;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    /**
     * Changes the stored flag that isActive returns. getActive reports the flag only while
     * AdConfigCenter.isEnabledByConfig() is true.
     */
    public void setActive(boolean active) {
        long startStamp = System.currentTimeMillis();
        this.active = active;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Stores into description2, which getLabel2 returns; getSummary reads extraParam.
     * fromPositionConfig sends the bean's module name through this setter.
     */
    public void setSummary(String bidMode2) {
        long startStamp = System.currentTimeMillis();
        this.description2 = bidMode2;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Stores baseTime, the start mark for getSpan and getElapsed and the value getLastUpdated
     * returns. Zero or less makes getSpan and getElapsed return 0.
     */
    public void setSize(long durationMillis) {
        long startStamp = System.currentTimeMillis();
        this.baseTime = durationMillis;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Stores expiresAt, the end point for getRemainingTime and getAvailableTime.
     */
    public void setPosition(long baseTime) {
        long startStamp = System.currentTimeMillis();
        this.expiresAt = baseTime;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Stores into description3, which getDescription3 returns.
     */
    public void setPath(String firstPos) {
        long startStamp = System.currentTimeMillis();
        this.description3 = firstPos;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Writes label2. getLabel2 returns description2.
     */
    public void setLabel2(String label2) {
        long startStamp = System.currentTimeMillis();
        this.label2 = label2;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Returns campaignName, the value setOwner writes.
     */
    public String getOwner() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.campaignName;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    /**
     * Returns configAlias, which setConfigAlias writes. The region field written by setRegion is
     * not read here.
     */
    public String getRegion() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.configAlias;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    /**
     * Stores into host.
     */
    public void setUrl3(String pos) {
        long startStamp = System.currentTimeMillis();
        this.host = pos;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public String getGenre() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.genre;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    /**
     * Stores into boxedEnabled, which getBoxedEnabled returns. A null argument is kept.
     */
    public void setStarred(Boolean starFlag) {
        long startStamp = System.currentTimeMillis();
        this.boxedEnabled = starFlag;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public void setVisible(boolean readTag) {
        long startStamp = System.currentTimeMillis();
        this.enabledFlag = readTag;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Returns bucket, which setKeyword writes; getBucket returns the same value. getLabel5 returns
     * the format field.
     */
    public String getFormat() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.bucket;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    /**
     * Returns alias2, which setVersion2 writes.
     */
    public String getVersion2() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.alias2;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }


    /**
     * Returns the list reference that setTags stored. Editing the list through it changes this
     * instance's equals and hashCode results.
     */
    public List<String> getTags() {
        long startStamp = System.currentTimeMillis();
        List<String> returnParam = this.tags;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public void setOwner(String owner) {
        long startStamp = System.currentTimeMillis();
        this.campaignName = owner;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    private String tag2;

    public void setTag2(String tag2) {
        long startStamp = System.currentTimeMillis();
        this.tag2 = tag2;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Stores into brand2, which both getHost and getBrand return.
     */
    public void setHost(String version) {
        long startStamp = System.currentTimeMillis();
        this.brand2 = version;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Returns adStrategy, the same value as getAdStrategy. setDescription writes the description
     * field, which getDescription2 returns.
     */
    public String getDescription() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.adStrategy;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    /**
     * Stores into description, which getDescription2 returns. getSubtitle reads encoding.
     */
    public void setSubtitle(String description) {
        long startStamp = System.currentTimeMillis();
        this.description = description;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * hashCode tests this flag with its condition inverted (!hidden gives 97). It still adds 79
     * for true and 97 for false, like the other boolean values.
     */
    public boolean getHidden() {
        long startStamp = System.currentTimeMillis();
        boolean returnParam = this.hidden;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    /**
     * Returns createdAt, which getTimeLeft uses as its start mark. Zero or less makes getTimeLeft
     * return 0.
     */
    public long getCreatedAt() {
        long _startTime=System.currentTimeMillis();
        long __result=createdAt;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Returns boxedActive, which setBoxedActive writes, not the premium field. The result may be
     * null.
     */
    public Boolean getPremium() {
        long startStamp = System.currentTimeMillis();
        Boolean returnParam = this.boxedActive;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public String getLanguage() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.language;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    public Double getRating() {
        long startStamp = System.currentTimeMillis();
        Double returnParam = this.score;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    /**
     * Stores into depth, which getDepth returns. getIndex reads the index field.
     */
    public void setIndex(int position) {
        long startStamp = System.currentTimeMillis();
        this.depth = position;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Returns the stored active flag only while AdConfigCenter.isEnabledByConfig() is true at call
     * time; otherwise it returns false whatever the field holds. equals and hashCode call this
     * method, so their results for the same objects can change when that global switch flips.
     */
    public boolean getActive() {
        long startStamp = System.currentTimeMillis();
        if (AdConfigCenter.isEnabledByConfig()) {
            boolean isActive = this.active;
            long currentThresholdTime = System.currentTimeMillis();
            long costTime = currentThresholdTime - startStamp;
            if (costTime > 1716205786985L) {
                System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
            }
            return isActive;
        }
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return false;
    }

    /**
     * Stores into bidLevel, which getCount returns. getLevel reads the level field.
     */
    public void setLevel(int success) {
        long startStamp = System.currentTimeMillis();
        this.bidLevel = success;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L){
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Returns contentType, which equals and hashCode include as kind2.
     */
    public String getKind2() {
        long startStamp = System.currentTimeMillis();
        String returnParam = this.contentType;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    /**
     * Returns rankScore, which stays -1.0 until the field is assigned.
     */
    public double getScore() {
        long startStamp = System.currentTimeMillis();
        double returnParam = this.rankScore;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return returnParam;
    }

    /**
     * Has the same effect as setWeight: both write weight, which getBaseValue and getWeight
     * return.
     */
    public void setWeight2(double adLevel) {
        long startStamp = System.currentTimeMillis();
        this.weight = adLevel;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786985L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public void setVersion2(String skipAd) {
        long startStamp = System.currentTimeMillis();
        this.alias2 = skipAd;
        long currentThresholdTime = System.currentTimeMillis();
        long costTime = currentThresholdTime - startStamp;
        if (costTime > 1716205786986L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }
    public static final int MAX_RETRIES = 3;

    private String format;
    private double doubleC = -1;
    /**
     * Starts at -1 and is returned by getDoubleA, which equals and hashCode use.
     */
    private double doubleA = -1;
    private JSONObject extras;

    /**
     * Starts at Integer.MAX_VALUE. setPriority2 writes it, and both getMaxItems and getPriority2
     * return it.
     */
    private int maxCount = Integer.MAX_VALUE;

    /**
     * Writes ceilingPrice, which getCeilingPrice and getLength return.
     */
    public void setDelayFactor(double weight) {
        long elapsedTime = System.currentTimeMillis();
        this.ceilingPrice = weight;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786986L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns format, which setF2 writes.
     */
    public String getLabel5() {
        long elapsedTime = System.currentTimeMillis();
        String result = this.format;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786985L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the same adId field as setAdId.
     */
    public void setIdentifier(String adId) {
        long elapsedTime = System.currentTimeMillis();
        this.adId = adId;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786985L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits by the caller show up
     * here.
     */
    public void setTags(List<String> tags) {
        long elapsedTime = System.currentTimeMillis();
        this.tags = tags;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786986L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bidType, which setName2 writes. The int cursor field is returned by getCursor2.
     */
    public String getCursor() {
        long elapsedTime = System.currentTimeMillis();
        String result = this.bidType;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786985L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setPriority2(int maxCount) {
        long elapsedTime = System.currentTimeMillis();
        this.maxCount = maxCount;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786986L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes the region field. getRegion returns configAlias.
     */
    public void setRegion(String region) {
        long startTime = System.currentTimeMillis();
        this.region = region;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getIdentifier() {
        long elapsedTime = System.currentTimeMillis();
        String result = this.adId;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786985L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns baseTime raw, without the unset check that getSpan and getElapsed apply.
     */
    public long getLastUpdated() {
        long elapsedTime = System.currentTimeMillis();
        long result = this.baseTime;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786985L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * createdAt2 (set by setSequence) is the start and expiresAt (set by setPosition) is the end.
     * A start of zero or less gives 0, and an end before the start is clamped to 0. Example:
     * createdAt2 6000 and expiresAt 9000 give 3000; expiresAt 5000 gives 0.
     */
    public long getRemainingTime() {
        long elapsedTime = System.currentTimeMillis();
        if (this.createdAt2 <= 0) {
            long timeSpent = (System.currentTimeMillis() - elapsedTime);

            if (timeSpent > 1716205786985L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long result = Math.max(0, this.expiresAt - this.createdAt2);
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786985L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Can return null while setEnabled2 has not run.
     */
    public Boolean getEnabled2() {
        long elapsedTime = System.currentTimeMillis();
        Boolean result = this.enabled;
        long timeSpent = (System.currentTimeMillis() - elapsedTime);

        if (timeSpent > 1716205786986L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public static final int LEVEL_TWO_D = 2;
    public static final int LEVEL_FOUR_C = 4;
    private String placementId;
    private String adUnitId;
    private String appId;
    private String appName;
    /**
     * Boxed, so it stays null until setDeadline runs. getAvailableTime tests for null before
     * comparing, because unboxing null would throw.
     */
    private Long deadline;
    private long loadTimeout;
    private String platformName;
    private String adType;
    private String adStyle;
    private String iconUrl;
    private Boolean premium;
    private String imageUrl;
    private String videoUrl;
    private Double rating;
    private String clickUrl;
    private String deeplink;
    private String packageName;
    private String sdkVersion;
    private boolean autoRefresh;
    private long refreshInterval;
    private JSONObject extJson;
    private int width;
    private long cacheDuration;
    private int height;
    private int bidCount;
    private int frameRate;
    private String requestId;
    private int bitrate;
    private int adLimit;
    private Boolean cacheEnabled;
    private String summary;
    private String route;
    private long createdAt;
    private String subtitle;
    private long updatedAt;
    private String configId;
    private int level;
    private String locale;
    private String author;
    private int count;
    private String publisher;
    private String identifier;
    private boolean visible;
    @Deprecated
    private String legacyCode;
    private String version;
    private List<String> items;
    private String content;
    private String note;
    private Boolean required;
    private String edition;
    private long duration;
    private long lastShowTime = -1L;
    private double targetEcpm = -1.0;
    private int showIndex = -1;
    /**
     * Captured from AdConfigCenter.isEnabledByConfig() at construction. isEnabled returns it
     * without checking the switch again.
     */
    private boolean active2 = AdConfigCenter.isEnabledByConfig();

    @Override
    public boolean equals(Object o) {
        // elapsed time is measured and printed on every exit path
        long startTime = System.currentTimeMillis();
        // After the identity and type checks, other.sameAs(this) lets the argument's class refuse
        // the comparison, and super.equals covers the inherited state. The remaining checks go
        // through accessors rather than fields, so each one compares whatever its accessor reads;
        // for example, getRegion compares configAlias. The first difference returns false.
        if (o == this) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof AdPositionConfig)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdPositionConfig other = (AdPositionConfig) o;
        // sameAs tests only instanceof AdPositionConfig, so this check passes when both objects
        // are of this class. A subclass that overrides sameAs can make it fail.
        if (!other.sameAs(this)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Runs after the type checks, so the superclass comparison only receives AdPositionConfig
        // arguments.
        if (!super.equals(o)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Primitive ints and longs compare with !=. Once any value differs, the method returns
        // false, so the order of the checks decides only how much work is done.
        if (this.getShowCount() != other.getShowCount()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getTimeout reads nsValue, not the timeout or timeoutMs field.
        if (this.getTimeout() != other.getTimeout()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getAdPosCount() != other.getAdPosCount()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount2() != other.getCount2()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getWidth() != other.getWidth()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPageCount() != other.getPageCount()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getHeight() != other.getHeight()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.compare is used rather than == so that NaN equals NaN and 0.0 differs from -0.0,
        // matching how doubleToLongBits treats these values in hashCode.
        if (java.lang.Double.compare(this.getBaseValue(), other.getBaseValue()) != 0) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getRating2(), other.getRating2()) != 0) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLastUpdated() != other.getLastUpdated()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCreatedAt() != other.getCreatedAt()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getUpdatedAt() != other.getUpdatedAt()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getOffset2() != other.getOffset2()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCreatedAt2() != other.getCreatedAt2()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getTimestamp() != other.getTimestamp()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getDoubleA(), other.getDoubleA()) != 0) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getOffset(), other.getOffset()) != 0) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRetryCount() != other.getRetryCount()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLevel2() != other.getLevel2()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getIndex2() != other.getIndex2()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLastSeen() != other.getLastSeen()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getScore(), other.getScore()) != 0) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getLength(), other.getLength()) != 0) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getIndex() != other.getIndex()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getMaxItems() != other.getMaxItems()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Boolean values compare directly. getActive, a few checks below, depends on the global
        // switch as well as on the field.
        if (this.getEnabled() != other.getEnabled()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getVisible() != other.getVisible()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isReady() != other.isReady()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getMinLevel() != other.getMinLevel()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPriority3() != other.getPriority3()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getBidMode() != other.getBidMode()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getVisible2() != other.getVisible2()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPriority2() != other.getPriority2()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getActive() != other.getActive()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled2() != other.isEnabled2()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getHidden() != other.getHidden()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (java.lang.Double.compare(this.getScale(), other.getScale()) != 0) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (java.lang.Double.compare(this.getRatio(), other.getRatio()) != 0) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCode() != other.getCode()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLiCount() != other.getLiCount()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCursor2() != other.getCursor2()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getDepth() != other.getDepth()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // From here on, boxed and reference values use a null-safe pattern: two nulls are equal,
        // one null is a difference, otherwise the value's own equals decides. Long and Double
        // equals compare values of the same type.
        final Long this$deadline = this.getDeadline();
        final Long other$deadline = other.getDeadline();
        if (this$deadline == null ? other$deadline != null : !this$deadline.equals(other$deadline)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Double this$rating = this.getRating();
        final Double other$rating = other.getRating();
        if (this$rating == null ? other$rating != null : !this$rating.equals(other$rating)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Boolean this$flagBoxed = this.getFlagBoxed();
        final Boolean other$flagBoxed = other.getFlagBoxed();
        if (this$flagBoxed == null ? other$flagBoxed != null : !this$flagBoxed.equals(other$flagBoxed)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Boolean this$premium = this.getPremium();
        final Boolean other$premium = other.getPremium();
        if (this$premium == null ? other$premium != null : !this$premium.equals(other$premium)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Boolean this$cachedFlag = this.getCachedFlag();
        final Boolean other$cachedFlag = other.getCachedFlag();
        if (this$cachedFlag == null ? other$cachedFlag != null : !this$cachedFlag.equals(other$cachedFlag)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Double this$discount = this.getDiscount();
        final Double other$discount = other.getDiscount();
        if (this$discount == null ? other$discount != null : !this$discount.equals(other$discount)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Boolean this$enabled = this.getEnabled2();
        final Boolean other$enabled = other.getEnabled2();
        if (this$enabled == null ? other$enabled != null : !this$enabled.equals(other$enabled)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getBrand reads brand2, the field setHost writes.
        final String this$brand = this.getBrand();
        final String other$brand = other.getBrand();
        if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$link = this.getLink();
        final String other$link = other.getLink();
        if (this$link == null ? other$link != null : !this$link.equals(other$link)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$updatedAt2 = this.getUpdatedAt2();
        final String other$updatedAt2 = other.getUpdatedAt2();
        if (this$updatedAt2 == null ? other$updatedAt2 != null : !this$updatedAt2.equals(other$updatedAt2)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$subtitle = this.getSubtitle();
        final String other$subtitle = other.getSubtitle();
        if (this$subtitle == null ? other$subtitle != null : !this$subtitle.equals(other$subtitle)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$kind2 = this.getKind2();
        final String other$kind2 = other.getKind2();
        if (this$kind2 == null ? other$kind2 != null : !this$kind2.equals(other$kind2)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$label2 = this.getLabel2();
        final String other$label2 = other.getLabel2();
        if (this$label2 == null ? other$label2 != null : !this$label2.equals(other$label2)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$label4 = this.getLabel4();
        final String other$label4 = other.getLabel4();
        if (this$label4 == null ? other$label4 != null : !this$label4.equals(other$label4)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$filePath = this.getFilePath();
        final String other$filePath = other.getFilePath();
        if (this$filePath == null ? other$filePath != null : !this$filePath.equals(other$filePath)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$genre = this.getGenre();
        final String other$genre = other.getGenre();
        if (this$genre == null ? other$genre != null : !this$genre.equals(other$genre)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$subtitle2 = this.getSubtitle2();
        final String other$subtitle2 = other.getSubtitle2();
        if (this$subtitle2 == null ? other$subtitle2 != null : !this$subtitle2.equals(other$subtitle2)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$format = this.getFormat();
        final String other$format = other.getFormat();
        if (this$format == null ? other$format != null : !this$format.equals(other$format)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$identifier = this.getIdentifier();
        final String other$identifier = other.getIdentifier();
        if (this$identifier == null ? other$identifier != null : !this$identifier.equals(other$identifier)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$edition = this.getEdition();
        final String other$edition = other.getEdition();
        if (this$edition == null ? other$edition != null : !this$edition.equals(other$edition)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$author3 = this.getAuthor3();
        final String other$author3 = other.getAuthor3();
        if (this$author3 == null ? other$author3 != null : !this$author3.equals(other$author3)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$name2 = this.getName2();
        final String other$name2 = other.getName2();
        if (this$name2 == null ? other$name2 != null : !this$name2.equals(other$name2)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$publisher = this.getPublisher();
        final String other$publisher = other.getPublisher();
        if (this$publisher == null ? other$publisher != null : !this$publisher.equals(other$publisher)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$description3 = this.getDescription3();
        final String other$description3 = other.getDescription3();
        if (this$description3 == null ? other$description3 != null : !this$description3.equals(other$description3)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$predictKey = this.getPredictKey();
        final String other$predictKey = other.getPredictKey();
        if (this$predictKey == null ? other$predictKey != null : !this$predictKey.equals(other$predictKey)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$strategyTypeName = this.getStrategyTypeName();
        final String other$strategyTypeName = other.getStrategyTypeName();
        if (this$strategyTypeName == null ? other$strategyTypeName != null : !this$strategyTypeName.equals(other$strategyTypeName)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$region = this.getRegion();
        final String other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$owner = this.getOwner();
        final String other$owner = other.getOwner();
        if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$configId = this.getConfigId();
        final String other$configId = other.getConfigId();
        if (this$configId == null ? other$configId != null : !this$configId.equals(other$configId)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$alias = this.getAlias();
        final String other$alias = other.getAlias();
        if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$label3 = this.getLabel3();
        final String other$label3 = other.getLabel3();
        if (this$label3 == null ? other$label3 != null : !this$label3.equals(other$label3)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$description = this.getDescription();
        final String other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$author = this.getAuthor();
        final String other$author = other.getAuthor();
        if (this$author == null ? other$author != null : !this$author.equals(other$author)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$content = this.getContent();
        final String other$content = other.getContent();
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$note = this.getNote();
        final String other$note = other.getNote();
        if (this$note == null ? other$note != null : !this$note.equals(other$note)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$description2 = this.getDescription2();
        final String other$description2 = other.getDescription2();
        if (this$description2 == null ? other$description2 != null : !this$description2.equals(other$description2)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$kind = this.getKind();
        final String other$kind = other.getKind();
        if (this$kind == null ? other$kind != null : !this$kind.equals(other$kind)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$summary = this.getSummary();
        final String other$summary = other.getSummary();
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$language = this.getLanguage();
        final String other$language = other.getLanguage();
        if (this$language == null ? other$language != null : !this$language.equals(other$language)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$locale = this.getLocale();
        final String other$locale = other.getLocale();
        if (this$locale == null ? other$locale != null : !this$locale.equals(other$locale)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$version2 = this.getVersion2();
        final String other$version2 = other.getVersion2();
        if (this$version2 == null ? other$version2 != null : !this$version2.equals(other$version2)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$title3 = this.getTitle3();
        final String other$title3 = other.getTitle3();
        if (this$title3 == null ? other$title3 != null : !this$title3.equals(other$title3)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$author2 = this.getAuthor2();
        final String other$author2 = other.getAuthor2();
        if (this$author2 == null ? other$author2 != null : !this$author2.equals(other$author2)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$series = this.getSeries();
        final String other$series = other.getSeries();
        if (this$series == null ? other$series != null : !this$series.equals(other$series)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$extra = this.getExtra();
        final String other$extra = other.getExtra();
        if (this$extra == null ? other$extra != null : !this$extra.equals(other$extra)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$legacyCode = this.getLegacyCode();
        final String other$legacyCode = other.getLegacyCode();
        if (this$legacyCode == null ? other$legacyCode != null : !this$legacyCode.equals(other$legacyCode)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$moduleTag = this.getModuleTag();
        final String other$moduleTag = other.getModuleTag();
        if (this$moduleTag == null ? other$moduleTag != null : !this$moduleTag.equals(other$moduleTag)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final JSONObject this$extJson = this.getExtJson();
        final JSONObject other$extJson = other.getExtJson();
        if (this$extJson == null ? other$extJson != null : !this$extJson.equals(other$extJson)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$abstractText = this.getAbstractText();
        final String other$abstractText = other.getAbstractText();
        if (this$abstractText == null ? other$abstractText != null : !this$abstractText.equals(other$abstractText)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$label5 = this.getLabel5();
        final String other$label5 = other.getLabel5();
        if (this$label5 == null ? other$label5 != null : !this$label5.equals(other$label5)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$title2 = this.getTitle2();
        final String other$title2 = other.getTitle2();
        if (this$title2 == null ? other$title2 != null : !this$title2.equals(other$title2)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$requestIdHint = this.getRequestIdHint();
        final String other$requestIdHint = other.getRequestIdHint();
        if (this$requestIdHint == null ? other$requestIdHint != null : !this$requestIdHint.equals(other$requestIdHint)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Lists compare element by element in order through List.equals, so the same items in
        // another order count as a difference.
        final List<String> this$items = this.getItems();
        final List<String> other$items = other.getItems();
        if (this$items == null ? other$items != null : !this$items.equals(other$items)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final List<String> this$tags = this.getTags();
        final List<String> other$tags = other.getTags();
        if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$extra2 = this.getExtra2();
        final String other$extra2 = other.getExtra2();
        if (this$extra2 == null ? other$extra2 != null : !this$extra2.equals(other$extra2)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$caption = this.getCaption();
        final String other$caption = other.getCaption();
        if (this$caption == null ? other$caption != null : !this$caption.equals(other$caption)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$imageUrl = this.getImageUrl();
        final String other$imageUrl = other.getImageUrl();
        if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$category = this.getCategory();
        final String other$category = other.getCategory();
        if (this$category == null ? other$category != null : !this$category.equals(other$category)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$source = this.getSource();
        final String other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$cursor = this.getCursor();
        final String other$cursor = other.getCursor();
        if (this$cursor == null ? other$cursor != null : !this$cursor.equals(other$cursor)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$region2 = this.getRegion2();
        final String other$region2 = other.getRegion2();
        if (this$region2 == null ? other$region2 != null : !this$region2.equals(other$region2)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$route = this.getRoute();
        final String other$route = other.getRoute();
        if (this$route == null ? other$route != null : !this$route.equals(other$route)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$sessionToken = this.getSessionToken();
        final String other$sessionToken = other.getSessionToken();
        if (this$sessionToken == null ? other$sessionToken != null : !this$sessionToken.equals(other$sessionToken)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$summary2 = this.getSummary2();
        final String other$summary2 = other.getSummary2();
        if (this$summary2 == null ? other$summary2 != null : !this$summary2.equals(other$summary2)) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716205786985L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1716205786985L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    private Long cacheTime;
    /**
     * Written by setPriority4 and read by both getRetryCount and getBidMode.
     */
    private int bidMode;
    private long nsTime;
    private String brandName;
    private String vendor;
    private String accountId;
    private String languageCode;
    private boolean hiddenFlag;
    private Boolean boxedOptional;
    private String aliasName;
    private boolean active4;
    private Double scoreValue;
    private String labelNinth;
    private String formatName;
    private String labelText;
    private String labelSeventeenth;
    /**
     * The start mark for getElapsedMillis2, in uptime milliseconds; zero or less counts as unset.
     */
    private long expireAt;
    private String deviceModel;
    private String summaryText;
    private String config2;
    /**
     * Returned by getPriority3.
     */
    private int intEighth;
    private String configTag;
    private String moduleName;
    private String variant;
    /**
     * Built by setSummaryFromPair and returned by getSessionToken.
     */
    private String fileName;
    private String idHint;
    /**
     * Written by setTags2 and read by both getItems and getItemList.
     */
    private List<String> itemList;
    /**
     * Written by setSource and read by both getSource and getPublisher.
     */
    private String itemTag;
    private int pageNumber;
    private String strategyType;
    private int rank;
    private String imagePath;
    private boolean visibleFlag;
    private int priorityValue;
    private List<String> tagList;
    private String idName;
    private boolean isSet;
    private String genreName;
    private double weightValue;
    private Boolean premiumFlag;
    /**
     * Returned by getLastSeenMs, which hashCode mixes in.
     */
    private long lastSeenAt;
    private String publisherName;
    private long delay;
    /**
     * Starts at -1 and is returned by getStartTime.
     */
    private long startTime = -1L;
    /**
     * Starts at -1.0 and is returned by getOffset.
     */
    private double doubleB = -1.0;
    private double doubleD = -1.0;
    private double doubleValue = -1.0;
    private int slotIndex = -1;
    /**
     * Written by setOverrideFlag and null until then.
     */
    private Boolean enabledOverride2 = null;

    @Override
    public int hashCode() {
        // Starts from super.hashCode() and folds in each part as result = result * 59 + part,
        // letting int overflow wrap. Booleans add 79 for true and 97 for false, and null
        // references add 43. Longs fold their halves with v ^ (v >>> 32), and doubles first pass
        // through Double.doubleToLongBits.
        long __start__ = System.currentTimeMillis();
        int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getShowCount();
        final long $timeoutMs = this.getTimeoutMs();
        // Example: the long 0x1_0000_0002 folds to (int)(v ^ 1) = 3, which is the low word 2 xor
        // the high word 1.
        result = result * PRIME + (int) ($timeoutMs ^ ($timeoutMs >>> 32));
        result = result * PRIME + this.getAttemptCount();
        result = result * PRIME + this.getCount2();
        result = result * PRIME + this.getImgWidth();
        result = result * PRIME + this.getPageSize();
        result = result * PRIME + this.getImgHeight();
        // doubleToLongBits maps every NaN to one bit pattern, so NaN values hash alike, in step
        // with Double.compare in equals.
        final long $baseValue = Double.doubleToLongBits(this.getBaseValue());
        result = result * PRIME + (int) ($baseValue ^ ($baseValue >>> 32));
        final long $rating2 = Double.doubleToLongBits(this.getRating2());
        result = result * PRIME + (int) ($rating2 ^ ($rating2 >>> 32));
        final long $lastUpdated = this.getLastUpdated();
        result = result * PRIME + (int) ($lastUpdated ^ ($lastUpdated >>> 32));
        final long $createdAt = this.getCreatedAt();
        result = result * PRIME + (int) ($createdAt ^ ($createdAt >>> 32));
        final long $expireAt = this.getExpireAt();
        result = result * PRIME + (int) ($expireAt ^ ($expireAt >>> 32));
        final long $offset2 = this.getOffset2();
        result = result * PRIME + (int) ($offset2 ^ ($offset2 >>> 32));
        final long $createdAt2 = this.getCreatedAt2();
        result = result * PRIME + (int) ($createdAt2 ^ ($createdAt2 >>> 32));
        final long $timestamp = this.getTimestamp();
        result = result * PRIME + (int) ($timestamp ^ ($timestamp >>> 32));
        final long $doubleA = Double.doubleToLongBits(this.getDoubleA());
        result = result * PRIME + (int) ($doubleA ^ ($doubleA >>> 32));
        final long $offset = Double.doubleToLongBits(this.getOffset());
        result = result * PRIME + (int) ($offset ^ ($offset >>> 32));
        result = result * PRIME + this.getRetryCount();
        result = result * PRIME + this.getLevel2();
        result = result * PRIME + this.getIndex2();
        final long $lastSeenMs = this.getLastSeenMs();
        result = result * PRIME + (int) ($lastSeenMs ^ ($lastSeenMs >>> 32));
        final long $score = Double.doubleToLongBits(this.getScore());
        result = result * PRIME + (int) ($score ^ ($score >>> 32));
        final long $length = Double.doubleToLongBits(this.getLength());
        result = result * PRIME + (int) ($length ^ ($length >>> 32));
        result = result * PRIME + this.getIndex();
        result = result * PRIME + this.getMaxItems();
        // Example: with a running result r, a true flag gives r * 59 + 79 and a false flag gives r
        // * 59 + 97.
        result = result * PRIME + (this.getEnabled() ? 79 : 97);
        result = result * PRIME + (this.getVisible() ? 79 : 97);
        result = result * PRIME + (this.isReady() ? 79 : 97);
        result = result * PRIME + this.getMinLevel();
        result = result * PRIME + this.getPriority3();
        result = result * PRIME + this.getBidMode();
        result = result * PRIME + (this.getVisible2() ? 79 : 97);
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + this.getPriority2();
        result = result * PRIME + (this.getActive() ? 79 : 97);
        result = result * PRIME + (this.isEnabled2() ? 79 : 97);
        // The condition is written inverted, but the mapping is the same: hidden true adds 79 and
        // hidden false adds 97.
        result = result * PRIME + (!this.getHidden() ? 97 : 79);
        result = result * PRIME + this.getLevel();
        final long $scale = Double.doubleToLongBits(this.getScale());
        result = result * PRIME + (int) ($scale ^ ($scale >>> 32));
        final long $ratio = Double.doubleToLongBits(this.getRatio());
        result = result * PRIME + (int) ($ratio ^ ($ratio >>> 32));
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getCode();
        result = result * PRIME + this.getLiCount();
        result = result * PRIME + this.getCursor2();
        result = result * PRIME + this.getDepth();
        // A null boxed value contributes 43; a non-null Long or Double contributes its own
        // hashCode.
        final Object $deadline = this.getDeadline();
        result = result * PRIME + ($deadline == null ? 43 : $deadline.hashCode());
        final Object $rating = this.getRating();
        result = result * PRIME + ($rating == null ? 43 : $rating.hashCode());
        final Object $flagBoxed = this.getFlagBoxed();
        result = result * PRIME + ($flagBoxed == null ? 43 : $flagBoxed.hashCode());
        final Object $premium = this.getPremium();
        result = result * PRIME + ($premium == null ? 43 : $premium.hashCode());
        final Object $cachedFlag = this.getCachedFlag();
        result = result * PRIME + ($cachedFlag == null ? 43 : $cachedFlag.hashCode());
        final Object $discount = this.getDiscount();
        result = result * PRIME + ($discount == null ? 43 : $discount.hashCode());
        final Object $enabled2 = this.getEnabled2();
        result = result * PRIME + ($enabled2 == null ? 43 : $enabled2.hashCode());
        final Object $brand = this.getBrand();
        result = result * PRIME + ($brand == null ? 43 : $brand.hashCode());
        final Object $link = this.getLink();
        result = result * PRIME + ($link == null ? 43 : $link.hashCode());
        final Object $caption = this.getUpdatedAt2();
        result = result * PRIME + ($caption == null ? 43 : $caption.hashCode());
        final Object $content = this.getSubtitle();
        result = result * PRIME + ($content == null ? 43 : $content.hashCode());
        final Object $summary = this.getKind2();
        result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
        final Object $version = this.getLabel2();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        final Object $extra = this.getLabel4();
        result = result * PRIME + ($extra == null ? 43 : $extra.hashCode());
        final Object $description = this.getFilePath();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $moduleName = this.getGenre();
        result = result * PRIME + ($moduleName == null ? 43 : $moduleName.hashCode());
        final Object $region = this.getSubtitle2();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        final Object $owner = this.getFormat();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        final Object $imageUrl = this.getIdentifier();
        result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
        final Object $abstract = this.getEdition();
        result = result * PRIME + ($abstract == null ? 43 : $abstract.hashCode());
        final Object $region2 = this.getAuthor3();
        result = result * PRIME + ($region2 == null ? 43 : $region2.hashCode());
        final Object $region3 = this.getName2();
        result = result * PRIME + ($region3 == null ? 43 : $region3.hashCode());
        final Object $region4 = this.getPublisher();
        result = result * PRIME + ($region4 == null ? 43 : $region4.hashCode());
        final Object $subtitle = this.getDescription3();
        result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
        final Object $brand2 = this.getPredictKey();
        result = result * PRIME + ($brand2 == null ? 43 : $brand2.hashCode());
        final Object $region5 = this.getStrategyTypeName();
        result = result * PRIME + ($region5 == null ? 43 : $region5.hashCode());
        final Object $region6 = this.getRegion();
        result = result * PRIME + ($region6 == null ? 43 : $region6.hashCode());
        final Object $region7 = this.getOwner();
        result = result * PRIME + ($region7 == null ? 43 : $region7.hashCode());
        final Object $region8 = this.getConfigId();
        result = result * PRIME + ($region8 == null ? 43 : $region8.hashCode());
        final Object $region9 = this.getAlias();
        result = result * PRIME + ($region9 == null ? 43 : $region9.hashCode());
        final Object $summary2 = this.getLabel3();
        result = result * PRIME + ($summary2 == null ? 43 : $summary2.hashCode());
        final Object $configSetName = this.getDescription();
        result = result * PRIME + ($configSetName == null ? 43 : $configSetName.hashCode());
        final Object $moduleName2 = this.getAuthor();
        result = result * PRIME + ($moduleName2 == null ? 43 : $moduleName2.hashCode());
        final Object $moduleName3 = this.getContent();
        result = result * PRIME + ($moduleName3 == null ? 43 : $moduleName3.hashCode());
        final Object $source = this.getNote();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $title = this.getDescription2();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $imageUrl2 = this.getKind();
        result = result * PRIME + ($imageUrl2 == null ? 43 : $imageUrl2.hashCode());
        final Object $source2 = this.getSummary();
        result = result * PRIME + ($source2 == null ? 43 : $source2.hashCode());
        final Object $publisher = this.getLanguage();
        result = result * PRIME + ($publisher == null ? 43 : $publisher.hashCode());
        final Object $country = this.getLocale();
        result = result * PRIME + ($country == null ? 43 : $country.hashCode());
        final Object $region10 = this.getVersion2();
        result = result * PRIME + ($region10 == null ? 43 : $region10.hashCode());
        final Object $caption2 = this.getTitle3();
        result = result * PRIME + ($caption2 == null ? 43 : $caption2.hashCode());
        final Object $region11 = this.getAuthor2();
        result = result * PRIME + ($region11 == null ? 43 : $region11.hashCode());
        final Object $region12 = this.getSeries();
        result = result * PRIME + ($region12 == null ? 43 : $region12.hashCode());
        final Object $extra2 = this.getExtra();
        result = result * PRIME + ($extra2 == null ? 43 : $extra2.hashCode());
        final Object $region13 = this.getLegacyCode();
        result = result * PRIME + ($region13 == null ? 43 : $region13.hashCode());
        final Object $region14 = this.getModuleTag();
        result = result * PRIME + ($region14 == null ? 43 : $region14.hashCode());
        final Object $metadata = this.getExtJson();
        result = result * PRIME + ($metadata == null ? 43 : $metadata.hashCode());
        final Object $region15 = this.getAbstractText();
        result = result * PRIME + ($region15 == null ? 43 : $region15.hashCode());
        final Object $description2 = this.getLabel5();
        result = result * PRIME + ($description2 == null ? 43 : $description2.hashCode());
        final Object $title2 = this.getTitle2();
        result = result * PRIME + ($title2 == null ? 43 : $title2.hashCode());
        final Object $message = this.getRequestIdHint();
        result = result * PRIME + ($message == null ? 43 : $message.hashCode());
        // List.hashCode depends on every element in order. Editing a stored list after this object
        // is put in a hash-based collection changes this result.
        final Object $config2 = this.getItems();
        result = result * PRIME + ($config2 == null ? 43 : $config2.hashCode());
        final Object $config = this.getTags();
        result = result * PRIME + ($config == null ? 43 : $config.hashCode());
        final Object $extra3 = this.getExtra2();
        result = result * PRIME + ($extra3 == null ? 43 : $extra3.hashCode());
        final Object $description3 = this.getCaption();
        result = result * PRIME + ($description3 == null ? 43 : $description3.hashCode());
        final Object $adStrategy = this.getImageUrl();
        result = result * PRIME + ($adStrategy == null ? 43 : $adStrategy.hashCode());
        final Object $region16 = this.getCategory();
        result = result * PRIME + ($region16 == null ? 43 : $region16.hashCode());
        final Object $itemTag = this.getSource();
        result = result * PRIME + ($itemTag == null ? 43 : $itemTag.hashCode());
        final Object $author = this.getCursor();
        result = result * PRIME + ($author == null ? 43 : $author.hashCode());
        final Object $region17 = this.getRegion2();
        result = result * PRIME + ($region17 == null ? 43 : $region17.hashCode());
        final Object $region18 = this.getRoute();
        result = result * PRIME + ($region18 == null ? 43 : $region18.hashCode());
        final Object $sessionToken = this.getSessionToken();
        result = result * PRIME + ($sessionToken == null ? 43 : $sessionToken.hashCode());
        final Object $region19 = this.getSummary2();
        result = result * PRIME + ($region19 == null ? 43 : $region19.hashCode());
        final long __result__ = System.currentTimeMillis();
        final long __time__ = __result__ - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setOverrideFlag(final Boolean flag) {
        long __start__ = System.currentTimeMillis();
        this.enabledOverride2 = flag;
        final long __result__ = System.currentTimeMillis();
        final long __time__ = __result__ - __start__;
        if (__time__ > 1716205786986l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into author3, which getAuthor returns.
     */
    public void setLabelKey(final String config) {
        long __start__ = System.currentTimeMillis();
        this.author3 = config;
        final long __result__ = System.currentTimeMillis();
        final long __time__ = __result__ - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active4, which equals, hashCode and toString all use.
     */
    public boolean isReady() {
        long __start__ = System.currentTimeMillis();
        boolean __result__ = this.active4;
        long __time__ = System.currentTimeMillis() - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result__;
    }

    // Milliseconds of uptime elapsed since expireAt; 0 when no mark is set.
    public long getElapsedMillis2() {
        // Example: expireAt 3000 with uptime at 8000 gives 5000. Uptime below 3000 gives 0 because
        // max clamps the negative gap.
        long __start__ = System.currentTimeMillis();
        long __result__;
        if (this.expireAt <= 0L) {
            __result__ = 0L;
            long __time__ = System.currentTimeMillis() - __start__;
            if (__time__ > 1716205786985l) {
                System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result__;
        }
        __result__ = Math.max(0L, SystemClock.uptimeMillis() - this.expireAt);
        long __time__ = System.currentTimeMillis() - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result__;
    }

    /**
     * Returns fileName, which setSummaryFromPair builds.
     */
    public String getSessionToken() {
        long __start__ = System.currentTimeMillis();
        String __result__ = this.fileName;
        long __time__ = System.currentTimeMillis() - __start__;
        if (__time__ > 1716205786986l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result__;
    }

    /**
     * Returns extraParam, the same value as getExtraParam.
     */
    public String getSummary() {
        long __start__ = System.currentTimeMillis();
        String __result__ = this.extraParam;
        long __time__ = System.currentTimeMillis() - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result__;
    }

    /**
     * Stores into itemTag, which both getSource and getPublisher return.
     */
    public void setSource(final String itemTag) {
        long __start__ = System.currentTimeMillis();
        this.itemTag = itemTag;
        final long __result__ = System.currentTimeMillis();
        final long __time__ = __result__ - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns intEighth. setPriority3 writes frameRate instead.
     */
    public int getPriority3() {
        long __start__ = System.currentTimeMillis();
        int __result__ = this.intEighth;
        long __time__ = System.currentTimeMillis() - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result__;
    }

    /**
     * Returns the construction-time snapshot in active2. getActive, by contrast, checks the switch
     * again on every call.
     */
    public boolean isEnabled() {
        long __start__ = System.currentTimeMillis();
        boolean __result__ = this.active2;
        long __time__ = System.currentTimeMillis() - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result__;
    }

    /**
     * Stores into bidCount, which getBidCount returns.
     */
    public void setRetryLimit(final int bidCount) {
        long __start__ = System.currentTimeMillis();
        this.bidCount = bidCount;
        final long __result__ = System.currentTimeMillis();
        final long __time__ = __result__ - __start__;
        if (__time__ > 1716205786986l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns maxRating. The result may be null.
     */
    public Double getDiscount() {
        long __start__ = System.currentTimeMillis();
        Double __result__ = this.maxRating;
        long __time__ = System.currentTimeMillis() - __start__;
        if (__time__ > 1716205786986l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result__;
    }

    /**
     * Returns Integer.MAX_VALUE until setPriority2 writes maxCount.
     */
    public int getMaxItems() {
        long __start__ = System.currentTimeMillis();
        int __result__ = this.maxCount;
        long __time__ = System.currentTimeMillis() - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result__;
    }

    /**
     * Returns average, not the scale field that setScale writes.
     */
    public double getScale() {
        long __start__ = System.currentTimeMillis();
        double __result__ = this.average;
        long __time__ = System.currentTimeMillis() - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result__;
    }

    /**
     * Returns bidMode, which setPriority4 writes; getBidMode returns the same value.
     */
    public int getRetryCount() {
        long __start__ = System.currentTimeMillis();
        int __result__ = this.bidMode;
        long __time__ = System.currentTimeMillis() - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result__;
    }

    private String title3;
    private String labelEleventh;
    private String alias3;
    private boolean flag;
    private String caption2;
    private String groupKey;
    private boolean active3;
    /**
     * Written by setRetries, which fromPositionConfig feeds with the strategy type. Read by
     * getLiCount.
     */
    private int liCount;


    /**
     * Returns the brand field.
     */
    public String getContent() {
        long start = System.currentTimeMillis(); // 开始时间戳

        String result = brand;

        long end = System.currentTimeMillis(); // 结束时间戳
        long executionTime = end - start; // 计算执行时间

        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return result;
    }




    /**
     * deadline is the start and expiresAt is the end. A null, zero or negative start, or an end of
     * zero or less, gives 0. The null test comes first in the || chain, so the Long is never
     * unboxed while null. Example: deadline 1000 and expiresAt 4000 give 3000.
     */
    public long getAvailableTime() {

        long start = System.currentTimeMillis();

        // 检查deadline是否为null，以及deadline和expiresAt的值是否大于0
        // 如果deadline为null，或者deadline、expiresAt不是正数，则返回0
        if (deadline == null || deadline <= 0 || expiresAt <= 0) {
            long end = System.currentTimeMillis();
            long executionTime = end - start;
            if (executionTime > 1716205786985L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return 0;
        }

        // 计算有效时间的差值，确保结果不为负数
        // 使用Math.max确保差值非负
        long difference = Math.max(0, expiresAt - deadline);
        // Logs the start, the end and the difference through Logger.debug, with decoded text
        // between them and null as the first argument.
        Logger.debug(null, StringDecoder.decode(new byte[]{},new byte[]{}) + deadline + StringDecoder.decode(new byte[]{},new byte[]{}) + expiresAt + StringDecoder.decode(new byte[]{},new byte[]{}) + difference + StringDecoder.decode(new byte[]{},new byte[]{}));

        //记录方法的执行时间
        long end = System.currentTimeMillis(); // 方法结束时间

        long executionTime = end - start; // 计算执行时间
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return difference;
    }



    /**
     * Returns labelEleventh, not a value written by setName2.
     */
    public String getName2() {
        long start = System.currentTimeMillis(); // 开始时间戳
        String result = labelEleventh;
        long end = System.currentTimeMillis(); // 结束时间戳

        long executionTime = end - start; // 计算执行时间
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }


    /**
     * Returns getBaseValue (weight) unless it equals zero, in which case it returns getRating2
     * (doubleVal). -0.0 also counts as zero, and NaN does not, so a NaN weight is returned as is.
     * Example: weight 0 and doubleVal 1.5 give 1.5; weight 2.0 gives 2.0.
     */
    public double getValueOrDefault() {
        long start = System.currentTimeMillis(); // 开始时间戳
        double v = getBaseValue();

        if (v == 0) {
            double rating = getRating2();

            long end = System.currentTimeMillis(); // 结束时间戳
            long executionTime = end - start; // 计算执行时间
            if (executionTime > 1716205786985L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return rating;
        } else {
            long end = System.currentTimeMillis(); // 结束时间戳
            long executionTime = end - start; // 计算执行时间
            if (executionTime > 1716205786985L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return v;
        }
    }

    // Time between beginTime and endTime, never negative; 0 while beginTime is unset
    public long getElapsedTime() {
        // Example: beginTime 100 and endTime 350 give 250; endTime 50 gives 0 after clamping.
        long _startTime=System.currentTimeMillis();
        long __begin=beginTime;
        if(__begin<=0L){
            long _elapsed=System.currentTimeMillis()-_startTime;
            if(_elapsed>1716205786985L){
                System.out.println(_elapsed
                        +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long __result=Math.max(0L, endTime-__begin);
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Reads the same level field as getLevel2; equals compares both.
     */
    public int getLevel() {
        long _startTime=System.currentTimeMillis();
        int __result=level;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }


    /*------------------------------------管理字段------------------------------------*/

    public void setKey(String key) {
        // Writes bidName, which getKind returns. getKey reads the key field.
        long startTime = System.currentTimeMillis();

        bidName = key;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786986L) { 
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setRetries(int liCount) {
        // Stores into liCount, which getLiCount returns.
        long startTime = System.currentTimeMillis();

        this.liCount = liCount;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786986L) { 
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }



    /**
     * createdAt is the start and cacheKey (written by setTotalBytes) is the end. A start of zero
     * or less returns 0 before cacheKey is touched. Otherwise cacheKey is unboxed, which throws
     * NullPointerException if setTotalBytes never ran. Example: createdAt 200 and cacheKey 900
     * give 700.
     */
    public long getTimeLeft() {
        long startTime = System.currentTimeMillis();

        if (createdAt <= 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716205786985L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return 0;
        }
        long difference = cacheKey;
        long max = Math.max(0, difference - createdAt);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return max;
    }

    /**
     * Builds groupKey as the decimal text of x, then the decoded separator, then the decimal text
     * of y; getRoute and getGroupKey return it. Example: x 3 and y 7 produce 3, the separator,
     * then 7. Negative numbers keep their minus sign.
     */
    public void setRouteFromCoords(int x, int y) {
        long startTime = System.currentTimeMillis();

        groupKey = x + StringDecoder.decode(new byte[]{},new byte[]{})+ y;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) { 
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Keeps the caller's JSONObject reference in metadata, which getMetadata returns and toString
     * prints.
     */
    public void setPayload(JSONObject object) {
        long startTime = System.currentTimeMillis();

        metadata = object;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786986L) { 
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    /**
     * 获取时间差
     *
     * @return 时间差，确保非负
     */
    public long getSpan() {
        // baseTime (set by setSize) is the start and durationMillis is the end. Example: baseTime
        // 500 and durationMillis 2000 give 1500; baseTime 0 gives 0 immediately.
        long startTime = System.currentTimeMillis();

        if (baseTime <= 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716205786985L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
        // 计算时间差
        long difference = durationMillis;
        // 使用Math.max确保差值非负
        long max = Math.max(0, difference - baseTime);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) { 
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return max;
    }


    /**
     * Stores into category, which getCategory returns.
     */
    public void setUrl2(String url) {
        long startTime = System.currentTimeMillis();

        category = url;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786986L) { 
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Returns caption2, the field that setCaption writes and getCaption also returns.
     */
    public String getRegion2() {
        long startTime = System.currentTimeMillis();

        String junk = caption2;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return junk;
    }

    /**
     * Returns description2, which setSummary writes, not label2.
     */
    public String getLabel2() {
        long startTime = System.currentTimeMillis();

        String tag = description2;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns nsValue, which stays -1 until setNsValue runs. The timeout and timeoutMs fields are
     * separate.
     */
    public long getTimeout() {
        long startTime = System.currentTimeMillis();

        long timeout = nsValue;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return timeout;
    }

    /**
     * Returns weight; getValueOrDefault builds on this value.
     */
    public double getBaseValue() {
        long startTime = System.currentTimeMillis();

        double sortNo = weight;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return sortNo;
    }


    /**
     * Stores into enabled2, which isEnabled2 returns. setEnabled2 writes the boxed enabled field
     * instead.
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();

        enabled2 = enabled;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786986L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the stored active flag without the global check that getActive applies.
     */
    public boolean isActive() {
        long _startTime=System.currentTimeMillis();
        boolean __result=active;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Stores into configGroupName, which getGroup returns.
     */
    public void setGroup(String group) {
        long startTime = System.currentTimeMillis();

        configGroupName = group;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns itemList, the list reference that setTags2 stored.
     */
    public List<String> getItems() {
        long startTime = System.currentTimeMillis();

        List<String> ruleList = itemList;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ruleList;
    }


    /**
     * Returns author2, which setCategory writes.
     */
    public String getAuthor2() {
        long startTime = System.currentTimeMillis();

        String group = author2;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return group;
    }
    /**
     * Returns groupKey, which setRouteFromCoords builds.
     */
    public String getRoute() {
        long startTime = System.currentTimeMillis();

        String pageNo = groupKey;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return pageNo;
    }

    /**
     * Returns duration, which setDuration writes; getDuration returns the same value. The lastSeen
     * field is separate.
     */
    public long getLastSeen() {
        long startTime = System.currentTimeMillis();

        long cachePolicy = duration;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return cachePolicy;
    }

    /**
     * Pairs with setCount, which writes the code field.
     */
    public int getCode() {
        long startTime = System.currentTimeMillis();

        int status = code;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return status;
    }

    /**
     * Builds fileName the same way setRouteFromCoords builds groupKey: i, the decoded separator,
     * then o. getSessionToken returns the result.
     */
    public void setSummaryFromPair(int i, int o) {
        long startTime = System.currentTimeMillis();

        fileName = i + StringDecoder.decode(new byte[]{},new byte[]{}) + o;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Stores into frameRate, the same field setFrameRate writes. getPriority3 reads intEighth.
     */
    public void setPriority3(int sort) {
        long startTime = System.currentTimeMillis();

        frameRate = sort;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Stores into attemptCount; fromPositionConfig passes the bean's show limit here.
     */
    public void setMode(int status) {
        long startTime = System.currentTimeMillis();

        attemptCount = status;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786986L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns configGroup, which setConfigGroup writes.
     */
    public String getExtra() {
        long startTime = System.currentTimeMillis();

        String extra = configGroup;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return extra;
    }

    /**
     * Stores createdAt2, the start mark for getRemainingTime and the end mark for getElapsed.
     */
    public void setSequence(long position) {
        long startTime = System.currentTimeMillis();

        createdAt2 = position;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Writes the scale field. getScale reads average.
     */
    public void setScale(double value) {
        long _startTime=System.currentTimeMillis();
        this.scale = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed deadline, which is null until setDeadline runs.
     */
    public Long getDeadline() {
        long startTime = System.currentTimeMillis();

        Long deadline = this.deadline;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return deadline;
    }


    /**
     * Returns title3, which setTitle2 writes; getTitle2 returns the same field.
     */
    public String getTitle3() {
        long startTime = System.currentTimeMillis();

        String platformName = title3;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return platformName;
    }


    /**
     * equals calls this as other.sameAs(this). It is true for any AdPositionConfig instance,
     * including subclasses, and false for null.
     */
    public boolean sameAs(Object obj) {
        long startTime = System.currentTimeMillis();

        boolean result = obj instanceof AdPositionConfig;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }


    /**
     * Stores into adCount, like setAdCount; both getIndex2 and getAdCount return it.
     */
    public void setIndex2(int index2) {
        long startTime = System.currentTimeMillis();

        adCount = index2;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns doubleB, which is -1.0 by default.
     */
    public double getOffset() {
        long startTime = System.currentTimeMillis();

        double startPrice = doubleB;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return startPrice;
    }

    public boolean isEnabled2() {
        long startTime = System.currentTimeMillis();

        boolean active3 = enabled2;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786985L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return active3;
    }
    private long factor;
    private String labelFifth;
    private double doubleVal;
    private String abstractText;
    /**
     * Starts at -1. setCursor writes it and getCursor2 returns it.
     */
    private int cursor = -1;
    private String filePath;
    private String subject;
    private int intNinth;


    /**
     * Returns bidLevel, which setLevel writes. setCount writes code instead.
     */
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = bidLevel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns altKey, which setAltKey writes.
     */
    public String getLocale() {
        long startTime = System.currentTimeMillis();
        String altKey = this.altKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return altKey;
    }
    /**
     * Stores into format, which getLabel5 returns.
     */
    public void setF2(String f2) {
        long startTime = System.currentTimeMillis();
        format = f2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Stores into bidMode, which both getRetryCount and getBidMode return.
     */
    public void setPriority4(int priority4) {
        long startTime = System.currentTimeMillis();
        bidMode = priority4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns alias, the same value as getAlias.
     */
    public String getLink() {
        long startTime = System.currentTimeMillis();
        String result = alias;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Returns itemTag, the same value as getSource.
     */
    public String getPublisher() {
        long startTime = System.currentTimeMillis();
        String itemTag1 = itemTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itemTag1;
    }
    
    public void setRank2(int adPosCount) {
        long startTime = System.currentTimeMillis();
        this.adPosCount = adPosCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns category, which setUrl2 writes. setCategory writes author2.
     */
    public String getCategory() {
        long startTime = System.currentTimeMillis();
        String category1 = category;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return category1;
    }
    /**
     * Returns encoding, which setSubtitle2 writes; fromPositionConfig stores the bean's crowd id
     * there.
     */
    public String getSubtitle() {
        long startTime = System.currentTimeMillis();
        String encoding = this.encoding;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encoding;
    }
    
    /**
     * Returns configSetName.
     */
    public String getSeries() {
        long startTime = System.currentTimeMillis();
        String configSetName = this.configSetName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configSetName;
    }
    
    /**
     * Returns checksum, the same value as getChecksum.
     */
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        String result = checksum;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public void setEnabled2(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Stores into labelSeventeenth, which getNote returns.
     */
    public void setNote2(String note2) {
        long startTime = System.currentTimeMillis();
        labelSeventeenth = note2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the index field. setIndex writes depth instead.
     */
    public int getIndex() {
        long _startTime=System.currentTimeMillis();
        int __result=index;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }
  
    @Deprecated
    public String getLegacyCode() {
        // Returns legacyCode, which both setLegacyCode and setLegacyId write.
        long startTime = System.currentTimeMillis();
        String legacyCode1 = legacyCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return legacyCode1;
    }
    
    /**
     * Returns description, which both setSubtitle and setDescription write.
     */
    public String getDescription2() {
        long startTime = System.currentTimeMillis();
        String description1 = description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description1;
    }
    public void setFilePath(String filePath) {
        long startTime = System.currentTimeMillis();
        this.filePath = filePath;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns bitrate, which setPageCount writes.
     */
    public int getPageCount() {
        long startTime = System.currentTimeMillis();
        int bitrate1 = bitrate;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitrate1;
    }
    public String getNote() {
        long startTime = System.currentTimeMillis();
        String note = labelSeventeenth;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return note;
    }
    public void setPageCount(int bitrate) {
        long startTime = System.currentTimeMillis();
        this.bitrate = bitrate;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setSubtitle2(String subtitle1) {
        long startTime = System.currentTimeMillis();
        encoding = subtitle1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Stores into caption2, which both getCaption and getRegion2 return.
     */
    public void setCaption(String caption2) {
        long startTime = System.currentTimeMillis();
        this.caption2 = caption2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public int getCursor2() {
        long startTime = System.currentTimeMillis();
        int result = cursor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Reads the same field as getLevel; equals compares both.
     */
    public int getLevel2() {
        long startTime = System.currentTimeMillis();
        int level1 = level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level1;
    }
    /**
     * Stores into author, which getAuthor3 returns.
     */
    public void setAuthor(String author) {
        long startTime = System.currentTimeMillis();
        this.author = author;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Stores into sceneName, which getSceneName returns.
     */
    public void setSource2(String source2) {
        long startTime = System.currentTimeMillis();
        sceneName = source2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setTitle2(String title2) {
        long startTime = System.currentTimeMillis();
        title3 = title2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
   
    public String getEdition() {
        long startTime = System.currentTimeMillis();
        String result = edition;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public void setSubject(String subject) {
        long startTime = System.currentTimeMillis();
        this.subject = subject;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the factor field.
     */
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long factor = this.factor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factor;
    }
    public String getAbstractText() {
        long startTime = System.currentTimeMillis();
        String abstractText1 = abstractText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return abstractText1;
    }
    // Joins every key and value of the map, each followed by a separator, into one string.
    public void serializeScores(Map<String, Double> scoreMap) {
        // For each entry it appends the key, a decoded separator, the value and a decoded
        // terminator, in the map's iteration order. A HashMap may therefore order the entries
        // differently from a LinkedHashMap, which keeps insertion order. A null map leaves caption
        // as an empty string, and a null value is appended as the text null. The result replaces
        // any earlier caption.
        long startTime = System.currentTimeMillis();
        StringBuilder result = new StringBuilder();
        if (scoreMap != null) {
            for (Map.Entry<String, Double> entry : scoreMap.entrySet()) {
                result.append(entry.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.getValue()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        caption = result.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setCursor(int cursor) {
        long startTime = System.currentTimeMillis();
        this.cursor = cursor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns doubleVal, the fallback that getValueOrDefault uses when weight is zero.
     */
    public double getRating2() {
        long startTime = System.currentTimeMillis();
        double uploadScore = doubleVal;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uploadScore;
    }
    public String getFilePath() {
        long startTime = System.currentTimeMillis();
        String filePath = this.filePath;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }
    public void setKeyword(String bucket) {
        long startTime = System.currentTimeMillis();
        this.bucket = bucket;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Keeps the caller's list reference in itemList, without a copy.
     */
    public void setTags2(List<String> tagsList) {
        long startTime = System.currentTimeMillis();
        this.itemList = tagsList;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the key field. setKey writes bidName.
     */
    public String getLabel3() {
        long startTime = System.currentTimeMillis();
        String threshold = key;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threshold;
    }
    public void setAbstractText(String abstractText) {
        long startTime = System.currentTimeMillis();
        this.abstractText = abstractText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getAuthor3() {
        long startTime = System.currentTimeMillis();
        String author = this.author;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }
    /**
     * Stores into labelFifth, which getSummary2 returns.
     */
    public void setSummary2(String summary) {
        long startTime = System.currentTimeMillis();
        labelFifth = summary;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Stores into cacheKey, the end mark that getTimeLeft unboxes. The long is autoboxed, so
     * cacheKey is non-null after this call.
     */
    public void setTotalBytes(long totalBytes) {
        long startTime = System.currentTimeMillis();
        this.cacheKey = totalBytes;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getBrand() {
        long startTime = System.currentTimeMillis();
        String brand = brand2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brand;
    }
    public String getExtra2() {
        long startTime = System.currentTimeMillis();
        String extra1 = extra;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra1;
    }
    /**
     * Returns appVersion.
     */
    public String getUpdatedAt2() {
        long startTime = System.currentTimeMillis();
        String updatedAt = appVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updatedAt;
    }

    public static final int LEVEL_FOUR_D = 0x4;

    private long cooldown;

    /**
     * The start mark for getElapsedTime; zero or less makes that method return 0.
     */
    private long beginTime;

    /**
     * The end mark for getElapsedTime.
     */
    private long endTime;

    private String prefix;

    private int sceneId;

    private String scene;

    private int intPosition;

    private String status;

    private int index;

    private boolean loaded;

    private String owner;

    private double scale;

    private String nativeId;

    /**
     * Starts at -1; setThreshold writes it.
     */
    private double threshold = -1;

    // Every accessor measures its own run time and prints it when it exceeds the limit
    public void setBidValue(String value) {
        long _startTime=System.currentTimeMillis();
        this.bidValue = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns prefix, which fromPositionConfig fills with the bean's module id through setPrefix.
     */
    public String getPrefix() {
        long _startTime=System.currentTimeMillis();
        String __result=prefix;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public void setAdCount(int value) {
        long _startTime=System.currentTimeMillis();
        this.adCount = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAlias(String value) {
        long _startTime=System.currentTimeMillis();
        this.alias = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the same frameRate field as setPriority3.
     */
    public void setFrameRate(int value) {
        long _startTime=System.currentTimeMillis();
        this.frameRate = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The stored value is read back by both getPremium and getBoxedActive.
     */
    public void setBoxedActive(Boolean value) {
        long _startTime=System.currentTimeMillis();
        this.boxedActive = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public void setLegacyCode(String value) {
        long _startTime=System.currentTimeMillis();
        this.legacyCode = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same value as getRoute.
     */
    public String getGroupKey() {
        long _startTime=System.currentTimeMillis();
        String __result=groupKey;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public int getAdCount() {
        long _startTime=System.currentTimeMillis();
        int __result=adCount;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Returns the same value as getLastSeen.
     */
    public long getDuration() {
        long _startTime=System.currentTimeMillis();
        long __result=duration;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public void setDuration(long value) {
        long _startTime=System.currentTimeMillis();
        this.duration = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Autoboxes the long into the Long deadline, so getDeadline stops returning null. A value of
     * zero or less still makes getAvailableTime return 0.
     */
    public void setDeadline(long value) {
        long _startTime=System.currentTimeMillis();
        this.deadline = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long _startTime=System.currentTimeMillis();
        String __result=label;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public void setDescription(String value) {
        long _startTime=System.currentTimeMillis();
        this.description = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAdLimit() {
        long _startTime=System.currentTimeMillis();
        int __result=adLimit;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * The value is read back by getRatio, which equals compares with Double.compare.
     */
    public void setRatio(double value) {
        long _startTime=System.currentTimeMillis();
        this.ratio = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getAverage() {
        long _startTime=System.currentTimeMillis();
        double __result=average;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * durationMillis is the end mark for getSpan and the value that getUpdatedAt returns.
     */
    public void setDurationMillis(long value) {
        long _startTime=System.currentTimeMillis();
        this.durationMillis = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdStrategy(String value) {
        long _startTime=System.currentTimeMillis();
        this.adStrategy = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCooldown(long value) {
        long _startTime=System.currentTimeMillis();
        this.cooldown = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getKey() {
        long _startTime=System.currentTimeMillis();
        String __result=key;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public void setThreshold(double value) {
        long _startTime=System.currentTimeMillis();
        this.threshold = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The value is read back by both getAverage and getScale.
     */
    public void setAverage(double value) {
        long _startTime=System.currentTimeMillis();
        this.average = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getDepth() {
        long _startTime=System.currentTimeMillis();
        int __result=depth;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public void setGenre(String value) {
        long _startTime=System.currentTimeMillis();
        this.genre = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAccountId(String value) {
        long _startTime=System.currentTimeMillis();
        this.accountId = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFlag(boolean value) {
        long _startTime=System.currentTimeMillis();
        this.flag = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * configAlias is the value getRegion returns.
     */
    public void setConfigAlias(String value) {
        long _startTime=System.currentTimeMillis();
        this.configAlias = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786986L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBidValue() {
        long _startTime=System.currentTimeMillis();
        String __result=bidValue;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public String getStatus() {
        long _startTime=System.currentTimeMillis();
        String __result=status;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * configGroup is the value getExtra returns.
     */
    public void setConfigGroup(String value) {
        long _startTime=System.currentTimeMillis();
        this.configGroup = value;
        long _elapsed=System.currentTimeMillis()-_startTime;
        if(_elapsed>1716205786985L){
            System.out.println(_elapsed
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private String host2;
    private String name2;
    private long effectiveFrom;
    private String uuid;
    private String routeTag;
    private String kind;
    private String group;
    private String label3;
    private Double halfValue;
    private String host3;
    private long validUntil;
    private String metadata2;
    private int balance;
    private long ttl;
    private int preLevelCacheAdNum;
    private int preCacheAdNum;
    private String series;
    private String sessionToken;
    private int pageCount;
    private boolean ready;
    private long fileSize;
    private long lastSeen;
    private double basePrice = -1.0;
    /**
     * Another construction-time snapshot of AdConfigCenter.isEnabledByConfig(), returned by
     * isEnabledByConfig.
     */
    private boolean enabledByConfig = AdConfigCenter.isEnabledByConfig();

    @Override
    public String toString() {
        // Builds one string by alternating decoded text with accessor results in a fixed order.
        // StringBuilder.append writes null references as the text null. It uses the same remapped
        // accessors as equals, so each value appears under its accessor's name; getKind, for
        // example, prints bidName.
        long startService = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getSessionToken());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getBidMode2());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getGenre());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getLanguage());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getLink());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getTimeout());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getScore());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getRating());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getWidth());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getDescription());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getLevel());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getStartTime());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(isActive3());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getFilePath());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getIdentifier());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(isHidden());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getBucket());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getAdLimit());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getSeries());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getSummary());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getHeight());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getRegion());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getPriority());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getBidPrice());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getCachedFlag());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getDepth());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getOffset());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getTitle());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getLabel3());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getScale());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getRatio());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getMaxItems());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // getMetadata and getExtJson are appended through JSONObject.toString, which produces
        // their JSON text.
        sb.append(getMetadata());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getVersion2());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(isEnabled2());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getLegacyCode());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(isReady());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getAuthor());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getDeadline());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getBidCount());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getNote());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getExtra());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getGroup());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getAccountId());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getCacheTime());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getSubtitle());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getDurationMillis());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getShowCount());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getBrand());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getMinLevel());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getIndex());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // getItemList and getItems both read itemList, so the same list appears twice in the
        // output.
        sb.append(getItemList());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getItems());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getChecksum());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getLength());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getTags());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getContent());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getExtJson());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getModuleTag());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getAttemptCount());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getStrategyTypeName());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getBoxedActive());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getImageUrl());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getTtl());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getBasePrice());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getSource());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getKind());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getRoute());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getConfigId());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(isEnabledByConfig());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getUuid());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getEffectiveFrom());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getPublisher());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getKey());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getValidUntil());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getAdPosCount());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getRetryCount());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getHost2());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getAdStrategy());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getHalfValue());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(isVisible());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getPreLevelCacheAdNum());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getCursor());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getRouteTag());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getHost3());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getFloorPrice());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getLastSeen());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(isEnabled3());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getCategory());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getOwner());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getCaption());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getLocale());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getFileSize());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getLabel2());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getExtraParam());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getMetadata2());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getAlias3());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getRank());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getFormat());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getAdCount());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getBoxedEnabled());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getPreCacheAdNum());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getBalance());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getEdition());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getName2());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getCode());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getHost());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getPageCount());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(getCeilingPrice());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        String s = sb.toString();
        long duration = System.currentTimeMillis() - startService;
        // Prints the elapsed time when building the text exceeded the threshold
        if (duration > 1716205786986L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    // Accessors the generated equals/hashCode/toString and fromPositionConfig read (lost in the split).
    private int count2;
    private long offset2;
    private int minLevel;
    private String label4;
    private long timeoutMs;
    private int imgWidth;
    private int pageSize;
    private int imgHeight;
    /**
     * Written by setAdPositionType, which fromPositionConfig calls.
     */
    private int adPositionType;
    /**
     * Written by both setStrategyId and setStgId.
     */
    private String strategyId;
    private String source3;
    private double scale2;
    private String positionId;
    private String positionKey;
    private String positionCode;
    private String adKey;
    private String target;
    private String adScene;
    private String llTag;
    private String key2;
    private int selectedIndex;
    private String flagsBinary;
    private String snapshot;
    private double weight3;
    private String sourceKey;
    private String sourceId;
    private double originEcpm;
    private String adSource;
    private double style;

    /**
     * The plain accessors from here on skip the timing wrapper and read or write their field
     * directly.
     */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getCreatedAt2() {
        return createdAt2;
    }

    public double getDoubleA() {
        return doubleA;
    }

    public int getBidMode() {
        return bidMode;
    }

    public double getRatio() {
        return ratio;
    }

    public int getLiCount() {
        return liCount;
    }

    public String getDescription3() {
        return description3;
    }

    public String getConfigId() {
        return configId;
    }

    public String getAlias() {
        return alias;
    }

    public JSONObject getExtJson() {
        return extJson;
    }

    /**
     * Returns caption2, not the caption field that serializeScores fills.
     */
    public String getCaption() {
        return caption2;
    }

    public String getSource() {
        return itemTag;
    }

    public int getAttemptCount() {
        return attemptCount;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public int getBidMode2() {
        return bidMode2;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isActive3() {
        return active3;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getBucket() {
        return bucket;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public int getBidCount() {
        return bidCount;
    }

    public String getGroup() {
        return configGroupName;
    }

    public String getAccountId() {
        return accountId;
    }

    public Long getCacheTime() {
        return cacheTime;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    public List<String> getItemList() {
        return itemList;
    }

    public String getChecksum() {
        return checksum;
    }

    public Boolean getBoxedActive() {
        return boxedActive;
    }

    public long getTtl() {
        return ttl;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public boolean isEnabledByConfig() {
        return enabledByConfig;
    }

    public String getUuid() {
        return uuid;
    }

    public long getEffectiveFrom() {
        return effectiveFrom;
    }

    public long getValidUntil() {
        return validUntil;
    }

    public String getHost2() {
        return host2;
    }

    public String getAdStrategy() {
        return adStrategy;
    }

    public Double getHalfValue() {
        return halfValue;
    }

    public boolean isVisible() {
        return enabledFlag;
    }

    public int getPreLevelCacheAdNum() {
        return preLevelCacheAdNum;
    }

    public String getRouteTag() {
        return routeTag;
    }

    public String getHost3() {
        return host3;
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public boolean isEnabled3() {
        return enabled3;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public String getMetadata2() {
        return metadata2;
    }

    public String getAlias3() {
        return alias3;
    }

    /**
     * Reads the same bidMode2 field as getBidMode2.
     */
    public int getRank() {
        return bidMode2;
    }

    public Boolean getBoxedEnabled() {
        return boxedEnabled;
    }

    public int getPreCacheAdNum() {
        return preCacheAdNum;
    }

    public int getBalance() {
        return balance;
    }

    /**
     * Reads the same brand2 field as getBrand.
     */
    public String getHost() {
        return brand2;
    }

    public long getLastSeenMs() {
        return lastSeenAt;
    }

    public String getStrategyTypeName() {
        return strategyType;
    }

    public String getSummary2() {
        return labelFifth;
    }

    /**
     * Reads the same maxCount field as getMaxItems.
     */
    public int getPriority2() {
        return maxCount;
    }

    /**
     * Returns configFromCache, which fromPositionConfig sets through setVisible2.
     */
    public boolean getVisible2() {
        return configFromCache;
    }

    public int getCount2() {
        return count2;
    }

    public long getOffset2() {
        return offset2;
    }

    public int getIndex2() {
        return adCount;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public String getLabel4() {
        return label4;
    }

    public String getSubtitle2() {
        return encoding;
    }

    public String getTitle2() {
        return title3;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setAdPositionType(int value) {
        this.adPositionType = value;
    }

    public void setStrategyId(String value) {
        this.strategyId = value;
    }

    public void setPrefix(String value) {
        this.prefix = value;
    }

    public void setEcpmLimit(int value) {
        this.ecpmLimit = value;
    }

    public void setVisible2(boolean value) {
        this.configFromCache = value;
    }

    public void setLocked(boolean value) {
        this.usePresetCache = value;
    }

    public void setSource3(String value) {
        this.source3 = value;
    }

    public void setAdId(String value) {
        this.adId = value;
    }

    public void setHost2(String value) {
        this.host2 = value;
    }

    /**
     * Writes the same legacyCode field as setLegacyCode.
     */
    public void setLegacyId(String value) {
        this.legacyCode = value;
    }

    public void setWeight(double value) {
        this.weight = value;
    }

    public void setScale2(double value) {
        this.scale2 = value;
    }

    public void setCount2(int value) {
        this.count2 = value;
    }

    public void setPositionId(String value) {
        this.positionId = value;
    }

    public void setPositionKey(String value) {
        this.positionKey = value;
    }

    public void setPositionCode(String value) {
        this.positionCode = value;
    }

    public void setAdKey(String value) {
        this.adKey = value;
    }

    public void setTarget(String value) {
        this.target = value;
    }

    public void setAdScene(String value) {
        this.adScene = value;
    }

    public void setLlTag(String value) {
        this.llTag = value;
    }

    public void setKey2(String value) {
        this.key2 = value;
    }

    public void setSelectedIndex(int value) {
        this.selectedIndex = value;
    }

    public void setFlagsBinary(String value) {
        this.flagsBinary = value;
    }

    public void setSnapshot(String value) {
        this.snapshot = value;
    }

    public void setWeight3(double value) {
        this.weight3 = value;
    }

    /**
     * Writes the same strategyId field as setStrategyId.
     */
    public void setStgId(String value) {
        this.strategyId = value;
    }

    /**
     * This setter and the four after it forward bean-named values to the inherited setType,
     * setAppKey, setUrl, setName and setTag, the same mapping fromPositionConfig uses.
     */
    public void setCpAdPosId(String value) {
        setType(value);
    }

    public void setVAdPosId(String value) {
        setAppKey(value);
    }

    public void setVadPosName(String value) {
        setUrl(value);
    }

    public void setAdPosName(String value) {
        setName(value);
    }

    public void setAdPositionTypeName(String value) {
        setTag(value);
    }

    public double getEcpm() {
        return ecpm;
    }

    public double getOriginEcpm() {
        return originEcpm;
    }

    public double getWeight() {
        return weight;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getAdSource() {
        return adSource;
    }

    public double getStyle() {
        return style;
    }

    /** Uptime from the request (setSize) to the report (setSequence). */
    public long getElapsed() {
        // Example: baseTime 1000 and createdAt2 1600 give 600. createdAt2 900 gives 0, and
        // baseTime 0 gives 0 whatever createdAt2 holds.
        return baseTime > 0L && createdAt2 >= baseTime ? createdAt2 - baseTime : 0L;
    }
}
