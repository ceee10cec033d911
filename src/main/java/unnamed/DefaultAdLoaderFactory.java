/*
 * Builds an ad loader for one ad slot, but only when the controller's platform name matches one
 * fixed expected value, compared case-insensitively; any other name is logged as an error and
 * yields null. A matching request is passed to AdLoaderFactory3.createAdLoader with all six
 * arguments unchanged. The outcome is logged under a tag built around the caller's str.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory implements AdLoaderFactory4 {
    @Override
    public AdLoader createLoader(final Context context, final BaseAdController adController, final com.talratra.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem item, final AdListener3 adListener, final AdSlotState adSlotState, final String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null controller gives an empty name and a null item gives adType -1, so missing inputs
        // reach the logs instead of throwing here.
        String platformName = adController != null ? adController.getPlatformName() : "";
        int adType = item != null ? item.getAdType() : -1;
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.info(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        if (!platformName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger.error(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205786394L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A null loader from the delegate is returned as is, and only the log level shows the
        // difference: info on success, warn on null.
        com.talratra.guang.adcore.ad.loader.AdLoader createAdLoader = AdLoaderFactory3.createAdLoader(context, adController, item, adListener, adSlotState, str);
        if (createAdLoader != null) {
            Logger.info(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + createAdLoader.getClass().getSimpleName());
        } else {
            Logger.warn(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The elapsed time since entry is printed only when it exceeds the fixed threshold, the
        // same check the early return makes.
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716205786394L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createAdLoader;
    }
}
