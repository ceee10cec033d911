package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdPlatformConfig {
    public static final String KEY_GAMMA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_BETA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_ALPHA = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int SIZE_TINY = 1;
    public static final int DEFAULT_VALUE = 0;
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE_A = 1;
    public static final int LEVEL_ONE_B = 1;
    public static final int LEVEL_ONE_C = 1;
    public static final int LEVEL_TWO_A = 2;
    public static final int LEVEL_TWO_B = 2;
    public static final int LEVEL_TWO_C = 2;
    public static final int LEVEL_TWO_D = 2;
    public static final int LEVEL_THREE_A = 3;
    public static final int LEVEL_THREE_B = 3;
    public static final int LEVEL_FOUR_A = 4;
    public static final int LEVEL_FOUR_B = 4;
    public static final int LEVEL_FOUR_C = 4;
    public static final int NO_VALUE = -1;

    private double ceilingPrice;
    private String title;
    private String bidName;
    private String extraParam;
    private String bidValue;
    private Long cacheTime;
    private int bidMode;
    private long nsTime;
    private String brandName;
    private String vendor;
    private String accountId;
    private String languageCode;
    private boolean hiddenFlag;
    private String checksum;
    private String sceneName;
    private String configSetName;
    private Boolean boxedOptional;
    private Double maxRating;
    private String aliasName;
    private String configAlias;
    private boolean active4;
    private Double scoreValue;
    private String adId;
    private String labelNinth;
    private String formatName;
    private String labelText;
    private String labelSeventeenth;
    private boolean enabledFlag;
    private double average;
    private long expireAt;
    private String configGroupName;
    private String deviceModel;
    private JSONObject metadata;
    private int adCount;
    private String campaignName;
    private String altKey;
    private String adStrategy;
    private long requestTime;
    private int adPosCount;
    private String bucket;
    private String appVersion;
    private String summaryText;
    private String config2;
    private int bidCount;
    private String campaignId;
    private int frameRate;
    private Boolean boxedEnabled;
    private String key;
    private String host;
    private int width;
    private int intEighth;
    private String contentType;
    private String encoding;
    private String configTag;
    private String channel;
    private String moduleName;
    private String variant;
    private long baseTime;
    private String fileName;
    private String placementId;
    private long durationMillis;
    private String idHint;
    private List<String> itemList;
    private int bitrate;
    private String itemTag;
    private int pageNumber;
    private String requestId;
    private String strategyType;
    private int rank;
    private String imagePath;
    private boolean visibleFlag;
    private int priorityValue;
    private String remark;
    private List<String> tagList;
    private String idName;
    private boolean isSet;
    private String genreName;
    private double weightValue;
    private String author3;
    private Boolean premiumFlag;
    private long lastSeenAt;
    private String publisherName;
    private long delay;
    private long startTime = -1L;
    private double doubleB = -1.0;
    private double doubleC = -1.0;
    private double doubleD = -1.0;
    private double doubleValue = -1.0;
    private int loadCount = 0;
    private int maxCount = Integer.MAX_VALUE;
    private int slotIndex = -1;
    private Boolean enabledOverride2 = null;
    private boolean active2 = RuntimeFlags.isDefaultEnabled();

    @Override
    public int hashCode() {
        long __start__ = System.currentTimeMillis();
        int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getShowCount();
        final long $timeoutMs = this.getTimeoutMs();
        result = result * PRIME + (int) ($timeoutMs ^ ($timeoutMs >>> 32));
        result = result * PRIME + this.getAttemptCount();
        result = result * PRIME + this.getCount2();
        result = result * PRIME + this.getImgWidth();
        result = result * PRIME + this.getPageSize();
        result = result * PRIME + this.getImgHeight();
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

    public void setLabelKey(final String config) {
        long __start__ = System.currentTimeMillis();
        this.author3 = config;
        final long __result__ = System.currentTimeMillis();
        final long __time__ = __result__ - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public String getSessionToken() {
        long __start__ = System.currentTimeMillis();
        String __result__ = this.fileName;
        long __time__ = System.currentTimeMillis() - __start__;
        if (__time__ > 1716205786986l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result__;
    }

    public String getSummary() {
        long __start__ = System.currentTimeMillis();
        String __result__ = this.extraParam;
        long __time__ = System.currentTimeMillis() - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result__;
    }

    public void setSource(final String itemTag) {
        long __start__ = System.currentTimeMillis();
        this.itemTag = itemTag;
        final long __result__ = System.currentTimeMillis();
        final long __time__ = __result__ - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority3() {
        long __start__ = System.currentTimeMillis();
        int __result__ = this.intEighth;
        long __time__ = System.currentTimeMillis() - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result__;
    }

    public boolean isEnabled() {
        long __start__ = System.currentTimeMillis();
        boolean __result__ = this.active2;
        long __time__ = System.currentTimeMillis() - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result__;
    }

    public void setRetryLimit(final int bidCount) {
        long __start__ = System.currentTimeMillis();
        this.bidCount = bidCount;
        final long __result__ = System.currentTimeMillis();
        final long __time__ = __result__ - __start__;
        if (__time__ > 1716205786986l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getDiscount() {
        long __start__ = System.currentTimeMillis();
        Double __result__ = this.maxRating;
        long __time__ = System.currentTimeMillis() - __start__;
        if (__time__ > 1716205786986l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result__;
    }

    public int getMaxItems() {
        long __start__ = System.currentTimeMillis();
        int __result__ = this.maxCount;
        long __time__ = System.currentTimeMillis() - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result__;
    }

    public double getScale() {
        long __start__ = System.currentTimeMillis();
        double __result__ = this.average;
        long __time__ = System.currentTimeMillis() - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result__;
    }

    public int getRetryCount() {
        long __start__ = System.currentTimeMillis();
        int __result__ = this.bidMode;
        long __time__ = System.currentTimeMillis() - __start__;
        if (__time__ > 1716205786985l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result__;
    }

    public void setAltKey(final String altKey) {
        long __start__ = System.currentTimeMillis();
        this.altKey = altKey;
        final long __result__ = System.currentTimeMillis();
        final long __time__ = __result__ - __start__;
        if (__time__ > 1716205786986l) {
            System.out.println(__time__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
