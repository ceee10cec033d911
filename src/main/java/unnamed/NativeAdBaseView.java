/*
 * Adds close handling on top of BaseNativeBanner. After the base class binds an ad in
 * setNativeDate, the close view supplied by the subclass, if any, is made visible and wired to
 * handleAdClick. That handler detaches the banner container from its parent, first removing the
 * parent as well when its runtime class name matches one of four decoded names. It then tells the
 * ad's listener the ad was closed and reports the click to Sensors Analytics. Subclasses that
 * return null from getCloseView get no close button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdBaseView extends BaseNativeBanner {

    public NativeAdBaseView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @SensorsDataInstrumented
    private void handleAdClick(NativeAdBase<?> nativeAdBase, View v) {
        long a = System.currentTimeMillis();

        // The parent is read before the container itself is detached below.
        ViewGroup p = (ViewGroup) bannerContainer.getParent();
        if (p != null) {
            try {
                String clsId = p.getClass().getName();
                // Exact class-name comparison, so a subclass of a matching container does not
                // match.
                if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(clsId)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(clsId)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(clsId)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(clsId)) {
                    ViewVisibility.removeFromParent(p);
                }
            } catch (Exception e) {
                //ignore
            }
        }

        try {
            ViewVisibility.removeFromParent(bannerContainer);
        } catch (Exception e) {
            // ignore
        }

        // A null listener only skips the close callback; tracking still happens.
        AdListener3 listener = nativeAdBase.getListener();
        if (listener != null) {
            listener.onAdClosed();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long z = System.currentTimeMillis() - a;
        if(z > 1716205787082L){
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void setNativeDate(NativeAdBase<?> nativeAdBase) {
        long a = System.currentTimeMillis();

        // The base binding runs first, then the close view is wired.
        super.setNativeDate(nativeAdBase);

        View closeView = getCloseView();
        // With a null ad the close view keeps whatever visibility it already had.
        if (nativeAdBase != null && closeView != null) {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(v -> handleAdClick(nativeAdBase, v));
        }

        long z = System.currentTimeMillis() - a;
        if(z > 1716205787082L){
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
