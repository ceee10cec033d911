/*
 * Drives the app's startup by configuring Umeng, logging, the component SDKs and Sensors
 * analytics, and it gates the analytics work behind a one-time flag. init() does the early Umeng
 * pre-init and sets the log filter. attachConfig() stores the launch config, sets up and
 * pre-initializes the SDKs, and runs initAnalytics() at once when a stored flag is set.
 * startSdkOnce() runs the same analytics path later if that has not happened yet. Both
 * initComponents() and trackAndDisable() write to launchConfig, so attachConfig() must run before
 * startSdkOnce().
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用初始化 (单例模式)
 */
public class AppStarter {

    /**
     * Set only by attachConfig(); initComponents() and trackAndDisable() write its targetActivity,
     * so it must be set before either of them runs.
     */
    private InitParams launchConfig;
    /**
     * Captured once when the singleton is built, so AppUtils3 must already hold the Application
     * when SingletonHolder is first loaded.
     */
    private final Application application = AppUtils3.getApplication();
    /**
     * Static and shared by attachConfig() and startSdkOnce(); once it is true, startSdkOnce() does
     * nothing.
     */
    private static boolean initialized = false;
    /**
     * Taken from SingletonHolder, so the one instance is created when the holder class is loaded.
     */
    private static final AppStarter instance = SingletonHolder.getInstance();

    // -------------------------- 初始化流程 --------------------------

