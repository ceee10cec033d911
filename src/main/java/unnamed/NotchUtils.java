package unnamed;

import android.content.Context;

/**
 * The height of the screen's notch (the status bar's height on devices with a cut-out).
 */
public final class NotchUtils {

    private NotchUtils() {
    }

    public static int getNotchHeight(Context context) {
        // getIdentifier returns 0 when the platform has no resource with this name.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
