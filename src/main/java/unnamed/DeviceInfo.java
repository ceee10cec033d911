/*
 * Collects device, network, screen, telephony and app details for the rest of the program through
 * static methods, each returning a default such as null, "", 0, false or a decoded string when a
 * service, permission or lookup is unavailable. Several lookups store their answer in static
 * fields (the android id, location, install time, MAC, IMEI, large-screen flag, user agents), so
 * later calls return the stored value without querying the system again. getDeviceId chains an
 * override id, debug-only token lookups, the cached android id and getAndroidId, in that order.
 * The user agents are filled by a background task that initUserAgent starts, so their getters
 * return null until that task has run. Each method also times itself and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

/**
 * Stateless apart from the static cache fields below, so every caller in the process shares the
 * same cached answers and none of them are cleared.
 */
public class DeviceInfo {

    /**
     * Set once initUserAgent has handed its task to ThreadHelper, so later calls do not schedule
     * it again even if the task has not finished.
     */
    private static boolean uaInitStarted;

    /**
     * Zero means not yet looked up; getFirstInstallTime only trusts values above zero, so a failed
     * lookup that stored 0 is retried on the next call.
     */
    private static long firstInstallTime;

    /**
     * Holds {longitude, latitude} once getLocation finds a location; null means it should look
     * again.
     */
    private static double[] cachedLocation;

    /**
     * Only meaningful once largeScreenChecked is true; the two fields together make
     * isLargeScreenCachedCheck compute the answer at most once.
     */
    private static boolean isLargeScreenCached;

    /**
     * Shared by getAndroidId and getDeviceId; a null value means the next call reads the system
     * setting again.
     */
    private static String androidId;

    /**
     * Written only by setUserAgent, which the initUserAgent task calls with the default WebView
     * user agent.
     */
    private static String userAgent;

    /**
     * Only non-null results of getMacAddress are stored, so an empty string from getWlanMac or
     * getWifiMacAddress is cached while null is retried.
     */
    private static String macAddress;

    /**
     * Becomes true before the large-screen answer is computed and is never reset.
     */
    private static boolean largeScreenChecked;

    /**
     * Null means getImei has not stored an answer yet; an empty string is cached and returned
     * without querying the telephony service.
     */
    private static String imei;

    /**
     * True on API level 19 (KitKat) and above; fixed once when the class loads.
     */
    public static final boolean isKitKatOrLater;

    /**
     * Filled from a system property by the initUserAgent task; null until that task runs.
     */
    private static String systemUserAgent;

    static {
        // Explicitly starts the IMEI and MAC caches as null so the first getImei and getMacAddress
        // calls perform a lookup.
        imei = null;
        macAddress = null;
        isKitKatOrLater = Build.VERSION.SDK_INT >= 19;
    }

