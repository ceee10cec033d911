/*
 * Builds JSON request payloads that describe the device, the app and the signed-in user, and
 * returns mode-dependent strings. buildDeviceInfo reads values from the AppHolder and UserService
 * found in ServiceRegistry and from Android Build fields, encodes the identifiers, and stores each
 * value under a decoded key. wrapDeviceInfo adds that object to the caller's params and passes the
 * result through wrapInObject. Each *ByMode getter gets AppHolder through getServiceConfig and
 * picks one of four decoded strings from its mode: 0, 2, 3 or any other value. The class keeps no
 * state between calls, so all shared data lives in the registered services.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {

    /**
     * Both this constant and DEFAULT_MODE hold 0, the value each *ByMode method tests first, so
     * either one selects the first branch there.
     */
    @Deprecated
    public static final int LEGACY_MODE = 0;

    public static final int DEFAULT_MODE = 0;

    /**
     * Reads the mode from AppHolder and returns one of four decoded strings. If the registry
     * yields null for AppHolder, the first getMode() call throws NullPointerException.
     */
    public static String getDeviceIdByMode() {
        // The start time is read again at every return below, so each exit path runs the same
        // elapsed-time check.
        long jadx_time_start = System.currentTimeMillis();
        AppHolder appHolder = getServiceConfig();
        String result;
        // getMode() is called again for each test rather than once, so each comparison sees
        // whatever the holder returns at that moment.
        if (appHolder.getMode() == 0) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            // The elapsed milliseconds are printed, followed by a decoded suffix, only when they
            // exceed this fixed threshold. Otherwise nothing is printed.
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return result;
        }
        // Mode 2 returns its own decoded string.
        if (appHolder.getMode() == 2) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return result;
        }
        // Mode 3 returns its own decoded string.
        if (appHolder.getMode() == 3) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return result;
        }
        // Fallback for every other mode, including 1 and negative values.
        result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long jadx_time_end = System.currentTimeMillis();
        long jadx_time_consume = jadx_time_end - jadx_time_start;
        if (jadx_time_consume > 1716205787268L)
            System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return result;
    }

    /**
     * 构建设备信息 Get device information
     *
     * @param context 上下文
     */
    public static JSONObject buildDeviceInfo(Context context) {
        // The start time feeds the elapsed-time check before each of the two returns.
        long jadx_time_start = System.currentTimeMillis();
        JSONObject deviceInfo = new JSONObject();
        // Both services are fetched before context is checked. appHolder is used below without a
        // null check, while userService is checked before use.
        AppHolder appHolder = ServiceRegistry.getService(AppHolder.class);
        UserService userService = ServiceRegistry.getService(UserService.class);
        try {
            // A null context returns the still-empty object at once, because the device id, the
            // IMEI and the package name all need a context.
            if (context == null) {
                long jadx_time_end = System.currentTimeMillis();
                long jadx_time_consume = jadx_time_end - jadx_time_start;
                if (jadx_time_consume > 1716205787268L)
                    System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                return deviceInfo;
            }

            String deviceId;
            // When the override is on, a decoded fixed value replaces the cached or derived device
            // id.
            if (appHolder.isOverrideEnabled()) {
                deviceId = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                // The cached value is used first. Only a null or empty result falls back to
                // DeviceInfo.getDeviceId(context), the same order that getCachedDeviceId follows.
                deviceId = appHolder.getCachedValue();
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = DeviceInfo.getDeviceId(context);
                }
            }
            // This inner try keeps an encoding failure from stopping the build. Keys put before
            // the failure stay, and the later fields are still added.
            try {
                // An empty device id is stored as "" and never passed to the encoder.
                String encodeDeviceId = TextUtils.isEmpty(deviceId) ? "" :
                        StringCodec.encode(deviceId);
                deviceInfo.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), encodeDeviceId);
                // The value comes from deviceId, not from any account source. It is encoded a
                // second time with Convert.encode and stored under a second key.
                String encodeAccountId = TextUtils.isEmpty(deviceId) ? "" :
                        Convert.encode(deviceId);
                deviceInfo.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), encodeAccountId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The IMEI gets its own try, so a failure leaves only this key out. An empty IMEI
                // is stored as "".
                String imei = DeviceInfo.getImei(context);
                String encodedImei = TextUtils.isEmpty(imei) ? "" : StringCodec.encode(imei);
                deviceInfo.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), encodedImei);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both the key and the value here are decoded constants.
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Getter results are stored as returned. On Android, JSONObject.put with a null value
            // removes the mapping, so a null field leaves its key out.
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), appHolder.getFieldOne());
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), appHolder.getFieldTwo());
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), appHolder.getFieldThree());
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), appHolder.getFieldFour());
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), appHolder.getSDKVersionCode());
            // The version name is looked up for this app's own package.
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), appHolder.getFieldFive());
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), appHolder.getFieldSix());
            // Unlike the IMEI, an empty value here is left out entirely rather than stored as "",
            // and an encoding failure is caught without touching the other keys.
            try {
                String imsi = appHolder.getFieldSeven();
                if (!TextUtils.isEmpty(imsi)) {
                    String encodedImsi = StringCodec.encode(imsi);
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedImsi);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The channel is URL-encoded with a decoded charset name. An unsupported name throws
            // UnsupportedEncodingException, which the outer catch handles, so the Build fields,
            // the package name, field nine, the user id and field ten are then not added.
            String appchannel = appHolder.getFieldEight();
            String encodedChannel = TextUtils.isEmpty(appchannel) ? "" :
                    URLEncoder.encode(appchannel, StringDecoder.decode(new byte[]{},
            new byte[]{}));
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), encodedChannel);
            // Brand, manufacturer, model and OS release come straight from android.os.Build and
            // are stored unencoded.
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.BRAND);
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.MANUFACTURER);
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.MODEL);
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.VERSION.RELEASE);
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), context.getPackageName());


            // Field nine is added only when it is non-empty. Its getter is called twice, once to
            // test and once to store.
            if (!TextUtils.isEmpty(appHolder.getFieldNine())) {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appHolder.getFieldNine());
            }
            // The user id is added only when a UserService is registered and it returns a non-null
            // UserInfo.
            if (userService != null) {
                UserInfo userInfo = userService.getUserInfo();
                if (userInfo != null) {
                    deviceInfo.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), userInfo.getUserId());
                }
            }
            // This last field is reached only if no exception escaped to the outer handlers below.
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), appHolder.getFieldTen());
        } catch (JSONException e) {
            // Every outer failure is logged and swallowed, and the method still returns the object
            // with whatever keys were put before the throw.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same elapsed-time check runs before the normal return.
        long jadx_time_end = System.currentTimeMillis();
        long jadx_time_consume = jadx_time_end - jadx_time_start;
        if (jadx_time_consume > 1716205787268L)
            System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return deviceInfo;
    }

    /**
     * Changes the caller's params in place by adding the device-info object, then returns a new
     * wrapper, so the returned body is never params itself.
     */
    public static JSONObject wrapDeviceInfo(JSONObject params, Context context) {
        long jadx_time_start = System.currentTimeMillis();
        try {
            // put replaces any value already stored under this key. A null params throws
            // NullPointerException here, which the JSONException catch does not handle.
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // wrapInObject nests params one level deeper under its own decoded key.
        JSONObject body = wrapInObject(params);
        long jadx_time_end = System.currentTimeMillis();
        long jadx_time_consume = jadx_time_end - jadx_time_start;
        if (jadx_time_consume > 1716205787268L)
            System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return body;
    }

    /**
     * Follows the same four-way mode choice as getDeviceIdByMode, with its own decoded strings.
     */
    public static String getSimIdByMode() {
        long jadx_time_start = System.currentTimeMillis();
        AppHolder appHolder = getServiceConfig();
        String tmpR;
        // Mode 0 returns its own decoded string.
        if (appHolder.getMode() == 0) {
            tmpR = StringDecoder.decode(new byte[]{}, new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
        }
        // Mode 2 returns its own decoded string.
        if (appHolder.getMode() == 2) {
            tmpR = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
        }
        // Mode 3 returns its own decoded string.
        if (appHolder.getMode() == 3) {
            tmpR = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
        }
            // Fallback for every mode other than 0, 2 and 3.
            tmpR = StringDecoder.decode(new byte[]{}, new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
    }

    @Nullable
    public static JSONObject getNestedObject(JSONObject json) {
        long jadx_time_start = System.currentTimeMillis();
        JSONObject tmp = null;
        // A null input skips the lookup. optJSONObject also returns null when the key is missing
        // or holds something other than a JSONObject.
        if (json != null) {
            tmp = json.optJSONObject(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long jadx_time_end = System.currentTimeMillis();
        long jadx_time_consume = jadx_time_end - jadx_time_start;
        if (jadx_time_consume > 1716205787268L)
            System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return tmp;
    }

    /**
     * Follows the same mode dispatch as the other *ByMode getters, returning app-id strings.
     */
    public static String getAppIdByMode() {
        long jadx_time_start = System.currentTimeMillis();
        AppHolder appHolder = getServiceConfig();
        String tmpR;
        // Mode 0 returns its own decoded string.
        if (appHolder.getMode() == 0) {
            tmpR = StringDecoder.decode(new byte[]{}, new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
        }
        // Mode 2 returns its own decoded string.
        if (appHolder.getMode() == 2) {
            tmpR = StringDecoder.decode(new byte[]{}, new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
        }
        // Mode 3 returns its own decoded string.
        if (appHolder.getMode() == 3) {
            tmpR = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
        }
            // Fallback for any other mode.
            tmpR = StringDecoder.decode(new byte[]{}, new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
    }

    /**
     * Follows the same mode dispatch, with channel-specific decoded strings.
     */
    public static String getChannelIdByMode() {
        long jadx_time_start = System.currentTimeMillis();
        AppHolder appHolder = getServiceConfig();
        String tmpR;
        // Mode 0 returns its own decoded string.
        if (appHolder.getMode() == 0) {
            tmpR = StringDecoder.decode(new byte[]{}, new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
        }
        // Mode 2 returns its own decoded string.
        if (appHolder.getMode() == 2) {
            tmpR = StringDecoder.decode(new byte[]{}, new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
        }
        // Mode 3 returns its own decoded string.
        if (appHolder.getMode() == 3) {
            tmpR = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
        }
            // Fallback for any other mode.
            tmpR = StringDecoder.decode(new byte[]{}, new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
    }

    /**
     * Joins the three arguments, a marker-dependent piece, a fixed decoded piece and the current
     * time. StringBuilder appends a null argument as the text "null".
     */
    public static String buildSignature(String sdkName, String productCode, String clientType) {
        long jadx_time_start = System.currentTimeMillis();
        StringBuilder signatureBuilder = new StringBuilder();
        signatureBuilder.append(sdkName);
        signatureBuilder.append(productCode);
        signatureBuilder.append(clientType);
        // The search runs over the joined arguments only. For sdkName "a", productCode "b" and
        // clientType "c", it looks for the decoded marker inside "abc".
        int focusHashIndex = signatureBuilder
                .indexOf(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // indexOf returns -1 when the marker is absent, which picks the first decoded piece. A
        // match at any position picks the second.
        if (focusHashIndex == -1) {
            signatureBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            signatureBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        signatureBuilder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Appending the current milliseconds makes two calls return different strings unless they
        // run in the same millisecond.
        signatureBuilder.append(System.currentTimeMillis());
        String tmp = signatureBuilder.toString();
        long jadx_time_end = System.currentTimeMillis();
        long jadx_time_consume = jadx_time_end - jadx_time_start;
        if (jadx_time_consume > 1716205787268L)
            System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return tmp;
    }

    /**
     * Follows the same four-way mode dispatch, returning region strings.
     */
    public static String getRegionByMode() {
        long jadx_time_start = System.currentTimeMillis();
        AppHolder appHolder = getServiceConfig();
        String tmpR;
        // Mode 0 returns its own decoded string.
        if (appHolder.getMode() == 0) {
            tmpR = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
        }
        // Mode 2 returns its own decoded string.
        if (appHolder.getMode() == 2) {
            tmpR = StringDecoder.decode(new byte[]{}, new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
        }
        // Mode 3 returns its own decoded string.
        if (appHolder.getMode() == 3) {
            tmpR = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
        }
            // Fallback for any other mode.
            tmpR = StringDecoder.decode(new byte[]{}, new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
    }

    /**
     * Looks up AppHolder in the registry on every call, with no caching. Every *ByMode getter goes
     * through here, while buildDeviceInfo and getCachedDeviceId call the registry directly.
     */
    private static AppHolder getServiceConfig() {
        long jadx_time_start = System.currentTimeMillis();
        AppHolder tmp = ServiceRegistry.getService(AppHolder.class);
        long jadx_time_end = System.currentTimeMillis();
        long jadx_time_consume = jadx_time_end - jadx_time_start;
        if (jadx_time_consume > 1716205787268L)
            System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return tmp;
    }

    /**
     * Nests json under one decoded key in a new object. On Android a null json adds no mapping, so
     * the result is an empty wrapper.
     */
    public static JSONObject wrapInObject(JSONObject json) {
        long jadx_time_start = System.currentTimeMillis();
        JSONObject tmpJ;
        try {
            tmpJ = new JSONObject();
            tmpJ.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), json);
        } catch (Exception e) {
            // If building the wrapper throws, the input is returned unwrapped, so callers may get
            // either shape back.
            tmpJ = json;
        }
        long jadx_time_end = System.currentTimeMillis();
        long jadx_time_consume = jadx_time_end - jadx_time_start;
        if (jadx_time_consume > 1716205787268L)
            System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return tmpJ;
    }

    /**
     * Follows the same mode dispatch, returning version strings.
     */
    public static String getVersionByMode() {
        long jadx_time_start = System.currentTimeMillis();
        AppHolder appHolder = getServiceConfig();
        String tmpR;
        // Mode 0 returns its own decoded string.
        if (appHolder.getMode() == 0) {
            tmpR = StringDecoder.decode(new byte[]{}, new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
        }
        // Mode 2 returns its own decoded string.
        if (appHolder.getMode() == 2) {
            tmpR = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
        }
        // Mode 3 returns its own decoded string.
        if (appHolder.getMode() == 3) {
            tmpR = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
        }
            // Fallback for any other mode.
            tmpR = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
    }

    /**
     * Nests the array under a decoded key. Unlike wrapInObject, a failed put returns the new,
     * possibly empty object, not the input.
     */
    public static JSONObject wrapArray(JSONArray jsonArray) {
        long jadx_time_start = System.currentTimeMillis();
        // The object is created before put, so the null initial value is returned only if the
        // constructor itself throws.
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jsonArray);
        } catch (Exception e) {
        }
        long jadx_time_end = System.currentTimeMillis();
        long jadx_time_consume = jadx_time_end - jadx_time_start;
        if (jadx_time_consume > 1716205787268L)
            System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return json;
    }

    /**
     * Uses the same lookup order as buildDeviceInfo (cached value, then DeviceInfo.getDeviceId)
     * but ignores the override flag. With the override on, this can differ from the id that goes
     * into the payload.
     */
    public static String getCachedDeviceId(Context context) {
        long jadx_time_start = System.currentTimeMillis();
        String value = ServiceRegistry.getService(AppHolder.class).getCachedValue();
        // A null or empty cached value triggers the fallback, and the fallback's result is
        // returned even if it is empty too.
        if (TextUtils.isEmpty(value)) {
            value = DeviceInfo.getDeviceId(context);
        }
        long jadx_time_end = System.currentTimeMillis();
        long jadx_time_consume = jadx_time_end - jadx_time_start;
        if (jadx_time_consume > 1716205787268L)
            System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return value;
    }

    /**
     * Follows the same mode dispatch, returning token strings.
     */
    public static String getTokenByMode() {
        long jadx_time_start = System.currentTimeMillis();
        AppHolder appHolder = getServiceConfig();
        String tmpR;
        // Mode 0 returns its own decoded string.
        if (appHolder.getMode() == 0) {
            tmpR = StringDecoder.decode(new byte[]{}, new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
        }
        // Mode 2 returns its own decoded string.
        if (appHolder.getMode() == 2) {
            tmpR = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
        }
        // Mode 3 returns its own decoded string.
        if (appHolder.getMode() == 3) {
            tmpR = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
        }
            // Fallback for any other mode.
            tmpR = StringDecoder.decode(new byte[]{}, new byte[]{});
            long jadx_time_end = System.currentTimeMillis();
            long jadx_time_consume = jadx_time_end - jadx_time_start;
            if (jadx_time_consume > 1716205787268L)
                System.out.println(jadx_time_consume + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return tmpR;
    }
}
