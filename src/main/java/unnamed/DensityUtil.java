package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtil {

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
        int pxValue = (int) (dpValue * density + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787246L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pxValue;
    }
}
