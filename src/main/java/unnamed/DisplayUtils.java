/*
 * Static helpers report screen, navigation-bar, status-bar and action-bar sizes in pixels, convert
 * between dp, sp and px, and query locale, network, installed-package, storage, settings and
 * system-feature state. Most size queries start from computeScreenSize, reached through
 * getRealScreenSize, or from the resource display metrics. They then subtract notch or
 * navigation-bar amounts when the orientation and RomUtils checks call for it. Settings key names
 * are decoded once in the static block, while other names are decoded through StringCipher.decrypt
 * on each call. The only mutable state is the lazily filled cachedHasFeature; everything else is
 * recomputed per call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils {
    /**
     * Key names for the Settings.Secure and Settings.Global lookups below, decoded once when the
     * class loads.
     */
    private static final String secureSettingKeyA;
    private static final String secureSettingKeyB;
    private static final String secureSettingKeyC;
    private static final String globalSettingKeyA;
    private static final String globalSettingKeyB;

    /**
     * Read once from the system resources at class load and never updated, so dpToPx and pxToDp
     * work without a Context; for example, at density 2.0, dpToPx(10) gives (int) 20.5 = 20.
     */
    public static final float density;

    static {
        secureSettingKeyA = StringCipher.decrypt(new byte[]{}, new byte[]{});
        secureSettingKeyB = StringCipher.decrypt(new byte[]{}, new byte[]{});
        secureSettingKeyC = StringCipher.decrypt(new byte[]{}, new byte[]{});
        globalSettingKeyA = StringCipher.decrypt(new byte[]{}, new byte[]{});
        globalSettingKeyB = StringCipher.decrypt(new byte[]{}, new byte[]{});
        density = Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * scaledDensity folds in the user's font scale, which is why the sp conversions use it instead
     * of density.
     */
    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 判断是否非全屏
     */
    public static boolean isNotFullscreen(Context context) {
        // A non-Activity context has no window to inspect, so it is reported as not fullscreen.
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity)context).getWindow().getAttributes();
            return (params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }

        return true;
    }

    /**
     * Each call allocates a new array, with width at index 0 and height at index 1.
     */
    public static int[] getRealScreenSize(Context context) {
        return computeScreenSize(context);
    }

    /**
     * With withNavBar false, a landscape screen that passes hasBrandMarker below API 26 loses
     * twice the notch height; for example, 2340 − 2×80 = 2180. With withNavBar true, a landscape
     * screen that passes hasSuspiciousBrandPair, while secure setting C is nonzero, loses element
     * [1] of the navigation-bar size array. Every other case returns the full width.
     */
    public static int getContentWidth(Context context, boolean withNavBar) {
        int screenWidth = getRealScreenSize(context)[0];
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (!withNavBar) {
            boolean hasBelowLReflection = landscape && RomUtils.hasBrandMarker() && Build.VERSION.SDK_INT < 26;
            return hasBelowLReflection
                    ? (screenWidth - NotchUtils.getNotchHeight(context) * 2) : screenWidth;
        } else {
            boolean needNavBarWidthFix = landscape && RomUtils.hasSuspiciousBrandPair() &&
                    !isSecureSettingZero(context);

            if (needNavBarWidthFix) {
                int navBarWidth = NavigationBarUtils.getNavigationBarSize(context)[1];
                return screenWidth - navBarWidth;
            } else {
                return screenWidth;
            }
        }
    }

    /**
     * Starts from the resource metrics height and adds the navigation-bar dimension resource only
     * when manufacturerMatches holds and global setting B is nonzero.
     */
    public static int getHeightWithNavBar(Context context) {
        int result = getDisplayMetrics2(context).heightPixels;

        if (RomUtils.manufacturerMatches() && isGlobalSettingOn(context)) {
            result += getNavBarHeightRes(context);
        }

        return result;
    }

    /**
     * A device with a hardware back or menu key gets 0. If the dimension resource is missing (−1),
     * the height falls back to the real screen height minus getHeightWithNavBar; for example, 2400
     * − 2280 = 120.
     */
    public static int getNavBarHeight(Context context) {
        if (!hasNoHardwareKeys(context)) {
            return 0;
        }

        int navBarHeight = getNavBarHeightRes(context);

        if (navBarHeight < 0) {
            int screenHeight = getRealScreenSize(context)[1];

            return screenHeight - getHeightWithNavBar(context);
        } else {
            return navBarHeight;
        }
    }

    /**
     * 是否是lollipop 5.0以后的系统版本
     */
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 是否有可用的网络连接
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context) {
        // The service name is decoded on every call. The permission itself is still needed at
        // runtime, because the annotation only silences lint.
        return ((ConnectivityManager) context.getSystemService(StringCipher.decrypt(new byte[]{}, new byte[]{}))).getActiveNetworkInfo()
                != null;
    }

    /**
     * Adding 0.5 before the cast rounds half up for positive values: dp 3 at density 2.75 gives
     * 8.25 + 0.5, which becomes 8. For negatives the cast truncates toward zero, so −3 dp gives
     * −7.75, which becomes −7.
     */
    public static int dpToPxCtx(Context context, int dp) {
        return (int)(dp * getDensity(context) + 0.5);
    }

    /**
     * Inverse of dpToPxCtx with the same rounding; for example, 100 px at density 3 gives 33.33 +
     * 0.5, which becomes 33.
     */
    public static int pxToDpCtx(Context context, int px) {
        return (int)(px / getDensity(context) + 0.5);
    }

    /**
     * At scaledDensity 3.3, 14 sp gives 46.2 + 0.5, which becomes 46, so a larger user font scale
     * raises the result.
     */
    public static int spToPx(Context context, int sp) {
        return (int)(sp * getScaledDensity(context) + 0.5);
    }

    public static int pxToSp(Context context, int px) {
        return (int)(px / getScaledDensity(context) + 0.5);
    }

    /**
     * Uses the class-load density in float arithmetic, so it ignores the density of any particular
     * Context.
     */
    public static int dpToPx(int dp) {
        return (int)(dp * density + 0.5f);
    }

    public static int pxToDp(float px) {
        return (int)(px / density + 0.5f);
    }

    /**
     * From API N the first entry of the locale list is used, and earlier versions use the single
     * configuration locale. The result joins language, a decoded separator and country, and the
     * country part is empty for a language-only locale.
     */
    public static String getLocaleString(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }

        return locale.getLanguage() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + locale.getCountry();
    }

    /**
     * The country is compared case-insensitively with a constant that is decoded on every call.
     */
    public static boolean isLocaleCountry(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        return locale.getCountry().equalsIgnoreCase(StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    // 通过反射读取系统对象上的布尔标志，失败时返回false
    private static boolean isReflectedFlagSet() {
        try {
            Class<?> clazz = Class.forName(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            Method getterMethod = clazz.getDeclaredMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            getterMethod.setAccessible(true);
            // The getter is invoked with a null receiver, so it must be static. If it returns
            // null, or the flag is not a Boolean, the failure is caught below and the method
            // returns false.
            Object obj = getterMethod.invoke(null);
            Method flagMethod = obj.getClass().getDeclaredMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            flagMethod.setAccessible(true);
            Object result = flagMethod.invoke(obj);
            return (boolean)result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * False whenever the reflected flag is false. When the flag is true, devices passing
     * hasSuspiciousBrand depend on secure setting B being nonzero, and all other devices return
     * true.
     */
    public static boolean isGestureNavigation(Context context) {
        boolean hasGestureNavigationSetting = false;

        if (isReflectedFlagSet()) {
            if (RomUtils.hasSuspiciousBrand()) {
                hasGestureNavigationSetting = isSecureSettingOn(context);
            } else {
                hasGestureNavigationSetting = true;
            }
        }

        return hasGestureNavigationSetting;
    }

    /**
     * For an Activity this is the exact complement of isNotFullscreen.
     */
    public static boolean isFullscreen(Activity activity) {
        //判断是否为全屏
        int flag = activity.getWindow().getAttributes().flags;
        //如果包含全屏标志（隐藏了状态栏）
        return (flag & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * 允许内容区域扩展到状态栏和导航栏
     */
    public static void enableFullscreen(Activity activity) {
        // Both flags change the activity's window at once; disableFullscreen clears them in
        // reverse order.
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 限制内容区域不能扩展到状态栏和导航栏
     */
    public static void disableFullscreen(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private static int[] computeScreenSize(Context context) {
        int[] screenSize = new int[2];
        // Initial values come from getMetrics on the default display, and the window-manager
        // service name is decoded on each call.
        Display display = ((WindowManager)context.getSystemService(StringCipher.decrypt(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;

        // Two no-arg display getters are tried by reflection, and if either throws, the values
        // already held are kept.
        try {
            widthPixels = (int)Display.class.getMethod(StringCipher.decrypt(new byte[]{}, new byte[]{})).invoke(display);
            heightPixels = (int)Display.class.getMethod(StringCipher.decrypt(new byte[]{}, new byte[]{})).invoke(display);
        } catch (Exception ignored) {
        }

        if (Build.VERSION.SDK_INT >= 17) {
            // getRealSize fills the Point first, then a reflected single-Point method writes into
            // the same Point. If that reflected call throws, the assignments are skipped and the
            // getRealSize result is discarded as well.
            try {
                Point realSize = new Point();
                display.getRealSize(realSize);
                Display.class.getMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}), Point.class).invoke(display, realSize);
                widthPixels = realSize.x;
                heightPixels = realSize.y;
            } catch (Exception ignored) {
            }
        }

        screenSize[0] = widthPixels;
        screenSize[1] = heightPixels;
        return screenSize;
    }

    /**
     * Portrait counterpart of the width logic, subtracting twice the notch height only when no
     * navigation bar is shown; for example, 2340 − 2×80 = 2180.
     */
    private static int getContentHeightInternal(Context context, boolean withNavigationBar) {
        int heightBelowL = getRealScreenSize(context)[1];
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        boolean hasBelowLReflection = isPortrait && RomUtils.hasBrandMarker() && Build.VERSION.SDK_INT < 26;

        return !withNavigationBar && hasBelowLReflection ? (heightBelowL - NotchUtils.getNotchHeight(context) * 2) : heightBelowL;
    }

    /**
     * Settings.Global exists from API 17, and the annotation only quiets lint, so callers on older
     * versions must guard the call.
     */
    @TargetApi(17)
    public static boolean isGlobalSettingZero(Context context) {
        // A missing key reads the default 0 and therefore counts as zero.
        return Settings.Global.getInt(context.getContentResolver(), globalSettingKeyA, 0) == 0;
    }

    public static boolean isGlobalSettingOn(Context context) {
        // A missing key reads as 0, so the result is false.
        return Settings.Global.getInt(context.getContentResolver(), globalSettingKeyB, 0) != 0;
    }

    private static int getNavBarHeightRes(Context context) {

        // The value −1 marks an identifier lookup that returned 0, and getNavBarHeight uses it to
        // choose its fallback.
        int navBarHeight = -1;
        int id = context.getResources().getIdentifier(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (id > 0) {
            navBarHeight = context.getResources().getDimensionPixelSize(id);
        }

        return navBarHeight;
    }

    /**
     * When manufacturerMatches is false, a class named by a decoded string is instantiated and one
     * of its fields is parsed as a resource id. Any exception or a non-positive id gives 0.
     * Otherwise the method does an identifier lookup like getNavBarHeightRes and returns 0 when
     * the resource is not found.
     */
    public static int getStatusBarHeight(Context context) {
        if (!RomUtils.manufacturerMatches()) {
            try {
                Class<?> clazz = Class.forName(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                Object object = clazz.newInstance();
                int height = Integer.parseInt(clazz.getField(StringCipher.decrypt(new byte[]{}, new byte[]{})).get(object).toString());
                if (height > 0) {
                    return context.getResources().getDimensionPixelSize(height);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        } else {
            int result = 0;
            int resourceId = context.getResources().getIdentifier(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }

            return result;
        }
    }

    /**
     * Whether a navigation bar is shown decides if the notch subtraction in
     * getContentHeightInternal can apply.
     */
    public static int getActivityContentHeight(Activity activity) {
        return getContentHeightInternal(activity, NavigationBarUtils.isNavigationBarShown(activity));
    }

    public static int getViewContentHeight(View view) {
        return getContentHeightInternal(view.getContext(), NavigationBarUtils.isNavigationBarShownInView(view));
    }

    public static int getActivityContentWidth(Activity activity) {
        return getContentWidth(activity, NavigationBarUtils.isNavigationBarShown(activity));
    }

    public static int getViewContentWidth(View view) {
        return getContentWidth(view.getContext(), NavigationBarUtils.isNavigationBarShownInView(view));
    }

    /**
     * 获取ActionBar高度
     * 这种方式不需要获取到任何ViewGroup的实例，不需要等到View绘制完成才能获取
     */
    public static int getActionBarHeight(Context context) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, a theme reference resolves to its final dimension, which is then
        // converted with the current metrics. A theme lacking actionBarSize gives 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        } else {
            return 0;
        }
    }

    // 判断是否安装某个包
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Only NameNotFoundException is caught, and it maps to false.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return false;
    }

    /**
     * 获取显示宽度
     */
    public static int getDisplayWidth(Context context) {
        // Reads the resource metrics directly, with none of the display queries or reflection done
        // by getRealScreenSize.
        return getDisplayMetrics2(context).widthPixels;
    }

    /**
     * 获取显示的DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics2(Context ctx) {
        return ctx.getResources().getDisplayMetrics();
    }

    /**
     * 外部存储的状态是否为指定状态
     */
    public static boolean matchesExternalStorageState() {
        // The decoded constant sits on the left, so a null state compares as unequal instead of
        // throwing.
        return StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    public static boolean isSecureSettingZero(Context context) {
        // A missing key counts as zero; getContentWidth then skips the navigation-bar subtraction.
        return Settings.Secure.getInt(context.getContentResolver(), secureSettingKeyC, 0) == 0;
    }

    public static boolean isSecureSettingOn(Context context) {
        // A missing key reads as 0 and gives false; isGestureNavigation relies on this.
        return Settings.Secure.getInt(context.getContentResolver(), secureSettingKeyB, 0) != 0;
    }

    /**
     * 是否具有两个系统特性之一，结果会被缓存
     */
    public static final boolean hasEitherSystemFeature(Context context) {
        // The check is unsynchronized, so concurrent first calls may each query PackageManager
        // before one of them stores the result.
        if (cachedHasFeature == null) {
            PackageManager pm = context.getPackageManager();
            boolean hasFirstFeature = pm.hasSystemFeature(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            boolean hasSecondFeature = pm.hasSystemFeature(StringCipher.decrypt(new byte[]{}, new byte[]{}));

            cachedHasFeature = hasFirstFeature || hasSecondFeature;
        }
        return cachedHasFeature;
    }

    /**
     * Null means the feature check has not run yet; after the first call the value is fixed for
     * the process.
     */
    private static Boolean cachedHasFeature = null;

    /**
     * 是否有永久的menu key
     */
    public static boolean hasPermanentMenuKey(Context context) {
        boolean result;

        // Before API 11 the device is assumed to have a menu key, and API levels 11 to 13 report
        // false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            result = ViewConfiguration.get(context).hasPermanentMenuKey();
        } else
            result = false;

        return result;
    }

    /**
     * 是否没有硬件导航按键（menu键和返回键）
     */
    public static boolean hasNoHardwareKeys(Context context) {
        // deviceHasKey checks across all key character maps, so any attached device with a back
        // key counts.
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();

        return !hasBackKey && !hasMenuKey;
    }

}
