/*
 * Holds one immutable-by-default set of ad settings, created through the nested Builder and read
 * through getters. Builder.build fills each field that has a "Set" flag and was never set with a
 * value from a private static helper in the outer class, then assigns brand and meteorAppId after
 * the constructor runs. Several getters do not return their field directly but pass it to
 * resolveValue, which lets a non-empty appId or appKey from the AdSourceConfigManager map override
 * it at call time. newBuilder copies the 77 constructor fields back into a fresh Builder so a
 * changed copy can be built. Most methods wrap their work in the same timing check: they read the
 * clock before and after, and print the elapsed time plus a decoded suffix only when it exceeds
 * OVERFLOW_THRESHOLD; that branch does not change any return value.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告数据
 */
public class AdConfig2 {

    /**
     * Selector values for resolveValue's switch: 0 picks an ad source's appId, 1 its appKey, 2 its
     * appSecret. Any other value except -1 matches no case, leaves the looked-up value null, and
     * so ends in the default.
     */
    public static final int TYPE_APP_ID = 0;
    /**
     * Declared out of numeric order: the secret slot is 2 and the key slot on the next line is 1.
     * The switch matches on the value, so reordering these lines changes nothing.
     */
    public static final int TYPE_APP_SECRET = 2;
    public static final int TYPE_APP_KEY = 1;
    /**
     * Equal to TYPE_APP_KEY (both 1), so passing this constant to resolveValue reads the source's
     * appKey. Because the values are equal, the two could not both appear as case labels in the
     * same switch.
     */
    public static final int TYPE_ALT_KEY = 1;

    // Elapsed-time threshold for the timing printouts
    private static final long OVERFLOW_THRESHOLD = 1716205787003L;

    /**
     * Comes from the Builder; build stores 1 here when setVersion was never called.
     */
    private int version;
    /**
     * The Builder keeps no Set flag for this one, so a builder that never called setEnabled yields
     * false.
     */
    private boolean enabled;
    private String appName;
    /**
     * Raw value that getAppIdValue returns only when resolveValue finds no non-empty appId for its
     * source name.
     */
    private String appId;
    /**
     * Passed as the default to resolveValue by getAppKeyValue, which asks for the TYPE_APP_ID
     * slot, so a matching source's appId replaces it.
     */
    private String appKey;
    /**
     * Passed as the default by getAppSecretValue, which also uses the TYPE_APP_ID slot of the
     * matched source.
     */
    private String appSecret;
    /**
     * Read only through getChannelValue, which may replace it with a source's appId.
     */
    private String channel;
    private String adUnitId;
    private String splashId;
    private String bannerId;
    private String interstitialId;
    private String rewardId;
    private String nativeId;
    private String feedId;
    /**
     * One of the few fields that can change after build, through setUserId; isPendingUser treats
     * null and "" alike as pending.
     */
    private String userId;
    /**
     * Has no Set flag in the Builder, so an unset builder leaves 0 here, and nothing in this class
     * checks the range.
     */
    private int timeoutMillis;
    /**
     * Unrelated to getPriorityDefault: build copies the builder's priority as is, so it is 0 when
     * setPriority was never called.
     */
    private int priority;
    private String title;
    private String description;
    /**
     * Despite the name this holds an AppBootstrap.Callback2; getLogLevelCallback returns it
     * untouched, and the Builder's int logLevelCode never reaches it.
     */
    private AppBootstrap.Callback2 logLevel;
    private String fallbackId;
    private String adTag;
    private String packageKey;
    private String hostKey;
    private String secretKey;
    private String appUnitId;
    private String nativeKey;
    /**
     * Default value that getBannerAd hands to resolveValue with TYPE_APP_KEY.
     */
    private String userAgentKey;
    private String sdkKey;
    private String locale;
    /**
     * True after build when setUserAgent was never called, because that default comes from
     * isPreloadAllowed.
     */
    private boolean userAgent;
    /**
     * When setIconKey was never called this is the text from getDefaultTitle; an explicit null
     * from setIconKey is kept as null.
     */
    private String iconKey;
    /**
     * When setDescKey was never called this is the text from getEmptyText.
     */
    private String descKey;
    /**
     * Stored as the same List reference the Builder held; getHostList hands that reference out, so
     * changes made by any holder are seen here.
     */
    private List<String> hostList;
    private boolean testMode;
    private boolean debugMode;
    private String serverUrl;
    private String tokenKey;
    private String tagKey;
    private String iconUrl;
    private String cacheKey;
    private String region;
    private String bidToken;
    /**
     * No Set flag in the Builder, so false unless setUseCacheFlag(true) ran.
     */
    private boolean useCacheFlag;
    /**
     * Builder default is false, taken from isSdkEnabled.
     */
    private boolean retryFlag;
    @Deprecated
    private boolean deprecatedFlag;
    /**
     * getPackageNameOrDefault swaps a null or empty value for decoded fallback text.
     */
    private String packageName;
    private String interstitialKey;
    private String rewardKey;
    private String fallbackKey;
    private String adPageId;
    private boolean useCache;
    private boolean cacheEnabled;
    /**
     * When setMaxCacheSize was never called this is -1 (from getPriorityDefault), so 0 here means
     * a caller set 0 explicitly.
     */
    private int maxCacheSize;
    /**
     * Builder default is false, taken from the static getAppId helper, not from the appId field.
     */
    private boolean preloadEnabled;
    private boolean useCacheEnabled;
    private String imageUrl;
    /**
     * Builder default is false, taken from isSilent.
     */
    private boolean optionEnabled;
    private Class<? extends AppService> adActivityClass;
    private Class<? extends ReceiverService> adReceiverClass;
    /**
     * Replaceable after build through setLogCallback.
     */
    private StateCallback logCallback;
    /**
     * Replaceable after build through setAdReceiver.
     */
    private AdReceiver adReceiver;
    private Class<? extends Activity> activityClass;
    private ConfigLoader listener;
    /**
     * A String despite the flag-like name; returned as stored by getFallbackEnabled.
     */
    private String fallbackEnabled;
    private String adTagKey;
    /**
     * Builder default is false, taken from isFlagEnabled.
     */
    private boolean preloadFlag;
    /**
     * Null when setLogConfigs was never called; an explicit null from setLogConfigs is also kept,
     * since that setter marks the field as set.
     */
    private LogConfigE[] logConfigs;
    private boolean notifyEnabled;
    /**
     * 0 when setBitFlags was never called.
     */
    private int bitFlags;
    /**
     * Joined with commas by getSupportGroupPackages; null there becomes "".
     */
    private List<String> groupIds;
    /**
     * 0 when setRetryCount was never called.
     */
    private int retryCount;
    /**
     * Distinct from the Builder's clientInfo(String), which fills brand instead; this one is set
     * only by Builder.setClientInfo.
     */
    private StringMapResolver clientInfo;
    /**
     * Builder default is true, taken from isReady.
     */
    private boolean cacheFlag;
    /**
     * Builder default is false, taken from isEnvironmentSafe; setPreload can change it after
     * build.
     */
    private boolean preload;
    /**
     * Builder default is false, taken from isOverflowed.
     */
    private boolean customMap;
    /**
     * A fresh empty HashMap when setExtraParams was never called; getTagList and getExtraParams
     * read it.
     */
    private Map<String, List<String>> extraParams;
    // set by AppSdkManager (Builder.clientInfo / meteorAppId): the device brand and the app id the tracking reports under
    private String brand;
    /**
     * Like brand, assigned by build after the constructor returns rather than through a
     * constructor parameter. newBuilder copies neither field, so a config built from that builder
     * has both null unless clientInfo and meteorAppId are called on it again.
     */
    private String meteorAppId;

