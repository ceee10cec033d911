/*
 * Builds the ad loader for one ad position, choosing the concrete class from the controller's
 * platform name and the position's ad type. Every branch passes the same six arguments unchanged
 * to the chosen constructor, so each loader receives the listener, slot state and task id
 * directly. A loader is built only when the platform name equals one fixed decoded name. For any
 * other name, or an ad type with no case, null is returned, and callers must handle that.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    public static AdLoader createAdLoader(Context context, BaseAdController adContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adLoaderListener, AdSlotState adLoadContainer,String taskId) {
        long startTime = System.currentTimeMillis();
        // A null controller becomes an empty name, which cannot pass the platform check below, so
        // the method returns null rather than throwing.
        String adPlatformType = adContext == null ? "" : adContext.getPlatformName();
        // A null position maps to -1, which matches no case below and again yields null.
        int adType = positionConfigItem == null ? -1 : positionConfigItem.getAdType();
        // Declared as KsBaseAdLoader, so each class built below must be a subtype of it, and it is
        // handed back as an AdLoader.
        KsBaseAdLoader adLoader = null;
        // The hash comparison is a cheap filter run before equals. The ternary yields 0 only when
        // both hold, so any other platform skips the switch entirely.
        if ((adPlatformType.hashCode() == 1202078029 && adPlatformType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 0 : -1) == 0) {
            // Nine ad types are handled: 1, 2, 3, 4, 5, 7, 9, 10 and 11. For example, adType 3
            // yields a KsNativeAdLoader, while adType 6 leaves adLoader null.
            switch (adType) {
                case 3:
                    KsNativeAdLoader nativeAdLoader =new KsNativeAdLoader(context, adContext, positionConfigItem, adLoaderListener, adLoadContainer,taskId);
                    adLoader=nativeAdLoader;
                    break;
                    case 2:
                      KsFullScreenAdAdapter   fullScreenAdAdapter=new KsFullScreenAdAdapter(context, adContext, positionConfigItem, adLoaderListener, adLoadContainer,taskId);
                        adLoader=fullScreenAdAdapter;
                        break;
                case 1:
                    RewardVideoAdPresenter rewardVideoAdPresenter = new RewardVideoAdPresenter(context, adContext, positionConfigItem, adLoaderListener, adLoadContainer,taskId);
                    adLoader=rewardVideoAdPresenter;
                    break;
                case 11:
                    InteractionAdSource interactionAdSource =new InteractionAdSource(context, adContext, positionConfigItem, adLoaderListener, adLoadContainer,taskId);
                    adLoader=interactionAdSource;
                    break;
                case 4:
                    KsFeedAdProvider feedAdProvider = new KsFeedAdProvider(context, adContext, positionConfigItem, adLoaderListener, adLoadContainer,taskId);
                    adLoader=feedAdProvider;
                    break;
                case 5:
                    DrawAdLoader drawAdLoader =new DrawAdLoader(context, adContext, positionConfigItem, adLoaderListener, adLoadContainer,taskId);
                    adLoader=drawAdLoader;
                    break;
                case 10:
                    KsFullScreenAd ksFullScreenAd = new KsFullScreenAd(context, adContext, positionConfigItem, adLoaderListener, adLoadContainer,taskId);
                    adLoader=ksFullScreenAd;
                    break;
                case 7:
                    KsSplashAdProvider ksSplashAdProvider = new KsSplashAdProvider(context, adContext, positionConfigItem, adLoaderListener, adLoadContainer,taskId);
                    adLoader=ksSplashAdProvider;
                    break;
                case 9:
                    KsInterstitialAdapter ksInterstitialAdapter = new KsInterstitialAdapter(context, adContext, positionConfigItem, adLoaderListener, adLoadContainer,taskId);
                    adLoader=ksInterstitialAdapter;
                    break;
            }
        }

        // Prints the elapsed milliseconds with a decoded suffix only when the call took longer
        // than the fixed threshold. It does not affect the returned loader.
        if (System.currentTimeMillis() - startTime > 1716205786415L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
