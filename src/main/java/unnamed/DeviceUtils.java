/*
 * Static helpers that read device and environment facts (SIM operator and country, connectivity
 * and network type, locale, time zone, screen size, status bar height, clipboard text) and perform
 * small actions such as copying text, requesting a permission and sizing a view to the status bar.
 * Each system service is looked up by a name produced by StringDecoder and then cast to the
 * expected manager type. Several methods catch failures and return a fallback, while others let
 * exceptions reach the caller. Status bar height and device id are cached in static fields after a
 * successful read, and the environment checks turn RootDetector results into a level or a yes/no
 * answer.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceUtils {

    /**
     * Cached status bar height in pixels; -1 means not yet resolved. It stays -1 when the
     * reflective lookup fails, so each later call tries again.
     */
    private static int statusBarHeight = -1;

    /**
     * Cached device id; null until a permitted read succeeds. Once it is set, getDeviceId returns
     * it without checking the permission again.
     */
    private static String deviceId;

    private static String cachedValue = "";

    /**
     * Starts from a decoded default and replaces it with TelephonyManager.getSimOperator; a null
     * context, a missing service or any Throwable leaves the default, while a null from
     * getSimOperator itself is passed through.
     */
    public static String getSimOperator(Context context) {
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (telephonyManager != null) {
                    simOperator = telephonyManager.getSimOperator();
                }
            } catch (Throwable ignored) {
            }
        }
        return simOperator;
    }


    /**
     * Looks the service up through the application context, and returns true only when an active
     * network exists and reports connected. Only NoSuchFieldError is caught, so any other
     * exception reaches the caller.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager == null) return false;
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                return networkInfo != null && networkInfo.isConnected();
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Returns an empty string on Android 10 (Q) and later, and whenever StorageManager reports the
     * pref key; both checks come before the cache is consulted.
     */
    public static String getDeviceId(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || StorageManager.getInstance().hasPrefKey()) {
            return "";
        }
        if (deviceId != null) {
            return deviceId;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (tm != null) {
            String internal = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The read runs only after the permission check passes, so a denied permission or a
            // missing service returns null and the next call tries again.
            if (ContextCompat.checkSelfPermission(context, internal) == PackageManager.PERMISSION_GRANTED) {
                deviceId = tm.getDeviceId();
            }
        }
        return deviceId;
    }


    /**
     * Builds a tag from the default locale's language and a country code, both lower-cased and
     * passed to a decoded format pattern. The SIM country ISO is preferred; for example, language
     * "EN" and SIM ISO "US" give "en" and "us" to the pattern.
     */
    public static String getLocale(Context context) {
        String countryCode = null;
        Locale locale = Locale.getDefault();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                countryCode = tm.getSimCountryIso();
                if (countryCode != null && !countryCode.equals("")) {
                    countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), countryCode.toLowerCase());
                }
            }
        } catch (Throwable ignored) {
        }
        // Reached when telephony is missing, throws, or returns a null or empty ISO; the default
        // locale's country is used instead, even if it is itself empty.
        if (countryCode == null || countryCode.equals("")) {
            countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }

        return countryCode == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : countryCode;
    }


    /**
     * 获取本机当前的时区名称
     */
    public static String getTimeZoneName() {
        TimeZone timeZone = TimeZone.getDefault();
        // false asks for the standard-time name even while daylight saving is in effect, and SHORT
        // gives the abbreviated form rather than the long name.
        return timeZone.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * 获取本机当前的时区ID
     * <p>
     * For example,
     * <p>
     * "America/Los_Angeles"
     */
    public static String getTimeZoneId() {
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getID();
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Once resolved, the cached value is returned and the context is not touched.
        if (statusBarHeight != -1) {
            return statusBarHeight;
        }
        try {
            // Loads a class by a decoded name, creates an instance, and reads a public field by a
            // decoded name; the field value's toString is parsed as a resource id and then
            // resolved to pixels through the caller's resources.
            Class<?> localClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object localObject = localClass.newInstance();
            int resourceId = Integer.parseInt(localClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(localObject).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return statusBarHeight;
    }

    public static String getComponentId(Context context) {
        // Delegates to the device provider held by the ComponentManager singleton.
        return ComponentManager.Companion.getInstance().getDeviceProvider().getDeviceId();
    }

    /**
     * On API 19 and later sets the view's height to the cached or freshly read status bar height;
     * a view without layout params is left unchanged.
     */
    public static void fitViewToStatusBar(Context context, View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context);
            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Classifies the active network as Wi-Fi, one of three mobile groups, or another type, each
     * with a decoded label. Returns an empty string when there is no active network or when the
     * lookup throws, for example on a null manager.
     */
    public static String getNetworkType(Context context) {
        String netType = "";
        try {
            ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = cManager.getActiveNetworkInfo();
            if (info == null)
                return "";

            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (info.getSubtype()) {
                    // GPRS, EDGE, CDMA, 1xRTT and iDEN share the first mobile label.
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // The UMTS, EVDO and HSPA family shares the second mobile label.
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Any other subtype, including LTE, unknown and newer values, gets the third
                    // mobile label.
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

    /**
     * 获取状态栏高度——系统
     */
    public static int getStatusBarHeightByResource(Context context) {
        int result = 0;
        // Looks up a resource identifier by decoded name, type and package; 0 means none was
        // found, and in that case 0 is returned.
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId != 0) {
            // When the first identifier exists, a second one is looked up by decoded arguments and
            // its dimension is read in pixels.
            int status_bar_height = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = context.getResources().getDimensionPixelSize(status_bar_height);
        }
        return result;
    }


    /**
     * Fills DisplayMetrics from the default display and joins width and height with a decoded
     * separator, so 1080 by 2340 becomes 1080, the separator, then 2340. A missing window service
     * throws.
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        return screenWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + screenHeight;
    }


    /**
     * 反射
     */
    private static String reflectiveStringCall(String property, String def) {
        String propertyValue = "";
        try {
            // Loads a class and a static method taking two Strings, both by decoded names; the
            // class object is passed as the receiver, which a static invocation ignores. Any
            // reflection failure, or an exception thrown inside the method, returns def.
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Class[] parameter = {String.class, String.class};
            Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), parameter);
            propertyValue = (String) method.invoke(clazz, property, def);
        } catch (Exception e) {
            propertyValue = def;
        }
        return propertyValue;
    }


    public static CharSequence getClipboardText(Context context) {
        CharSequence text = null;
        try {
            ClipboardManager mClipboardManager = (ClipboardManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Uses the legacy text getter; a failed service lookup or read is logged and null is
            // returned.
            text = mClipboardManager.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Follows the same fallback order as getLocale but returns only the lower-cased country. A
     * null SIM ISO throws on toLowerCase, which is caught, so the default locale's country is
     * used.
     */
    public static String getSimCountryCode(Context context) {
        String countryCode = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null)
                countryCode = tm.getSimCountryIso().toLowerCase();
        } catch (Throwable ignored) {
        }
        if (countryCode == null || countryCode.equals(""))
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        return countryCode;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns the pixel width of the default display through Display.getWidth; a missing
        // window service throws a NullPointerException.
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Replaces the clipboard contents with plain text through the legacy setter; failures are not
     * caught.
     */
    public static void copyToClipboard(Context context, String text) {
        //剪切板管家
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        //设置内容
        clipboard.setText(text);
    }

    public static void requestPermission(Activity activity) {
        // Acts only on API 23 and later with a non-null activity, and requests one decoded
        // permission with request code 0 when it is not yet granted; the result is delivered to
        // the activity's onRequestPermissionsResult.
        if (null != activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{StringDecoder.decode(new byte[]{}, new byte[]{})}, 0);
            }
        }
    }


    /**
     * 判断Wifi是否可用
     */
    public static boolean isWifiConnected(Context context) {
        // True only for an active, connected network whose type is Wi-Fi; any exception is logged
        // and yields false.
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager == null) {
                    return false;
                } else {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            return true;
                        }
                    }
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * getEnvironmentLevel returns LEVEL_1, LEVEL_2 or LEVEL_3.
     */
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int LEVEL_6 = 6;

    /**
     * 根据检测结果返回环境等级
     */
    public static int getEnvironmentLevel() {
        // Order matters: a manufacturer match wins over a brand pair, so a device matching both
        // reports LEVEL_2, and LEVEL_1 means neither check fired.
        if (RootDetector.manufacturerMatches()) {
            return LEVEL_2;
        }
        if (RootDetector.hasSuspiciousBrandPair()) {
            return LEVEL_3;
        }
        return LEVEL_1;
    }

    /**
     * 检测是否非正常环境
     */
    public static boolean isSuspiciousEnvironment() {
        // Short-circuits on the first check that returns true, so later RootDetector checks are
        // skipped once one matches.
        return RootDetector.brandMatches() ||
                RootDetector.hasSuspiciousBrand() ||
                RootDetector.hasSuspiciousBoardOrVersion() ||
                RootDetector.hasSuspiciousBrandPair() ||
                RootDetector.isModelMatch() ||
                RootDetector.hasModelMarker() ||
                RootDetector.manufacturerMatches();
    }
}
