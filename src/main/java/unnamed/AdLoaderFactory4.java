package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Makes the loader of one platform for one config line; a factory gives one of the two names.
 */
public interface AdLoaderFactory4 {
    /**
     * Each default calls the other, so an implementation must override at least one of the two.
     */
    default AdLoader createLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem item,
                                  AdListener3 listener, AdSlotState slotState, String requestId) {
        return createAdLoader(context, controller, item, listener, slotState, requestId);
    }

    default AdLoader createAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem item,
                                    AdListener3 listener, AdSlotState slotState, String requestId) {
        return createLoader(context, controller, item, listener, slotState, requestId);
    }
}
