/*
 * Answers screen-geometry and notch questions for Android activities and contexts, and resizes or
 * detaches views. Pixel sizes come from DisplayMetrics, either through resources or through the
 * default Display, and pxToDp and dpToPx convert between pixels and density-independent units.
 * Notch detection combines a WindowInsets cutout check with several reflective and PackageManager
 * checks, all keyed by names returned from StringDecoder.decode. getFullScreenHeightDp ties these
 * together: it applies full-screen flags, reads the real height, and subtracts the status bar only
 * when a notch is reported. Every method also notes its start time and prints the elapsed
 * milliseconds, followed by a StringDecoder.decode result, only when that span exceeds a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;

/**
 * Stateless holder of static helpers; the two public constants are the only fields, so calls can
 * come in any order and from any caller without setup.
 */
public class ScreenUtils2 {
    /**
     * Public int constant; nothing in this class reads it.
     */
    public static final int FEATURE_ROUNDED_CORNER = 8;
    /**
     * Same value as the int argument that checkReflectiveFlag passes to its reflected method.
     */
    public static final int FEATURE_NOTCH = 32;

    /**
     * Loads a class by name through the context's class loader, calls a one-int-argument method on
     * it with 32, and returns the Boolean result; any failure at any stage yields false.
     */
    public static boolean checkReflectiveFlag(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean booleanValue;
        try {
            Class<?> featureClass = context.getClassLoader()
                    .loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The Class object is passed as the receiver, which the reflection API ignores when
            // the method is static. If the result is null, unboxing it throws
            // NullPointerException, which the Exception handler turns into false.
            booleanValue = (Boolean) featureClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class)
                    .invoke(featureClass, 32);
        } catch (ClassNotFoundException e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716205786725L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (NoSuchMethodException e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716205786725L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716205786725L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716205786725L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleanValue;
    }

    /**
     * Reads the width from the application context's resource metrics, so it reflects the app's
     * current configuration rather than the raw panel size that getRealScreenSize reports.
     */
    public static int getDisplayWidth(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        int widthPixels = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return widthPixels;
    }

    /**
     * Sets both layout dimensions in pixels, but only for views whose parent is a FrameLayout,
     * RelativeLayout or LinearLayout; any other parent, including none, leaves the view unchanged.
     */
    public static void setViewDimensions(View view, int widthInPx, int heightInPx) {
        long currentTimeMillis = System.currentTimeMillis();
        if (view.getParent() instanceof FrameLayout) {
            // The cast assumes the view's params were created by this parent type; params of
            // another class would throw ClassCastException here.
            FrameLayout.LayoutParams parentParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            parentParams.width = widthInPx;
            parentParams.height = heightInPx;
            view.setLayoutParams(parentParams);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams parentParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            parentParams.width = widthInPx;
            parentParams.height = heightInPx;
            view.setLayoutParams(parentParams);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams parentParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            parentParams.width = widthInPx;
            parentParams.height = heightInPx;
            view.setLayoutParams(parentParams);
            view.requestLayout();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only on API 28 or later, when the decor view's root insets report a display
     * cutout.
     */
    public static boolean hasNotch(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean hasCutout = false;
        if (sdkVersion >= 28) {
            DisplayCutout cutout = null;
            try {
                // getRootWindowInsets gives null while the decor view is not attached, so calling
                // this before the window is shown returns false even on a notched device.
                WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
                // cutout is always null here, so a null insets object also yields false.
                if ((insets != null ? insets.getDisplayCutout() : cutout) != null) {
                    hasCutout = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasCutout;
    }

    /**
     * Looks up a dimension resource by name, type and package, all from StringDecoder.decode, and
     * returns its pixel size as a float. getIdentifier returns 0 when no such resource exists,
     * which makes the result 0.0.
     */
    public static float getStatusBarHeight(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        int resourceId = context.getApplicationContext().getResources()
                .getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        float statusBarHeight = resourceId > 0 ? context.getApplicationContext().getResources().getDimensionPixelSize(resourceId)
                : 0.0F;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    /**
     * Uses getRealMetrics on API 17 and later, which includes system bars, so the height can
     * exceed getDisplayHeight on the same device.
     */
    public static int getScreenHeight(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast requires the service named by the decoded string to be a WindowManager; any
        // other service would throw ClassCastException.
        Display defaultDisplay = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            defaultDisplay.getRealMetrics(dm);
        } else {
            defaultDisplay.getMetrics(dm);
        }
        int heightPixels = dm.heightPixels;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heightPixels;
    }

    // True when any of the cutout, property, reflection or feature checks reports a notch
    public static boolean hasAnyNotch(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasCutout = hasNotch(activity);
        boolean result = true;
        if (!hasCutout && getIntProperty(StringDecoder.decode(new byte[]{},
                new byte[]{}), activity) != 1 && !checkClassMethodFlag(activity)
                && !hasSystemFeatureByName(activity) && !checkReflectiveFlag(activity)) {
            result = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Applies full-screen flags first so the activity is laid out without bars, then converts the
     * real height to dp. For example, a 2400 px display with a 96 px status bar at density 3.0
     * gives (2304 / 3) + 0.5 = 768.5, truncated to 768 with a notch and 800 without one.
     */
    public static float getFullScreenHeightDp(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        setFullScreenFlags(activity);
        int screenHeight = getScreenHeight(activity);
        float heightDp = hasAnyNotch(activity) ? pxToDp(activity, screenHeight - getStatusBarHeight(activity))
                : pxToDp(activity, screenHeight);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heightDp;
    }

    /**
     * Adds the status-bar height to the resource-based display height and truncates: 2296 px plus
     * 104.0 gives 2400.
     */
    public static int getHeightWithStatusBar(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        int height = (int) (getDisplayHeight(context) + getStatusBarHeight(context));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * Asks PackageManager for a system feature whose name is whatever normalizeProperty returns
     * for a decoded input.
     */
    public static boolean hasSystemFeatureByName(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        String txt = normalizeProperty(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        boolean hasSystemFeature = context.getPackageManager().hasSystemFeature(txt);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasSystemFeature;
    }

    /**
     * Returns "" for null or empty input and also when neither decoded substring occurs. Only the
     * first matching substring is replaced, and String.replace substitutes every occurrence of it.
     */
    public static String normalizeProperty(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean empty = TextUtils.isEmpty(str);
        String result = "";
        if (empty) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716205786725L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Checked before the second substring, so input containing both gets only the first
        // replacement.
        if (str.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            result = str.replace(StringDecoder.decode(new byte[]{},
                    new byte[]{}), value);
        } else if (str.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            result = str.replace(StringDecoder.decode(new byte[]{},
                    new byte[]{}), str2);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same load-and-invoke pattern as checkReflectiveFlag, but calls a no-argument method; a
     * missing class or method, a null or non-Boolean result, or any Error all return false.
     */
    public static boolean checkClassMethodFlag(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean booleanValue;
        try {
            Class<?> featureClass = context.getClassLoader()
                    .loadClass(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            booleanValue = (Boolean) featureClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(featureClass);
        } catch (ClassNotFoundException e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716205786725L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (NoSuchMethodException e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716205786725L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716205786725L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716205786725L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleanValue;
    }

    /**
     * Null views and views whose parent is not a ViewGroup, such as an unattached view, are
     * ignored.
     */
    public static void removeFromParent(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike pxToDp, adds 0.5 but keeps the float, so 1080 px at density 2.75 returns 392.727 +
     * 0.5 = 393.227.
     */
    public static float getScreenWidthDp(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        // A density of zero or less is treated as 1 to avoid dividing by zero.
        float widthDp = context.getResources().getDisplayMetrics().widthPixels / (density <= 0.0F ? 1.0F : density) + 0.5F;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return widthDp;
    }

    /**
     * A null activity is a no-op. API levels up to 11 get no change, 12 to 18 get one visibility
     * value, and 19 or later get another plus a window flag. Exceptions from the window are
     * printed rather than thrown.
     */
    public static void setFullScreenFlags(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (activity == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716205786725L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion > 11 && sdkVersion < 19) {
                activity.getWindow().getDecorView().setSystemUiVisibility(8);
            } else if (sdkVersion >= 19) {
                activity.getWindow().getDecorView().setSystemUiVisibility(3842);
                activity.getWindow().addFlags(134217728);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads an int value through a reflectively loaded (String, int) getter; 0 when unavailable
    public static int getIntProperty(String key, Activity activity) {
        // Returns 0 without any reflection when isReflectionAvailable reports false.
        long currentTimeMillis = System.currentTimeMillis();
        boolean available = isReflectionAvailable();
        int value = 0;
        if (available) {
            try {
                Class<?> propertyClass = activity.getClassLoader()
                        .loadClass(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                Class<?>[] parameterTypes = {String.class, int.class};
                value = (Integer) propertyClass.getMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}), parameterTypes)
                        .invoke(propertyClass, new String(key), new Integer(0));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns {width, height} in pixels from the default display. A null context returns {0, 0}
     * without touching any service.
     */
    public static int[] getRealScreenSize(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        int[] size = {0, 0};
        if (context == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716205786725L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        Display defaultDisplay = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics includes system decorations; the older getMetrics fallback on API 16 and
        // below does not.
        if (Build.VERSION.SDK_INT >= 17) {
            defaultDisplay.getRealMetrics(dm);
        } else {
            defaultDisplay.getMetrics(dm);
        }
        size[0] = dm.widthPixels;
        size[1] = dm.heightPixels;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Rounds by adding 0.5 before truncating: 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, so
     * 26 px.
     */
    public static int dpToPx(Context context, float dp) {
        long currentTimeMillis = System.currentTimeMillis();
        int px = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }

    /**
     * Returns true only when Class.forName can load and initialise the named class; a thrown
     * Exception gives false.
     */
    public static boolean isReflectionAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716205786725L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Resource-based height, which can be smaller than getScreenHeight's real height because it
     * may leave out system bars.
     */
    public static int getDisplayHeight(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        int heightPixels = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heightPixels;
    }

    /**
     * Guards non-positive density like getScreenWidthDp, then truncates after adding 0.5: 500 px
     * at density 3.0 gives 166.67 + 0.5 = 167.17, so 167 dp.
     */
    public static int pxToDp(Context context, float px) {
        long currentTimeMillis = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        int dp = (int) (px / (density <= 0.0F ? 1.0F : density) + 0.5F);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786725L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dp;
    }
}
