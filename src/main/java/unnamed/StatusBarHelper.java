/*
 * Sets the status bar color and the light or dark icon mode on an Activity. It picks between
 * reflected Activity methods, reflected LayoutParams fields and the standard system UI visibility
 * flag. A static initializer looks up two methods, a field and a View flag constant by decoded
 * names, leaving each null or zero when absent. setStatusBarColor derives darkness from a
 * luminance threshold, then tries the color method, then the field path, then the dark-mode path.
 * Lookup failures are printed and ignored, so a missing member makes the calls fall back to the
 * next option.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 状态栏颜色与暗色模式的适配，通过反射查找可用的方法和字段。
 */
public class StatusBarHelper {


    /**
     * Mask read from a View constant; it stays 0 if the lookup fails, which turns
     * setSystemUiLightFlag into a no-op.
     */
    private static int lightStatusBarFlag;
    /**
     * Each reflected member stays null when its static lookup fails, and callers test for null to
     * choose a fallback.
     */
    private static Method statusBarColorMethod;
    private static Method darkModeMethod;
    private static Field layoutFlagsField;

    static {
        try {
            String statusBarColorName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // getMethod finds only public methods, including inherited ones, with exactly one int
            // parameter.
            statusBarColorMethod = Activity.class.getMethod(statusBarColorName, int.class);
        } catch (NoSuchMethodException ignore) {
            ignore.printStackTrace();
        }
        try {
            String darkModeName = StringDecoder.decode(new byte[]{}, new byte[]{});
            darkModeMethod = Activity.class.getMethod(darkModeName, boolean.class);
        } catch (NoSuchMethodException ignore) {
            ignore.printStackTrace();
        }

        try {
            String layoutFlagsFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
            layoutFlagsField = WindowManager.LayoutParams.class.getField(layoutFlagsFieldName);
        } catch (NoSuchFieldException ignore) {
            ignore.printStackTrace();
        }
        try {
            String lightStatusBarFlagName = StringDecoder.decode(new byte[]{}, new byte[]{});
            Field field = View.class.getField(lightStatusBarFlagName);
            // Passing null as the receiver reads the field as a static constant.
            lightStatusBarFlag = field.getInt(null);
        } catch (NoSuchFieldException ignore) {
            ignore.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置状态栏的暗色模式
     *
     * @param activity the activity context
     * @param dark     boolean
     */
    public static void setDarkStatusBar(Activity activity, boolean dark) {
        // Passes true so that, when the dark-mode method is missing, the window flag path is used
        // instead.
        applyDarkMode(activity, dark, true);
    }

    /**
     * 判断颜色是否暗色调
     *
     * @param color     颜色值
     * @param threshold 阈值
     * @return true | false
     */
    public static boolean isDarkColor(int color, int threshold) {
        // For example, white 0xFFFFFF gives luminance 255, so it is not dark for any threshold up
        // to 255.
        return getColorLumi(color) < threshold;
    }


    /**
     * enableDarkFace decides whether the window flag fallback runs when the reflected method is
     * missing; false makes the call do nothing in that case.
     */
    private static void applyDarkMode(Activity activity, boolean dark, boolean enableDarkFace) {
        if (darkModeMethod != null) {
            try {
                // Failures from the invoked method are printed, not rethrown.
                darkModeMethod.invoke(activity, dark);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (enableDarkFace) {
            setWindowLightStatusBar(activity.getWindow(), dark);
        }
    }

    /**
     * @param activity an activity context
     * @param color    颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        // With threshold 50, pure blue 0x0000FF gives (255*15)>>7 = 29, so it counts as dark.
        boolean dark = isDarkColor(color, 50);
        if (statusBarColorMethod != null) {
            try {
                statusBarColorMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (layoutFlagsField != null) {
            // Passing dark twice means that, without the dark-mode method, only dark colors set
            // the window flag; light colors leave it unchanged.
            applyDarkMode(activity, dark, dark);
            Window window = activity.getWindow();
            setStatusBarColorCompat(window, color);
        } else {
            // With neither color member found, only the icon mode is adjusted and the color itself
            // is never applied.
            setDarkStatusBar(activity, dark);
        }
    }

    /**
     * 在 Window 上设置或清除暗色状态栏标志；API 23 以下通过 LayoutParams 的反射字段实现。
     *
     * @param window the activity window
     * @param dark   whether the dark flag is set
     */
    public static void setWindowLightStatusBar(Window window, boolean dark) {
        // Below API 23 the flag is toggled through reflected LayoutParams fields, and the
        // attributes are reapplied only when the bits changed.
        if (Build.VERSION.SDK_INT < 23) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (setExtraFlag(lp, StringDecoder.decode(new byte[]{}, new byte[]{}), dark)) {
                window.setAttributes(lp);
            }
        } else {
            View view = window.getDecorView();
            if (view != null) {
                setSystemUiLightFlag(view, dark);
                // Writes 0 to the reflected LayoutParams field; this does nothing when that field
                // was not found.
                setLayoutParamsFlag(window, 0);
            }
        }
    }

    /**
     * Writes the value into the reflected field and calls setAttributes only when it differs from
     * the stored value.
     */
    private static void setLayoutParamsFlag(Window window, int color) {
        WindowManager.LayoutParams params = window.getAttributes();
        if (null != layoutFlagsField) {
            try {
                int oldColor = layoutFlagsField.getInt(params);
                if (oldColor != color) {
                    layoutFlagsField.set(params, color);
                    window.setAttributes(params);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param window window
     * @param color  color
     */
    public static void setStatusBarColorCompat(Window window, int color) {
        try {
            setLayoutParamsFlag(window,color);
            // On API 23 and above the system UI flag is always set in the dark direction, whatever
            // the color.
            if (Build.VERSION.SDK_INT > 22) {
                setSystemUiLightFlag(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置或清除额外的标志位
     *
     * @param lp        参数
     * @param flagKey   key
     * @param tintColor 是否需要设置标志
     */
    private static boolean setExtraFlag(
            WindowManager.LayoutParams lp,
            String flagKey,
            boolean tintColor) {
        try {
            // flagKey names a field holding a mask; a second decoded field holds the flag word
            // that the mask is merged into or cleared from.
            Field declaredField = lp.getClass().getDeclaredField(flagKey);
            declaredField.setAccessible(true);
            int flags = declaredField.getInt(lp);
            Field declaredField2 = lp.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredField2.setAccessible(true);
            int originalFlags = declaredField2.getInt(lp);
            int layoutParams = originalFlags;
            if (tintColor) {
                layoutParams |= flags;
            } else {
                layoutParams &= ~flags;
            }
            // Returns true only when the bits changed, letting the caller skip setAttributes
            // otherwise.
            if (layoutParams != originalFlags) {
                declaredField2.setInt(lp, layoutParams);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }


    private static void setSystemUiLightFlag(View view, boolean dark) {
        int originalVisibility = view.getSystemUiVisibility();
        int systemUiVisibility = originalVisibility;
        if (dark) {
            systemUiVisibility |= lightStatusBarFlag;
        } else {
            systemUiVisibility &= ~lightStatusBarFlag;
        }
        // Skipping an unchanged value avoids a redundant setSystemUiVisibility call.
        if (systemUiVisibility != originalVisibility) {
            view.setSystemUiVisibility(systemUiVisibility);
        }
    }


    /* 近似亮度：R、G、B 加权求和后右移 7 位 */
    public static int getColorLumi(int color) {
        int r = (color & 0xff0000) >> 16;
        int g = (color & 0xff00) >> 8;
        int b = color & 0xff;
        // The weights 38+75+15 sum to 128, so >>7 divides by 128 and keeps the result in 0..255;
        // alpha bits are masked off above.
        return (r * 38 + g * 75 + b * 15) >> 7;
    }
}