    private void initUmeng() {
        //日志开关
        UMConfigure.setLogEnabled(DebugConfig.isDebugEnabled());
        //获取友盟APPKEY
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{},new byte[]{}));
        //获取渠道名
        String channel = String.valueOf(ChannelReader.getChannel(application));
        //初始化友盟
        UMConfigure.preInit(application, appKey, channel);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Runs the full analytics start-up; trackAndDisable() goes first so both SDKs and the report
     * component are initialized before the crash setup and the stat calls.
     */
    private void initAnalytics() {
        trackAndDisable();

        initUmengCrash();

        // A user sync is sent only when a user id exists and the storage key is absent.
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserComponent().getUserId())
                && !StorageManager.getInstance().hasPrefKey()) {
            ComponentManager.Companion.getInstance().getStatComponent().syncUser();
        }

        ComponentManager.Companion.getInstance().getStatComponent().openApp();
        ComponentManager.Companion.getInstance().getTaskComponent().start();

        // The same device id feeds the Sensors identity and, below, the profile properties.
        String deviceId = DeviceInfoHelper.getSafeDeviceId(AppUtils3.getApplication());
        SensorsDataAPI.sharedInstance().identify(ConfigConstants.crashEndpoint
                + StringDecoder.decode(new byte[]{},new byte[]{}) + deviceId);

        // Any exception here skips the rest of the profile and is swallowed, so the init component
        // below still runs.
        try {
            JSONObject properties = new JSONObject();
            if (!TextUtils.isEmpty(deviceId)) {
                // For a device id "abcD", the last char 'D' becomes 'd' and goes to
                // charCheckValue(), while codeValue() gets the whole id; an empty id skips these
                // three properties, but the manufacturer is still sent.
                char c = deviceId.charAt(deviceId.length() - 1);
                char code = Character.toLowerCase(c);
                int charCheckValue = ShortCodeUtil.charCheckValue(code);
                int codeValue = ShortCodeUtil.codeValue(deviceId);
                properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), code);
                properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), charCheckValue);
                properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), codeValue);
            }
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.MANUFACTURER);
            AnalyticsHelper.sendProfile(properties, true);
        } catch (Exception ignored) {
        }

        ComponentManager.Companion.getInstance().getInitComponent().init(application);
        // 预先创建 OverScroller 实例
        new OverScroller(AppUtils3.getApplication());
    }

    private void initAdConfig() {
        // The built config is handed to the filter below.
        LogConfigBuilder builder = LogConfigBuilder.create().setConsoleEnabled(false).setLevel(0)
                .setFlags(7).setTag(StringDecoder.decode(new byte[]{},new byte[]{}))
                .build();

        LogWriter.setFilter(new LogWriter.Filter(builder) {
            @Override
            public boolean shouldLog(int logLevel, @Nullable String tag) {
                // Every level and tag is treated the same: logs pass only while debug mode is on.
                return DebugConfig.isDebugEnabled();
            }
        });
    }

    /**
     * Pre-initialization run from attachConfig(): both SDKs get setup(..., true) and then preInit
     * with launchConfig, before the launch component starts.
     */
    private void initComponents() {
        // Debug 模式下使用缓存值
        if (DebugConfig.isDebugEnabled()) {
            // In debug mode a non-empty cached value is passed to the main SDK before its setup
            // call.
            String cached = DeviceInfoHelper.getCachedValue();
            if (!TextUtils.isEmpty(cached)) {
                ComponentManager.Companion.getInstance().getMainSdk().setDebugValue(cached);
            }
        }

        ComponentManager.Companion.getInstance().getMainSdk().setup(application, true);
        ComponentManager.Companion.getInstance().getExtraSdk().setup(application, true);

        new LogSwitches().activateDefaults();

        // Both SDK preInit calls below read launchConfig, so its target activity is set first.
        launchConfig.targetActivity = MainActivity.class;
        ComponentManager.Companion.getInstance().getMainSdk().preInit(application, launchConfig);
        ComponentManager.Companion.getInstance().getExtraSdk().preInit(application, launchConfig);
        ComponentManager.Companion.getInstance().getLaunchComponent().init(application);
    }

    /**
     * Sends a channel event to Sensors, then runs the second SDK phase: setup(..., false), init
     * with launchConfig, the report component, and finally the app-open notice.
     */
    private void trackAndDisable() {
        String userChannel = ComponentManager.Companion.getInstance().getUserComponent().getChannel();
        // Falls back to ChannelReader's channel when the user component has none.
        if (TextUtils.isEmpty(userChannel)) {
            userChannel = ChannelReader.getChannel(AppUtils3.getApplication());
        }
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(new byte[]{},new byte[]{}), userChannel);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},new byte[]{}), props);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Here setup gets false, unlike the true passed in initComponents().
        ComponentManager.Companion.getInstance().getMainSdk().setup(application, false);
        ComponentManager.Companion.getInstance().getExtraSdk().setup(application, false);

        launchConfig.targetActivity = MainActivity.class;
        ComponentManager.Companion.getInstance().getMainSdk().init(application, launchConfig);
        ComponentManager.Companion.getInstance().getExtraSdk().init(application, launchConfig);
        ComponentManager.Companion.getInstance().getReportComponent().init(AppUtils3.getApplication());

        notifyOpen();
    }

    private void initServices() {
        ComponentManager.Companion.getInstance().getServiceComponent().start();
    }

    public static AppStarter getInstance() {
        return instance;
    }

    /**
     * Completes Umeng init with the channel and app hash, records version info on UMCrash, and
     * adds the SDK version string to each crash callback.
     */
    private void initUmengCrash() {
        //获取渠道名
        String channel = String.valueOf(ChannelReader.getChannel(AppUtils3.getApplication()));
        String versionName = AppUtils4.getVersionName(AppUtils3.getApplication(), AppUtils3.getApplication().getPackageName());
        String verCodeStr = Integer.toString(AppUtils4.getVersionCode(AppUtils3.getApplication(), AppUtils3.getApplication().getPackageName()));
        // Debug mode takes the version from storage; otherwise ConfigConstants.versionCode is
        // used.
        String sdkVersion = Integer.toString(DebugConfig.isDebugEnabled() ? StorageManager.getInstance().getConfigIntOrDefault() : ConfigConstants.versionCode);
        String apphash = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{},new byte[]{}));
        UMConfigure.init(AppUtils3.getApplication(), apphash, channel, 1, ConfigConstants.faqUrl);
        UMCrash.setAppVersion(versionName, sdkVersion, verCodeStr);
        // The callback returns a fixed prefix plus the sdkVersion captured above.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{},new byte[]{}) + sdkVersion;
            }
        });
        FileLogger.getInstance().sendReport(channel, versionName, sdkVersion);
    }

    /**
     * Entry point for the deferred start; the static flag is set before any work, so a repeat call
     * returns early even if an exception stopped the first one partway.
     */
    public void startSdkOnce() {
        if (initialized) {
            return;
        }
        initialized = true;
        // Agreement is stored before analytics starts.
        StorageManager.getInstance().markAgreed();
        initAnalytics();
        OaidManager.getInstance(application).requestOaid(application, null);
        ShuzilmInitializer.getInstance().init(application, AppBootstrap.getAppConfig());
        // Data collection is enabled after initAnalytics(), and identify is called again with the
        // same key form.
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(
                ConfigConstants.crashEndpoint + StringDecoder.decode(new byte[]{},new byte[]{})
                        + DeviceInfoHelper.getSafeDeviceId(AppUtils3.getApplication())
        );
    }

    /**
     * Stores the launch config first, since initComponents() and, when the flag is set,
     * initAnalytics() read it.
     */
    public void attachConfig(InitParams config) {
        this.launchConfig = config;

        ComponentManager.Companion.getInstance().getStatComponent().openApp();
        DensityUtil.initDensity(application);
        AnalyticsHelper.initAnalytics(application);

        // The preload and the prefs access are posted to the main thread, and the preload is
        // delayed again from there.
        MainThreadRunner.runOnMain(() -> {
            MainThreadRunner.runOnMainDelayed(() -> ComponentManager.Companion.getInstance().getUserComponent().preload());
            PrefsStore.touchAllPrefs();
        });

        initComponents();

        // Super properties are registered only when the main SDK reports a non-empty version name;
        // a JSON error skips them.
        try {
            int sdkVersion = ComponentManager.Companion.getInstance().getMainSdk().getSDKVersionCode();
            String gaid = ComponentManager.Companion.getInstance().getMainSdk().getSdkVersionName();
            if (!TextUtils.isEmpty(gaid)) {
                JSONObject superProps = new JSONObject();
                superProps.put(StringDecoder.decode(new byte[]{},new byte[]{}), sdkVersion);
                superProps.put(StringDecoder.decode(new byte[]{},new byte[]{}), gaid);
                SensorsDataAPI.sharedInstance().registerSuperProperties(superProps);
            }
        } catch (JSONException ignored) {
        }

        // When the stored flag is true, analytics starts now, and startSdkOnce() will later return
        // without doing anything.
        if (StorageManager.getInstance().getBoolFlag()) {
            initialized = true;
            initAnalytics();
        }

        // Services start last, whichever path was taken.
        initServices();
    }

    /**
     * Early startup: storage first, then the Umeng pre-init, the log filter and activity lifecycle
     * registration.
     */
    public void init() {
        MmkvManager.getInstance().init();
        initUmeng();
        initAdConfig();
        ActivityLifecycleMonitor.getInstance().register(application);
    }

    public void notifyOpen() {
        ComponentManager.Companion.getInstance().getLaunchComponent().onAppOpen();
    }

    private AppStarter() {
    }

    /**
     * Holds the single instance, which is built on first access to this class.
     */
    public static class SingletonHolder {
        private static final AppStarter INSTANCE = new AppStarter();

        private SingletonHolder() {
        }

        public static AppStarter getInstance() {
            return INSTANCE;
        }
    }
}
