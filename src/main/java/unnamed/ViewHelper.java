package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Takes a view out of its parent before it is added elsewhere.
 */
public class ViewHelper {
    public static void detachFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Another name for detachFromParent, with the same handling of null and of a view that has no
     * parent.
     */
    public static void detachView(View view) {
        detachFromParent(view);
    }
}
