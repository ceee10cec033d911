/*
 * Wraps Toast.makeText. makeText and makeToast return a toast the caller must still show, while
 * showToast, showMessage and show all build a short toast and show it at once.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages as toasts.
 */
public final class MessageHelper {

    private MessageHelper() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }

    public static void showToast(Context context, CharSequence text) {
        // A null context makes the call do nothing; makeText and makeToast have no such check.
        if (context != null) {
            makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showMessage(Context context, CharSequence text) {
        showToast(context, text);
    }

    public static void show(Context context, CharSequence text) {
        showToast(context, text);
    }
}