    /**
     * Assigns each of the 77 parameters to the field of the same name, in declaration order, with
     * no checks and no copies, so lists, maps and arrays passed in stay shared with the caller.
     * Builder.build calls it with the flagged values already defaulted.
     */
    public AdConfig2(
            int version,
            boolean enabled,
            String appName,
            String appId,
            String appKey,
            String appSecret,
            String channel,
            String adUnitId,
            String splashId,
            String bannerId,
            String interstitialId,
            String rewardId,
            String nativeId,
            String feedId,
            String userId,
            int timeoutMillis,
            int priority,
            String title,
            String description,
            AppBootstrap.Callback2 logLevel,
            String fallbackId,
            String adTag,
            String packageKey,
            String hostKey,
            String secretKey,
            String appUnitId,
            String nativeKey,
            String userAgentKey,
            String sdkKey,
            String locale,
            boolean userAgent,
            String iconKey,
            String descKey,
            List<String> hostList,
            boolean testMode,
            boolean debugMode,
            String serverUrl,
            String tokenKey,
            String tagKey,
            String iconUrl,
            String cacheKey,
            String region,
            String bidToken,
            boolean useCacheFlag,
            boolean retryFlag,
            boolean deprecatedFlag,
            String packageName,
            String interstitialKey,
            String rewardKey,
            String fallbackKey,
            String adPageId,
            boolean useCache,
            boolean cacheEnabled,
            int maxCacheSize,
            boolean preloadEnabled,
            boolean useCacheEnabled,
            String imageUrl,
            boolean optionEnabled,
            Class<? extends AppService> adActivityClass,
            Class<? extends ReceiverService> adReceiverClass,
            StateCallback logCallback,
            AdReceiver adReceiver,
            Class<? extends Activity> activityClass,
            ConfigLoader listener,
            String fallbackEnabled,
            String adTagKey,
            boolean preloadFlag,
            LogConfigE[] logConfigs,
            boolean notifyEnabled,
            int bitFlags,
            List<String> groupIds,
            int retryCount,
            StringMapResolver clientInfo,
            boolean cacheFlag,
            boolean preload,
            boolean customMap,
            Map<String, List<String>> extraParams
    ) {
        this.version = version;
        this.enabled = enabled;
        this.appName = appName;
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.channel = channel;
        this.adUnitId = adUnitId;
        this.splashId = splashId;
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.rewardId = rewardId;
        this.nativeId = nativeId;
        this.feedId = feedId;
        this.userId = userId;
        this.timeoutMillis = timeoutMillis;
        this.priority = priority;
        this.title = title;
        this.description = description;
        this.logLevel = logLevel;
        this.fallbackId = fallbackId;
        this.adTag = adTag;
        this.packageKey = packageKey;
        this.hostKey = hostKey;
        this.secretKey = secretKey;
        this.appUnitId = appUnitId;
        this.nativeKey = nativeKey;
        this.userAgentKey = userAgentKey;
        this.sdkKey = sdkKey;
        this.locale = locale;
        this.userAgent = userAgent;
        this.iconKey = iconKey;
        this.descKey = descKey;
        this.hostList = hostList;
        this.testMode = testMode;
        this.debugMode = debugMode;
        this.serverUrl = serverUrl;
        this.tokenKey = tokenKey;
        this.tagKey = tagKey;
        this.iconUrl = iconUrl;
        this.cacheKey = cacheKey;
        this.region = region;
        this.bidToken = bidToken;
        this.useCacheFlag = useCacheFlag;
        this.retryFlag = retryFlag;
        this.deprecatedFlag = deprecatedFlag;
        this.packageName = packageName;
        this.interstitialKey = interstitialKey;
        this.rewardKey = rewardKey;
        this.fallbackKey = fallbackKey;
        this.adPageId = adPageId;
        this.useCache = useCache;
        this.cacheEnabled = cacheEnabled;
        this.maxCacheSize = maxCacheSize;
        this.preloadEnabled = preloadEnabled;
        this.useCacheEnabled = useCacheEnabled;
        this.imageUrl = imageUrl;
        this.optionEnabled = optionEnabled;
        this.adActivityClass = adActivityClass;
        this.adReceiverClass = adReceiverClass;
        this.logCallback = logCallback;
        this.adReceiver = adReceiver;
        this.activityClass = activityClass;
        this.listener = listener;
        this.fallbackEnabled = fallbackEnabled;
        this.adTagKey = adTagKey;
        this.preloadFlag = preloadFlag;
        this.logConfigs = logConfigs;
        this.notifyEnabled = notifyEnabled;
        this.bitFlags = bitFlags;
        this.groupIds = groupIds;
        this.retryCount = retryCount;
        this.clientInfo = clientInfo;
        this.cacheFlag = cacheFlag;
        this.preload = preload;
        this.customMap = customMap;
        this.extraParams = extraParams;
    }

