/*
 * Converts between pixel and dp values using one static density factor shared by every method. The
 * static initializer reads the density of the system resources, and initDensity can later replace
 * it with the density of an application context; conversions made before and after that call can
 * differ. The dp2px, dipToPx and px2dp methods only delegate to dpToPx and pxToDp.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtil {

    /**
     * Stays 1.0 when the system resources are null, so each conversion then only rounds the input.
     */
    private static float density = 1.0f;

    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            density = displayMetrics.density;
        }
    }

    public static int pxToDp(float pxValue) {
        long startTime = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds positive results to the nearest whole dp, e.g. 10
        // px at density 3.0 gives 3.33 + 0.5 = 3.83, which becomes 3.
        int dpValue = (int) (pxValue /  density + 0.5f);
        // reports calls that took unusually long
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787246L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dpValue;
    }

    public static int dpToPx(float dpValue) {
        long startTime = System.currentTimeMillis();
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        int pxValue = (int) (dpValue * density + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787246L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pxValue;
    }

    /** Takes the density of the application's display. */
    public static void initDensity(Context context) {
        // Overwrites the shared density for all later conversions.
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(float dpValue) {
        return dpToPx(dpValue);
    }

    public static int dipToPx(float dpValue) {
        return dpToPx(dpValue);
    }

    public static int px2dp(float pxValue) {
        return pxToDp(pxValue);
    }

    public static int getScreenHeight() {
        // Reads the system display metrics directly, not the density set by initDensity.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
