/*
 * Chooses the ad loader for one ad slot. It checks the controller's platform name against one
 * fixed value and, on a match, maps the position config's numeric ad type to a loader class. All
 * six arguments are passed unchanged and in the same order to that class's constructor. A null
 * controller is read as an empty platform name, and a null config is read as type -1, so neither
 * is dereferenced. The method returns null when no branch builds a loader, so callers must check
 * the result before using it.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载工厂类
 */
public class AdLoaderFactory2 {

    /**
     * 创建广告加载对象
     *
     * @param context          上下文
     * @param controller       广告源控制器
     * @param positionConfig   配置实体类
     * @param adListener       广告监听
     * @param mAdSlotState     当前广告源的状态
     * @param mAdSourcePriorId 当前广告源的ID
     * @return 广告加载对象
     */
    public static AdLoader createAdLoader(Context context,
                                          BaseAdController controller,
                                          PositionConfigBean.PositionConfigItem positionConfig,
                                          AdListener3 adListener,
                                          AdSlotState mAdSlotState,
                                          String mAdSourcePriorId) {
        long currentTime = System.currentTimeMillis();
        // 加载器
        AdLoader adLoader = null;
        // Using an empty string for a null controller keeps the equals call below from throwing. A
        // controller whose getPlatformName itself returns null would still throw there, because
        // equals is called on platform.
        String platform = controller != null ? controller.getPlatformName() : "";
        // 广告类型
        int adType = positionConfig != null ? positionConfig.getAdType() : -1;
        // 根据广告平台创建不同的加载器
        if (platform.equals(string.decode(new byte[]{},
                new byte[]{}))) {
            // 根据配置参数创建不同的加载器
            switch (adType) {
                // 开屏
                case 3:
                    //创建广告自定义广告加载器实例
                    adLoader = new SplashAdProvider(
                            context,
                            controller,
                            positionConfig,
                            adListener,
                            mAdSlotState,
                            mAdSourcePriorId);
                    // Each break ends its branch. Without them the switch would fall through and
                    // build every later loader in turn. For example, type 3 would construct all
                    // ten loaders from case 3 to case 23 and return the one from case 23.
                    break;
                // 横幅
                case 6:
                    //创建广告自定义广告加载器实例
                    adLoader = new GdtBannerAd(
                            context,
                            controller,
                            positionConfig,
                            adListener,
                            mAdSlotState,
                            mAdSourcePriorId);
                    break;
                // 信息流
                case 7:
                    //创建广告自定义广告加载器实例
                    adLoader = new GdtNativeAd(
                            context,
                            controller,
                            positionConfig,
                            adListener,
                            mAdSlotState,
                            mAdSourcePriorId);
                    break;
                // 模板信息流
                case 8:
                    //创建广告自定义广告加载器实例
                    adLoader = new NativeExpressAd(
                            context,
                            controller,
                            positionConfig,
                            adListener,
                            mAdSlotState,
                            mAdSourcePriorId);
                    break;
                // 插屏
                case 9:
                    //创建广告自定义广告加载器实例
                    adLoader = new TencentInterstitialAd(
                            context,
                            controller,
                            positionConfig,
                            adListener,
                            mAdSlotState,
                            mAdSourcePriorId);
                    break;
                // 插屏大图
                case 10:
                    //创建广告自定义广告加载器实例
                    adLoader = new InterstitialAdAdapter(
                            context,
                            controller,
                            positionConfig,
                            adListener,
                            mAdSlotState,
                            mAdSourcePriorId);
                    break;
                // 激励视频
                case 11:
                    //创建广告自定义广告加载器实例
                    adLoader = new RewardVideoAdapter(
                            context,
                            controller,
                            positionConfig,
                            adListener,
                            mAdSlotState,
                            mAdSourcePriorId);
                    break;
                // 模板激励视频
                case 12:
                    //创建广告自定义广告加载器实例
                    adLoader = new RewardVideoAd2(
                            context,
                            controller,
                            positionConfig,
                            adListener,
                            mAdSlotState,
                            mAdSourcePriorId);
                    break;
                // 原生模板插屏大图
                case 13:
                    //创建广告自定义广告加载器实例
                    adLoader = new GdtNativeAd3(
                            context,
                            controller,
                            positionConfig,
                            adListener,
                            mAdSlotState,
                            mAdSourcePriorId);
                    break;
                // Type 22 has its own loader class, separate from type 3. Like every other branch,
                // it forwards the same six arguments in the same order.
                case 22:
                    //创建广告自定义广告加载器实例
                    adLoader = new SplashAdSource2(
                            context,
                            controller,
                            positionConfig,
                            adListener,
                            mAdSlotState,
                            mAdSourcePriorId);
                    break;
                case 23:  // 原生半屏插屏
                    adLoader = new UnifiedInterstitialAdSource(
                            context,
                            controller,
                            positionConfig,
                            adListener,
                            mAdSlotState,
                            mAdSourcePriorId
                    );
                    break;
                // Any type code not listed, including the -1 used for a null config, leaves
                // adLoader null. A config with a listed type also yields null when the platform
                // check above fails.
                default:
                    break;
            }
        }
        //返回广告加载实例
        long useTime = System.currentTimeMillis() - currentTime;
        if (useTime > 1716205787203L) {
            System.out.println(useTime + string.decode(new byte[]{},
                    new byte[]{}));
        }
        // A new loader instance is built on each call and none is cached here. Two calls with the
        // same config therefore return two separate objects.
        return adLoader;
    }
}
