/*
 * Extends the ad loader to write log lines naming the position, source and ad identifier, and
 * passes all construction arguments straight to the parent.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Locale;

public class AdRequestTask extends AdLoader {

    public AdRequestTask(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 iAdListener, AdSlotState adSlotState, String tag) {
        super(context, baseAdController, positionConfigItem, iAdListener, adSlotState, tag);

    }

    public void logState(String message) {
        long time = System.currentTimeMillis();
        String adIdApply = getAdId();
        // When the ad id is empty or matches the decoded value, the platform name is logged in its
        // place.
        if (TextUtils.isEmpty(adIdApply) || StringCipher.decode(new byte[]{}, new byte[]{}).equals(adIdApply)) {
            adIdApply = getAdPlatform();
        }
        // Locale.CHINA fixes the formatting conventions regardless of the device locale.
        String messageFormat = String.format(Locale.CHINA, StringCipher.decode(new byte[]{}, new byte[]{}), AdRequestTask.class.getSimpleName(), positionId, getSourceId(), adIdApply);
        Logger.info(logTag, messageFormat);
        // Elapsed time covers only the formatting and logging above, and is printed only past a
        // fixed threshold.
        time = System.currentTimeMillis() - time;
        if (time > 1716205786952L) {
            System.out.println(time + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long time = System.currentTimeMillis();
        // The parent's load runs first, so the ad id logged next is read after it returns.
        super.loadAd();
        Logger.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + getAdId());
        String line = StringCipher.decode(new byte[]{}, new byte[]{}) + getAdId() + StringCipher.decode(new byte[]{}, new byte[]{}) + getAdPlatform() + StringCipher.decode(new byte[]{}, new byte[]{});
        time = System.currentTimeMillis() - time;
        if (time > 1716205786952L) {
            System.out.println(time + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
