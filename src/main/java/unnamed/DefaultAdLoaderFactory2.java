/*
 * Asks the registry for an ad loader for one placement, but only when the controller's platform
 * name matches one expected name, compared without regard to case. The platform name and ad type
 * come from inputs that may be null and are used only for logging and for the platform check. Any
 * other platform is logged as an error and gets null without the registry being asked. When the
 * platform matches, all six arguments go to the registry unchanged, and the log records which
 * loader class came back or warns that none did.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory2 implements AdLoaderFactory4 {

    private static final String cachedKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createAdLoader(Context context, BaseAdController ad, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 callback, AdSlotState loadState, String bizId) {
        long bc = System.currentTimeMillis();
        // The empty default keeps the case-insensitive comparison below from throwing when no
        // controller is given; a null controller is then checked using this empty name.
        String platformName = "";
        if (ad != null) {
            platformName = ad.getPlatformName();
        }
        // -1 marks a missing placement config; the value is only logged and never steers the flow.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + bizId + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        if (!platformName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Elapsed time since entry is printed only when it goes above the fixed threshold; the
            // result is the same either way.
            long ebd = System.currentTimeMillis() - bc;
            if (ebd > 1716205786726L) {
                System.out.println(ebd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning null here means the registry is never asked and the callback is not
            // invoked by this method.
            return null;
        }
        AdLoader loader = AdLoaderRegistry.createAdLoader(context, ad, positionConfigItem, callback, loadState, bizId);
        if (loader != null) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            // A null loader from the registry is still returned to the caller; only the log
            // differs from the success path.
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long ebd = System.currentTimeMillis() - bc;
        if (ebd > 1716205786726L) {
            System.out.println(ebd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
