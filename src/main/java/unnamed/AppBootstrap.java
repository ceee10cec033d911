/*
 * Keeps process-wide static state: the Application and AdConfig2 that init sets, plus a Store and
 * an AppConfigBridge made on first use. Key, server URL, channel and platform type come from the
 * config and fall back to empty strings or 0 until init runs. The oaid and user id live in the
 * "bootstrap" preferences, so they survive restarts. getApplication falls back to AppUtils3 when
 * init has not run, so the Store can be built before init. The device id prefers the stored oaid
 * and asks DeviceInfo only when that is empty.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's bootstrap: holds the application, the SDK config and the device store the SDK code reads.
 */
public class AppBootstrap {

    private static Application application;
    private static AdConfig2 appConfig;
    private static boolean initializing;
    private static boolean initialized;
    private static String sessionTag;
    /**
     * Made on the first getStore call and kept, so its preferences stay bound to whatever
     * application getApplication gave at that moment.
     */
    private static Store store;
    private static AppConfigBridge params;

    /** The log level callback the SDK config carries. */
    public interface Callback2 {
        void onLog(int level, String tag, String message);
    }

    /** The values the SDK keeps for this device (oaid, user id) beside those of its config. */
    public static class Store {
        private final SharedPreferences prefs;

        Store(Context context) {
            prefs = context.getSharedPreferences("bootstrap", Context.MODE_PRIVATE);
        }

        public String getOaid() {
            return prefs.getString("oaid", "");
        }

        public String getUserId() {
            return prefs.getString("user_id", "");
        }

        /**
         * These three read the static config, not the preferences, so they pick up a config set by
         * a later init.
         */
        public String getAppKey() {
            return appConfig == null ? "" : appConfig.getAppKeyValue();
        }

        public String getServerUrl() {
            return appConfig == null ? "" : appConfig.getServerUrl();
        }

        public String getChannelName() {
            return appConfig == null ? "" : appConfig.getChannelValue();
        }

        /**
         * Oaid and user id joined by a comma; both default to empty, so a fresh device yields a
         * lone comma.
         */
        public String getStoredInfo() {
            return getOaid() + "," + getUserId();
        }
    }

    /**
     * Each call replaces the application and config; an existing Store keeps its preferences, and
     * its config getters see the new config.
     */
    public static void init(Application app, AdConfig2 config) {
        initializing = true;
        application = app;
        appConfig = config;
        initializing = false;
        initialized = true;
    }

    public static Application getApplication() {
        // Before init, the application comes from AppUtils3 and is cached here, so later calls
        // skip that lookup.
        if (application == null) {
            application = AppUtils3.getApplication();
        }
        return application;
    }

    public static Context getContext() {
        return getApplication();
    }

    public static AdConfig2 getAppConfig() {
        return appConfig;
    }

    public static AppConfigBridge getParams() {
        // Made once on the first call and then reused.
        if (params == null) {
            params = new AppConfigBridge();
        }
        return params;
    }

    public static Store getStore() {
        if (store == null) {
            store = new Store(getApplication());
        }
        return store;
    }

    public static boolean isDebugEnabled() {
        return DebugConfig.isDebugEnabled();
    }

    public static boolean isInitializing() {
        return initializing;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getAppKey() {
        return getStore().getAppKey();
    }

    public static String getUserToken() {
        return appConfig == null ? "" : appConfig.getUserId();
    }

    public static String getStoredDeviceId(Context context) {
        return DeviceInfo.getDeviceId(context);
    }

    public static String getResolvedDeviceId() {
        // A non-empty stored oaid wins; only an empty one falls through to DeviceInfo.
        String oaid = getStore().getOaid();
        return TextUtils.isEmpty(oaid) ? getStoredDeviceId(getApplication()) : oaid;
    }

    /** Keeps the device's oaid. */
    public static void replaceStoreValue(String oaid) {
        // apply saves in the background but updates the in-memory preferences at once, so a
        // getOaid right after sees the new value.
        getStore().prefs.edit().putString("oaid", oaid).apply();
    }

    /** Keeps the user id the device query gave. */
    public static void addStoreValue(String userId) {
        getStore().prefs.edit().putString("user_id", userId).apply();
    }

    public static void setSessionTag(String tag) {
        sessionTag = tag;
    }

    public static String getSessionTag() {
        return sessionTag;
    }

    /**
     * Without a config the type is 0, which isNonDefaultType treats as the default.
     */
    public static int getPlatformType() {
        return appConfig == null ? 0 : appConfig.getVersion();
    }

    public static boolean isNonDefaultType() {
        return getPlatformType() != 0;
    }

    public static boolean isFlagSet() {
        return appConfig != null && appConfig.isDebugMode();
    }

    public static boolean hasAcceptedTerms() {
        return PrivacyManager.getInstance().isAgreed();
    }

    public static Activity getTopActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }

    public static JSONObject getConfigJson() {
        JSONObject json = new JSONObject();
        // Keys are written even when their values are empty strings.
        try {
            json.put("appKey", getAppKey());
            json.put("channel", getStore().getChannelName());
            json.put("oaid", getStore().getOaid());
            json.put("userId", getStore().getUserId());
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static void reportEvent(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // When the process list is unavailable the check assumes the main process, as it also does
        // when no entry matches this pid.
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                // Only the process named exactly after the package is the main one; a process such
                // as "pkg:remote" gives false.
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
