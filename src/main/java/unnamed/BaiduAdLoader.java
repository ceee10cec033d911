/*
 * An AdLoader subclass, marked deprecated, that adds an AdView to the slot container while the
 * container is hidden, and makes the container visible in showAdView. canShowAd always answers
 * false. onAdError reports failure code -100 and then calls loadNext. Every method times its own
 * body with System.currentTimeMillis and prints the elapsed milliseconds only above a constant far
 * larger than any real call duration.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BaiduAdLoader extends AdLoader {

    private AdView adView;
    private final AtomicBoolean hasLoaded = new AtomicBoolean(false);

    public BaiduAdLoader(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem config, AdListener3 listener, AdSlotState adCoreState, String isPreloading) {
        super(context, baseAdController, config, listener, adCoreState, isPreloading);
    }

    /**
     * The view is added to fill the container while the container is GONE, so it is attached but
     * unseen until showAdView sets the container VISIBLE.
     */
    private void attachAdView() {
        long tick = System.currentTimeMillis();
        slotState.getContainer().setVisibility(View.GONE);
        slotState.getContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long tock = System.currentTimeMillis();
        // tock - tick is the elapsed wall-clock milliseconds; it is negative if the clock moves
        // back, and then nothing prints.
        if (tock - tick > 1716205786370L) {
            System.out.println((tock - tick) + StringDecoder.decode(
					new byte[] {},
					new byte[] {}
            ));
        }
    }

    @Override
    public void onAdDisplayed() {
        long tick = System.currentTimeMillis();
        // Only the superclass display handling runs here; this override adds nothing but the
        // timing.
        super.onAdDisplayed();
        long tock = System.currentTimeMillis();
        if (tock - tick > 1716205786370L) {
            System.out.println((tock - tick) + StringDecoder.decode(
					new byte[] {},
					new byte[] {}
            ));
        }
    }

    @Override
    public boolean canShowAd() {

        long tick = System.currentTimeMillis();

        long tock = System.currentTimeMillis();
        if (tock - tick > 1716205786370L) {
            System.out.println((tock - tick) + StringDecoder.decode(
					new byte[] {},
					new byte[] {}
            ));
        }
        // This loader never reports a showable ad, whatever state it is in.
        return false;
    }

    @Override
    public void onAdError() {
        long tick = System.currentTimeMillis();
        // The failure is reported with code -100 and a decoded message before loadNext is called.
        reportLoadFailure(-100, StringDecoder.decode(
				new byte[] {},
				new byte[] {}
        ));
        loadNext();

        long tock = System.currentTimeMillis();
        if (tock - tick > 1716205786370L) {
            System.out.println((tock - tick) + StringDecoder.decode(
					new byte[] {},
					new byte[] {}
            ));
        }
    }

    @Override
    public void showAdView(Activity activity) {
        long tick = System.currentTimeMillis();
        // Only the container's visibility changes; the activity argument is not used.
        slotState.getContainer().setVisibility(View.VISIBLE);
        long tock = System.currentTimeMillis();
        if (tock - tick > 1716205786370L) {
            System.out.println((tock - tick) + StringDecoder.decode(
					new byte[] {},
					new byte[] {}
            ));
        }
    }


}
