package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

/**
 * Whether the navigation bar shows, and its size.
 */
public final class NavigationBarUtils {

    private NavigationBarUtils() {
    }

    public static boolean isNavigationBarShown(Activity activity) {
        return isNavigationBarShownInView(activity.getWindow().getDecorView());
    }

    /** Whether the view's window leaves room at the bottom for a navigation bar. */
    public static boolean isNavigationBarShownInView(View view) {
        View root = view.getRootView();
        // A bar hidden by the flag counts as not shown, even when the screen still leaves room for
        // it.
        return (root.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0
                && getNavigationBarSize(view.getContext())[1] > 0;
    }

    /** The navigation bar's size: {width, height} of the part of the screen the app does not get. */
    public static int[] getNavigationBarSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point app = new Point();
        Point real = new Point();
        display.getSize(app);
        display.getRealSize(real);
        // The width gap is checked first. With a side bar in landscape, a real width of 2340 and
        // an app width of 2214 give {126, app height}.
        if (app.x < real.x) {
            return new int[]{real.x - app.x, app.y};
        }
        if (app.y < real.y) {
            return new int[]{app.x, real.y - app.y};
        }
        // No gap in either direction means no bar takes space from the app.
        return new int[]{0, 0};
    }
}
