/*
 * Resolves ad platform components by name through the AdSourceInfo entries returned by
 * AdSourceManager. findAdapter builds a BaseAdController from an entry's platformClass.
 * createAdLoader builds an AdLoaderFactory4 from the loaderFactoryClass of the entry matching the
 * adapter's platform name, then hands loader creation to it. Both build their objects by
 * reflection with newInstance, so any failure in construction or in the cast is swallowed and the
 * caller just gets null. Each method times itself and prints the elapsed milliseconds only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Holds only static methods and no state, so no instance is needed and calls may come in any
 * order.
 */
public class AdLoaderFactory {

    /**
     * 反射得到广告平台处理器
     *
     * @param adapterClass 广告平台处理器实现类的Class
     * @return AdController对象/null
     */
    private static BaseAdController newAdapter(Class<?> adapterClass) {
        long begin = System.currentTimeMillis();
        BaseAdController result = null;
        // A null class skips reflection entirely and the method returns null.
        if (adapterClass != null) {
            try {
                // newInstance needs an accessible no-argument constructor; a class that is not a
                // BaseAdController fails the cast, which the catch below also turns into null.
                result = (BaseAdController) adapterClass.newInstance();
            } catch (Exception ignored) {
                // do nothing
            }
        }
        // Logging happens only on success and includes the platform name and the instance's string
        // form.
        if (result != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        }
        long cost = System.currentTimeMillis() - begin;
        // The comparison is strict, so a cost equal to the threshold prints nothing.
        if (cost > 1716205786919L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通过广告平台标签获取该广告平台/广告的广告加载时使用的处理器
     *
     * @param adPlatformName 广告的广告平台名称
     * @return AdController对象/null
     */
    public static BaseAdController findAdapter(String adPlatformName) {
        long begin = System.currentTimeMillis();
        // 通过广告标签获取广告平台处理器配置信息
        AdSourceInfo sourceInfo = AdSourceManager.getSourceInfo(adPlatformName);
        // A name with no registered entry returns null without trying any reflection.
        if (sourceInfo != null) {
            // platformClass may itself be null; newAdapter handles that by returning null.
            BaseAdController result = newAdapter(sourceInfo.platformClass);
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1716205786919L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1716205786919L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * 反射创建AdLoader工厂
     */
    private static AdLoaderFactory4 newLoaderFactory(Class<?> factoryClass) {
        long begin = System.currentTimeMillis();
        AdLoaderFactory4 result = null;
        try {
            // factoryClass is not null-checked; a null class raises NullPointerException, which
            // the catch absorbs, leaving result null.
            result = (AdLoaderFactory4) factoryClass.newInstance();
        } catch (Exception ignored) {
            // do nothing
        } finally {
            // Placed in finally so the timing check runs whether construction succeeded or threw.
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1716205786919L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * 通过广告平台处理器的平台名称获取对应的AdLoader工厂并创建AdLoader
     *
     * @param adapter 广告平台处理器，可为null
     * @return AdLoader对象/null
     */
    public static AdLoader createAdLoader(Context context, BaseAdController adapter, PositionConfigBean.PositionConfigItem positionItem,
                                          AdListener3 adListener, AdSlotState lastResponseTimeout, String timeCost) {
        long begin = System.currentTimeMillis();
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeCost + StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null adapter gives an empty platform name, and the lookup runs with that name.
        String adPlatformName = adapter != null ? adapter.getPlatformName() : "";
        // 通过广告平台名称获取AdLoader工厂类
        AdLoaderFactory4 result = null;
        AdSourceInfo sourceInfo = AdSourceManager.getSourceInfo(adPlatformName);
        if (sourceInfo != null) {
            result = newLoaderFactory(sourceInfo.loaderFactoryClass);
        }
        if (result != null) {
            // Every argument is passed through unchanged, so the adapter here can still be null if
            // an entry matched the empty name.
            AdLoader adLoader = result.createAdLoader(context, adapter, positionItem, adListener, lastResponseTimeout, timeCost);
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1716205786919L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        } else {
            // Reached both when no entry exists and when the factory could not be built; the
            // caller sees null either way.
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1716205786919L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

}
