/*
 * Picks the concrete AdLoader that will fetch an ad for one slot, based on the controller's
 * platform and the position config. Every loader built here gets the same six arguments unchanged.
 * The choice takes two steps: the platform name must equal one decoded constant, and then the
 * config's ad type selects the class. Any other platform, an ad type with no case, or a null
 * config gives null, so callers must handle a null return.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderRegistry {
    /**
     * Never throws for a null controller or null config. It returns null unless the platform
     * matches and the ad type has a case below.
     */
    public static AdLoader createAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 listener, AdSlotState adSlotState, String positionId) {
        // Stays null unless a matching case below assigns it, and this null is what reaches
        // callers on every unmatched path.
        AdLoader adLoader = null;
        // Loaders exist for a single platform only; other platforms get none
        if ((controller != null ? controller.getPlatformName() : "").equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // A null config becomes -1, which matches no case. Values such as 3, 9, 10, 11, 13,
            // 14, 18, 19, 24 and anything above 27 also fall through, so for example ad type 3
            // returns null.
            switch (positionConfig != null ? positionConfig.getAdType() : -1) {
                case 1:
                    adLoader = new AdLoaderType1(context, controller, positionConfig, listener, adSlotState, positionId);
                    break;
                case 2:
                    adLoader = new AdLoaderType2(context, controller, positionConfig, listener, adSlotState, positionId);
                    break;
                case 4:
                    adLoader = new FeedAdWrapper(context, controller, positionConfig, listener, adSlotState, positionId);
                    break;
                case 5:
                    adLoader = new FullScreenVideoAdWrapper(context, controller, positionConfig, listener, adSlotState, positionId);
                    break;
                case 6:
                    adLoader = new ToutiaoNativeAdLoader(context, controller, positionConfig, listener, adSlotState, positionId);
                    break;
                case 7:
                    adLoader = new SplashAd(context, controller, positionConfig, listener, adSlotState, positionId);
                    break;
                case 8:
                    adLoader = new DrawFeedAdWrapper(context, controller, positionConfig, listener, adSlotState, positionId);
                    break;
                case 12:
                    adLoader = new AdLoaderType12(context, controller, positionConfig, listener, adSlotState, positionId);
                    break;
                case 15:
                    adLoader = new TTExpressInteractionAd(context, controller, positionConfig, listener, adSlotState, positionId);
                    break;
                case 16:
                    adLoader = new NativeExpressAdWrapper(context, controller, positionConfig, listener, adSlotState, positionId);
                    break;
                case 17:
                    adLoader = new PangleDrawFeedAd(context, controller, positionConfig, listener, adSlotState, positionId);
                    break;
                case 20:
                    adLoader = new ExpressBannerAd(context, controller, positionConfig, listener, adSlotState, positionId);
                    break;
                case 21:
                    adLoader = new TtNativeAdLoader(context, controller, positionConfig, listener, adSlotState, positionId);
                    break;
                case 22:
                    adLoader = new SplashAdapter(context, controller, positionConfig, listener, adSlotState, positionId);
                    break;
                case 23:
                    adLoader = new AdLoaderType23(context, controller, positionConfig, listener, adSlotState, positionId);
                    break;
                case 25:
                    adLoader = new FullScreenVideoAdLoader(context, controller, positionConfig, listener, adSlotState, positionId);
                    break;
                case 26:
                    adLoader = new FullScreenVideoAdSource(context, controller, positionConfig, listener, adSlotState, positionId);
                    break;
                case 27:
                    adLoader = new PangleRewardVideoAd(context, controller, positionConfig, listener, adSlotState, positionId);
                    break;
            }
        }
        return adLoader;
    }
}
