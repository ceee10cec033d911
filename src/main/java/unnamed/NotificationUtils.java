/*
 * Two static helpers: one conditionally appends a suffix to a title, the other loads a drawable
 * sized to its intrinsic bounds.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class NotificationUtils {
    /**
     * Appends the decoded suffix only when the title contains the first decoded marker and neither
     * of the other two; otherwise it returns the title unchanged. A null title throws.
     */
    public static String addSuffixIfMissing(String baseTitle) {
        return (baseTitle.contains(StringDecoder.decode(new byte[]{},
                new byte[]{})) && !baseTitle.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !baseTitle.contains(StringDecoder.decode(new byte[]{},
                new byte[]{})))
                ? baseTitle + StringDecoder.decode(new byte[]{}, new byte[]{}) : baseTitle;

    }

    /**
     * Bounds are set to the intrinsic size so the drawable can be drawn directly; freshly loaded
     * drawables otherwise have empty bounds.
     */
    public static Drawable getDrawableWithBounds(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
