/*
 * Chooses the loader implementation for one ad position from the controller's platform name and
 * the configured ad type. It returns null unless the platform name equals the single decoded name
 * compared here and the type is one of the integers 2 through 15. Every loader receives the same
 * six arguments unchanged. The caller must therefore handle a null result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂
 */
public class AdLoaderFactory6 {

    /**
     * @param context        Context
     * @param adController   BaseAdController
     * @param adConfigBean   PositionConfigItem
     * @param adListener     AdListener3
     * @param adLoaderSource AdSlotState
     * @param source         String
     * @return AdLoader，平台或类型不匹配时为 null
     */
    public static AdLoader createLoader(Context context, BaseAdController adController,
                                        PositionConfigBean.PositionConfigItem adConfigBean,
                                        AdListener3 adListener, AdSlotState adLoaderSource, String source) {
        long start = System.currentTimeMillis();
        // Defaults to an empty string so that a null controller skips the switch and yields null
        // rather than throwing.
        String platformName = "";
        if (adController != null) {
            platformName = adController.getPlatformName();
        }
        AdLoader adLoader = null;

        // -1 matches no case, so a null config bean also yields null.
        int adType = -1;
        if (adConfigBean != null) {
            adType = adConfigBean.getAdType();
        }
        // Only this one platform name is handled. For any other name the method skips the switch
        // and returns null.
        if (platformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Each type maps to exactly one class. For example, adType 4 creates a
                // RewardVideoAdapter2 and adType 15 a NativeExpressAdLoader. Values such as 1 or
                // 16 match no case and leave adLoader null.
                switch (adType) {
                    case 2:
                        adLoader = new SplashAdLoader(context, adController, adConfigBean,
                                adListener, adLoaderSource, source);
                        break;
                    case 3:
                        adLoader = new FullScreenVideoLoader(context, adController, adConfigBean,
                                adListener, adLoaderSource, source);
                        break;
                    case 4:
                        adLoader = new RewardVideoAdapter2(context, adController, adConfigBean,
                                adListener, adLoaderSource, source);
                        break;
                    case 5:
                        adLoader = new NativeFeedAd(context, adController, adConfigBean,
                                adListener, adLoaderSource, source);
                        break;
                    case 6:
                        adLoader = new ContentAdLoader(context, adController, adConfigBean,
                                adListener, adLoaderSource, source);
                        break;
                    case 7:
                        adLoader = new BannerAdLoader(context, adController, adConfigBean,
                                adListener, adLoaderSource, source);
                        break;
                    case 8:
                        adLoader = new SplashAdSource(context, adController, adConfigBean,
                                adListener, adLoaderSource, source);
                        break;
                    case 9:
                        adLoader = new BaiduAdLoader(context, adController, adConfigBean,
                                adListener, adLoaderSource, source);
                        break;
                    case 10:
                        adLoader = new BaiduExpressLoader(context, adController, adConfigBean,
                                adListener, adLoaderSource, source);
                        break;
                    case 11:
                        adLoader = new BaiduNativeFeedAd(context, adController, adConfigBean,
                                adListener, adLoaderSource, source);
                        break;
                    case 12:
                        adLoader = new BaiduFeedAdLoader(context, adController, adConfigBean,
                                adListener, adLoaderSource, source);
                        break;
                    case 13:
                        adLoader = new BaiduFeedAd(context, adController, adConfigBean,
                                adListener, adLoaderSource, source);
                        break;
                    case 14:
                        adLoader = new BaiduNativeFeedAd2(context, adController, adConfigBean,
                                adListener, adLoaderSource, source);
                        break;
                    case 15:
                        adLoader = new NativeExpressAdLoader(context, adController, adConfigBean,
                                adListener, adLoaderSource, source);
                        break;
                }
        }

        long endTime = System.currentTimeMillis() - start;
        // Prints the elapsed time only past this fixed threshold. It does not change the returned
        // loader.
        if (endTime > 1716205786374L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
