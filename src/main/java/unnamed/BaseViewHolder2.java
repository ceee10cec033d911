/*
 * Keeps a weak reference to a TextView and routes each setProgress call through updateCountdown to
 * onTick, which subclasses override to react to the value.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class BaseViewHolder2 implements PageListener {

    private WeakReference<TextView> viewRef;

    /**
     * A null textView leaves viewRef null, so getView then returns null.
     */
    public BaseViewHolder2(TextView textView) {
        if (textView != null) {
            viewRef = new WeakReference<>(textView);
        }
    }

    public TextView getView() {
        long startTime = System.currentTimeMillis();
        try {
            // Also returns null once the TextView has been garbage-collected.
            return viewRef == null ? null : viewRef.get();
        } finally {
            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            long timeThreshold = 1716205787081L;
            if (costMs > timeThreshold) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** The page or second to show: the holders name it a progress, a countdown or a tick. */
    @Override
    public void setProgress(int position) {
        updateCountdown(position);
    }

    public void updateCountdown(int countdown) {
        onTick(countdown);
    }

    /**
     * Does nothing by default.
     */
    public void onTick(int remainingTime) {
    }
}
