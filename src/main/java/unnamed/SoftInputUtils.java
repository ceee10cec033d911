/*
 * Detects soft keyboard height changes by watching global layout passes of a window's content view
 * and comparing the visible display frame with the full window height. getKeyboardHeight does the
 * measuring and keeps two static values shared by every window: the full height captured on first
 * use, and a baseline of hidden height no larger than the status and navigation bars.
 * attachSoftInputListener registers a layout listener that reports only changed heights and stores
 * it as a view tag. unregisterSoftInputChangedListener later reads that tag to remove the
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * Utils about the soft keyboard.
 */
public final class SoftInputUtils {

    /**
     * This key stores the layout listener on the content view via setTag and reads it back with
     * getTag.
     */
    private static final int TAG_ON_GLOBAL_LAYOUT_LISTENER = -8;

    private static int keyboardHeight;
    private static int fullHeight;

    private SoftInputUtils() {
        // Blocks instantiation, including through reflection.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 注册软键盘改变监听器
     *
     * @param activity Activity
     * @param listener 监听器
     */
    public static void registerSoftInputChangedListener(@NonNull final Activity activity,
                                                        @NonNull final OnSoftInputChangedListener listener) {
        final Window window = activity.getWindow();
        attachSoftInputListener(window, listener);
    }

    private static int getStatusBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing resource gives id 0, which getDimensionPixelSize rejects with
        // Resources.NotFoundException; getNavBarHeight instead checks for 0 and returns 0.
        return resources.getDimensionPixelSize(resourceId);
    }

    private static int getNavBarHeight() {
        Resources res = Utils.getApp().getResources();
        int result = 0;
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId != 0) {
            result = res.getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * 将软键盘改变监听器附加到Window上
     *
     * @param window   Window
     * @param listener 监听器
     */
    public static void attachSoftInputListener(@NonNull final Window window,
                                               @NonNull final OnSoftInputChangedListener listener) {
        int softInputMode = window.getAttributes().flags;

        if ((softInputMode & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                != 0) {
            // The window's flags are changed as a side effect: FLAG_LAYOUT_NO_LIMITS is cleared
            // before any height is measured.
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        final FrameLayout contentView = window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the captured height. Seeding it
        // now means that only later changes are reported.
        final int[] lastSoftInputHeight = {getKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int softInputHeight = getKeyboardHeight(window);
                if (lastSoftInputHeight[0] != softInputHeight) {
                    listener.onSoftInputChanged(softInputHeight);
                    lastSoftInputHeight[0] = softInputHeight;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // Attaching again overwrites this tag, so unregistering removes only the listener attached
        // most recently.
        contentView.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, onGlobalLayoutListener);
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    // Height hidden below the visible frame; values up to the bar heights are kept as the baseline.
    public static int getKeyboardHeight(@NonNull final Window window) {
        final View decorView = window.getDecorView();
        final Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // fullHeight is measured once and then reused for every window afterwards.
        if(fullHeight == 0) {
            fullHeight = Math.max(decorView.getBottom(), rect.bottom);
        }
        int keyboardHeight = fullHeight - rect.bottom;
        // For example, fullHeight 2400 and a visible bottom of 2280 give 120. With bars of 80 +
        // 60, this is at most 140, so 120 becomes the baseline and 0 is returned. A later bottom
        // of 1400 gives 1000, which is reported as 1000 - 120 = 880.
        if (keyboardHeight <= getNavBarHeight() + getStatusBarHeight()) {
            SoftInputUtils.keyboardHeight = keyboardHeight;
            return 0;
        } else {
            // The local keyboardHeight shadows the static field, hence the class-qualified name
            // for the baseline.
            return keyboardHeight - SoftInputUtils.keyboardHeight;
        }
    }

    /**
     * isSoftInputVisible.
     *
     * @param activity The activity.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isSoftInputVisible(@NonNull final Activity activity) {
        // Any call here can also reset the static baseline, since getKeyboardHeight stores it
        // whenever the hidden height is within the bar heights.
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    /**
     * 解绑软键盘改变监听器
     *
     * @param window Window
     */
    public static void unregisterSoftInputChangedListener(@NonNull final Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) return;
        Object tag = contentView.getTag(TAG_ON_GLOBAL_LAYOUT_LISTENER);
        if (!(tag instanceof ViewTreeObserver.OnGlobalLayoutListener)) return;
        // removeOnGlobalLayoutListener exists only from API 16, so on older versions the listener
        // stays attached. The tag is left in place after removal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(((ViewTreeObserver.OnGlobalLayoutListener) tag));
        }
    }
}
