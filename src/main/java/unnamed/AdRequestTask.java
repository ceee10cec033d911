package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdRequestTask extends PlatformAdLoader {

    public AdRequestTask(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 iAdListener, AdSlotState adSlotState, String tag) {
        super(context, baseAdController, positionConfigItem, iAdListener, adSlotState, tag);

    }

    @Override
    public void logState(String message) {
        long time = System.currentTimeMillis();
        String adIdApply = adId;
        if (TextUtils.isEmpty(adIdApply) || StringCipher.decode(new byte[]{}, new byte[]{}).equals(adIdApply)) {
            adIdApply = adPlatform;
        }
        String messageFormat = String.format(Locale.CHINA, StringCipher.decode(new byte[]{}, new byte[]{}), AdRequestTask.class.getSimpleName(), positionId, sourceId, adIdApply);
        Logger.log(logTag, messageFormat);
        time = System.currentTimeMillis() - time;
        if (time > 1716205786952L) {
            System.out.println(time + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long time = System.currentTimeMillis();
        super.loadAd();
        Logger.trace(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + adId);
        String line = StringCipher.decode(new byte[]{}, new byte[]{}) + adId + StringCipher.decode(new byte[]{}, new byte[]{}) + adPlatform + StringCipher.decode(new byte[]{}, new byte[]{});
        time = System.currentTimeMillis() - time;
        if (time > 1716205786952L) {
            System.out.println(time + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
