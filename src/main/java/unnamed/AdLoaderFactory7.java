/*
 * Builds an ad loader only for one fixed platform name. It reads the controller's platform name
 * and the item's ad type, and logs both under a tag that includes currentInstallTime. When the
 * name matches, ignoring case, it passes every argument unchanged to AdLoaderFactory6.createLoader
 * and logs the loader's class or a warning. Any other name is logged as an error and yields null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory7 implements AdLoaderFactory4 {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(
            Context context,
            BaseAdController index,
            PositionConfigBean.PositionConfigItem category,
            AdListener3 questionId,
            AdSlotState param,
            String currentInstallTime) {
        long nextRow = System.currentTimeMillis();
        // A null controller becomes the empty string, so the equalsIgnoreCase check below never
        // throws.
        String itemList =
                index != null ? index.getPlatformName() : "";
        // -1 marks a missing category; the value only goes into log text here and is not used to
        // choose a loader.
        int itemToKey = category != null ? category.getAdType() : -1;

        String modelType = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentInstallTime + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.info(
                modelType,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + itemList + StringDecoder.decode(new byte[]{}, new byte[]{}) + itemToKey);

        // 平台配置
        if (!itemList.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger.error(modelType, StringDecoder.decode(new byte[]{}, new byte[]{}) + itemList + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long second = System.currentTimeMillis() - nextRow;
            // The elapsed time is printed only when it exceeds this fixed threshold; the same
            // check is repeated before each return.
            if (second > 1716205786374L) {
                System.out.println(second + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The result can still be null even after the platform matched, so a null here is logged
        // as a warning and returned as is.
        AdLoader screen =
                AdLoaderFactory6.createLoader(
                        context, index, category, questionId, param, currentInstallTime);
        if (screen != null) {
            Logger.info(
                    modelType, StringDecoder.decode(new byte[]{}, new byte[]{}) + screen.getClass().getSimpleName());
        } else {
            Logger.warn(
                    modelType,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + itemToKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long second = System.currentTimeMillis() - nextRow;
        if (second > 1716205786374L) {
            System.out.println(second + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers must handle null from either the platform mismatch or the delegate.
        return screen;
    }
}
