/*
 * Static Android helpers that open system screens, show permission dialogs, read device and
 * installed-app details, share text and keep a persistent generated id. Most entry points get the
 * Application from the AppConfigs singleton through getApplication, so that provider must be set
 * up before they are called. The permission checks all go through checkSettingPermission. In debug
 * builds it can be forced by values in MediaStoreSettings before PermissionUtils is asked. The
 * confirm button of the optional-finish dialog leads to openAppSettings. Constant strings such as
 * actions, keys and labels are produced at runtime by StringDecoder.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppUtils3 {

    /**
     * Private constructor: the class only holds static methods and is not meant to be
     * instantiated.
     */
    private AppUtils3() {
    }
    /**
     * Starts a settings screen for this app from the Application context; the intent action and
     * the URI prefix come from StringDecoder, and the package name is appended to that prefix.
     */
    public static void openAppSettings() {
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Uri.parse 参数加packageName
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{},
                new byte[]{}) + context.getPackageName()));
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the Application context,
        // not an Activity; without it the platform rejects startActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Checks one fixed permission through checkSettingPermission against the Application context.
     */
    public static boolean canShowPopup() {
        return checkSettingPermission(getApplication(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * The check uses the Application from getApplication, so the context argument does not enter
     * the result.
     */
    public static boolean canShowPopupWithContext(Context context) {
        return checkSettingPermission(getApplication(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Returns a two-slot array: slot 0 holds the device id and slot 1 the MAC from DeviceConfig. A
     * null context leaves both null. An exception keeps whatever was filled before it, so slot 0
     * can be set while slot 1 stays null.
     */
    public static String[] getDeviceIds(Context context) {
        String[] deviceIds = new String[2];
        if (context != null) {
            try {
                deviceIds[0] = DeviceConfig.getDeviceId(context);
                deviceIds[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceIds;
    }

    /**
     * Shows the hint dialog without closing the current activity.
     */
    public static void showDialog(Context context, String content) {
        showDialogWithOptionalFinish(context, content, false);
    }

    /**
     * Every Application-based helper here depends on this lookup through the AppConfigs singleton
     * and its app provider.
     */
    public static Application getApplication() {
        return AppConfigs.getInstance().getAppProvider().getApplicationContext();
    }

    /**
     * Opens a file in an external app: the path is wrapped in a File, FileUriUtils puts its URI
     * and a decoded MIME type on the intent, and AppUtils4.startIntentSafely launches it.
     */
    public static void openFile(String filePath, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The new-task flag lets the start work even when the given context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(filePath);
        FileUriUtils.setFileDataAndType(context, intent, StringDecoder.decode(new byte[]{},
                new byte[]{}), file, false);
        AppUtils4.startIntentSafely(context, intent);
    }

    /**
     * 显示权限说明
     */
    public static void showRationaleDialog(Activity activity, String message, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // again(true) tells PermissionUtils to go on with the permission request;
                        // the click is then reported to the Sensors analytics helper.
                        shouldRequest.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // again(false) ends the request without asking the system again.
                        shouldRequest.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    /**
     * Returns an id stored in the default prefs and creates one with generateRandomId on first
     * use, so later calls return the same value until the prefs are cleared.
     */
    public static String getOrCreateUniqueId() {
        PrefsStore prefs = PrefsStore.openPrefsDefault(getApplication());
        String uuid = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = generateRandomId();
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
            // apply writes asynchronously; the new value is returned right away without waiting
            // for the write.
            prefs.apply();
        }
        return uuid;
    }

    /**
     * 分享文本，通过系统选择器展示可处理的应用
     *
     * @param shareText  分享文本
     * @param shareTitle 分享标题
     */
    public static void shareText(String shareText, String shareTitle) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), shareTitle);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), shareText);
        intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // createChooser wraps the send intent so the system shows an app picker; the null title
        // leaves the chooser with its default title.
        intent = Intent.createChooser(intent, null);
        // The flag goes on the chooser intent because that is the one started, and it is started
        // from the Application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }


    public static boolean canShowFloatWindow() {
        return checkSettingPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 显示提示弹窗
     *
     * @param context 上下文
     * @param content 提示内容
     */
    public static void showDialogWithOptionalFinish(Context context, String content,
                                                    boolean isFinishCurrentActivity) {
        // Both buttons dismiss the dialog and, when isFinishCurrentActivity is true, finish the
        // Activity found from context; only the positive button also opens the app settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(content);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isFinishCurrentActivity) {
                    // A null result, when no Activity can be found for the context, skips the
                    // finish.
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isFinishCurrentActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // Settings open after the finish; openAppSettings uses the Application context, so
                // it does not need the finished Activity.
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Not cancelable, so the dialog closes only through one of the two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Maps package name to visible label for installed packages; a null context returns an empty
     * map.
     */
    public static Map<String, String> getInstalledAppNames(Context context) {
        Map<String, String> map = new HashMap<>();
        if (context != null) {
            PackageManager manager = context.getPackageManager();
            List<PackageInfo> allPackages = manager.getInstalledPackages(0);
            PackageInfo packageInfo;
            for (int i = 0; i < allPackages.size(); i++) {
                packageInfo = allPackages.get(i);
                // Packages flagged FLAG_SYSTEM are skipped.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                    continue;
                }
                String packageName = packageInfo.packageName;
                CharSequence charSequence = manager.getApplicationLabel(allPackages.get(i).applicationInfo);
                // Entries whose label equals the package name are left out, so only packages with
                // a distinct label appear.
                if (!charSequence.equals(packageName)) {
                    map.put(packageName, String.valueOf(charSequence));
                }
            }
        }
        return map;
    }

    /**
     * In debug builds a per-permission override from MediaStoreSettings can force the answer.
     * Otherwise, or when the override matches neither decoded marker, PermissionUtils.isGranted
     * decides.
     */
    public static boolean checkSettingPermission(Context context, String permission) {
        if (DebugConfig.isDebug()) {
            int index = -1;
            // The hash code picks a case and equals confirms it, since different strings can share
            // a hash; an unmatched permission keeps index -1.
            switch (permission.hashCode()) {
                case -973170826:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 0;
                    }
                    break;
                case -69877540:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 3;
                    }
                    break;
                case 1855462465:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 2;
                    }
                    break;
                case 2049668591:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    }
                    break;
                default:
                    break;
            }
            // Each of the four indexes reads its own MediaStoreSettings entry; index -1 gives an
            // empty value.
            String value;
            if (index == 0) {
                value = MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (index == 1) {
                value = MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (index == 2) {
                value = MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (index == 3) {
                value = MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                value = "";
            }
            // A value matching the first decoded marker forces true and the second forces false;
            // any other value falls through to the real check.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
                return false;
            }

        }
        return com.blankj.utilcode.util.PermissionUtils.isGranted(permission);
    }

    /**
     * Builds the id from the current millisecond count followed by five random digits from 0 to 9.
     * For example, a 13-digit count plus 4, 8, 2, 0, 3 gives an 18-character numeric string.
     */
    private static String generateRandomId() {
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            int num = random.nextInt(10);
            builder.append(num);
        }
        return builder.toString();
    }

    /**
     * Same check path as canShowPopup, with another decoded permission.
     */
    public static boolean canShowBackgroundWindow() {
        return checkSettingPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
