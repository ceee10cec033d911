package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/**
 * The screens' status bar: see-through, with dark icons over the light pages.
 */
public final class StatusBarHelper2 {

    private StatusBarHelper2() {
    }

    public static void applyAll(Activity activity) {
        BarUtils.transparentStatusBar(activity);
        // true asks for dark icons, to suit the light pages under the see-through bar.
        BarUtils.setStatusBarLightMode(activity, true);
    }

    /**
     * activity is unused; the height does not depend on it.
     */
    public static int getStatusBarHeight(Activity activity) {
        return BarUtils.getStatusBarHeight();
    }
}
