/*
 * A GdtNativeAd variant that reports itself as a splash source. When its slot state supplies a
 * container, it returns a SplashAdView bound to that container in place of the normally wrapped
 * response. It holds at most one SplashAdView at a time: each new wrap cancels the previous view's
 * animation before replacing it, and destroy cancels and drops the current view after the parent's
 * cleanup. Without a container, wrapping falls back to the parent and leaves the field unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdSource2 extends GdtNativeAd {
    /**
     * The most recently created splash view, or null before the first wrap with a container and
     * after destroy.
     */
    private SplashAdView splashAd;

    public SplashAdSource2(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 mAdListener3, AdSlotState adSlotState, String mSourceTag) {
        super(context, controller, positionConfigItem, mAdListener3, adSlotState, mSourceTag);
    }

    @Override
    public void destroy() {
        long nanos = System.currentTimeMillis();
        // Parent cleanup runs first, and the splash view's animation is cancelled afterwards.
        super.destroy();
        if (splashAd != null) {
            splashAd.cancelAnimation();
            splashAd = null;
        }
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787196L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long nanos = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787196L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public AdLayout wrapResponse(AdLayout adLayout) {
        long nanos = System.currentTimeMillis();
        // A null slot state and a null container are treated the same and both lead to the
        // parent's wrapping.
        ViewGroup container = mAdSlotState == null ? null : mAdSlotState.getContainer();
        if (container == null) {
            AdLayout response = super.wrapResponse(adLayout);
            long costNanos = System.currentTimeMillis() - nanos;
            if (costNanos > 1716205787196L) {
                System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return response;
        }
        // On this path the incoming adLayout is not passed on; the returned value is the new view
        // built from the container.
        SplashAdView splashAdView = new SplashAdView(mContext, container);
        if (splashAd != null) {
            // The old view's animation is cancelled before the reference is overwritten, so it is
            // not left running unreachable.
            splashAd.cancelAnimation();
        }
        splashAd = splashAdView;
        long costNanos = System.currentTimeMillis() - nanos;
        if (costNanos > 1716205787196L) {
            System.out.println(costNanos + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return splashAdView;
    }
}
