/*
 * Opens the app's notification settings screen, checks whether notifications or a single channel
 * are enabled, and collapses the status bar through reflection. openNotificationSettings first
 * tries a device-model match and then picks an intent by API level, falling back to the app
 * details settings screen if the launch throws. isChannelEnabled first checks the app-wide state
 * with areNotificationsEnabled2, which uses NotificationManagerCompat on API 24 and above and
 * AppOpsManager reflection below that. Action, extra and service names all come from
 * StringDecoder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationSettingsHelper {

    /**
     * Reflection names for the AppOpsManager check method and its op-code field, decoded once when
     * the class loads.
     */
    private static final String opCheckMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String opModeFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // Needed because context may not be an Activity, and Android requires a new task to start
        // an activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The model check comes before the API-level checks, so a matching device always gets this
        // intent whatever its API level.
        if (isDeviceModelMatch()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > 21) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // If the chosen intent cannot be started, the app details settings screen for this
            // package is opened instead.
            intent = IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true);
            context.startActivity(intent);
        }
    }

    public static boolean isDeviceModelMatch() {
        // This is an exact, case-sensitive comparison of the decoded string with Build.MODEL.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    /**
     * 判断通知是否可用
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        // Below API 19 notifications are reported as enabled without any check.
        if (Build.VERSION.SDK_INT < 19) {
            return true;
        }

        if (Build.VERSION.SDK_INT >= 24) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } else {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                // Looks up the method with an (int, int, String) signature, the op code, uid and
                // package name passed below.
                Method checkOpMethod = appOpsClass.getMethod(opCheckMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opField = appOpsClass.getDeclaredField(opModeFieldName);
                // The field is static, so the argument to get is ignored and the op code constant
                // is read.
                int opValue = (int) opField.get(Integer.class);
                Integer obj = (Integer) checkOpMethod.invoke(appOps, opValue, uid, pkg);
                // Mode 0 means allowed. Any other mode returns false, and so does any reflection
                // failure.
                return obj == 0;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public static boolean isChannelEnabled(Context context, String channelId) {
        // If notifications are off for the whole app, every channel counts as disabled.
        if (!areNotificationsEnabled2(context)) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannel channel = manager.getNotificationChannel(channelId);

            // An unknown channel id is treated as enabled, as is any channel below API 26, where
            // channels do not exist.
            if (channel == null) {
                return true;
            }
            // Importance NONE means the user blocked this channel.
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        return true;
    }

    public static void collapseStatusBar(Context context) {
        Object statusBarService = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the service cannot be found, the method returns without doing anything.
        if (statusBarService == null) {
            return;
        }
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method;
            // The method name depends on the API level, 16 and below or later. Any reflection
            // failure is printed and otherwise ignored.
            if (Build.VERSION.SDK_INT <= 16) {
                method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            method.setAccessible(true);
            method.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
