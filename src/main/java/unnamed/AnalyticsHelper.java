/*
 * Wraps the Sensors Data analytics SDK for the app. initAnalytics picks a server URL, starts the
 * SDK, registers properties the SDK adds to every event, and then calls reportUserProfile and
 * trackInstallEvent. The other methods reach the started SDK through sharedInstance(). All profile
 * writes pass through sendProfile, which adds a timestamp and chooses between set-once and
 * overwriting updates.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计埋点工具类
 */
public class AnalyticsHelper {


    /**
     * 统计事件
     */
    public static void trackEvent(String eventName, JSONObject properties) {
        // The event is sent first and whatever the debug flag says, so the debug-only block below
        // cannot stop or change what is reported.
        SensorsDataAPI.sharedInstance().track(eventName, properties);
        if (DebugConfig.isDebug()) {
            try {
                JSONObject log = new JSONObject();
                log.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                log.put(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
                // 调试模式下格式化事件内容，结果未被使用
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(log.toString());
            } catch (JSONException e) {
            }
        }

    }

    public static void reportUserProfile(Context context) {
        // The channel from the app provider is preferred. TextUtils.isEmpty treats both null and
        // "" as empty, and then the channel read from the package is used instead. For example, a
        // provider value of "" with a package channel of "x" stores "x" under both channel keys
        // below.
        String wdChannel = ComponentManager.Companion.getInstance().getAppProvider().getChannel();
        String apkChannel = ChannelReader.getChannel(context);
        if (TextUtils.isEmpty(wdChannel)) {
            wdChannel = apkChannel;
        }
        // Each batch has its own try block, so a JSONException in the set-once batch does not skip
        // the second batch.
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.crashEndpoint);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.helpUrl);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apkChannel);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), wdChannel);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.versionCode);
            // true selects profileSetOnce, so the SDK keeps the first values stored for these keys
            // and ignores later ones.
            sendProfile(properties, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            //上传用户属性
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getVersionCode(context, context.getPackageName()));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectionUtils.isAvailable());
            // false selects profileSet, so the version code and the availability flag are
            // overwritten on every call and stay current.
            sendProfile(properties, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 只需设置一次的用户属性配置
     */
    public static void reportProfileOnce(String activityName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityName);
            // Set-once, so only the first activity name reported is kept on the profile.
            sendProfile(properties, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void enableWebViewTracking(WebView webView) {
        // A null WebView is ignored without error.
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    public static void sendProfile(JSONObject properties, boolean isSetOnce) {
        // A null object returns before anything is sent, and no timestamp is added.
        if (properties == null) {
            return;
        }
        try {
            // put changes the caller's own JSONObject, so after this call it also holds the
            // timestamp key.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), LogTimestamp.now());
            if (isSetOnce) {
                SensorsDataAPI.sharedInstance().profileSetOnce(properties);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(properties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean isTestChannel() {
        String channel = ConfigConstants.crashEndpoint;
        // Returns true when crashEndpoint equals either of the two decoded values, and false
        // otherwise.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * 只统计一次的渠道来源信息
     */
    public static void trackInstallEvent() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 初始化统计事件
     */
    public static void initAnalytics(Application application) {
        String codeTest = DeviceInfoHelper.getSourceId(DebugConfig.isDebug());
        String url;
        // The source id chooses the server. If it differs from ConfigConstants.connectTimeout the
        // first URL is used, and if it matches the second one is used.
        if (!ConfigConstants.connectTimeout.equals(codeTest)) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            url = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        SAConfigOptions saConfigOptions = new SAConfigOptions(url);
        // APP_START | APP_END
        saConfigOptions.setAutoTrackEventType(3);
        saConfigOptions.enableLog(DebugConfig.isDebug());

        if (!StorageManager.getInstance().getBoolFlag()) {
            // When the stored flag is false, the SDK still starts but with data collection
            // disabled.
            saConfigOptions.disableDataCollect();
        }

        // The SDK is started here, before registerSuperProperties and the profile and install
        // calls below use sharedInstance().
        SensorsDataAPI.startWithConfigOptions(application, saConfigOptions);
        // Any failure while building the common properties is caught here, so the profile upload
        // and the install event below still run.
        try {
            //注册公共属性，该属性会添加到每条埋点数据中
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.crashEndpoint);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader.getChannel(application));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getVersionCode(application, application.getPackageName()));

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.versionCode);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);

            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception e) {
        }
        //初始化用户属性
        reportUserProfile(application);
        //上传渠道来源信息
        trackInstallEvent();
    }


    public static void doNothing() {
    }
}
