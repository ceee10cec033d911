/*
 * Implements the AppHolder contract by handing each query to a shared source and returning the
 * answer unchanged. Most values come from static AppBootstrap state, either its app config object,
 * its store or its own getters. Activity state and the message list come from the config loaded by
 * AdConfigCache, and privacy consent comes from PrivacyManager. Events and error details go out
 * through ReportUploader. The methods keep no fields and share no state with each other here, so
 * the only ordering rule is that the getters which read the app config without a null check need
 * AppBootstrap to be set up first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Inherits setApplication from ApplicationBase and passes it straight through. Every other
 * interface method is answered without using any field of this class.
 */
public class AppConfigBridge extends ApplicationBase implements AppHolder {
    /**
     * Joins the list items into a single string for logging.
     */
    private String joinItems(List<?> items) {
        // Builds prefix, then each item followed by a separator, then suffix. For a list [a, b]
        // the result is prefix + "a" + sep + "b" + sep + suffix, so the last item also gets a
        // trailing separator.
        long l1 = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A null or empty list skips the loop, leaving only the prefix and suffix. Null elements
        // inside a non-empty list are appended by StringBuilder as the text "null".
        if (items != null && items.size() > 0) {
            for (Object item : items) {
                builder.append(item);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String s = builder.toString();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787071L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    @Override
    public boolean isActive() {
        long l1 = System.currentTimeMillis();
        // The config is reloaded on every call, so the answer tracks whatever AdConfigCache
        // currently holds.
        GlobalConfig config = AdConfigCache.loadSourceConfigs();
        boolean result = true;
        if (config == null) {
            Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The status text only goes into the debug log. The return value is decided separately
            // below.
            String status = (config.state == 1) ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
        }

        // The method returns true only when a config exists and its state is exactly 1. Any other
        // state, including 0 or 2, makes it inactive.
        if (config == null || config.state != 1) result = false;

        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787071L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getAppKey() {
        long l1 = System.currentTimeMillis();
        String value = AppBootstrap.getStore().getAppKey();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787071L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    @Override
    public Class<? extends AppService> getServiceClass() {
        long l1 = System.currentTimeMillis();
        // The raw Class from getAdActivityClass is returned as Class<? extends AppService> through
        // an unchecked conversion, so the returned type is not checked here. getAppConfig must be
        // non-null, or the call throws NullPointerException.
        Class serviceClass = AppBootstrap.getAppConfig().getAdActivityClass();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return serviceClass;
    }

    @Override
    public boolean isFeatureEnabled() {
        long l1 = System.currentTimeMillis();
        // The result is whatever PrivacyManager reports for the user's consent, read fresh on each
        // call.
        boolean agreed = PrivacyManager.getInstance().isAgreed();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return agreed;
    }

    @Override
    public String getServerUrl() {
        long l1 = System.currentTimeMillis();
        String url = AppBootstrap.getStore().getServerUrl();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        return url;
    }

    @Override
    public String getDeviceId() {
        long l1 = System.currentTimeMillis();
        // The device id is looked up with the application instance held by AppBootstrap, not with
        // this object.
        String deviceId = AppBootstrap.getStoredDeviceId(AppBootstrap.getApplication());
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return deviceId;
    }

    @Override
    public int getSDKVersionCode() {
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The version is a fixed constant here and is not read from any config or manifest.
        return 30042;
    }

    @Override
    public String getSdkName() {
        long l1 = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return name;
    }

    @Override
    public boolean isNotInitialized() {
        long l1 = System.currentTimeMillis();
        // A true result means the app config is absent. isTestMode, getSecretKey, getBrand and
        // getServiceClass dereference it without checking, so callers should test this first.
        boolean empty = (AppBootstrap.getAppConfig() == null);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return empty;
    }

    @Override
    public void reportEvent(String url, JSONObject payload) {
        long l1 = System.currentTimeMillis();
        // The URL and payload are passed to ReportUploader.postJson unchanged.
        ReportUploader.postJson(url, payload);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getChannelId() {
        long l1 = System.currentTimeMillis();
        // Returns the user token from AppBootstrap under the channel id name.
        String token = AppBootstrap.getUserToken();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return token;
    }

    @Override
    public int getPlatformCode() {
        long l1 = System.currentTimeMillis();
        // getAppId returns this same platform type value, so the two methods always agree.
        int platformType = AppBootstrap.getPlatformType();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return platformType;
    }

    @Override
    public String getSessionId() {
        long l1 = System.currentTimeMillis();
        // getDeviceModel reads the same session tag, so both methods return the same string.
        String sessionId = AppBootstrap.getSessionTag();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787071L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sessionId;
    }

    @Override
    public String getChannelName() {
        long l1 = System.currentTimeMillis();
        String channelName = AppBootstrap.getStore().getChannelName();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return channelName;
    }

    @Override
    public boolean isTestMode() {
        long l1 = System.currentTimeMillis();
        // getAppConfig is called without a null check, so this throws if initialization has not
        // produced a config yet.
        boolean testMode = AppBootstrap.getAppConfig().isTestModeEnabled();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return testMode;
    }

    @Override
    public boolean isInstalled() {
        long l1 = System.currentTimeMillis();
        boolean flag = AppBootstrap.isFlagSet();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return flag;
    }

    @Override
    public String getTagName() {
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787071L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always returns an empty string. No state is consulted.
        return "";
    }

    @Override
    public int getAppId() {
        long l1 = System.currentTimeMillis();
        int platformType = AppBootstrap.getPlatformType();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return platformType;
    }

    @Override
    public String getRegionCode() {
        long l1 = System.currentTimeMillis();
        // Reads AppBootstrap.getAppKey directly, whereas getAppKey reads from the store, so the
        // two can come from different sources.
        String key = AppBootstrap.getAppKey();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return key;
    }

    @Override
    public void init(Context context, String whiteListUrl) {
        long l1 = System.currentTimeMillis();
        // Forwards the context and whitelist URL to AdIntentRouter.dispatch. Nothing is stored
        // here.
        AdIntentRouter.dispatch(context, whiteListUrl);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isInitializing() {
        long l1 = System.currentTimeMillis();
        boolean initializing = AppBootstrap.isInitializing();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return initializing;
    }

    @Override
    public void setApplication(Application app) {
        long l1 = System.currentTimeMillis();
        super.setApplication(app);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isDebug() {
        long l1 = System.currentTimeMillis();
        boolean debug = AppBootstrap.isDebugEnabled();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return debug;
    }

    @Override
    public String getTrackingId() {
        long l1 = System.currentTimeMillis();
        // This is the only config-based getter that tolerates a missing config: it returns null
        // instead of throwing. getAppConfig is called twice, once for the check and once for the
        // read.
        String value = (AppBootstrap.getAppConfig() != null)
                ? AppBootstrap.getAppConfig().getMeteorAppId()
                : null;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787071L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    @Override
    public String getSecretKey() {
        long l1 = System.currentTimeMillis();
        // Same precondition as isTestMode: the config must exist or a NullPointerException
        // follows.
        String key = AppBootstrap.getAppConfig().getSecretKeyValue();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return key;
    }

    @Override
    public boolean hasPermission() {
        long l1 = System.currentTimeMillis();
        boolean nonDefault = AppBootstrap.isNonDefaultType();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return nonDefault;
    }

    @Override
    public String getLocale() {
        long l1 = System.currentTimeMillis();
        // Returns the resolved device id under the locale name.
        String androidId = AppBootstrap.getResolvedDeviceId();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return androidId;
    }

    @Override
    public int getVersionCode() {
        long l1 = System.currentTimeMillis();
        Context app = AppBootstrap.getApplication();
        // isDebug is called through this class, so an override of it also changes which branch
        // runs here.
        if (isDebug()) {
            String adNetwork = ReflectionBridge.getRemoteString();
            // The remote string wins only if it parses to a positive number, for example "42"
            // gives 42, while "0" or null falls through. A non-numeric string makes
            // Integer.parseInt throw NumberFormatException, which is not caught here.
            if (adNetwork != null && Integer.parseInt(adNetwork) > 0) {
                int result = Integer.parseInt(adNetwork);
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1716205787071L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }
        // Fallback: reads the installed package's version code for the application's own package
        // name.
        int versionCode = AppUtils2.getVersionCode(app, app.getPackageName());
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787071L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return versionCode;
    }

    @Override
    public List<String> getMessageList() {
        long l1 = System.currentTimeMillis();
        // The list stays null when no config is loaded, so callers must handle a null return as
        // well as an empty list.
        List<String> list = null;
        GlobalConfig config = AdConfigCache.loadSourceConfigs();
        if (config == null) {
            Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The config's own list object is returned, and joinItems renders it only for the
            // debug line.
            list = config.messages;
            Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinItems(list));
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787071L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    @Override
    public void saveConfig(JSONObject config) {
        long l1 = System.currentTimeMillis();
        // Despite the method name, nothing is kept locally: the entry is built and handed to
        // ReportUploader.sendPayload.
        ConfigEntry entry = new ConfigEntry();
        entry.eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
        // org.json's optString gives an empty string for a missing key, so absent fields become ""
        // instead of null. The config argument itself must be non-null.
        String errorCode = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        entry.errorCode = errorCode;
        entry.message = message;
        ReportUploader.sendPayload(entry);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public JSONObject getConfig() {
        long l1 = System.currentTimeMillis();
        // Returns the JSONObject from AppBootstrap as is. Nothing is built or merged here.
        JSONObject configMap = AppBootstrap.getConfigJson();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return configMap;
    }

    @Override
    public String getBrand() {
        long l1 = System.currentTimeMillis();
        // The app config must be non-null here, just as in isTestMode.
        String brand = AppBootstrap.getAppConfig().getBrand();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return brand;
    }

    @Override
    public String getDeviceModel() {
        long l1 = System.currentTimeMillis();
        String deviceModel = AppBootstrap.getSessionTag();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205787070L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return deviceModel;
    }
}
