/*
 * Decides which ad loader to build for one slot request, and builds one only when the network
 * controller reports one particular platform name; any other platform is logged as an error and
 * gets null. For the accepted platform, every argument passes unchanged to
 * AdLoaderFactory2.createAdLoader. Its result is logged and returned, and it may be null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactoryImpl implements AdLoaderFactory4 {

    @Override
    public AdLoader createLoader(Context context, BaseAdController adNetworkController,
                                 PositionConfigBean.PositionConfigItem configItem,
                                 AdListener3 listener, AdSlotState adState, String adTag) {
        long enterTime = System.currentTimeMillis();
        // A null controller gives an empty platform name instead of throwing, so it goes through
        // the same name check below as any other value.
        String adPlatform = adNetworkController != null ? adNetworkController.getPlatformName() : "";
        // -1 marks a missing config item; it appears only in log text here and is not checked
        // before delegating.
        int adType = (configItem != null) ? configItem.getAdType() : -1;

        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // The match ignores case; any non-matching platform returns null without reaching
        // AdLoaderFactory2.
        if (!adPlatform.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long exitTime = System.currentTimeMillis();
            if (exitTime - enterTime > 1716205787192L) {
                System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader adLoader = AdLoaderFactory2.createAdLoader(context, adNetworkController, configItem, listener, adState, adTag);
        // A null loader only triggers a warning with the ad type and is still returned, so callers
        // must handle null from both exits.
        if (adLoader != null) {
            Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            Logger.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long exitTime = System.currentTimeMillis();
        if (exitTime - enterTime > 1716205787192L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
