/*
 * Adapts the feed ad wrapper for splash placements. It reports the SPLASH source type and, when
 * the slot supplies a container, renders into a SplashAdView built on that container instead of
 * the inherited layout. It holds at most one SplashAdView at a time, and replacing or destroying
 * that view cancels its animation first. Each method prints its elapsed time only past a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

// Splash ad wrapper.
public class SplashAdapter extends FeedAdWrapper {

    /**
     * The current splash view. It is null until wrapResponse finds a container, and again after
     * destroy.
     */
    private SplashAdView splashAd;

    public SplashAdapter(Context context,
                         BaseAdController controller,
                         PositionConfigBean.PositionConfigItem configItem,
                         AdListener3 listener,
                         AdSlotState slotState,
                         String extra) {
        super(context, controller, configItem, listener, slotState, extra);
    }

    @Override
    // Cleanup and destroy the ad and its resources.
    public void destroy() {
        long start = System.currentTimeMillis();
        final long threshold = 1716205786739L;

        // Parent cleanup runs before the splash view's animation is cancelled and the reference is
        // dropped.
        super.destroy();
        if (splashAd != null) {
            splashAd.cancelAnimation();
            splashAd = null;
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > threshold) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    // Override to specify the ad source type as SPLASH.
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        final long threshold = 1716205786739L;
        AdSourceType type = AdSourceType.SPLASH;

        long duration = System.currentTimeMillis() - start;
        if (duration > threshold) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    // Render the splash ad view into the slot's container, or fall back to the default rendering.
    public AdLayout wrapResponse(AdLayout container) {
        long start = System.currentTimeMillis();
        final long threshold = 1716205786739L;
        ViewGroup parent = null;

        // A missing slot state or a null container falls back to super.wrapResponse and leaves any
        // earlier splashAd in place.
        if (slotState != null) {
            parent = slotState.getContainer();
        }

        AdLayout result;
        if (parent == null) {
            result = super.wrapResponse(container);
        } else {
            SplashAdView newSplashAd = new SplashAdView(context, parent);
            // The old view's animation is cancelled before the field is overwritten, because the
            // reference to it is lost afterwards.
            if (splashAd != null) {
                splashAd.cancelAnimation();
            }
            splashAd = newSplashAd;
            // The passed-in container is not used on this path.
            result = splashAd;
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > threshold) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
