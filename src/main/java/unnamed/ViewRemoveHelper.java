/*
 * Calls a listener when a view leaves a parent's hierarchy. Given a child, it installs an
 * OnHierarchyChangeListener on the parent that fires when that child is removed. Without one, it
 * inserts a zero-size ObservableRemoveView into the parent and relies on that view's remove
 * callback. Exceptions thrown by the listener are swallowed in both paths.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemoveHelper {

    /**
     * With a null parent it returns and attaches nothing. setOnHierarchyChangeListener replaces
     * any listener the parent already had, so a second call for another child on the same parent
     * displaces the first watcher.
     */
    public static void attachRemoveListener(ViewGroup parent, final View child, final ObservableRemoveView.OnRemoveListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        if (parent ==null){
            long elapsed = System.currentTimeMillis()-currentTimeMillis;
            long duration = elapsed;
            if(duration > 1716205786805L) {
                System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (child != null) {
            parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis()-currentTimeMillis;
                    long duration = elapsed;
                    if(duration > 1716205786805L) {
                        System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onChildViewRemoved(View parent, View viewToRemove) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (listener != null && child == viewToRemove) {
                        // Any Exception from the listener is caught so it cannot propagate out of
                        // the parent's view-removal path.
                        try {
                            listener.onRemove();
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                    long elapsed = System.currentTimeMillis()-currentTimeMillis;
                    long duration = elapsed;
                    if(duration > 1716205786805L) {
                        System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            long elapsed = System.currentTimeMillis()-currentTimeMillis;
            long duration = elapsed;
            if(duration > 1716205786805L) {
                System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // No child given: add an invisible marker view and watch for its removal
        ObservableRemoveView removeView = new ObservableRemoveView(parent.getContext());
        // Added with width 0 and height 0, so the marker takes no space in the parent's layout.
        parent.addView(removeView, 0, 0);
        // Runs when the marker reports its own removal; a null listener makes it a no-op.
        removeView.setRemoveListener(() -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (listener != null) {
                try {
                    listener.onRemove();
                } catch (Exception e) {
                    // ignore
                }
            }
            long elapsed1 = System.currentTimeMillis()-currentTimeMillis1;
            long duration1 = elapsed1;
            if(duration1 > 1716205786805L) {
                System.out.println(duration1+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205786805L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearRemoveListener(ViewGroup parent, final ObservableRemoveView.OnRemoveListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205786805L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
