/*
 * Keeps an activity's root content child sized to the window area that is currently visible. The
 * constructor finds the first child of android.R.id.content, caches its FrameLayout params and
 * registers a global layout listener on it. Each layout pass then calls adjustContentHeight
 * through onLayoutChanged, which compares the visible height with the last one seen and rewrites
 * the child's height. release unregisters the listener; until then every layout pass keeps calling
 * back.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class VisibleHeightObserver {
    private final FrameLayout content;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private View contentChild;
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always adjusts the
     * child.
     */
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentParams;

    /**
     * Requires the content view to have a child whose layout params are FrameLayout.LayoutParams.
     * Otherwise the constructor fails with a NullPointerException or a ClassCastException.
     */
    public VisibleHeightObserver(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        contentChild = content.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long methodEntryTime = System.currentTimeMillis();
                VisibleHeightObserver.onLayoutChanged(VisibleHeightObserver.this);
                long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
                if (methodElapsedTime > 1716205787022L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    private void adjustContentHeight() {
        long methodEntryTime = System.currentTimeMillis();

        int visibleHeight = computeVisibleHeight();
        // The guard also stops a layout loop. requestLayout triggers another pass, and because
        // lastVisibleHeight is updated, that pass sees no change and does nothing.
        if (visibleHeight != lastVisibleHeight) {
            int contentHeight = content.getMeasuredHeight();
            // Example: measured height 2000 and visible height 1200 give a diff of 800, above the
            // quarter of 500, so the shrink branch runs. A visible height of 1900 gives a diff of
            // 100, so the child gets the full 2000.
            int diff = contentHeight - visibleHeight;
            if (diff > (contentHeight / 4)) {
                // 当diff大于内容高度的四分之一时，认为键盘已显示
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // contentHeight - diff equals the visible height. On KitKat and later the
                    // cached status bar height is added, giving 1200 plus the bar height in the
                    // example.
                    contentParams.height = contentHeight - diff +
                            StatusBarUtils2.getCachedStatusBarHeight(content.getResources());
                } else {
                    contentParams.height = contentHeight - diff;
                }
            } else {
                // 当diff小于内容高度的四分之一时，认为键盘已隐藏
                contentParams.height = contentHeight;
            }
            // The new height takes effect only after this layout request.
            contentChild.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205787023L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private int computeVisibleHeight() {
        long methodEntryTime = System.currentTimeMillis();
        Rect visibleAreaRect = new Rect();
        contentChild.getWindowVisibleDisplayFrame(visibleAreaRect);
        // Height of the visible display frame in window coordinates.
        int visibleHeight = visibleAreaRect.bottom - visibleAreaRect.top;
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205787023L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return visibleHeight;
    }

    public static void onLayoutChanged(VisibleHeightObserver visibleHeightObserver) {
        long methodEntryTime = System.currentTimeMillis();
        visibleHeightObserver.adjustContentHeight();
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205787023L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Nulling the listener makes a second call do nothing. contentChild is always set by the
     * constructor, so only the listener check matters after that.
     */
    public void release() {
        long methodEntryTime = System.currentTimeMillis();
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205787023L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
