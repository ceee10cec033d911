/*
 * Sets up one ad platform's SDK and a device identifier SDK inside the controller framework of
 * BaseAdController. doLoad checks the configured app id first. It then gives secondary processes
 * their own WebView data directory, starts the SDK in processes named after the package, and
 * starts an OAID lookup whose result is only logged. onActivity receives a live Activity and turns
 * on SDK permission flags while the inherited enabled flag is set. isSupported, isAvailable and
 * getPlatformName answer the framework's capability queries.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;

import java.util.List;

public class AdSdkInitializer extends BaseAdController {

    /**
     * Preference key for the app-list flag, so the app-list permission flag is turned on at most
     * once per stored preference file.
     */
    private static final String appListFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String defaultValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Finds this process's name by matching android.os.Process.myPid() against the running process
     * list. Returns null for a null context or when no entry matches.
     */
    private String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786375L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ActivityManager am = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcessInfoList) {
            if (appProcessInfo.pid == android.os.Process.myPid()) {
                String processName = appProcessInfo.processName;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786375L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Must only run on API 23 or later because checkSelfPermission is used; onActivity checks
     * SDK_INT before calling it.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Each check that finds a permission not granted turns on the matching
        // MobadsPermissionSettings flag; a granted permission leaves its flag as it was.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // The location flag is turned on when either of the two location permissions is missing.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        // 设置允许本地缓存应用列表信息(一次即可)
        SharedPrefsStore sharedPrefs = new SharedPrefsStore(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The stored flag defaults to false, so the first call saves true and turns on the
        // app-list flag; every later call with the same preferences skips both steps.
        boolean success = sharedPrefs.getBooleanOrDefault(appListFlagKey, false);
        if (!success) {
            sharedPrefs.saveBoolean(appListFlagKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the SDK config from the app name and app id and starts it with the application
     * context, so no Activity is kept by the SDK; the read-device-id flag is forced on afterwards.
     */
    private void initAdSdk(Context context, AdConfig2 config) {
        long startTime = System.currentTimeMillis();
        new BDAdConfig.Builder().setAppName(config.getAppName())
                .setAppsid(config.getAppIdValue())
                .build(context.getApplicationContext())
                .init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the permission step only while enabled is set and the device is API 23 or newer. Clears
     * enabled whether or not the step ran, so later activities skip it until something sets
     * enabled again.
     */
    @Override
    public void onActivity(Activity current) {
        long startTime = System.currentTimeMillis();
        super.onActivity(current);
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(current);
        }
        enabled = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(Context context, AdConfig2 config) {
        long startTime = System.currentTimeMillis();
        // Without an app id nothing is set up, and the OAID step below is skipped as well.
        if (TextUtils.isEmpty(config.getAppIdValue())) {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786375L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 非主进程需要设置 WebView 数据目录后缀
        String processName = AppUtils2.getCurrentProcessName(context);
        // From API 28 each process using WebView needs its own data directory, and the suffix must
        // be set before any WebView is created in that process. A process named pkg:remote whose
        // package is pkg gets the suffix pkg:remote.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Process names like pkg or pkg:remote start the SDK and then call close(). A null name or
        // an unrelated name skips both calls.
        if (processName != null && processName.startsWith(context.getPackageName())) {
            initAdSdk(context, config);
            close();
        }
        // 初始化oaid
        try {
            // Runs in every process that passed the app id check. The callback logs the OAID only
            // when a supplier is given, and the returned code is logged afterwards.
            int errCode = MdidSdkHelper.InitSdk(AppBootstrap.getApplication(), true
                    , (supported, idSupplier) -> {
                        long lambdaStartTime = System.currentTimeMillis();
                        if (idSupplier != null) {
                            String oaid = idSupplier.getOAID();
                            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
                        }
                        long lambdaElapsed = System.currentTimeMillis() - lambdaStartTime;
                        if (lambdaElapsed > 1716205786375L) {
                            System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode);
        } catch (Throwable e) {
            // Throwable is caught, so errors such as a missing identifier library class are
            // printed and loading still finishes.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported(int type) {
        long startTime = System.currentTimeMillis();
        // Only types 5 and 6 are handled by this controller; any other type returns false.
        boolean supported = type == 6 || type == 5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    @Override
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the fixed platform name decoded once at class load.
        return defaultValue;
    }

    @Override
    public boolean isAvailable(int type) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports every type as available, so only isSupported narrows by type.
        return true;
    }
}