    /**
     * Returns false; it is the default for customMap, reached through isOverflowed.
     */
    private static boolean checkOverflow() {
        // Typical shape of the timing wrapper: two clock reads with no work between them, so the
        // measured duration here is the cost of the reads alone.
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        // Both sides are long milliseconds from System.currentTimeMillis, which follows the wall
        // clock; a large positive difference needs a forward clock change between the two reads,
        // and even then only the print runs.
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Public entry for checkEnvironment, which returns false; build uses the result as the preload
     * default.
     */
    public static boolean isEnvironmentSafe() {
        long startTime = System.currentTimeMillis();
        // The work being timed sits between the two clock reads, so the duration covers only this
        // call.
        boolean result = checkEnvironment();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true; through isPreloadAllowed it is the default for userAgent when setUserAgent was
     * never called.
     */
    private static boolean checkAlwaysTrue() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true from checkReady; build uses it as the cacheFlag default, one of the two flagged
     * booleans that default to true.
     */
    public static boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = checkReady();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false from checkDisabled; build uses it as the deprecatedFlag default.
     */
    public static boolean isDisabled() {
        long startTime = System.currentTimeMillis();
        boolean result = checkDisabled();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true from checkAlwaysTrue; build uses it for userAgent rather than for any preload
     * field.
     */
    public static boolean isPreloadAllowed() {
        long startTime = System.currentTimeMillis();
        boolean result = checkAlwaysTrue();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false from checkOverflow; build uses it as the customMap default.
     */
    public static boolean isOverflowed() {
        long startTime = System.currentTimeMillis();
        boolean result = checkOverflow();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns 0 from checkZero; build uses it as the bitFlags default.
     */
    public static int getDefaultCount() {
        long startTime = System.currentTimeMillis();
        int result = checkZero();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Constant false behind isDisabled.
     */
    private static boolean checkDisabled() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns a new Builder with every field at its Java default and every Set flag false, so
     * calling build on it alone yields a config made only of the defaults chosen in build, for
     * example version 1, userAgent true, cacheFlag true and maxCacheSize -1.
     */
    public static Builder builder() {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Static and boolean despite the name: returns false from checkSource and serves as the
     * preloadEnabled default; it does not read the appId field and differs from getAppIdValue.
     */
    public static boolean getAppId() {
        long startTime = System.currentTimeMillis();
        boolean result = checkSource();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Constant 1 behind getOneCount, which supplies the version default.
     */
    private static int oneValue() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Constant true behind isReady.
     */
    private static boolean checkReady() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns -1 from noneIndex; build uses it for maxCacheSize, not for priority.
     */
    public static int getPriorityDefault() {
        long startTime = System.currentTimeMillis();
        int result = noneIndex();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Looks up an ad source's appId/appKey/appSecret by name, falling back to the given value
    private String resolveValue(String defaultValue, String sourceName, int type) {
        // A type of -1 returns the default before AdSourceConfigManager is touched, so no lookup
        // and no debug log happen on that path.
        long startTime = System.currentTimeMillis();
        if (type == -1) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }

        // Fetched from the singleton on every call, so each getter that goes through here reflects
        // the map's contents at call time, not at build time; a config built early can return
        // different values later.
        Map<String, AdSourceIDConfig> namesMap = AdSourceConfigManager.getInstance().getConfigMap();
        // Upper-cases the source name with the default locale before lookup, so a match needs the
        // map keys in upper case; the lower-case name never matches by itself.
        String pid = sourceName.toUpperCase();
        // Both checks are needed: a key mapped to null passes containsKey but fails the null test
        // and falls through to the default.
        if (namesMap.containsKey(pid)) {
            AdSourceIDConfig bean = namesMap.get(pid);
            if (bean != null) {
                String value = null;
                // Picks one field of the matched AdSourceIDConfig by type; a type with no case
                // leaves value null, which then fails the emptiness test.
                switch (type) {
                    case TYPE_APP_ID:
                        value = bean.appId;
                        break;
                    case TYPE_APP_KEY:
                        value = bean.appKey;
                        break;
                    case TYPE_APP_SECRET:
                        value = bean.appSecret;
                        break;
                }
                // TextUtils.isEmpty treats null and "" the same, so a source entry whose chosen
                // field is empty does not override: with default "X" and an empty appId the method
                // returns "X".
                if (!TextUtils.isEmpty(value)) { // 匹配到值
                    // Logs the source name and the value that replaced the default, then returns
                    // that value.
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > OVERFLOW_THRESHOLD) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return value;
                }
            }
        }
        // Reached when the type is not -1 but there was no key, a null entry or an empty field;
        // logs the name and the default, which may itself be null.
        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultValue);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    /**
     * Raw Map return type over newParamMap; each call gives a new mutable HashMap, so configs
     * built without setExtraParams do not share one map.
     */
    public static Map getEmptyMap() {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> result = newParamMap();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns 0 from zeroCount; build uses it as the retryCount default.
     */
    public static int getDefaultZero() {
        long startTime = System.currentTimeMillis();
        int result = zeroCount();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null from defaultLogConfigs; build uses it when setLogConfigs was never called, so
     * getLogConfigs can return null.
     */
    public static LogConfigE[] loadLogConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] result = defaultLogConfigs();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false from checkFlag; build uses it as the preloadFlag default.
     */
    public static boolean isFlagEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = checkFlag();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false from checkSdkEnabled; build uses it as the retryFlag default.
     */
    public static boolean isSdkEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = checkSdkEnabled();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Constant false behind isFlagEnabled.
     */
    private static boolean checkFlag() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Constant false behind isSilent.
     */
    private static boolean checkSilent() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Constant false behind isSdkEnabled.
     */
    private static boolean checkSdkEnabled() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Constant 0 behind getDefaultCount.
     */
    private static int checkZero() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Constant false behind isClosed.
     */
    private static boolean checkFalse() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the decoded text from defaultTitle; build uses it for iconKey, not for title, which
     * has no default.
     */
    public static String getDefaultTitle() {
        long startTime = System.currentTimeMillis();
        String result = defaultTitle();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the decoded text from emptyText; build uses it as the descKey default.
     */
    public static String getEmptyText() {
        long startTime = System.currentTimeMillis();
        String result = emptyText();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false from checkSilent; build uses it as the optionEnabled default.
     */
    public static boolean isSilent() {
        long startTime = System.currentTimeMillis();
        boolean result = checkSilent();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Constant 0 behind getDefaultZero.
     */
    private static int zeroCount() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns 1 from oneValue; build uses it as the version default.
     */
    public static int getOneCount() {
        long startTime = System.currentTimeMillis();
        int result = oneValue();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Constant -1 behind getPriorityDefault.
     */
    private static int noneIndex() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * Constant false behind the static getAppId.
     */
    private static boolean checkSource() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Constant false behind isEnvironmentSafe.
     */
    private static boolean checkEnvironment() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns false from checkFalse; build uses it as the useCacheEnabled default.
     */
    public static boolean isClosed() {
        long startTime = System.currentTimeMillis();
        boolean result = checkFalse();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a new HashMap on each call; callers may add entries without affecting other configs.
     */
    private static Map<String, List<String>> newParamMap() {
        long startTime = System.currentTimeMillis();
        HashMap<String, List<String>> result = new HashMap<>();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Constant false behind isNotAllowed.
     */
    private static boolean checkNotAllowed() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The result is whatever StringDecoder.decode returns for these arguments; nothing here checks
     * or trims it before it becomes descKey.
     */
    private static String emptyText() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false from checkNotAllowed; build uses it as the cacheEnabled default.
     */
    public static boolean isNotAllowed() {
        long startTime = System.currentTimeMillis();
        boolean result = checkNotAllowed();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null, so a config built without setLogConfigs carries no log configs and readers of
     * getLogConfigs must allow for null.
     */
    private static LogConfigE[] defaultLogConfigs() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The result comes straight from StringDecoder.decode and becomes the iconKey default.
     */
    private static String defaultTitle() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns 1 for a config whose builder never had setVersion called; a Builder.version(String)
     * call does not affect it.
     */
    public int getVersion() {
        long startTime = System.currentTimeMillis();
        int result = version;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False unless setNotifyEnabled(true) ran on the builder, since that field has no Set flag.
     */
    public boolean isNotifyEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = notifyEnabled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null when the builder never received setActivityClass.
     */
    public Class<? extends Activity> getActivityClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends Activity> result = activityClass;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reflects the latest setPreload on this config, or the build-time value, which is false when
     * the builder never set it.
     */
    public boolean isPreload() {
        long startTime = System.currentTimeMillis();
        boolean result = preload;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The decoded getEmptyText value when setDescKey was never called on the builder.
     */
    public String getDescKey() {
        long startTime = System.currentTimeMillis();
        String result = descKey;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getRewardKey() {
        long startTime = System.currentTimeMillis();
        String result = rewardKey;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves userAgentKey with TYPE_APP_KEY: a matching source's non-empty appKey is returned,
     * otherwise userAgentKey itself, which may be null.
     */
    public String getBannerAd() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(userAgentKey, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_KEY);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The decoded getDefaultTitle value when setIconKey was never called on the builder.
     */
    public String getIconKey() {
        long startTime = System.currentTimeMillis();
        String result = iconKey;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves iconUrl with TYPE_APP_ID, so a matching source's non-empty appId takes its place.
     */
    public String getIconUrlValue() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(iconUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null or "" in packageName both yield the decoded fallback text; any other value is returned
     * unchanged.
     */
    public String getPackageNameOrDefault() {
        long startTime = System.currentTimeMillis();
        String result = TextUtils.isEmpty(packageName) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : packageName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves appKey with TYPE_APP_ID: when the source entry has a non-empty appId, that appId is
     * returned instead of appKey.
     */
    public String getAppKeyValue() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(appKey, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored text as is; it is not parsed into a boolean.
     */
    public String getFallbackEnabled() {
        long startTime = System.currentTimeMillis();
        String result = fallbackEnabled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False when the builder never called setCustomMap.
     */
    public boolean isCustomMapEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = customMap;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves fallbackId with TYPE_APP_ID through resolveValue, falling back to the field.
     */
    public String getFallbackId() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(fallbackId, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves region with TYPE_APP_ID through resolveValue, falling back to the field.
     */
    public String getRegionValue() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(region, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves sdkKey with TYPE_APP_ID through resolveValue, falling back to the field.
     */
    public String getSdkKeyValue() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(sdkKey, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False unless the builder's setUseCache(true) ran; there is no Set flag or default helper for
     * it.
     */
    public boolean isUseCache() {
        long startTime = System.currentTimeMillis();
        boolean result = useCache;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String result = description;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        String result = serverUrl;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves fallbackKey with TYPE_APP_ID through resolveValue, falling back to the field.
     */
    public String getFallbackKeyValue() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(fallbackKey, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves locale with TYPE_APP_KEY, so a matching source's non-empty appKey replaces it.
     */
    public String getLocaleValue() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(locale, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_KEY);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the latest value written by setInterstitialId on this config, or the built one.
     */
    public String getInterstitialId() {
        long startTime = System.currentTimeMillis();
        String result = interstitialId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True when the builder never called setCacheFlag, because build takes isReady's true.
     */
    public boolean isCacheFlag() {
        long startTime = System.currentTimeMillis();
        boolean result = cacheFlag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the latest value written by setRewardId on this config, or the built one.
     */
    public String getRewardId() {
        long startTime = System.currentTimeMillis();
        String result = rewardId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves nativeKey with TYPE_APP_ID through resolveValue, falling back to the field.
     */
    public String getNativeKeyValue() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(nativeKey, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        String result = imageUrl;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False unless the builder's setEnabled(true) ran, since build applies no default here.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Changes this built config only; a Builder made earlier by newBuilder keeps the old value.
     */
    public void setRewardId(String rewardId) {
        long startTime = System.currentTimeMillis();
        this.rewardId = rewardId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves adPageId with TYPE_APP_KEY; the Builder's int adPageId(int) fills adPageNo and
     * never reaches this field.
     */
    public String getAdPageIdValue() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(adPageId, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_KEY);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 0 when setPriority was never called; getPriorityDefault's -1 goes to maxCacheSize, not here.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = priority;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 0 when setTimeoutMillis was never called; the value is not range-checked.
     */
    public int getTimeoutMillis() {
        long startTime = System.currentTimeMillis();
        int result = timeoutMillis;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getCacheKey() {
        long startTime = System.currentTimeMillis();
        String result = cacheKey;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False when setCacheEnabled was never called, because build takes isNotAllowed's false.
     */
    public boolean isCacheEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = cacheEnabled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Ignores this config's appKey and its source lookup, returning whatever
     * AppBootstrap.getAppKey gives.
     */
    public String getAppKeyFromBootstrap() {
        long startTime = System.currentTimeMillis();
        String result = AppBootstrap.getAppKey();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the receiver from the builder, or the latest one passed to setAdReceiver.
     */
    public AdReceiver getAdReceiver() {
        long startTime = System.currentTimeMillis();
        AdReceiver result = adReceiver;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the Callback2 from Builder.setLogLevel; the int overload Builder.logLevel does not
     * set it.
     */
    public AppBootstrap.Callback2 getLogLevelCallback() {
        long startTime = System.currentTimeMillis();
        AppBootstrap.Callback2 result = logLevel;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reflects setUserId on this config; isPendingUser is true while this is null or "".
     */
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String result = userId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // the group ids this app supports, as one comma-separated text for the config request
    public String getSupportGroupPackages() {
        // Null groupIds gives "", otherwise TextUtils.join puts a comma between elements:
        // ["a","b"] gives "a,b" and a one-element list gives that element alone. No timing wrapper
        // here.
        return groupIds == null ? "" : TextUtils.join(",", groupIds);
    }

    // the user is still pending while no user id is known
    public boolean isPendingUser() {
        // True for both null and "", so setUserId("") puts the user back into the pending state.
        return TextUtils.isEmpty(userId);
    }

    // told when the user revokes the privacy consent; none unless the app sets one
    private RevokeCallback revokeCallback;
    // the privacy switch of the config: 0 asks for the privacy consent
    private int privacySwitch;

    public RevokeCallback getRevokeCallback() {
        return revokeCallback;
    }

    /**
     * Plain field read without the timing wrapper that most getters carry.
     */
    public int getPrivacySwitch() {
        return privacySwitch;
    }

    // whether the stats may carry the device's location; no config turns it on
    private boolean locationEnabled;

    /**
     * Plain field read without the timing wrapper.
     */
    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    /**
     * The only way to change userId after build; the next isPendingUser and getUserId calls see
     * the new value.
     */
    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        this.userId = userId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference, not a copy, and may return null when the builder never
     * received setHostList.
     */
    public List<String> getHostList() {
        long startTime = System.currentTimeMillis();
        List<String> result = hostList;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves channel with TYPE_APP_ID through resolveValue, falling back to the field.
     */
    public String getChannelValue() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(channel, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getFeedId() {
        long startTime = System.currentTimeMillis();
        String result = feedId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSplashId() {
        long startTime = System.currentTimeMillis();
        String result = splashId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False when setRetryFlag was never called, because build takes isSdkEnabled's false.
     */
    public boolean isRetryFlag() {
        long startTime = System.currentTimeMillis();
        boolean result = retryFlag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True when setUserAgent was never called, because build takes isPreloadAllowed's true.
     */
    public boolean isUserAgentEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = userAgent;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored array reference, which is null when the builder never set it or set it to
     * null.
     */
    public LogConfigE[] getLogConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] result = logConfigs;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null unless the builder's clientInfo(String) call supplied it before build.
     */
    public String getBrand() {
        return brand;
    }

    /**
     * Null unless the builder's meteorAppId call supplied it before build.
     */
    public String getMeteorAppId() {
        return meteorAppId;
    }

    /** Gives the app's current user id (AppSdkManager hands the account component's). */
    public interface UserIdProvider {
        String getUserId();
    }

    /**
     * Copies the 77 constructor fields into a new Builder through their setters. Setters that
     * raise a Set flag mark each copied value as explicit, so build keeps, say, a -1 maxCacheSize
     * or a null logConfigs instead of re-applying defaults. Lists, maps, arrays and callbacks are
     * shared by reference. brand and meteorAppId are not copied.
     */
    public Builder newBuilder() {
        long startTime = System.currentTimeMillis();
        Builder result = new Builder()
                .setVersion(version)
                .setEnabled(enabled)
                .setAppName(appName)
                .setAppId(appId)
                .setAppKey(appKey)
                .setAppSecret(appSecret)
                .setChannel(channel)
                .setAdUnitId(adUnitId)
                .setSplashId(splashId)
                .setBannerId(bannerId)
                .setInterstitialId(interstitialId)
                .setRewardId(rewardId)
                .setNativeId(nativeId)
                .setFeedId(feedId)
                .setUserId(userId)
                .setTimeoutMillis(timeoutMillis)
                .setPriority(priority)
                .setTitle(title)
                .setDescription(description)
                .setLogLevel(logLevel)
                .setFallbackId(fallbackId)
                .setAdTag(adTag)
                .setPackageKey(packageKey)
                .setHostKey(hostKey)
                .setSecretKey(secretKey)
                .setAppUnitId(appUnitId)
                .setNativeKey(nativeKey)
                .setUserAgentKey(userAgentKey)
                .setSdkKey(sdkKey)
                .setLocale(locale)
                .setUserAgent(userAgent)
                .setIconKey(iconKey)
                .setDescKey(descKey)
                .setHostList(hostList)
                .setTestMode(testMode)
                .setDebugMode(debugMode)
                .setServerUrl(serverUrl)
                .setTokenKey(tokenKey)
                .setTagKey(tagKey)
                .setIconUrl(iconUrl)
                .setCacheKey(cacheKey)
                .setRegion(region)
                .setBidToken(bidToken)
                .setUseCacheFlag(useCacheFlag)
                .setRetryFlag(retryFlag)
                .setDeprecatedFlag(deprecatedFlag)
                .setPackageName(packageName)
                .setInterstitialKey(interstitialKey)
                .setRewardKey(rewardKey)
                .setFallbackKey(fallbackKey)
                .setAdPageId(adPageId)
                .setUseCache(useCache)
                .setCacheEnabled(cacheEnabled)
                .setMaxCacheSize(maxCacheSize)
                .setPreloadEnabled(preloadEnabled)
                .setUseCacheEnabled(useCacheEnabled)
                .setImageUrl(imageUrl)
                .setOptionEnabled(optionEnabled)
                .setAdActivityClass(adActivityClass)
                .setAdReceiverClass(adReceiverClass)
                .setLogCallback(logCallback)
                .setAdReceiver(adReceiver)
                .setActivityClass(activityClass)
                .setListener(listener)
                .setFallbackEnabled(fallbackEnabled)
                .setAdTagKey(adTagKey)
                .setPreloadFlag(preloadFlag)
                .setLogConfigs(logConfigs)
                .setNotifyEnabled(notifyEnabled)
                .setBitFlags(bitFlags)
                .setGroupIds(groupIds)
                .setRetryCount(retryCount)
                .setClientInfo(clientInfo)
                .setCacheFlag(cacheFlag)
                .setPreload(preload)
                .setCustomMap(customMap)
                .setExtraParams(extraParams);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the name as the builder received it; no default is applied.
     */
    public String getAppName() {
        long startTime = System.currentTimeMillis();
        String result = appName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves hostKey with TYPE_APP_ID through resolveValue, falling back to the field.
     */
    public String getHostKeyValue() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(hostKey, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTokenKey() {
        long startTime = System.currentTimeMillis();
        String result = tokenKey;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False when setUseCacheEnabled was never called, because build takes isClosed's false.
     */
    public boolean isUseCacheEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = useCacheEnabled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the StringMapResolver from Builder.setClientInfo; the String-taking clientInfo sets
     * brand instead.
     */
    public StringMapResolver getClientInfo() {
        long startTime = System.currentTimeMillis();
        StringMapResolver result = clientInfo;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdTagKey() {
        long startTime = System.currentTimeMillis();
        String result = adTagKey;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves appId with TYPE_APP_ID: a non-empty appId in the matched source entry takes
     * precedence over the configured one.
     */
    public String getAppIdValue() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(appId, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Overrides the built value for this config only; a Builder made earlier by newBuilder keeps
     * the old value.
     */
    public void setPreload(boolean preload) {
        long startTime = System.currentTimeMillis();
        this.preload = preload;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Class<? extends ReceiverService> getAdReceiverClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends ReceiverService> result = adReceiverClass;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the map itself, so entries added by the caller become visible to getTagList.
     */
    public Map<String, List<String>> getExtraParams() {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> result = extraParams;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String result = adUnitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getBannerId() {
        long startTime = System.currentTimeMillis();
        String result = bannerId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isDebugMode() {
        long startTime = System.currentTimeMillis();
        boolean result = debugMode;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False when setPreloadEnabled was never called, because build takes checkSource's false.
     */
    public boolean isPreloadEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = preloadEnabled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored list reference; getSupportGroupPackages builds its text from the same
     * list.
     */
    public List<String> getGroupIds() {
        long startTime = System.currentTimeMillis();
        List<String> result = groupIds;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 0 when setRetryCount was never called.
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int result = retryCount;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves packageKey with TYPE_APP_ID through resolveValue, falling back to the field.
     */
    public String getPackageKeyValue() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(packageKey, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 0 when setBitFlags was never called; the bits are returned unchanged.
     */
    public int getBitFlags() {
        long startTime = System.currentTimeMillis();
        int result = bitFlags;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves appSecret with TYPE_APP_ID: a matching source's non-empty appId, not its appSecret,
     * is what replaces the configured value.
     */
    public String getAppSecretValue() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(appSecret, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves secretKey with TYPE_APP_KEY, so a matching source's non-empty appKey takes its
     * place.
     */
    public String getSecretKeyValue() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(secretKey, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_KEY);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Changes this built config only; it does not touch any Builder.
     */
    public void setInterstitialId(String interstitialId) {
        long startTime = System.currentTimeMillis();
        this.interstitialId = interstitialId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves adTag with TYPE_APP_KEY through resolveValue, falling back to the field.
     */
    public String getAdTagValue() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_KEY);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * -1 when setMaxCacheSize was never called, 0 or any other value only when it was set.
     */
    public int getMaxCacheSize() {
        long startTime = System.currentTimeMillis();
        int result = maxCacheSize;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAppUnitId() {
        long startTime = System.currentTimeMillis();
        String result = appUnitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the callback on this built config only.
     */
    public void setLogCallback(StateCallback logCallback) {
        long startTime = System.currentTimeMillis();
        this.logCallback = logCallback;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves bidToken with TYPE_APP_ID through resolveValue, falling back to the field.
     */
    public String getBidTokenValue() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(bidToken, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the receiver on this built config only.
     */
    public void setAdReceiver(AdReceiver adReceiver) {
        long startTime = System.currentTimeMillis();
        this.adReceiver = adReceiver;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the flag's value, not whether it was set; a builder that never touched it yields
     * false.
     */
    @Deprecated
    public boolean isDeprecatedFlagSet() {
        long startTime = System.currentTimeMillis();
        boolean result = deprecatedFlag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getInterstitialKey() {
        long startTime = System.currentTimeMillis();
        String result = interstitialKey;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False unless setTestMode(true) ran on the builder.
     */
    public boolean isTestModeEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = testMode;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False when setPreloadFlag was never called, because build takes isFlagEnabled's false.
     */
    public boolean isPreloadFlag() {
        long startTime = System.currentTimeMillis();
        boolean result = preloadFlag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False when setOptionEnabled was never called, because build takes isSilent's false.
     */
    public boolean isOptionEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = optionEnabled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null for a key that is absent. The call throws NullPointerException when extraParams
     * is null, which happens only if setExtraParams(null) was passed explicitly, since the unset
     * default is an empty map.
     */
    public List<String> getTagList(String key) {
        long startTime = System.currentTimeMillis();
        List<String> result = extraParams.get(key);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public ConfigLoader getListener() {
        long startTime = System.currentTimeMillis();
        ConfigLoader result = listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves tagKey with TYPE_APP_ID through resolveValue, falling back to the field.
     */
    public String getTagKeyValue() {
        long startTime = System.currentTimeMillis();
        String result = resolveValue(tagKey, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getNativeId() {
        long startTime = System.currentTimeMillis();
        String result = nativeId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Class<? extends AppService> getAdActivityClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends AppService> result = adActivityClass;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public StateCallback getLogCallback() {
        long startTime = System.currentTimeMillis();
        StateCallback result = logCallback;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False unless setUseCacheFlag(true) ran on the builder.
     */
    public boolean isUseCacheFlag() {
        long startTime = System.currentTimeMillis();
        boolean result = useCacheFlag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > OVERFLOW_THRESHOLD) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Mutable accumulator: each setter stores one value and returns this for chaining, and build
     * may be called more than once, each call producing a separate AdConfig2 from the current
     * state.
     */
    public static class Builder {
        // Elapsed-time threshold for the timing printouts
        private static final long OVERFLOW_THRESHOLD = 1716205787002L;

        private int version;
        /**
         * Each boolean named with a Set suffix records that its setter ran, so an explicit value
         * equal to a Java default, such as false, 0 or null, still wins over the default build
         * would pick.
         */
        private boolean versionSet;
        private boolean enabled;
        private String appName;
        private String appId;
        private String appKey;
        private String appSecret;
        private String channel;
        private String adUnitId;
        private String splashId;
        private String bannerId;
        private String interstitialId;
        private String rewardId;
        private String nativeId;
        private String feedId;
        private String userId;
        private int timeoutMillis;
        private int priority;
        private String title;
        private String description;
        private AppBootstrap.Callback2 logLevel;
        private String fallbackId;
        private String adTag;
        private String packageKey;
        private String hostKey;
        private String secretKey;
        private String appUnitId;
        private String nativeKey;
        private String userAgentKey;
        private String sdkKey;
        private String locale;
        private boolean userAgent;
        /**
         * Set flags exist only for fields that build defaults; fields without one, such as enabled
         * or timeoutMillis, go into the config as their Java default when unset.
         */
        private boolean userAgentSet;
        private String iconKey;
        private boolean iconKeySet;
        private String descKey;
        private boolean descKeySet;
        private List<String> hostList;
        private boolean testMode;
        private boolean debugMode;
        private String serverUrl;
        private String tokenKey;
        private String tagKey;
        private String iconUrl;
        private String cacheKey;
        private String region;
        private String bidToken;
        private boolean useCacheFlag;
        private boolean retryFlag;
        private boolean retryFlagSet;
        private boolean deprecatedFlag;
        private boolean deprecatedFlagSet;
        private String packageName;
        private String interstitialKey;
        private String rewardKey;
        private String fallbackKey;
        private String adPageId;
        private boolean useCache;
        private boolean cacheEnabled;
        private boolean cacheEnabledSet;
        private int maxCacheSize;
        private boolean maxCacheSizeSet;
        private boolean preloadEnabled;
        private boolean preloadEnabledSet;
        private boolean useCacheEnabled;
        private boolean useCacheEnabledSet;
        private String imageUrl;
        private boolean optionEnabled;
        private boolean optionEnabledSet;
        private Class<? extends AppService> adActivityClass;
        private Class<? extends ReceiverService> adReceiverClass;
        private StateCallback logCallback;
        private AdReceiver adReceiver;
        private Class<? extends Activity> activityClass;
        private ConfigLoader listener;
        private String fallbackEnabled;
        private String adTagKey;
        private boolean preloadFlag;
        private boolean preloadFlagSet;
        /**
         * Raised even when setLogConfigs(null) is called, so an explicit null survives build.
         */
        private LogConfigE[] logConfigs;
        private boolean logConfigsSet;
        private boolean notifyEnabled;
        private int bitFlags;
        private boolean bitFlagsSet;
        private List<String> groupIds;
        private int retryCount;
        private boolean retryCountSet;
        private StringMapResolver clientInfo;
        private boolean cacheFlag;
        private boolean cacheFlagSet;
        private boolean preload;
        private boolean preloadSet;
        private boolean customMap;
        private boolean customMapSet;
        private Map<String, List<String>> extraParams;
        /**
         * Raised even for a null map, so setExtraParams(null) keeps null and getTagList on the
         * result would throw.
         */
        private boolean extraParamsSet;
        // AppSdkManager's options that no SDK code reads (kept on the builder), then the two the config carries
        private int logLevelCode, restricted, adPageNo;
        private boolean debuggable, unlisted;
        /**
         * Stored by userIdProvider; the userId passed to the config comes from setUserId.
         */
        private UserIdProvider userIdProvider;
        private String languageCode, proxyAuth, uploadPath, uploadLimit, buildId, writeTimeout, pollInterval, syncWindow,
                regionHost, zoneId, termsUrl, appSignature, metaDataValue, faqUrl, versionName, installerName;
        private String brand;
        private String meteorAppId;

        /**
         * Writes logLevelCode only; the config's logLevel callback is filled by setLogLevel, so
         * this overload leaves it unchanged.
         */
        public Builder logLevel(int logLevelCode) { this.logLevelCode = logLevelCode; return this; }
        /**
         * These one-line options store their value on the builder; build does not pass them to
         * AdConfig2.
         */
        public Builder languageCode(String languageCode) { this.languageCode = languageCode; return this; }
        public Builder proxyAuth(String proxyAuth) { this.proxyAuth = proxyAuth; return this; }
        public Builder uploadPath(String uploadPath) { this.uploadPath = uploadPath; return this; }
        public Builder uploadLimit(String uploadLimit) { this.uploadLimit = uploadLimit; return this; }
        public Builder userIdProvider(UserIdProvider userIdProvider) { this.userIdProvider = userIdProvider; return this; }
        public Builder buildId(String buildId) { this.buildId = buildId; return this; }
        public Builder writeTimeout(String writeTimeout) { this.writeTimeout = writeTimeout; return this; }
        public Builder pollInterval(String pollInterval) { this.pollInterval = pollInterval; return this; }
        public Builder syncWindow(String syncWindow) { this.syncWindow = syncWindow; return this; }
        public Builder regionHost(String regionHost) { this.regionHost = regionHost; return this; }
        public Builder zoneId(String zoneId) { this.zoneId = zoneId; return this; }
        public Builder termsUrl(String termsUrl) { this.termsUrl = termsUrl; return this; }
        public Builder appSignature(String appSignature) { this.appSignature = appSignature; return this; }
        /**
         * Named like setListener but stores its text in metaDataValue; the ConfigLoader that
         * getListener returns is set only by setListener.
         */
        public Builder listener(String metaDataValue) { this.metaDataValue = metaDataValue; return this; }
        public Builder faqUrl(String faqUrl) { this.faqUrl = faqUrl; return this; }
        /**
         * Fills versionName, not the int version, and does not raise versionSet, so build still
         * uses 1 unless setVersion is called.
         */
        public Builder version(String versionName) { this.versionName = versionName; return this; }
        public Builder debuggable(boolean debuggable) { this.debuggable = debuggable; return this; }
        public Builder unlisted(boolean unlisted) { this.unlisted = unlisted; return this; }
        public Builder restricted(int restricted) { this.restricted = restricted; return this; }
        /**
         * Fills the int adPageNo; the String adPageId that getAdPageIdValue resolves comes from
         * setAdPageId.
         */
        public Builder adPageId(int adPageNo) { this.adPageNo = adPageNo; return this; }
        public Builder installerName(String installerName) { this.installerName = installerName; return this; }
        /**
         * Stores its argument as brand, which build copies onto the config; it does not touch the
         * StringMapResolver set by setClientInfo.
         */
        public Builder clientInfo(String brand) { this.brand = brand; return this; }
        /**
         * Stored here and copied onto the config by build after the constructor runs.
         */
        public Builder meteorAppId(String meteorAppId) { this.meteorAppId = meteorAppId; return this; }

        /**
         * Plain store with no Set flag, so an unset description stays null.
         */
        public Builder setDescription(String description) {
            long startTime = System.currentTimeMillis();
            this.description = description;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdActivityClass(Class<? extends AppService> adActivityClass) {
            long startTime = System.currentTimeMillis();
            this.adActivityClass = adActivityClass;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises cacheEnabledSet so build keeps this value instead of isNotAllowed's false.
         */
        public Builder setCacheEnabled(boolean cacheEnabled) {
            long startTime = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            cacheEnabledSet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises bitFlagsSet so build keeps this value, including 0, instead of getDefaultCount.
         */
        public Builder setBitFlags(int bitFlags) {
            long startTime = System.currentTimeMillis();
            this.bitFlags = bitFlags;
            bitFlagsSet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises cacheFlagSet so an explicit false survives; without it build would choose
         * isReady's true.
         */
        public Builder setCacheFlag(boolean cacheFlag) {
            long startTime = System.currentTimeMillis();
            this.cacheFlag = cacheFlag;
            cacheFlagSet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdReceiverClass(Class<? extends ReceiverService> adReceiverClass) {
            long startTime = System.currentTimeMillis();
            this.adReceiverClass = adReceiverClass;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises useCacheEnabledSet so build keeps this value instead of isClosed's false.
         */
        public Builder setUseCacheEnabled(boolean useCacheEnabled) {
            long startTime = System.currentTimeMillis();
            this.useCacheEnabled = useCacheEnabled;
            useCacheEnabledSet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the caller's list reference; later changes to that list show up in the built
         * config.
         */
        public Builder setHostList(List<String> hostList) {
            long startTime = System.currentTimeMillis();
            this.hostList = hostList;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setHostKey(String hostKey) {
            long startTime = System.currentTimeMillis();
            this.hostKey = hostKey;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdTagKey(String adTagKey) {
            long startTime = System.currentTimeMillis();
            this.adTagKey = adTagKey;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLocale(String locale) {
            long startTime = System.currentTimeMillis();
            this.locale = locale;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the ConfigLoader the config returns from getListener; the String listener overload
         * does not.
         */
        public Builder setListener(ConfigLoader listener) {
            long startTime = System.currentTimeMillis();
            this.listener = listener;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the StringMapResolver returned by getClientInfo.
         */
        public Builder setClientInfo(StringMapResolver clientInfo) {
            long startTime = System.currentTimeMillis();
            this.clientInfo = clientInfo;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSplashId(String splashId) {
            long startTime = System.currentTimeMillis();
            this.splashId = splashId;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No Set flag, so build passes false when this was never called.
         */
        public Builder setUseCacheFlag(boolean useCacheFlag) {
            long startTime = System.currentTimeMillis();
            this.useCacheFlag = useCacheFlag;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            long startTime = System.currentTimeMillis();
            this.iconUrl = iconUrl;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppKey(String appKey) {
            long startTime = System.currentTimeMillis();
            this.appKey = appKey;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the caller's list reference; getSupportGroupPackages joins whatever that list
         * holds when it is called.
         */
        public Builder setGroupIds(List<String> groupIds) {
            long startTime = System.currentTimeMillis();
            this.groupIds = groupIds;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the caller's map and marks it set, so build does not replace it with a new empty
         * map, even when it is null.
         */
        public Builder setExtraParams(Map<String, List<String>> extra) {
            long startTime = System.currentTimeMillis();
            this.extraParams = extra;
            extraParamsSet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises maxCacheSizeSet so build keeps this value instead of -1.
         */
        public Builder setMaxCacheSize(int maxCacheSize) {
            long startTime = System.currentTimeMillis();
            this.maxCacheSize = maxCacheSize;
            maxCacheSizeSet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises preloadEnabledSet so build keeps this value instead of checkSource's false.
         */
        public Builder setPreloadEnabled(boolean preloadEnabled) {
            long startTime = System.currentTimeMillis();
            this.preloadEnabled = preloadEnabled;
            preloadEnabledSet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            long startTime = System.currentTimeMillis();
            this.imageUrl = imageUrl;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRegion(String region) {
            long startTime = System.currentTimeMillis();
            this.region = region;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTokenKey(String tokenKey) {
            long startTime = System.currentTimeMillis();
            this.tokenKey = tokenKey;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No Set flag, so an unset builder yields false for isTestModeEnabled.
         */
        public Builder setTestMode(boolean boo) {
            long startTime = System.currentTimeMillis();
            this.testMode = boo;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setFeedId(String feedId) {
            long startTime = System.currentTimeMillis();
            this.feedId = feedId;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises deprecatedFlagSet so build keeps this value instead of isDisabled's false.
         */
        @Deprecated
        public Builder setDeprecatedFlag(boolean deprecatedFlag) {
            long startTime = System.currentTimeMillis();
            this.deprecatedFlag = deprecatedFlag;
            deprecatedFlagSet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLogCallback(StateCallback logCallback) {
            long startTime = System.currentTimeMillis();
            this.logCallback = logCallback;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises userAgentSet so an explicit false survives; without it build would choose true.
         */
        public Builder setUserAgent(boolean userAgent) {
            long startTime = System.currentTimeMillis();
            this.userAgent = userAgent;
            this.userAgentSet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppUnitId(String appUnitId) {
            long startTime = System.currentTimeMillis();
            this.appUnitId = appUnitId;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The only setter that raises versionSet; without it build uses 1.
         */
        public Builder setVersion(int version) {
            long startTime = System.currentTimeMillis();
            this.version = version;
            this.versionSet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            long startTime = System.currentTimeMillis();
            this.serverUrl = serverUrl;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises descKeySet so even a null here is kept instead of the getEmptyText default.
         */
        public Builder setDescKey(String descKey) {
            long startTime = System.currentTimeMillis();
            this.descKey = descKey;
            descKeySet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setFallbackKey(String fallbackKey) {
            long startTime = System.currentTimeMillis();
            this.fallbackKey = fallbackKey;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setActivityClass(Class<? extends Activity> activityClass) {
            long startTime = System.currentTimeMillis();
            this.activityClass = activityClass;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises retryFlagSet so build keeps this value instead of isSdkEnabled's false.
         */
        public Builder setRetryFlag(boolean retryFlag) {
            long startTime = System.currentTimeMillis();
            this.retryFlag = retryFlag;
            retryFlagSet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises preloadSet so build keeps this value instead of isEnvironmentSafe's false.
         */
        public Builder setPreload(boolean preload) {
            long startTime = System.currentTimeMillis();
            this.preload = preload;
            this.preloadSet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUserAgentKey(String userAgentKey) {
            long startTime = System.currentTimeMillis();
            this.userAgentKey = userAgentKey;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTitle(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises preloadFlagSet so build keeps this value instead of isFlagEnabled's false.
         */
        public Builder setPreloadFlag(boolean preloadFlag) {
            long startTime = System.currentTimeMillis();
            this.preloadFlag = preloadFlag;
            this.preloadFlagSet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            long startTime = System.currentTimeMillis();
            this.debugMode = debugMode;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises optionEnabledSet so build keeps this value instead of isSilent's false.
         */
        public Builder setOptionEnabled(boolean optionEnabled) {
            long startTime = System.currentTimeMillis();
            this.optionEnabled = optionEnabled;
            this.optionEnabledSet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPackageName(String packageName) {
            long startTime = System.currentTimeMillis();
            this.packageName = packageName;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No Set flag, so an unset builder yields a disabled config.
         */
        public Builder setEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTagKey(String tagKey) {
            long startTime = System.currentTimeMillis();
            this.tagKey = tagKey;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Fills the String adPageId used by getAdPageIdValue, separate from the int adPageId(int)
         * overload.
         */
        public Builder setAdPageId(String adPageId) {
            long startTime = System.currentTimeMillis();
            this.adPageId = adPageId;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises iconKeySet so even a null here is kept instead of the getDefaultTitle default.
         */
        public Builder setIconKey(String iconKey) {
            long startTime = System.currentTimeMillis();
            this.iconKey = iconKey;
            iconKeySet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setFallbackId(String fallbackId) {
            long startTime = System.currentTimeMillis();
            this.fallbackId = fallbackId;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setInterstitialId(String interstitialId) {
            long startTime = System.currentTimeMillis();
            this.interstitialId = interstitialId;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRewardId(String rewardId) {
            long startTime = System.currentTimeMillis();
            this.rewardId = rewardId;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setBidToken(String bidToken) {
            long startTime = System.currentTimeMillis();
            this.bidToken = bidToken;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            long startTime = System.currentTimeMillis();
            this.adUnitId = adUnitId;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPriority(int priority) {
            long startTime = System.currentTimeMillis();
            this.priority = priority;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Resolves the 19 flagged fields first, then calls the constructor with them and the
         * unflagged fields as stored, then copies brand and meteorAppId onto the result. For
         * example new Builder().setAppId("a").build() yields version 1, userAgent true, cacheFlag
         * true, maxCacheSize -1, retryCount 0, logConfigs null, an empty extraParams map, and
         * false for enabled and the other flags.
         */
        public AdConfig2 build() {
            long startTime = System.currentTimeMillis();
            // Unset version becomes 1 through getOneCount and oneValue.
            int finalVersion = versionSet ? version : getOneCount();
            // Unset userAgent becomes true through isPreloadAllowed and checkAlwaysTrue.
            boolean finalUserAgent = userAgentSet ? userAgent : isPreloadAllowed();
            // Unset iconKey becomes the decoded text from getDefaultTitle.
            String finalIconKey = iconKeySet ? iconKey : getDefaultTitle();
            // Unset descKey becomes the decoded text from getEmptyText.
            String finalDescKey = descKeySet ? descKey : getEmptyText();
            // Unset retryFlag becomes false through isSdkEnabled.
            boolean finalRetryFlag = retryFlagSet ? retryFlag : isSdkEnabled();
            // Unset deprecatedFlag becomes false through isDisabled.
            boolean finalDeprecatedFlag = deprecatedFlagSet ? deprecatedFlag : isDisabled();
            // Unset cacheEnabled becomes false through isNotAllowed.
            boolean finalCacheEnabled = cacheEnabledSet ? cacheEnabled : isNotAllowed();
            // Unset maxCacheSize becomes -1 through getPriorityDefault and noneIndex.
            int finalMaxCacheSize = maxCacheSizeSet ? maxCacheSize : getPriorityDefault();
            // Unset preloadEnabled becomes false through the static getAppId and checkSource.
            boolean finalPreloadEnabled = preloadEnabledSet ? preloadEnabled : getAppId();
            // Unset useCacheEnabled becomes false through isClosed.
            boolean finalUseCacheEnabled = useCacheEnabledSet ? useCacheEnabled : isClosed();
            // Unset optionEnabled becomes false through isSilent.
            boolean finalOptionEnabled = optionEnabledSet ? optionEnabled : isSilent();
            // Unset preloadFlag becomes false through isFlagEnabled.
            boolean finalPreloadFlag = preloadFlagSet ? preloadFlag : isFlagEnabled();
            // Unset logConfigs becomes null through loadLogConfigs.
            LogConfigE[] finalLogConfigs = logConfigsSet ? logConfigs : loadLogConfigs();
            // Unset bitFlags becomes 0 through getDefaultCount.
            int finalBitFlags = bitFlagsSet ? bitFlags : getDefaultCount();
            // Unset retryCount becomes 0 through getDefaultZero.
            int finalRetryCount = retryCountSet ? retryCount : getDefaultZero();
            // Unset cacheFlag becomes true through isReady.
            boolean finalCacheFlag = cacheFlagSet ? cacheFlag : isReady();
            // Unset preload becomes false through isEnvironmentSafe.
            boolean finalPreload = preloadSet ? preload : isEnvironmentSafe();
            // Unset customMap becomes false through isOverflowed.
            boolean finalCustomMap = customMapSet ? customMap : isOverflowed();
            // Unset extraParams becomes a new empty HashMap from getEmptyMap, so each build
            // without setExtraParams gets its own map.
            Map<String, List<String>> finalExtraParams = extraParamsSet ? extraParams : getEmptyMap();
            AdConfig2 result = new AdConfig2(
                    finalVersion,
                    enabled,
                    appName,
                    appId,
                    appKey,
                    appSecret,
                    channel,
                    adUnitId,
                    splashId,
                    bannerId,
                    interstitialId,
                    rewardId,
                    nativeId,
                    feedId,
                    userId,
                    timeoutMillis,
                    priority,
                    title,
                    description,
                    logLevel,
                    fallbackId,
                    adTag,
                    packageKey,
                    hostKey,
                    secretKey,
                    appUnitId,
                    nativeKey,
                    userAgentKey,
                    sdkKey,
                    locale,
                    finalUserAgent,
                    finalIconKey,
                    finalDescKey,
                    hostList,
                    testMode,
                    debugMode,
                    serverUrl,
                    tokenKey,
                    tagKey,
                    iconUrl,
                    cacheKey,
                    region,
                    bidToken,
                    useCacheFlag,
                    finalRetryFlag,
                    finalDeprecatedFlag,
                    packageName,
                    interstitialKey,
                    rewardKey,
                    fallbackKey,
                    adPageId,
                    useCache,
                    finalCacheEnabled,
                    finalMaxCacheSize,
                    finalPreloadEnabled,
                    finalUseCacheEnabled,
                    imageUrl,
                    finalOptionEnabled,
                    adActivityClass,
                    adReceiverClass,
                    logCallback,
                    adReceiver,
                    activityClass,
                    listener,
                    fallbackEnabled,
                    adTagKey,
                    finalPreloadFlag,
                    finalLogConfigs,
                    notifyEnabled,
                    finalBitFlags,
                    groupIds,
                    finalRetryCount,
                    clientInfo,
                    finalCacheFlag,
                    finalPreload,
                    finalCustomMap,
                    finalExtraParams);
            // The constructor has no parameters for these two, so they are written directly; a
            // nested class may assign the outer class's private fields.
            result.brand = brand;
            result.meteorAppId = meteorAppId;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Plain store with no Set flag, so an unset receiver reaches the config as null.
         */
        public Builder setAdReceiver(AdReceiver adReceiver) {
            long startTime = System.currentTimeMillis();
            this.adReceiver = adReceiver;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setNativeId(String nativeId) {
            long startTime = System.currentTimeMillis();
            this.nativeId = nativeId;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUseCache(boolean useCache) {
            long startTime = System.currentTimeMillis();
            this.useCache = useCache;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppId(String appId) {
            long startTime = System.currentTimeMillis();
            this.appId = appId;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the Callback2 that becomes the config's logLevel; the int logLevel overload does
         * not reach it.
         */
        public Builder setLogLevel(AppBootstrap.Callback2 logLevel) {
            long startTime = System.currentTimeMillis();
            this.logLevel = logLevel;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSdkKey(String sdkKey) {
            long startTime = System.currentTimeMillis();
            this.sdkKey = sdkKey;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setNotifyEnabled(boolean notifyEnabled) {
            long startTime = System.currentTimeMillis();
            this.notifyEnabled = notifyEnabled;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPackageKey(String packageKey) {
            long startTime = System.currentTimeMillis();
            this.packageKey = packageKey;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            long startTime = System.currentTimeMillis();
            this.appSecret = appSecret;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setChannel(String channel) {
            long startTime = System.currentTimeMillis();
            this.channel = channel;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setFallbackEnabled(String fallbackEnabled) {
            long startTime = System.currentTimeMillis();
            this.fallbackEnabled = fallbackEnabled;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setBannerId(String bannerId) {
            long startTime = System.currentTimeMillis();
            this.bannerId = bannerId;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises logConfigsSet even for null, so an explicit null is kept instead of
         * loadLogConfigs.
         */
        public Builder setLogConfigs(LogConfigE[] logConfigs) {
            long startTime = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            logConfigsSet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises retryCountSet so build keeps this value instead of getDefaultZero.
         */
        public Builder setRetryCount(int retryCount) {
            long startTime = System.currentTimeMillis();
            this.retryCount = retryCount;
            retryCountSet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No Set flag and no range check, so negative or zero values pass into the config
         * unchanged.
         */
        public Builder setTimeoutMillis(int timeoutMillis) {
            long startTime = System.currentTimeMillis();
            this.timeoutMillis = timeoutMillis;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCacheKey(String cacheKey) {
            long startTime = System.currentTimeMillis();
            this.cacheKey = cacheKey;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setNativeKey(String nativeKey) {
            long startTime = System.currentTimeMillis();
            this.nativeKey = nativeKey;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises customMapSet so build keeps this value instead of isOverflowed's false.
         */
        public Builder setCustomMap(boolean customMap) {
            long startTime = System.currentTimeMillis();
            this.customMap = customMap;
            customMapSet = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppName(String appName) {
            long startTime = System.currentTimeMillis();
            this.appName = appName;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdTag(String adTag) {
            long startTime = System.currentTimeMillis();
            this.adTag = adTag;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setInterstitialKey(String interstitialKey) {
            long startTime = System.currentTimeMillis();
            this.interstitialKey = interstitialKey;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSecretKey(String secretKey) {
            long startTime = System.currentTimeMillis();
            this.secretKey = secretKey;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the userId the config starts with; setUserId on the built config can change it
         * later.
         */
        public Builder setUserId(String userId) {
            long startTime = System.currentTimeMillis();
            this.userId = userId;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRewardKey(String rewardKey) {
            long startTime = System.currentTimeMillis();
            this.rewardKey = rewardKey;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Describes the builder's raw fields, not a built config: flagged fields show their stored
         * Java defaults, such as version 0 or cacheFlag false, rather than the values build would
         * substitute. logConfigs goes through Arrays.deepToString, which prints "null" for a null
         * array. The one-line options, brand and meteorAppId are not included.
         */
        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + version
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSecret
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + interstitialId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + feedId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + title
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + description
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logLevel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + hostKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secretKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userAgentKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userAgent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + iconKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + descKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + hostList
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + testMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + debugMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + serverUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tokenKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + iconUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + region
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidToken
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + useCacheFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + deprecatedFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + interstitialKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPageId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + useCache
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCacheSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + useCacheEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + optionEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adActivityClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adReceiverClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logCallback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adReceiver
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + activityClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + listener
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTagKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(logConfigs)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + notifyEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bitFlags
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupIds
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + clientInfo
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preload
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + customMap
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraParams
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The same timing check as elsewhere, applied to the string building; the returned
            // text is unaffected.
            long duration = System.currentTimeMillis() - startTime;
            if (duration > OVERFLOW_THRESHOLD) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

}
