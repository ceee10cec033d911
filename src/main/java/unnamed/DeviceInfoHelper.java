/*
 * Builds the device and app description that goes with requests, and the prefixed, timestamped
 * token strings and wrapper objects used around it. buildDeviceInfo either fills a fresh
 * JSONObject on each call or, once setCacheEnabled(true) is set, hands off to
 * buildCachedDeviceInfo. The cached path keeps one static JSONObject across calls, fills its fixed
 * fields once, refreshes the changing ones each time and returns a copy. Device ID, OAID and
 * source values come from StorageManager flags, DebugConfig and MediaStoreSettings, so debug
 * builds can override them. The token builders all start from getSourceId, getSourceType or
 * getPlaceholderSource and end with System.currentTimeMillis().
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息收集与请求参数拼接工具类。
 */
public class DeviceInfoHelper {

    // 是否使用缓存版设备信息
    private static boolean cacheEnabled = false;

    // 缓存的编码后设备ID
    private static String cachedDeviceId;

    // 缓存的设备信息
    private static JSONObject cachedDeviceInfo = null;

    private static StringBuilder sharedBuilder;


    // ================================================================ //
    //  核心方法
    // ================================================================ //

    /**
     * buildDeviceInfo — 构建完整设备信息JSON
     * 开启缓存时转交 buildCachedDeviceInfo；context 为空时返回空对象。
     */
    public static JSONObject buildDeviceInfo(Context context, boolean includeId, boolean encryptFlag) {
        // While caching is on, the parameters go to buildCachedDeviceInfo unchanged and none of
        // the code below runs.
        if (cacheEnabled) {
            return buildCachedDeviceInfo(context, includeId, encryptFlag);
        }

        // The start time is taken before any provider call so the measured span covers the whole
        // build.
        long startTime = SystemClock.elapsedRealtime();
        JSONObject info = new JSONObject();
        try {
            // A null context skips every put, so the caller gets an empty JSONObject rather than
            // an exception.
            if (context != null) {
                // 基础字段
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSourceCode());
                // The plain device ID is added only when both flags are true; with encryptFlag
                // false, getSafeDeviceId is not called anywhere in this method.
                if (includeId && encryptFlag) {
                    info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSafeDeviceId(context));
                }
                if (encryptFlag) {
                    try {
                        // Encodes the device ID through the MDID provider; any exception from the
                        // provider or the put lands in the catch, which stores the unencoded ID
                        // under the same key instead.
                        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getMdidProvider().encode(getSafeDeviceId(context)));
                    } catch (Exception e) {
                        // 编码失败时存入原始设备ID
                        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSafeDeviceId(context));
                    }
                }
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                // Version code and name are read for this app's own package, taken from the passed
                // context.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getVersionCode(context, context.getPackageName()));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getVersionName(context, context.getPackageName()));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader.getChannel(context));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceInfoProvider().getDeviceTag());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // Four keys are always filled with -1 on this path and the cached path alike.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.crashEndpoint);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneName());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneId());

                // Screen resolution, CDID, network type and manufacturer are read fresh on every
                // call on this path, unlike the cached path, which fills some of them only once.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getScreenResolution(context));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCdidValue());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getNetworkType(context));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader.getChannel(context));

                // MDID info
                MdidInfoBean mdid = ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo();
                // A null MDID info bean skips both fields, and each field is added only when the
                // bean holds a non-null value for it.
                if (mdid != null) {
                    if (mdid.getOaid() != null) {
                        // The OAID comes from getOaidValue rather than straight from mdid, so the
                        // debug override and the StorageManager flag there also apply.
                        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidValue(context));
                    }
                    if (mdid.getCdid() != null) {
                        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdid.getCdid());
                    }
                }

                // Resource info is read from the application's resources via AppUtils3, not from
                // the passed context.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceInfo.getInstance().getInfo(AppUtils3.getApplication().getResources()));
                // The same currentTime goes into the JSON and into the sign below, so both hold
                // one identical value.
                long currentTime = System.currentTimeMillis();
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime);

                // Sign calculation
                StringBuilder signBuilder = new StringBuilder();
                signBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                signBuilder.append(ConfigConstants.crashEndpoint);
                signBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (encryptFlag) {
                    // The device ID joins the signed string only when encryptFlag is true, so the
                    // sign input differs between the two modes.
                    signBuilder.append(getSafeDeviceId(context));
                }
                signBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                signBuilder.append(currentTime);
                signBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                signBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The signature is the lowercase MD5 hex of the joined pieces: decoded text,
                // crashEndpoint, the optional device ID, the timestamp and trailing decoded text.
                String sign = Md5Utils.md5Hex(signBuilder.toString()).toLowerCase();
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
            }
        } catch (JSONException e) {
            // A JSONException stops the remaining puts, but the fields added before it stay and
            // that partly filled object is still returned.
            e.printStackTrace();
        }

        // 耗时信息只拼接，不输出
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String elapsedLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime);
        return info;
    }

    /**
     * buildCachedDeviceInfo — 构建缓存版设备信息（synchronized 静态方法）
     * 不变字段只在首次构建，易变字段每次刷新，返回缓存的副本。
     */
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean includeId, boolean encryptFlag) {
        // The method is synchronized because every caller shares and changes the static
        // cachedDeviceInfo.
        long startTime = SystemClock.elapsedRealtime();
        try {
            if (context != null) {
                // Fields that stay the same while the process runs are filled only on the first
                // call with a non-null context; later calls skip this block.
                if (cachedDeviceInfo == null) {
                    cachedDeviceInfo = new JSONObject();
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSourceCode());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getVersionCode(context, context.getPackageName()));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getVersionName(context, context.getPackageName()));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader.getChannel(context));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.crashEndpoint);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneName());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneId());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getScreenResolution(context));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }

                // Removing before the conditional put means that, when includeId or encryptFlag is
                // false, the key is absent rather than left over from an earlier call.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (includeId && encryptFlag) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSafeDeviceId(context));
                }
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (encryptFlag) {
                    String deviceId = getSafeDeviceId(context);
                    // The encoded ID is computed once and reused; it is computed again only after
                    // resetCachedId empties it, and never while getSafeDeviceId returns an empty
                    // string.
                    if (TextUtils.isEmpty(cachedDeviceId) && !TextUtils.isEmpty(deviceId)) {
                        cachedDeviceId = ComponentManager.Companion.getInstance().getMdidProvider().encode(deviceId);
                    }
                    try {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedDeviceId);
                    } catch (Exception e) {
                        // If storing the encoded value throws, the raw device ID from this call is
                        // stored under the same key.
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                    }
                }
                // The device tag and CDID are fetched only while their stored string is empty, so
                // a non-empty value persists in the cache.
                if (TextUtils.isEmpty(cachedDeviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceInfoProvider().getDeviceTag());
                }
                if (TextUtils.isEmpty(cachedDeviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCdidValue());
                }
                // Network type and channel are removed and put again each call so they follow the
                // current state.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getNetworkType(context));

                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader.getChannel(context));

                MdidInfoBean mdid = ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo();
                // No remove precedes these puts, so OAID and CDID from an earlier call stay when
                // mdid or its fields are now null.
                if (mdid != null) {
                    if (mdid.getOaid() != null) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidValue(context));
                    }
                    if (mdid.getCdid() != null) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdid.getCdid());
                    }
                }

                // Resource info and the timestamp are replaced on every call.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceInfo.getInstance().getInfo(AppUtils3.getApplication().getResources()));

                long currentTime = System.currentTimeMillis();
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime);

                // The sign input matches the uncached path's layout except that it ends after the
                // timestamp with one decoded piece instead of two.
                StringBuilder signBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigConstants.crashEndpoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (encryptFlag) {
                    signBuilder.append(getSafeDeviceId(context));
                }
                signBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                signBuilder.append(currentTime);
                signBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Md5Utils.md5Hex(signBuilder.toString()).toLowerCase());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = SystemClock.elapsedRealtime();
        JSONObject result;
        try {
            // The cache is copied by serialising and parsing it, so callers can change the result
            // without touching the shared cache; a null cache, as when context has always been
            // null, gives an empty object.
            result = cachedDeviceInfo == null ? new JSONObject() : new JSONObject(cachedDeviceInfo.toString());
        } catch (JSONException e) {
            // If that copy fails to parse, the shared cache object itself is returned, and later
            // calls will change it.
            return cachedDeviceInfo;
        }
        // 耗时信息只拼接，不输出
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String elapsedLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + (endTime - startTime);
        return result;
    }

    /**
     * wrapDeviceInfo — 将设备信息包装进一层 JSON
     */
    public static JSONObject wrapDeviceInfo(Context context, boolean encryptFlag) {
        // Device info is built with includeId false, so only the encoded form of the ID can appear
        // inside the wrapper.
        JSONObject json = new JSONObject();
        try {
            // On JSONException the wrapper is returned without its inner entry.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, encryptFlag));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * wrapJsonParams — 用 JsonParams 包装参数，出错时返回原参数
     */
    public static JsonParams wrapJsonParams(JsonParams input, boolean flag) {
        // The wrapper holds two ints and the input; the second int is 0 when flag is true and 1
        // otherwise.
        JsonParams wrapper = new JsonParams();
        try {
            wrapper.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            wrapper.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), flag ? 0 : 1);
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), input);
            return wrapper;
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the unwrapped input is returned, so callers get either shape.
            return input;
        }
    }

    /**
     * getEncryptedDeviceInfo — 获取设备信息，并将其中一个字段 AES 加密后移除原值
     */
    public static JSONObject getEncryptedDeviceInfo(Context context) {
        // The chain of helpers ends in buildDeviceInfo(context, false, true): no plain ID, but the
        // encoded ID and the ID in the sign.
        JSONObject info = getDeviceInfoNoSource(context);
        try {
            // When the key is present, its string value (empty if missing) is AES-encrypted and
            // stored under a decoded key, then a decoded key is removed.
            if (info.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AESUtils.encrypt(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
                info.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
        }
        // Exceptions from encryption are swallowed, so the object comes back unchanged or partly
        // changed, never null.
        return info;
    }


    // ================================================================ //
    //  辅助方法
    // ================================================================ //

    /**
     * getCachedValue — 读取本地存储的值
     */
    public static String getCachedValue() {
        // Reads one stored setting and returns null when it is absent.
        return MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * getSourceCode — 返回源标识
     */
    public static int getSourceCode() {
        // Release builds always return ConfigConstants.versionCode; debug builds read the stored
        // config int instead.
        if (!DebugConfig.isDebugMode()) {
            return ConfigConstants.versionCode;
        }
        return StorageManager.getInstance().getConfigIntOrDefault();
    }

    /**
     * getSafeDeviceId — 安全获取设备ID；调试模式下优先使用本地存储的值
     */
    public static String getSafeDeviceId(Context context) {
        // While the StorageManager flag is false, the ID is always an empty string, which also
        // keeps the cached path from encoding it.
        if (StorageManager.getInstance().getBoolFlag()) {
            if (DebugConfig.isDebugMode()) {
                // In debug mode a non-empty stored value wins over the real component ID.
                String cached = MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(cached)) return cached;
            }
            return DeviceUtils.getComponentId(context);
        }
        return "";
    }

    /**
     * getDeviceInfoWithSource — 获取含来源的设备信息
     */
    public static JSONObject getDeviceInfoWithSource(Context context, boolean encryptFlag) {
        // The passed encryptFlag becomes buildDeviceInfo's includeId, while buildDeviceInfo's own
        // encryptFlag is always true here.
        return buildDeviceInfo(context, encryptFlag, true);
    }

    /**
     * getWrappedDeviceInfo — wrapDeviceInfo(context, true)
     */
    public static JSONObject getWrappedDeviceInfo(Context context) {
        return wrapDeviceInfo(context, true);
    }

    /**
     * getDeviceInfoNoSource — getDeviceInfoWithSource(context, false)
     */
    public static JSONObject getDeviceInfoNoSource(Context context) {
        return getDeviceInfoWithSource(context, false);
    }

    /**
     * getSourceType: 根据来源值内容返回对应类型标识
     */
    public static String getSourceType(boolean encryptFlag) {
        if (encryptFlag) {
            // A missing stored value reads as an empty string, so the default branch below covers
            // both cases.
            String value = MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if (!value.isEmpty()) {
                // The substrings are tested in this order and the first match decides; a value
                // with none of them gets ConfigConstants.readTimeout.
                if (value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
                else if (value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
                else if (value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
                else return ConfigConstants.readTimeout;
            }
        }
        return ConfigConstants.readTimeout;
    }

    /**
     * getOaidValue(context) — 调试模式下优先使用本地存储的值
     */
    public static String getOaidValue(Context context) {
        // Follows the same flag and debug-override rules as getSafeDeviceId.
        if (StorageManager.getInstance().getBoolFlag()) {
            if (DebugConfig.isDebugMode()) {
                String cached = MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(cached)) return cached;
            }
            // In this class it is reached from the builders only after mdid and its OAID were
            // checked as non-null.
            return ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo().getOaid();
        }
        return "";
    }

    /**
     * getPlaceholderSource — 返回固定来源前缀
     */
    public static String getPlaceholderSource(boolean encryptFlag) {
        // The flag is ignored; the result is always the same decoded string.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * prefixWithSource — getSourceId(encryptFlag) + input
     */
    public static String prefixWithSource(String input, boolean encryptFlag) {
        return getSourceId(encryptFlag) + input;
    }

    /**
     * getCdidValue
     */
    public static String getCdidValue() {
        // Reads the CDID from the device info provider on each call, with no caching here.
        return ComponentManager.Companion.getInstance().getDeviceInfoProvider().getCdid();
    }

    /**
     * resetCachedId — 重置 cachedDeviceId
     */
    public static void resetCachedId() {
        // An empty string counts as unset for TextUtils.isEmpty, so the next cached build with
        // encryptFlag true encodes the ID again; cachedDeviceInfo itself is not cleared.
        cachedDeviceId = "";
    }

    /**
     * getSourceName(encryptFlag) — 根据来源值获取显示名，空时返回默认值
     */
    public static String getSourceName(boolean encryptFlag) {
        if (encryptFlag) {
            String source = MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            // One specific stored value is mapped to a different decoded name before the emptiness
            // check.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) source = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (!source.isEmpty()) return source;
        }
        // Both a false flag and an empty stored value give ConfigConstants.connectTimeout.
        return ConfigConstants.connectTimeout;
    }

    /**
     * getSourceId — 为 true 时返回来源值（空时返回固定值），否则返回默认值
     */
    public static String getSourceId(boolean encryptFlag) {
        // With true, an empty store yields a fixed decoded string, not connectTimeout; only false
        // yields ConfigConstants.connectTimeout.
        if (encryptFlag) {
            String value = MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if (!value.isEmpty()) {
                return value;
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return ConfigConstants.connectTimeout;
    }

    /**
     * appendTimestamp — 未带时间戳参数时追加当前时间戳
     */
    public static String appendTimestamp(String url) {
        // A null url is returned as null, and a url that already holds the marker is returned
        // unchanged, so the stamp is never added twice.
        return url != null && !url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? url + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis()
                : url;
    }

    /**
     * buildTokenWithSource: getSourceId + buildRawToken
     */
    public static String buildTokenWithSource(String a, String b, boolean flag) {
        // a is passed as source and b as tokenVal, so for a="x", b="y" the token reads prefix +
        // "y" + "x" + ..., with b ahead of a.
        return buildRawToken(getSourceId(flag), a, b, flag);
    }

    /**
     * buildSourceToken: getSourceId + source + code + 时间戳
     */
    public static String buildSourceToken(int code, String source) {
        // The debug state acts as the flag, so release builds prefix with
        // ConfigConstants.connectTimeout and debug builds with the stored source.
        return getSourceId(DebugConfig.isDebugMode()) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * buildIndexedToken: 以 getSourceId 为前缀构建
     */
    public static String buildIndexedToken(int index, String source, boolean flag) {
        // The three builders below differ only in the prefix they pass in.
        return buildFormattedToken(index, source, getSourceId(flag), flag);
    }

    /**
     * buildTypedToken: 以 getSourceType 为前缀构建
     */
    public static String buildTypedToken(int index, String source, boolean flag) {
        return buildFormattedToken(index, source, getSourceType(flag), flag);
    }

    /**
     * buildPlaceholderToken: 以 getPlaceholderSource 为前缀构建
     */
    public static String buildPlaceholderToken(int index, String source, boolean flag) {
        return buildFormattedToken(index, source, getPlaceholderSource(flag), flag);
    }

    /**
     * buildFormattedToken: 前缀 + source + index + 标志位 + 时间戳
     */
    public static String buildFormattedToken(int index, String source, String srcId, boolean flag) {
        // For index 3 and flag true the middle reads ...3, separator, 0, separator, "0", then the
        // current millis after a last separator.
        return srcId + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + (flag ? 0 : 1) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * buildRawToken: 前缀 + tokenVal + source + 标志位（flag→0, !flag→1） + 时间戳
     */
    public static String buildRawToken(String srcId, String source, String tokenVal, boolean flag) {
        // tokenVal comes before source, the reverse of the parameter order.
        return srcId + tokenVal + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + (flag ? 0 : 1) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * wrapResult: 用 JSONObject 包装结果，出错时返回原对象
     * encryptFlag→0, false→1
     */
    public static JSONObject wrapResult(JSONObject inner, boolean encryptFlag) {
        JSONObject result = new JSONObject();
        try {
            // Same layout as wrapJsonParams but on a plain JSONObject: fixed 0, the flag as 0 or
            // 1, then the inner object.
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptFlag ? 0 : 1);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), inner);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the inner object is returned unwrapped.
            return inner;
        }
    }

    /**
     * isDefaultSource: 当前来源是否为指定值
     */
    public static boolean isDefaultSource() {
        // In release builds getSourceId(false) gives connectTimeout, so the comparison is against
        // that value there.
        return getSourceId(DebugConfig.isDebugMode()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * isDefaultSourceA: 同上，另一取值
     */
    public static boolean isDefaultSourceA() {
        // Same check as isDefaultSource against a different decoded value.
        return getSourceId(DebugConfig.isDebugMode()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * isDefaultSourceB: 同上，第三种取值
     */
    public static boolean isDefaultSourceB() {
        // Same check as isDefaultSource against a third decoded value.
        return getSourceId(DebugConfig.isDebugMode()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * setCacheEnabled — 设置缓存开关
     */
    public static void setCacheEnabled(boolean enabled) {
        // Only changes which path buildDeviceInfo takes on later calls; any cached object already
        // built stays in memory.
        cacheEnabled = enabled;
    }
}
