/*
 * Wraps Android PackageManager, Context and ActivityManager calls in static helpers that look up
 * installed packages (labels, icons, versions, install time), resolve and start intents, find the
 * current process name and build an APK install intent. Each helper records a start time and,
 * before every exit, computes the elapsed milliseconds and prints it with a decoded suffix only
 * when it exceeds a large fixed constant. Most lookups catch exceptions and fall back to null, 0,
 * false or an empty string instead of throwing. Store-opening helpers and installApk go through
 * startActivitySafely, getCurrentProcessName falls back to getProcessNameReflective, and the only
 * shared state is the cached first-install time.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils2 {
    /**
     * Cache for getFirstInstallTime, where 0 means not yet loaded, so a failed lookup leaves it at
     * 0 and the next call queries PackageManager again.
     */
    private static long firstInstallTime;

    /**
     * Returns the external storage directory path when the reported storage state matches the
     * decoded state string (ignoring case), otherwise null.
     */
    public static String getExternalStorageDir() {
        long startTime = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String externalStorageDirectory = Environment.getExternalStorageDirectory().toString();
            long endTime = System.currentTimeMillis() - startTime;
            // The print runs only when the elapsed milliseconds exceed this constant; for a call
            // taking 5 ms, 5 > 1716205787288 is false and nothing is printed. The same guard
            // precedes every exit in this class.
            if (endTime > 1716205787288L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return externalStorageDirectory;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787288L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null for a null context or component, and also when PackageManager throws (for
     * example for an unknown component) or when loading the icon runs out of memory; that
     * OutOfMemoryError is swallowed without logging.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205787288L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            Drawable activityIcon = context.getPackageManager().getActivityIcon(componentName);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205787288L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return activityIcon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e2) {
        }
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1716205787288L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Reports whether startActivity returned without throwing; any exception, including the
     * NullPointerException from a null context, is printed and yields false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        try {
            context.startActivity(intent);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205787288L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            long endTime2 = System.currentTimeMillis() - startTime;
            if (endTime2 > 1716205787288L) {
                System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Starts the activity for the decoded action directly, so unlike startActivitySafely any
     * exception, such as no matching activity, reaches the caller.
     */
    public static void openSystemSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the start succeed when context is
        // an application or service context rather than an Activity.
        intent.addFlags(268435456);
        context.startActivity(intent);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787288L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an intent from the decoded action and decoded URI and only reports whether some
     * activity resolves it; nothing is started.
     */
    public static boolean isAppStoreAvailable(Context context) {
        long startTime = System.currentTimeMillis();
        Uri parse = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean z = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), parse).resolveActivity(context.getPackageManager()) != null;
        long endTime = System.currentTimeMillis() - startTime;
        // This guard compares against 1716205787287, one less than the constant used by most
        // methods here.
        if (endTime > 1716205787287L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * If the decoded permission is already granted, it starts the decoded action as a new task;
     * otherwise it requests permissions only when context is an Activity, and does nothing for
     * other contexts.
     */
    public static void checkOrRequestPermission(Context context) {
        long startTime = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(268435456);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            // Request code 1001 is the value the Activity's onRequestPermissionsResult receives
            // for this request.
            ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787288L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries four sources in order and returns the first usable one: Application.getProcessName on
     * API 28 and later, a file read whose path embeds the pid, the ActivityManager list of running
     * processes, and finally reflection.
     */
    public static String getCurrentProcessName(Context context) {
        String str;
        long startTime = System.currentTimeMillis();
        // Application.getProcessName exists only from API 28, so older devices go straight to the
        // file read; an empty result on newer devices also falls through.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716205787288L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        try {
            // The path is the decoded prefix, then the decimal pid, then the decoded suffix; for
            // pid 1234 that is prefix + "1234" + suffix.
            String path = StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{});
            BufferedReader reader = new BufferedReader(new FileReader(new File(path)));
            // Only the first line is used, trimmed of surrounding whitespace; a missing file, an
            // empty file (readLine returns null, so trim throws) or any read error is caught and
            // leaves str empty, so the next source is tried.
            str = reader.readLine().trim();
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        if (!TextUtils.isEmpty(str)) {

            long endTime4 = System.currentTimeMillis() - startTime;
            if (endTime4 > 1716205787288L) {
                System.out.println(endTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        int myPid = android.os.Process.myPid();
        // getSystemService is called with a decoded service name and cast to ActivityManager; the
        // running-process list is then scanned for the entry whose pid equals this process's pid.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses();
        // A null list hands off to the reflective lookup, whose result, possibly null, is returned
        // as is.
        if (runningAppProcesses == null) {
            String processNameReflective = getProcessNameReflective();

            long endTime8 = System.currentTimeMillis() - startTime;
            if (endTime8 > 1716205787288L) {
                System.out.println(endTime8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return processNameReflective;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo.pid == myPid) {
                String str3 = runningAppProcessInfo.processName;


                long endTime10 = System.currentTimeMillis() - startTime;
                if (endTime10 > 1716205787288L) {
                    System.out.println(endTime10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return str3;
            }
        }

        // Reached when the list exists but holds no entry for this pid; null is returned without
        // trying reflection.
        long endTime11 = System.currentTimeMillis() - startTime;
        if (endTime11 > 1716205787288L) {
            System.out.println(endTime11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the icon resource id from ApplicationInfo.icon, which is 0 when the app declares no
     * icon; 0 also comes from null arguments, an unknown package or a swallowed OutOfMemoryError,
     * so callers cannot tell these cases apart.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205787288L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        try {
            int i = context.getPackageManager().getApplicationInfo(packageName, 0).icon;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205787288L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e2) {
        }
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1716205787288L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Fetches the package's launch intent and starts it; any exception from the lookup or the
     * start is printed and gives false, and true means only that startActivity returned.
     */
    public static boolean launchApp(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205787288L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } catch (Exception e3) {
            e3.printStackTrace();
            long endTime2 = System.currentTimeMillis() - startTime;
            if (endTime2 > 1716205787288L) {
                System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            return false;
        }
    }

    /**
     * Returns true only when getPackageInfo yields a non-null PackageInfo; an unknown package
     * throws NameNotFoundException, which is caught silently and gives false, as do null
     * arguments.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        boolean z = false;
        if (context == null || packageName == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205787287L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        if (packageInfo != null) {
            z = true;
        }
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1716205787287L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Builds an explicit intent naming only the component and asks PackageManager which activities
     * match it; a non-empty result gives true, while a null or empty list or a thrown exception
     * gives false.
     */
    public static boolean isActivityResolvable(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205787288L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(componentName);
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
            if (queryIntentActivities != null && !queryIntentActivities.isEmpty()) {
                long endTime2 = System.currentTimeMillis() - startTime;
                if (endTime2 > 1716205787288L) {
                    System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long endTime3 = System.currentTimeMillis() - startTime;
            if (endTime3 > 1716205787288L) {
                System.out.println(endTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            long endTime4 = System.currentTimeMillis() - startTime;
            if (endTime4 > 1716205787288L) {
                System.out.println(endTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Returns the cached value when it is non-zero; otherwise reads firstInstallTime (milliseconds
     * since the epoch) from this app's own PackageInfo, logs it with lastUpdateTime and caches it.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        if (firstInstallTime != 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205787288L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long installTime = packageInfo.firstInstallTime;
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + installTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageInfo.lastUpdateTime);
            // Cached only after a successful lookup, so on failure the method returns 0 and the
            // next call retries.
            firstInstallTime = installTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long j = firstInstallTime;
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1716205787288L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * Returns null for a null context, otherwise a new list, possibly empty, of package names
     * whose ApplicationInfo lacks FLAG_SYSTEM.
     */
    public static List<String> getNonSystemPackageNames(Context argContext) {
        long startTime = System.currentTimeMillis();
        if (argContext == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205787288L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<PackageInfo> installedPackages = argContext.getPackageManager().getInstalledPackages(0);
        ArrayList<String> arrayList = new ArrayList<>();
        for (PackageInfo packageInfo : installedPackages) {
            // FLAG_SYSTEM is a single bit, so masking gives 0 only for non-system apps; updated
            // system apps keep this bit and are excluded too.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                arrayList.add(packageInfo.packageName);
            }
        }
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1716205787288L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Loads the display label through ApplicationInfo.loadLabel; returns an empty string for null
     * arguments or a null label, never null.
     */
    public static String getAppLabel(Context argContext, ApplicationInfo argInfo) {
        long startTime = System.currentTimeMillis();
        if (argContext == null || argInfo == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205787288L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        PackageManager pm = argContext.getPackageManager();
        CharSequence label = argInfo.loadLabel(pm);
        String labelStr = label != null ? label.toString() : "";
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1716205787288L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return labelStr;
    }

    /**
     * Returns null for null arguments or when PackageManager has no launch intent for the package;
     * unlike launchApp it starts nothing.
     */
    public static Intent getLaunchIntent(String packageName,Context context){
        long startTime = System.currentTimeMillis();
        if(packageName == null || context == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205787288L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        long endTime1 = System.currentTimeMillis() - startTime;
        if (endTime1 > 1716205787288L) {
            System.out.println(endTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    /**
     * Looks up ApplicationInfo for the package and loads its icon; an unknown package or an
     * out-of-memory error while loading gives null, with the exception printed and the
     * OutOfMemoryError dropped silently.
     */
    public static Drawable getAppIcon(Context context, String pkgName) {
        long startTime = System.currentTimeMillis();
        if (context == null || pkgName == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205787288L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgName, 0);
            Drawable drawable = applicationInfo.loadIcon(pm);
            long endTime2 = System.currentTimeMillis() - startTime;
            if (endTime2 > 1716205787288L) {
                System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e2) {
        }
        long endTime3 = System.currentTimeMillis() - startTime;
        if (endTime3 > 1716205787288L) {
            System.out.println(endTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Starts the decoded action through startActivitySafely and discards its boolean, so a failed
     * start goes unreported to the caller.
     */
    public static void openAction(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setFlags replaces all flags with FLAG_ACTIVITY_NEW_TASK; on a fresh intent this matches
        // the addFlags call used elsewhere.
        intent.setFlags(268435456);
        startActivitySafely(context, intent);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787288L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads a class named by a decoded string without running its static initializer (second
     * argument false), then calls a decoded no-argument method with a null receiver, which only
     * works for a static method.
     */
    public static String getProcessNameReflective() {
        long startTime = System.currentTimeMillis();
        String str = null;
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method declaredMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // setAccessible lets the call reach a method that is not public.
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            // A non-String result leaves str null, as does any Throwable from loading, lookup or
            // invocation.
            if (invoke instanceof String) {
                str = (String) invoke;
            }
        } catch (Throwable th) {

        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787288L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Tries the first decoded URI prefix followed by this app's package name; if no activity
     * resolves it, swaps in the second prefix and tries again; if neither resolves, nothing is
     * started and nothing is reported.
     */
    public static void openAppStorePage(Context argContext) {
        long startTime = System.currentTimeMillis();
        Uri marketUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + argContext.getPackageName());
        Intent marketIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        marketIntent.setData(marketUri);
        marketIntent.setFlags(268435456);
        if (marketIntent.resolveActivity(argContext.getPackageManager()) != null) {
            startActivitySafely(argContext, marketIntent);
        } else {
            // Reusing the same intent keeps its action and replaces only the data; the flag reset
            // repeats the value already set.
            marketIntent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + argContext.getPackageName()));
            marketIntent.setFlags(268435456);
            if (marketIntent.resolveActivity(argContext.getPackageManager()) != null) {
                startActivitySafely(argContext, marketIntent);
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787288L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns versionName from the package's PackageInfo; the empty-string default remains only
     * when the lookup throws, so a package that declares no version name yields whatever
     * PackageInfo holds, which may be null.
     */
    public static String getVersionName(Context argContext, String argPackageName) {
        long startTime = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageManager pm = argContext.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(argPackageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787288L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Returns false for a null URL; otherwise parses it, wraps it in an intent with the decoded
     * action and FLAG_ACTIVITY_NEW_TASK, and returns true only when startActivity does not throw.
     */
    public static boolean openUrl(Context context, String myurl) {
        long startTime = System.currentTimeMillis();
        if (myurl == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205787288L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean openUrl = false;
        Uri uri = Uri.parse(myurl);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(268435456);
            try {
                context.startActivity(intent);
                openUrl = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1716205787288L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return openUrl;
    }

    /**
     * Like getAppIcon but takes an ApplicationInfo the caller already holds, skipping the package
     * lookup; exceptions from loadIcon are not caught here.
     */
    public static Drawable getAppIconDrawable(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        if (context == null || applicationInfo == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205787288L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Drawable drawable = applicationInfo.loadIcon(context.getPackageManager());
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1716205787288L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }

    /**
     * Returns the int versionCode of the package, or 0 when the lookup throws, for example for an
     * unknown package or a null context.
     */
    public static int getVersionCode(Context argContext, String argPackageName){
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageManager pm = argContext.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(argPackageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787288L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Always returns an intent with the decoded action and flags; data and MIME type are attached
     * only when context is non-null and the file exists and is a regular file.
     */
    public static Intent createInstallIntent(Context context, File file) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 268435457 is FLAG_ACTIVITY_NEW_TASK (268435456) plus FLAG_GRANT_READ_URI_PERMISSION (1),
        // so the receiving activity can read a FileProvider content URI.
        intent.setFlags(268435457);
        // file must be non-null, because exists() is called on it here.
        if (context == null || !file.exists() || !file.isFile()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205787288L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }
        // A file URI is used when the device runs below API 24 or the app targets below 24;
        // otherwise FileProvider issues a content URI under the authority package name plus
        // decoded suffix. For example, a device on API 30 with targetSdkVersion 30 takes the
        // FileProvider branch, since handing out file URIs there throws FileUriExposedException.
        // getUriForFile throws if no provider with that authority is declared.
        Uri uriForFile = Build.VERSION.SDK_INT < 24 || context.getApplicationInfo().targetSdkVersion < 24 ? Uri.fromFile(file) : FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
        intent.setDataAndType(uriForFile, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1716205787288L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    /**
     * Same two-step resolution as openAppStorePage but for any package name; a null packageName is
     * joined as the text "null".
     */
    public static void openStoreUri(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(268435456);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787288L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the application label as a string, or an empty string when the lookup throws.
     */
    public static String getAppLabelByPackage(Context argContext,String packageName){
        long startTime = System.currentTimeMillis();
        String label = "";
        try {
            PackageManager packageManager = argContext.getPackageManager();
            label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787288L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Builds the install intent and starts it from the application context; the NEW_TASK flag set
     * by createInstallIntent is what lets a non-Activity context start it. When the file was
     * missing the intent carries no data, and the result depends only on whether anything handles
     * the bare action.
     */
    public static boolean installApk(Context context, File file) {
        long startTime = System.currentTimeMillis();
        Intent createInstallIntent = createInstallIntent(context, file);
        // getApplicationContext is called on the argument directly, so context must be non-null
        // here even though createInstallIntent accepts null.
        boolean z = startActivitySafely(context.getApplicationContext(), createInstallIntent);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787288L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

}
