/*
 * An interstitial adapter that reports its source type as INTERACTION. Its constructor hands every
 * argument unchanged to KsInterstitialAdapter. showAd simply calls the inherited show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 互动广告源
 */
public class InteractionAdSource extends KsInterstitialAdapter {

    public InteractionAdSource(Context context,
                               BaseAdController adController,
                               PositionConfigBean.PositionConfigItem positionConfigItem,
                               AdListener3 adListener,
                               AdSlotState AdSlotState,
                               String fieldName) {
        super(context,
                adController,
                positionConfigItem,
                adListener,
                AdSlotState,
                fieldName);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public void showAd(Activity activity) {
        // Showing is left entirely to the inherited show method, with the given activity.
        show(activity);
    }

}
