/*
 * Reward video adapter that keeps all loading and display from RewardVideoAdapter and only reports
 * its source type as REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 奖励视频广告
 */
public class RewardVideoAd2 extends RewardVideoAdapter {

    public RewardVideoAd2(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem mPositionConfigItem, AdListener3 listener, AdSlotState adSlotState, String unitId) {
        // Passes every argument on unchanged.
        super(context, controller, mPositionConfigItem, listener, adSlotState, unitId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long a = System.currentTimeMillis();
        // The same constant is returned on every call.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long b = System.currentTimeMillis();
        if (b - a > 1716205787196L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