    /**
     * Returns false whenever the cached device id is empty, whatever flag is passed; otherwise
     * returns flag unchanged when the id's last character has an odd code and flipped when it is
     * even. Example: an id ending in '7' (code 55) keeps true as true, an id ending in '4' (code
     * 52) turns true into false.
     */
    public static boolean adjustFlagByParity(boolean flag) {
        // Each method in this class records its start time like this and, just before returning,
        // prints the elapsed milliseconds with a decoded suffix only when they exceed the fixed
        // constant; the print never changes the return value.
        long startTime = System.currentTimeMillis();
        String devId;
        AppHolder ah = ServiceRegistry.getService(AppHolder.class);
        Application app = ah.getApplication();
        if (app == null) {
            devId = "";
        } else {
            devId = DeviceInfoCollector.getCachedDeviceId(app);
        }
        // An absent Application yields "" and lands here as well, so no device id means false.
        if (TextUtils.isEmpty(devId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // an even last character of the device id inverts the flag
        char lastChar = devId.charAt(devId.length() - 1);
        if ((lastChar % 2) != 1) {
            flag = !flag;
        }
        Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastChar
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Reads an integer from the secure settings under a decoded name, defaulting to 0 when the
     * setting is absent; any nonzero value counts as enabled.
     */
    public static boolean isAdbEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        int value;
        try {
            value = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Throwable th) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A throw from the settings lookup returns false above, so true only comes from a
        // successful read of a nonzero value.
        boolean enabled = value != 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * The cache is checked before the id-disabled switch, so an id stored earlier is still
     * returned after the switch is turned on.
     */
    public static String getAndroidId(Context context) {
        long startTime = System.currentTimeMillis();
        String cached = androidId;
        if (cached != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // When ids are disabled the empty string is returned without being cached, so the switch
        // is consulted again on each uncached call.
        if (ServiceRegistry.getService(AppHolder.class).isIdDisabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String id = null;
        // A null context skips the lookup and returns null without touching the cache; the
        // settings result is stored even if null, which simply leaves the cache empty.
        if (context != null) {
            id = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            androidId = id;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns a two-element array in the order longitude then latitude, or null when permissions,
     * location services or every provider's last fix are missing; only a found location is cached.
     */
    public static double[] getLocation(Context context) {
        long startTime = System.currentTimeMillis();
        double[] cached = cachedLocation;
        if (cached != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // On API 23 and later both decoded permissions must be denied (checkSelfPermission returns
        // 0 for granted) to give up; holding either one is enough to continue, and older versions
        // skip the check entirely.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0 && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!isLocationEnabled(context)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        LocationManager locManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Location bestLocation = null;
        // keep the most accurate last known location of all enabled providers
        for (String provider : locManager.getProviders(true)) {
            Location l = locManager.getLastKnownLocation(provider);
            // Location.getAccuracy is an estimated radius, so a smaller value is the better fix; a
            // provider with no last known location is skipped.
            if (l != null && (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy())) {
                bestLocation = l;
            }
        }
        if (bestLocation != null) {
            // The same array object is stored and returned, so a caller that modifies it also
            // changes what later callers receive.
            double[] result = cachedLocation = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Tries sources in a fixed order and returns the first non-empty one: the AppHolder override
     * id, then in debug mode getIdByKey and TokenHelper.getToken with the holder's id key, then
     * the cached android id, then getAndroidId.
     */
    public static String getDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        String aid;
        AppHolder appHolder = ServiceRegistry.getService(AppHolder.class);
        if (appHolder != null) {
            String overrideId = appHolder.getOverrideId();
            if (!TextUtils.isEmpty(overrideId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787289L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return overrideId;
            }
        }
        // The two key-based lookups run only when the holder reports debug mode; outside it they
        // are skipped entirely.
        if (appHolder != null && appHolder.isDebug()) {
            aid = getIdByKey(context, appHolder.getIdKey());
            if (!TextUtils.isEmpty(aid)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787289L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return aid;
            }
            String debugToken = TokenHelper.getToken(context, appHolder.getIdKey());
            if (!TextUtils.isEmpty(debugToken)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787289L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return debugToken;
            }
        }
        // Reached only after the override and debug lookups gave nothing, so a cached android id
        // never hides an override id.
        String cached = androidId;
        if (cached != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // Returns "" without caching when ids are disabled, mirroring getAndroidId so both paths
        // agree.
        if (appHolder.isIdDisabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Only a non-empty android id is cached here; null or "" leaves the cache empty so the
        // next call asks again.
        aid = getAndroidId(context);
        if (!TextUtils.isEmpty(aid)) {
            androidId = aid;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aid;
    }

    /**
     * Delegates to PhoneUtils.isSimCardReady; any throwable is treated as ready rather than not
     * ready.
     */
    public static boolean isSimCardReady() {
        long startTime = System.currentTimeMillis();
        boolean ready;
        try {
            ready = PhoneUtils.isSimCardReady();
        } catch (Throwable th) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Reads the default display's metrics through a window manager obtained by a decoded service
     * name and returns the width in pixels.
     */
    public static int getScreenWidth(Context c) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) c.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    /**
     * Returns the package's first-install timestamp in milliseconds, or 0 when the package lookup
     * fails.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        long cached = firstInstallTime;
        // Zero means nothing useful was cached, so a failed lookup is repeated on the next call
        // rather than remembered.
        if (cached > 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        PackageManager pm = context.getPackageManager();
        long time = 0;
        try {
            time = pm.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Stores even a 0 result; the check above treats that the same as never having looked.
        firstInstallTime = time;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Picks the lookup by API level: below 23 the WifiInfo address, exactly 23 the shell command,
     * 24 and above the network interface hardware address.
     */
    public static String getMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        String mac = macAddress;
        if (mac != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mac;
        }
        // Example: on API 23 this goes to getMacFromShell, while API 30 goes to getWlanMac.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < 23) {
            mac = getWifiMacAddress(context);
        } else if (sdkVersion < 24) {
            mac = getMacFromShell();
        } else {
            mac = getWlanMac();
        }
        // Null results are not stored, so a failed lookup is retried; an empty string is stored
        // and returned from then on.
        if (mac != null) {
            macAddress = mac;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }

    // runs a shell command and takes the first line of its output
    private static String getMacFromShell() {
        // Returns null when the command produces no output or fails with an IOException; only the
        // first line is read and it is trimmed.
        long startTime = System.currentTimeMillis();
        String mac = null;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader streamReader = new InputStreamReader(process.getInputStream());
            LineNumberReader lineReader = new LineNumberReader(streamReader);
            // readLine blocks until the command writes a line or closes its output.
            String line = lineReader.readLine();
            if (line != null) {
                mac = line.trim();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }

    /**
     * Calls adjustFlagByParity with true, so the result is true exactly when the device id is
     * non-empty and its last character has an odd code.
     */
    public static boolean isParityCheckPassed() {
        long startTime = System.currentTimeMillis();
        boolean passed = adjustFlagByParity(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return passed;
    }

    /**
     * Starts from a decoded default string and keeps it when the context is null or the telephony
     * call throws; otherwise returns the SIM operator value from TelephonyManager.
     */
    public static String getSimOperator2(Context context) {
        long startTime = System.currentTimeMillis();
        String tel = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                tel = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSimOperator();
            } catch (Throwable th) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tel;
    }

    /**
     * Returns the package's version name, or "" when the package lookup throws.
     */
    public static String getVersionName(Context context) {
        long startTime = System.currentTimeMillis();
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Prefers the SIM's ISO country code and falls back to the default locale's country,
     * lower-cased, when that is null, empty or the telephony call throws.
     */
    public static String getSimCountryCode(Context context) {
        long startTime = System.currentTimeMillis();
        String countryCode = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                countryCode = tm.getSimCountryIso();
            }
        } catch (Throwable th) {
        }
        // Example: with no SIM and a default locale of en_US this returns "us".
        if (countryCode == null || countryCode.equals("")) {
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countryCode;
    }

    /**
     * True when either of the two decoded providers is enabled; both must be off for getLocation
     * to stop here.
     */
    private static boolean isLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean gps_enabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean network_enabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean enabled = gps_enabled || network_enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Same display lookup as getScreenWidth but returns the height in pixels.
     */
    public static int getScreenHeight(Context c) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) c.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * Returns the package's integer version code, or 0 when the lookup throws.
     */
    public static int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Compares the trimmed manufacturer string, ignoring case, with a decoded string; a null
     * manufacturer is replaced by another decoded string before the comparison.
     */
    public static boolean isManufacturerMatch() {
        long startTime = System.currentTimeMillis();
        String deviceManufacturer = Build.MANUFACTURER;
        if (deviceManufacturer == null) {
            deviceManufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            deviceManufacturer = deviceManufacturer.trim();
        }
        boolean match = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(deviceManufacturer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return match;
    }

    /**
     * Same comparison shape as isManufacturerMatch, but with its own decoded strings.
     */
    public static boolean isManufacturerMatchAlt() {
        long startTime = System.currentTimeMillis();
        String deviceManufacturer = Build.MANUFACTURER;
        if (deviceManufacturer == null) {
            deviceManufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            deviceManufacturer = deviceManufacturer.trim();
        }
        boolean match = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(deviceManufacturer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return match;
    }

    /**
     * Returns "" when there is no active network or any exception occurs; otherwise a decoded
     * label chosen by connection type and, for mobile, by subtype.
     */
    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        String type = "";
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
            if (info == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787289L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE; every other type
            // gets the label in the final else branch.
            if (info.getType() == 1) {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == 0) {
                // map the mobile network subtype to a generation label
                switch (info.getSubtype()) {
                    // Subtypes 1 and 2 are the GPRS and EDGE network types and share one label.
                    case 1:
                    case 2:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // This group of TelephonyManager subtypes, including UMTS (3) through HSPA+
                    // (15) and TD-SCDMA (17), shares a single label; 13 is handled separately.
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Subtype 13 is LTE and gets a label of its own.
                    case 13:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Unknown subtypes, 0, 16 and any newer values fall through to this label.
                    default:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns whatever setSystemUserAgent stored, which is null until the initUserAgent task has
     * run.
     */
    public static String getSystemUserAgent() {
        long startTime = System.currentTimeMillis();
        String agent = systemUserAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agent;
    }

    /**
     * Returns the first non-empty value from TokenHelper.readClipboardToken and then
     * TokenHelper.readProviderToken for the key, or "" when both are empty.
     */
    public static String getIdByKey(Context context, String key) {
        long startTime = System.currentTimeMillis();
        String oldId = TokenHelper.readClipboardToken(context, key);
        if (!TextUtils.isEmpty(oldId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oldId;
        }
        // Only reached when the first source gave null or "", so the first source wins whenever
        // both have a value.
        oldId = TokenHelper.readProviderToken(context, key);
        if (!TextUtils.isEmpty(oldId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oldId;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns "" for a null context, null when the connection info is unavailable, and otherwise
     * the WifiInfo MAC address upper-cased in the English locale.
     */
    private static String getWifiMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // The application context is used for the Wi-Fi service rather than the caller's context.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo info;
        try {
            info = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        // A throw from getConnectionInfo is turned into null here, so both failures return null
        // and getMacAddress will retry.
        if (info == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String mac = info.getMacAddress();
        // An empty or null address is returned as is, without upper-casing.
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }

    /**
     * Builds a string from a decoded format with the default language and the SIM country, falling
     * back to the locale's own country when the SIM gives nothing.
     */
    public static String getLocaleString(Context context) {
        long startTime = System.currentTimeMillis();
        String strCC = null;
        Locale l = Locale.getDefault();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                strCC = tm.getSimCountryIso();
                // Only a non-empty SIM country is formatted; an empty or null value is left for
                // the fallback below.
                if (strCC != null && !strCC.equals("")) {
                    strCC = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getLanguage().toLowerCase(), strCC.toLowerCase());
                }
            }
        } catch (Throwable th) {
        }
        // Example: a default locale of en_US with no SIM country gives the language "en" and
        // country "us" to the decoded format.
        if (strCC == null || strCC.equals("")) {
            strCC = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getLanguage().toLowerCase(), l.getCountry().toLowerCase());
        }
        if (strCC == null) {
            strCC = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strCC;
    }

    /**
     * Searches the network interfaces for one whose name matches a decoded string, ignoring case,
     * and formats its hardware address bytes; any exception leaves the result "".
     */
    private static String getWlanMac() {
        long startTime = System.currentTimeMillis();
        String mac = "";
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // nextElement throws when the enumeration is exhausted, so an absent matching
            // interface ends in the catch below with mac still "".
            NetworkInterface wlan = interfaces.nextElement();
            while (wlan != null && !wlan.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                wlan = interfaces.nextElement();
            }
            if (wlan != null) {
                byte[] macByte = wlan.getHardwareAddress();
                if (macByte != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : macByte) {
                        // Each byte goes through the same decoded format; the last character is
                        // then removed as a separator.
                        sb.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
                    }
                    // drop the trailing separator
                    if (!TextUtils.isEmpty(sb)) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    mac = sb.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }

    /**
     * Schedules at most one background lookup of both user agents, and only when neither has been
     * set yet.
     */
    public static void initUserAgent(Context context) {
        long startTime = System.currentTimeMillis();
        if (!uaInitStarted) {
            if (userAgent == null && systemUserAgent == null) {
                // The task runs on ThreadHelper, so getUserAgent and getSystemUserAgent may still
                // return null right after this method returns.
                ThreadHelper.executeTask(new Runnable() {
                    @Override
                    public void run() {
                        long runStart = System.currentTimeMillis();
                        try {
                            DeviceInfo.setSystemUserAgent(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            DeviceInfo.setUserAgent(WebSettings.getDefaultUserAgent(context));
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                        long runElapsed = System.currentTimeMillis() - runStart;
                        if (runElapsed > 1716205787288L) {
                            System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Set right after scheduling, so a second call before the task finishes does not
                // schedule it again.
                uaInitStarted = true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the WebView default user agent stored by the initUserAgent task, or null before it
     * runs.
     */
    public static String getUserAgent() {
        long startTime = System.currentTimeMillis();
        String agent = userAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agent;
    }

    /**
     * Stores and returns the given value unchanged, so callers can chain the result.
     */
    public static String setUserAgent(String userAgent) {
        long startTime = System.currentTimeMillis();
        DeviceInfo.userAgent = userAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    /**
     * Stores and returns the given value unchanged.
     */
    public static String setSystemUserAgent(String agent) {
        long startTime = System.currentTimeMillis();
        systemUserAgent = agent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agent;
    }

    /**
     * Returns a decoded fallback string when the app targets API 29 or later or lacks the decoded
     * permission, and the subscriber id from TelephonyManager when the permission is granted.
     */
    public static String getImsi(Context context) {
        long startTime = System.currentTimeMillis();
        // The check uses the app's target SDK, not the device's API level, unlike getImei.
        if (context.getApplicationInfo().targetSdkVersion >= 29) {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            String imsi = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSubscriberId();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imsi;
        }
        // Both the target-SDK branch and the permission-denied case end here with the same decoded
        // fallback.
        String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    /**
     * True only for an active network that is connected and of type 1, TYPE_WIFI; a null context
     * or any exception gives false.
     */
    public static boolean isWifiConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean z = false;
        if (context != null) {
            try {
                ConnectivityManager conn = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (conn != null) {
                    NetworkInfo wifiNetInfo = conn.getActiveNetworkInfo();
                    if (wifiNetInfo != null && wifiNetInfo.isConnected() && wifiNetInfo.getType() == 1) {
                        z = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * screenLayout masked with 15 (SCREENLAYOUT_SIZE_MASK) gives the size class; 3 is large and 4
     * extra large, so both count as large.
     */
    private static boolean isLargeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        boolean large = (context.getResources().getConfiguration().screenLayout & 15) >= 3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return large;
    }

    /**
     * Computes the large-screen answer once and then returns it for every later call, whatever
     * context is passed.
     */
    public static boolean isLargeScreenCachedCheck(Context context) {
        long startTime = System.currentTimeMillis();
        if (largeScreenChecked) {
            boolean cached = isLargeScreenCached;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // The flag is set before the computation, so a throw from isLargeScreen would leave the
        // cached value false on later calls.
        largeScreenChecked = true;
        boolean large = isLargeScreenCached = isLargeScreen(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return large;
    }

    /**
     * Joins width and height in pixels with a decoded separator, width first.
     */
    public static String getScreenResolution(Context context) {
        long startTime = System.currentTimeMillis();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        String resolution = dm.widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + dm.heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolution;
    }

    /**
     * Returns the processors available to the runtime, which can differ from the physical core
     * count.
     */
    public static int getCpuCount() {
        long startTime = System.currentTimeMillis();
        int count = Runtime.getRuntime().availableProcessors();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Returns a cached answer if one exists; otherwise reads the IMEI or device id when allowed,
     * returning "" on API 29 and later and null when phone state is disabled or the decoded
     * permission is missing.
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long startTime = System.currentTimeMillis();
        // A cached empty string is returned without logging; only a non-empty cached value is
        // logged.
        String cached = imei;
        if (cached != null) {
            if (!TextUtils.isEmpty(cached)) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
            String result = imei;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String deviceId = null;
        AppHolder appHolder = ServiceRegistry.getService(AppHolder.class);
        int sdkVersion = Build.VERSION.SDK_INT;
        // On API 29 and later no lookup is attempted, and the "" result is cached so the warning
        // is logged only once.
        if (sdkVersion >= 29) {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            deviceId = "";
        } else if (!appHolder.isPhoneStateDisabled() && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            TelephonyManager telMgr = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // API 26 and later use getImei, older versions use getDeviceId.
            if (sdkVersion >= 26) {
                deviceId = telMgr.getImei();
            } else {
                deviceId = telMgr.getDeviceId();
            }
            if (deviceId == null) {
                imei = "";
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
            }
        } else {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Whatever deviceId holds is cached here; a null result leaves the cache empty so the next
        // call repeats the lookup.
        imei = deviceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Same shape as isAdbEnabled with another decoded setting name: a throw gives false and any
     * nonzero value gives true.
     */
    public static boolean isDevelopmentEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean z = false;
        int value;
        try {
            value = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Throwable th) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (value != 0) {
            z = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * True for any connected active network regardless of type; a null context, missing service or
     * exception gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean z = false;
        if (context != null) {
            try {
                ConnectivityManager conn = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (conn != null) {
                    NetworkInfo netInfo = conn.getActiveNetworkInfo();
                    if (netInfo != null && netInfo.isConnected()) {
                        z = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Looks up the app's uid and package name and asks AppOpsManager for the mode of a decoded
     * operation; mode 0 (MODE_ALLOWED) gives true, any other mode false.
     */
    public static boolean isAppOpAllowed(Context ctx) {
        long startTime = System.currentTimeMillis();
        boolean z = true;
        // Before API 19 the check is skipped and the answer is true.
        if (Build.VERSION.SDK_INT < 19) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        int mode;
        try {
            ApplicationInfo applicationInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // only the second op decides the result
            appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationInfo.uid, applicationInfo.packageName);
            mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationInfo.uid, applicationInfo.packageName);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A lookup exception already returned false above, so this line only sees a mode returned
        // by checkOpNoThrow.
        if (mode != 0) {
            z = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
