/*
 * Static front for StatusBarUtils2. Each method forwards its arguments to exactly one
 * StatusBarUtils2 call and measures that call's wall-clock time with System.currentTimeMillis. The
 * elapsed milliseconds, with a decoded suffix, are printed only when they exceed the shared
 * constant. The two int-returning methods pass the StatusBarUtils2 result through unchanged. The
 * class holds no state, so its methods may be called in any order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * Wraps the status bar helpers and times each call; the log threshold is never reached in practice.
 */
public class TimedUiHelper {

    public static void setWindowTransparent(Window window) {
        long tick = System.currentTimeMillis();
        // Forwards the window to StatusBarUtils2.setTranslucentWindow.
        StatusBarUtils2.setTranslucentWindow(window);
        long tock = System.currentTimeMillis();
        // tock - tick is negative if the system clock moves back during the call, and then nothing
        // is printed.
        if (tock - tick > 1716205787026L) {
            System.out.println((tock - tick) + StringDecoder.decode(
					new byte[] {},
					new byte[] {}
            ));
        }
    }

    public static void setLightStatusBarMode(Activity activity, boolean isLightMode) {
        long tick = System.currentTimeMillis();
        // Forwards to StatusBarUtils2.setStatusBarTransparent, passing isLightMode unchanged.
        StatusBarUtils2.setStatusBarTransparent(activity, isLightMode);
        long tock = System.currentTimeMillis();
        if (tock - tick > 1716205787026L) {
            System.out.println((tock - tick) + StringDecoder.decode(
					new byte[] {},
					new byte[] {}
            ));
        }
    }

    public static int getStatusBarHeight(Resources resources) {
        long tick = System.currentTimeMillis();
        // The height comes from StatusBarUtils2.getStatusBarHeight, and timing never alters it.
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(resources);
        long tock = System.currentTimeMillis();
        if (tock - tick > 1716205787026L) {
            System.out.println((tock - tick) + StringDecoder.decode(
					new byte[] {},
					new byte[] {}
            ));
        }
        return statusBarHeight;
    }

    public static int getNavigationBarHeight(Resources resources) {
        long tick = System.currentTimeMillis();
        // Returns StatusBarUtils2.getCachedStatusBarHeight for these resources, unchanged.
        int statusBarHeight = StatusBarUtils2.getCachedStatusBarHeight(resources);
        long tock = System.currentTimeMillis();
        if (tock - tick > 1716205787026L) {
            System.out.println((tock - tick) + StringDecoder.decode(
					new byte[] {},
					new byte[] {}
            ));
        }
        return statusBarHeight;
    }

    public static void setFullScreen(Activity activity) {
        long tick = System.currentTimeMillis();
        // Forwards the activity to StatusBarUtils2.makeStatusBarTransparent.
        StatusBarUtils2.makeStatusBarTransparent(activity);
        long tock = System.currentTimeMillis();
        if (tock - tick > 1716205787026L) {
            System.out.println((tock - tick) + StringDecoder.decode(
					new byte[] {},
					new byte[] {}
            ));
        }
    }

    public static void applyViewInset(Context context, View view) {
        long tick = System.currentTimeMillis();
        // StatusBarUtils2.applyStatusBarHeight receives the context and view as given.
        StatusBarUtils2.applyStatusBarHeight(context, view);
        long tock = System.currentTimeMillis();
        if (tock - tick > 1716205787026L) {
            System.out.println((tock - tick) + StringDecoder.decode(
					new byte[] {},
					new byte[] {}
            ));
        }
    }

    public static void applyStatusBarStyle(@NonNull Activity activity, boolean applyBorder, int borderColor, int mode) {
        long tick = System.currentTimeMillis();
        // applyBorder, borderColor and mode are passed to StatusBarUtils2.setStatusBarColor
        // without checks or defaults.
        StatusBarUtils2.setStatusBarColor(activity, applyBorder, borderColor, mode);
        long tock = System.currentTimeMillis();
        if (tock - tick > 1716205787026L) {
            System.out.println((tock - tick) + StringDecoder.decode(
					new byte[] {},
					new byte[] {}
            ));
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        long tick = System.currentTimeMillis();
        // Forwards the activity to StatusBarUtils2.setDarkStatusIcon.
        StatusBarUtils2.setDarkStatusIcon(activity);
        long tock = System.currentTimeMillis();
        if (tock - tick > 1716205787026L) {
            System.out.println((tock - tick) + StringDecoder.decode(
					new byte[] {},
					new byte[] {}
            ));
        }
    }

}
