/*
 * Ad loader that reuses all of BannerAdLoader's behavior and passes every constructor argument
 * through unchanged. Its only difference is reporting AdSourceType.SPLASH as its source type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdSource extends BannerAdLoader {

    public SplashAdSource(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem config,
                          AdListener3 mAdInteractionListener, AdSlotState adBidState, String advertType) {
        super(context, adController, config, mAdInteractionListener, adBidState, advertType);
    }

    /**
     * Returns a constant, so any code that branches on getAdSourceType treats this loader as a
     * splash source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        final long st = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        final long ct = System.currentTimeMillis() - st;
        if (ct > 1716205786358L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
