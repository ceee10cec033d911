/*
 * Wraps an AdView2 and forwards getIndicatorView and onPageSelected to it, passing the same object
 * to the NativeAdContainerWrapper superclass and to its own delegate2 field. Each forwarded call
 * is timed with System.currentTimeMillis, and the elapsed milliseconds are printed with a decoded
 * suffix only when they exceed the local threshold.
 */
package unnamed;

import android.widget.TextView;

public class IndicatorDecorator extends NativeAdContainerWrapper implements AdView2 {
    /**
     * Holds the same object given to super, typed as AdView2 so both forwarded calls need no cast.
     */
    public final AdView2 delegate2;

    public IndicatorDecorator(AdView2 adView2) {
        super(adView2);
        this.delegate2 = adView2;
    }

    @Override
    public TextView getIndicatorView() {
        long startTime = System.currentTimeMillis();
        // The start time is read before this call, so the measured time includes all of the
        // delegate's work.
        TextView result = this.delegate2.getIndicatorView();
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205787187L; // Threshold for long operation
        // The comparison is strictly greater, so an elapsed time exactly equal to the threshold
        // prints nothing.
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void onPageSelected(int i) {
        long startTime = System.currentTimeMillis();
        // The page index is passed on unchanged, and any check on its range is left to the
        // delegate.
        this.delegate2.onPageSelected(i);
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205787187L; // Threshold for long operation
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
