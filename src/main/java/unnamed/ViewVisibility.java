/*
 * Static helpers that change a View's attachment or visibility only when a change is needed:
 * detaching it from its parent, making it visible, or making it gone. Each method returns early on
 * a null view or a view already in the target state, and measures elapsed wall-clock time around
 * its work against a fixed threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewVisibility {

    public static void removeFromParent(View view) {
        long startTime = System.currentTimeMillis();
        if (view == null || view.getParent() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787024L) {
                System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
		// The cast assumes the parent is a ViewGroup; any other ViewParent type throws
		// ClassCastException here.
		ViewGroup parent = (ViewGroup) view.getParent();
		parent.removeView(view);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205787024L) {
			System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
		}
    }

    public static void show(View view) {
        long startTime = System.currentTimeMillis();
        // INVISIBLE and GONE views both pass this check and become VISIBLE.
        if (view == null || view.getVisibility() == View.VISIBLE) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787024L) {
                System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
		view.setVisibility(View.VISIBLE);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205787024L) {
			System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
		}
    }

    public static void hide(View view) {
        long startTime = System.currentTimeMillis();
        // GONE, unlike INVISIBLE, frees the view's layout space, so an INVISIBLE view is still
        // switched to GONE.
        if (view == null || view.getVisibility() == View.GONE) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787024L) {
                System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
		view.setVisibility(View.GONE);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205787024L) {
			System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
		}
    }

}
