/*
 * Before binding an ad, pushes the inherited aspect ratio into the container when that container
 * is a RatioLayout, then lets BannerImageRender do the binding.
 */
package unnamed;

import android.view.ViewGroup;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioAdHolder extends BannerImageRender {
    public RatioAdHolder(RatioLayout ratioLayout) {
        super(ratioLayout);
    }

    @Override
    public void bindAd(NativeAdBase<?> nativeAdBase) {
        long currentTimeMillis = System.currentTimeMillis();
        float f = this.aspectRatio;
        // Only a positive ratio is applied. With aspectRatio 0, for example, the layout keeps its
        // current ratio.
        if (f > 0.0f) {
            ViewGroup container = this.container;
            if (container instanceof RatioLayout) {
                ((RatioLayout) container).setRatio(f);
            }
        }
        super.bindAd(nativeAdBase);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed-time check; the threshold is far beyond any real duration.
        if (currentTimeMillis2 > 1716205787081L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
