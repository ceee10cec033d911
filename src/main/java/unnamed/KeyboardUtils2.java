/*
 * Shows and hides the soft keyboard through the InputMethodManager, looked up by a decoded service
 * name. hideKeyboardIfActive hides only when the manager reports itself active. isKeyboardActive
 * treats a missing manager as inactive.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils2 {
    public static void hideKeyboardIfActive(Context context, View view) {
        if (isKeyboardActive(context)) {
            hideKeyboard(context, view);
        }
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        manager.showSoftInput(view, 0);
    }

    public static boolean isKeyboardActive(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imm != null && imm.isActive();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Hiding uses the view's window token, so the view must be attached to a window for this
        // to act.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
