/*
 * Builds and caches a single ad-SDK configuration object for the app. Callers get the shared
 * manager through getInstance, then call getSdk, which combines the caller's InitParams with
 * ConfigConstants, device checks and app resources in one builder chain. buildLogTags turns the
 * caller's switch object into the list of log categories the SDK should emit. The built
 * configuration is kept in the manager, so later getSdk calls return that same object whatever
 * params they pass.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AppSdkManager {
    /**
     * The eager static field reads the holder's instance, so the manager exists as soon as this
     * class is loaded.
     */
    private final static AppSdkManager instance = SingletonHolder.getInstance();
    /**
     * Stays null until the first getSdk call. After that it is never replaced.
     */
    private AdConfig2 sdkInstance ;
    /**
     * Maps each true switch to one log tag, in a fixed order. With no switches at all it falls
     * back to AD_LOAD and AD_SOURCE. For example, only isPinned and isBordered true gives
     * [AD_LOAD, AD_SOURCE], the same as the null default. All switches false gives an empty array
     * rather than the default.
     */
    private LogConfigE[] buildLogTags(LogSwitches logSwitches) {
        if (logSwitches == null) {
            return new LogConfigE[]{
                    LogConfigE.AD_LOAD,
                    LogConfigE.AD_SOURCE,
            };
        }
        List<LogConfigE> tags = new ArrayList<>();
        if (logSwitches.isEnabled()) {
            tags.add(LogConfigE.USER_TAG);
        }
        if (logSwitches.isHidden()) {
            tags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (logSwitches.isLocked()) {
            tags.add(LogConfigE.AD_STATIST_LOG);
        }
        if (logSwitches.isMuted()) {
            tags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (logSwitches.isPinned()) {
            tags.add(LogConfigE.AD_LOAD);
        }
        if (logSwitches.isArchived()) {
            tags.add(LogConfigE.HIGH_ECPM);
        }
        if (logSwitches.isStarred()) {
            tags.add(LogConfigE.NET_REQUEST);
        }
        if (logSwitches.isSelected()) {
            tags.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (logSwitches.isExpanded()) {
            tags.add(LogConfigE.WIND_CONTROL);
        }
        if (logSwitches.isReadOnly()) {
            tags.add(LogConfigE.BEHAVIOR);
        }
        if (logSwitches.isBordered()) {
            tags.add(LogConfigE.AD_SOURCE);
        }
        if (logSwitches.isHighlighted()) {
            tags.add(LogConfigE.PUSH);
        }
        if (logSwitches.isCollapsed()) {
            tags.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        return tags.toArray(new LogConfigE[0]);
    }

    public static AppSdkManager getInstance() {
        return instance;
    }

    /**
     * Only the first call builds anything, so the initParams of later calls are ignored.
     */
    public AdConfig2 getSdk(@NonNull InitParams initParams) {
        if (sdkInstance == null) {
            // The log level comes from the device source: source B gives 0, otherwise source A
            // gives 2, and any other source gives 1.
            AdConfig2.Builder builder = AdConfig2.builder()
                    .setSdkKey(initParams.sdkKey)
                    .logLevel(DeviceInfoHelper.isDefaultSourceB()? 0 : DeviceInfoHelper.isDefaultSourceA()? 2 : 1)
                    .languageCode(ConfigConstants.languageCode)
                    .proxyAuth(ConfigConstants.proxyAuth)
                    .setNativeId(ConfigConstants.callbackUrl)
                    .setTokenKey(ConfigConstants.callbackUrl)
                    .setAppSecret(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setPackageName(ConfigConstants.crashEndpoint)
                    .setChannel(ChannelReader.getChannel(AppUtils3.getApplication()))
                    .uploadPath(ConfigConstants.uploadPath)
                    .uploadLimit(ConfigConstants.uploadLimit)
                    .setVersion(ConfigConstants.versionCode)
                    .setAppName(AppUtils3.getApplication().getResources().getString(R.string.app_name))
                    .userIdProvider(() -> ComponentManager.Companion.getInstance().getUserComponent().getUserId())
                    .buildId(ConfigConstants.buildId)
                    .writeTimeout(ConfigConstants.writeTimeout)
                    .pollInterval(ConfigConstants.pollInterval)
                    .syncWindow(ConfigConstants.syncWindow)
                    .regionHost(ConfigConstants.regionHost)
                    .zoneId(ConfigConstants.zoneId)
                    .termsUrl(ConfigConstants.termsUrl)
                    .appSignature(ConfigConstants.appSignature)
                    .listener(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .faqUrl(ConfigConstants.faqUrl)
                    .version(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setDebugMode(initParams.debugMode)
                    .debuggable(DebugConfig.isEnabled())
                    .setEnabled(true)
                    .setActivityClass(initParams.targetActivity)
                    .unlisted(DeviceCheck.isUnlisted())
                    .restricted(DeviceCheck.isRestricted() ? 1 : 0)
                    .adPageId(0)
                    .setHostList(DeviceCheck.getPresetValues())
                    .setListener(new ConfigFetcher())
                    .setAppKey(initParams.appKey)
                    .installerName(DeviceEnvironment.getInstallerName(AppUtils3.getApplication()))
                    .clientInfo(DeviceEnvironment.getBrandString())
                    .setLogConfigs(buildLogTags(initParams.logSwitches))
                    ;
            // An empty or null customAppId makes the builder use crashEndpoint as the app id. Any
            // Throwable raised here is swallowed, and the build goes on without a custom app id
            // set.
            try {
                String customAppId = ConfigConstants.customAppId;
                if (TextUtils.isEmpty(customAppId)) {
                    builder.meteorAppId(ConfigConstants.crashEndpoint);
                } else {
                    builder.meteorAppId(customAppId);
                }
            } catch (Throwable ignored) {}
            // The result is cached before it is returned, so the builder chain runs only once per
            // process.
            sdkInstance = builder.build();
        }
        return sdkInstance;
    }

    /**
     * Holds the one instance that the outer class's static field copies.
     */
    public static class SingletonHolder {
        private static final AppSdkManager manager = new AppSdkManager();

        private SingletonHolder() {}

        public static AppSdkManager getInstance() {
            return manager;
        }
    }

    /**
     * The private constructor limits creation to the holder.
     */
    private AppSdkManager() {}
}
