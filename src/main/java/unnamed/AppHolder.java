package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

/**
 * The host app as the SDK sees it (registered as AppConfigBridge): its keys, channel, device and session values,
 * the platform it runs on, and the event reporting the SDK routes through it.
 */
public interface AppHolder extends ApplicationHolder {

    boolean isActive();

    String getAppKey();

    Class<? extends AppService> getServiceClass();

    boolean isFeatureEnabled();

    String getServerUrl();

    String getDeviceId();

    int getSDKVersionCode();

    /** The SDK's version as the reports carry it. */
    default String getSdkVersion() {
        // Decimal text of the version code, e.g. 312 gives "312".
        return String.valueOf(getSDKVersionCode());
    }

    String getSdkName();

    boolean isNotInitialized();

    void reportEvent(String url, JSONObject payload);

    String getChannelId();

    int getPlatformCode();

    String getSessionId();

    String getChannelName();

    boolean isTestMode();

    boolean isInstalled();

    String getTagName();

    int getAppId();

    String getRegionCode();

    void init(Context context, String whiteListUrl);

    boolean isInitializing();

    boolean isDebug();

    String getTrackingId();

    String getSecretKey();

    boolean hasPermission();

    String getLocale();

    int getVersionCode();

    List<String> getMessageList();

    void saveConfig(JSONObject config);

    JSONObject getConfig();

    String getBrand();

    String getDeviceModel();

    // The same values under the names other callers use.

    default int getMode() {
        // getMode, getEnvCode, getNetMode and getEnvironmentType all return getPlatformCode;
        // overriding that one changes all four.
        return getPlatformCode();
    }

    default int getEnvCode() {
        return getPlatformCode();
    }

    default int getNetMode() {
        return getPlatformCode();
    }

    default int getEnvironmentType() {
        return getPlatformCode();
    }

    default String getSecret() {
        return getSecretKey();
    }

    default List<String> getWhitelist() {
        return getMessageList();
    }

    default void addEvent(String event, JSONObject payload) {
        reportEvent(event, payload);
    }

    default void report(JSONObject payload) {
        reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }

    default String getCachedValue() {
        // Despite the name, nothing is cached here; it returns getDeviceId on each call.
        return getDeviceId();
    }

    default String getIdKey() {
        return getAppKey();
    }

    /** The id to use instead of the device's own; none by default. */
    default String getOverrideId() {
        // Defaults to no override: a null id together with isOverrideEnabled false.
        return null;
    }

    default boolean isOverrideEnabled() {
        return false;
    }

    /** Whether the SDK is switched off (its config says so). */
    default boolean isDisabled() {
        return AdConfig2.isDisabled();
    }

    default boolean isIdDisabled() {
        // Both this and isPhoneStateDisabled are the inverse of hasPermission, so they always
        // agree unless overridden.
        return !hasPermission();
    }

    default boolean isPhoneStateDisabled() {
        return !hasPermission();
    }

    default boolean isForeground() {
        // Asked live from blankj's AppUtils on each call.
        return com.blankj.utilcode.util.AppUtils.isAppForeground();
    }

    // The device-info fields, in the order the device report lists them.

    default String getFieldOne() {
        // Each field forwards to one accessor; reordering or retargeting them changes the device
        // report.
        return getAppKey();
    }

    default String getFieldTwo() {
        return getDeviceId();
    }

    default String getFieldThree() {
        return getChannelId();
    }

    default String getFieldFour() {
        return getSdkName();
    }

    default String getFieldFive() {
        return getSessionId();
    }

    default String getFieldSix() {
        return getTagName();
    }

    default String getFieldSeven() {
        return getRegionCode();
    }

    default String getFieldEight() {
        return getChannelName();
    }

    default String getFieldNine() {
        return getTrackingId();
    }

    default String getFieldTen() {
        return getLocale();
    }
}
