/*
 * Static helpers for Android apps: one posts a short-lived notification, others check whether this
 * app's task or process is in front, find the current process name, and start activities. The rest
 * look up another installed package by name or parse an APK file. The methods share no state and
 * each one fetches its system service or PackageManager from the passed Context.
 * getCurrentProcessName falls back to getProcessNameFromSystem when the running-process list is
 * null. Most methods catch their own exceptions and return a default such as null, false, 0 or an
 * empty string.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils4 {

    /**
     * 发送一条通知
     * @param imageId 图片id
     * @param context 上下文
     * @param title 标题
     * @param msgTxt 内容
     */
    public static void showNotification(@DrawableRes int imageId, Context context, String title, String msgTxt){
        // Any failure while building or posting is swallowed, so callers get no sign that the
        // notification was not shown.
        try{
            // The system service is looked up by a decoded name and cast to NotificationManager; a
            // different service would throw ClassCastException here, which the outer catch
            // absorbs.
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(imageId)
                    .setContentTitle(title)
                    .setContentText(msgTxt)
                    .setPriority(1)
                    .setAutoCancel(true)
                    .build();
            // The app-name string plus the fixed id identify the notification, so each call
            // replaces the previous one instead of stacking a new one.
            String tag = context.getString(R.string.app_name);
            int notifyId = 65670;
            notificationManager.notify(tag, notifyId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, tag, notifyId, notification);
            // A throwaway background thread removes the notification roughly 2000 ms after it is
            // posted, so it only appears briefly.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The cancel must use exactly the tag and id used in notify; changing either
                    // one leaves the notification on screen.
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();
        }catch (Exception e){
            //ignore
        }
    }

    /**
     * 判断自己的任务是否位于最顶部
     * @param context 上下文
     * @return 是在最顶部
     */
    @SuppressWarnings("deprecation")
    public static boolean isTopTaskOwnApp(Context context){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only up to 50 running tasks are examined, and the loop returns true for any of them
        // whose top activity is in this package, not just the first task.
        List<ActivityManager.RunningTaskInfo> appTasks = activityManager.getRunningTasks(50);
        for(ActivityManager.RunningTaskInfo taskInfo : appTasks){
            if(taskInfo.topActivity.getPackageName().equals(context.getPackageName())){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断app进程是否在前台
     * @param context 上下文
     * @return Boolean
     */
    public static boolean isAppProcessForeground(Context context) {
        //判断app是否是前台进程
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A match needs both IMPORTANCE_FOREGROUND and a process name equal to this app's main
        // process name, so a foreground secondary process of the app yields false.
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningProcess : processInfos) {
            if (runningProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && runningProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取进程名
     * @param context 上下文
     * @return 进程名
     */
    public static String getCurrentProcessName(Context context) {
        // Three sources are tried in turn: Application.getProcessName on API 28 and above, then a
        // per-pid file, then the ActivityManager process list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        try {
            // The file path is built from two decoded parts placed around the current pid; only
            // its first line is used.
            BufferedReader cmdlineReader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // If the file is empty, readLine returns null and trim throws; the catch block then
            // moves on to the next source.
            String processName = cmdlineReader.readLine().trim();
            cmdlineReader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list hands off to the reflective lookup, which may itself return null.
        if (appProcesses == null) {
            String processName = null;
            processName = getProcessNameFromSystem();
            return processName;
        }
        for (ActivityManager.RunningAppProcessInfo info : appProcesses) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        // Reached when the list exists but no entry has this pid.
        return null;
    }

    /**
     * 安全的启动Intent
     * @param context 上下文
     * @param intent intent
     * @return 是否启动成功
     */
    public static boolean startIntentSafely(Context context, Intent intent){
        boolean isOk = true;
        try {
            // Starting an activity from a non-Activity context such as an Application or Service
            // needs FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws; the flag is added to
            // the caller's Intent object.
            if(!(context instanceof Activity)){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//如果context不是activity对象,则必须设置此属性
            }
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            isOk = false;
        }
        return isOk;
    }

    /**
     * 根据包名获取对应app的名称
     * @param context 上下文
     * @param packageName 包名
     * @return app的名称
     */
    public static String getAppName(Context context, String packageName){
        try{
            PackageManager packageManager = context.getPackageManager();
            // Flags 0 request only the basic ApplicationInfo; an unknown package throws
            // NameNotFoundException and the method returns null.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return applicationInfo.loadLabel(packageManager).toString();
        }catch (Exception e){
            //ignore
        }
        return null;
    }

    /**
     * 根据包名获取对应app的图标
     * @param context 上下文
     * @param packageName 包名
     * @return app的图标
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        // A null context or an empty package name returns null without querying PackageManager.
        if (context == null || TextUtils.isEmpty(packageName))
            return null;
        Drawable result;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            result = applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            //ignore
            result = null;
        }
        return result;
    }

    /**
     * 通过反射获取进程名
     * @return 进程名
     */
    public static String getProcessNameFromSystem() {
        String ret = null;
        try {
            // The class is resolved by a decoded name through Application's class loader with
            // initialize false, so its static initializers do not run at this point.
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method getProcessNameMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getProcessNameMethod.setAccessible(true);
            // A null receiver means the method is invoked as static; a non-String result or any
            // Throwable leaves the result null.
            Object result = getProcessNameMethod.invoke(null);
            if (result instanceof String) {
                ret = (String) result;
            }
        } catch (Throwable t) {
        }
        return ret;
    }

    /**
     * 将本应用的任务移到前台
     * @param context 上下文
     */
    @SuppressWarnings("deprecation")
    public static void bringAppToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first task in the list whose top activity belongs to this package is moved to
        // front with no extra flags; if none match, nothing happens.
        List<ActivityManager.RunningTaskInfo> appTasks = activityManager.getRunningTasks(50);
        for(ActivityManager.RunningTaskInfo taskInfo : appTasks) {
            if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(taskInfo.id, 0);
                break;
            }
        }
    }

    /**
     * 根据包名获取对应的版本号
     * @param context 上下文
     * @param packageName 包名
     * @return 版本号
     */
    public static String getVersionName(Context context,String packageName){
        // Returns "" when lookup fails, but can return null if the package exists and declares no
        // versionName.
        String ver = "";
        try{
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName,0);
            ver = packageInfo.versionName;
        }catch (Exception e){
            e.printStackTrace();
        }
        return ver;
    }

    /**
     * 拉起安装了的对应app
     * @param context 上下文
     * @param packageName 应用包名
     * @return 是否成功
     */
    public static boolean launchApp(Context context, String packageName) {
        boolean result = true;
        try {
            // When the package has no launch intent, getLaunchIntentForPackage returns null; any
            // exception from the start is reported as false.
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e1) {
            e1.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 检查app是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Installed means getPackageInfo returned without throwing; null context or empty name
        // gives false.
        if (context == null || TextUtils.isEmpty(packageName))
            return false;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        if (packageInfo != null)
            return true;
        else
            return false;
    }

    /**
     * 获取某个app的版本号
     *
     * @param context
     * @param packageName
     * @return
     */
    public static int getVersionCode(Context context, String packageName) {
        // 0 is returned when the package is missing or the lookup fails, so 0 cannot be told apart
        // from an absent app.
        int verCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // Uses the int versionCode field, which holds only the lower 32 bits of a long version
            // code.
            verCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verCode;
    }

    /**
     * 判断apk是否有效
     * @param context 上下文
     * @param apkPath apk路径
     * @return boolean
     */
    public static Boolean isApkPackageValid(Context context, String apkPath) {
        String packageName = "";
        try {
            // The archive is parsed with GET_ACTIVITIES; an unparsable or missing file returns
            // null here.
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageArchiveInfo(apkPath,
                            PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                packageName = packageInfo.applicationInfo.packageName;
            }
        } catch (Exception e) {
        }

        // Valid means parsing gave a non-empty package name; the boxed result is never null.
        return !TextUtils.isEmpty(packageName);
    }

    /**
     * 获取顶部Activity类名
     * @param context
     * @return
     */
    @SuppressWarnings("deprecation")
    public static String getTopActivityClassName(Context context) {
        List<ActivityManager.RunningTaskInfo> appTask = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningTasks(10);
        int count = 0;
        String mPackageName = context.getPackageName();
        // Looks at up to 10 tasks and picks the first one whose top or base activity belongs to
        // this package.
        if (appTask != null && appTask.size() > 0) {
            for (int i = 0, sizei = appTask.size(); i < sizei; i++) {
                if (appTask.get(i).topActivity.getPackageName().equals(mPackageName)
                        || appTask.get(i).baseActivity.getPackageName().equals(mPackageName)) {
                    // If no task matches, count stays 0, so the top activity of the first task is
                    // returned even when it belongs to another app. For example, with tasks
                    // [other, own] index 1 is used, and with [other, other] index 0 is used.
                    count = i;
                    break;
                }
            }
            ActivityManager.RunningTaskInfo taskInfo = appTask.get(count);
            return taskInfo.topActivity.getClassName();
        } else {
            return null;
        }
    }

}
