/*
 * A BaseAdLoader subclass that asks TTAdSdk for a bidding token for the slot built by the base
 * class. When its load task runs, it reports a message and then calls loadNext. Its showAd
 * override only measures its own duration and displays nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdLoaderType1 extends BaseAdLoader {

    /**
     * 构造函数
     *
     * @param context        Context
     * @param adController   BaseAdController
     * @param adConfigBean   PositionConfigItem
     * @param adListener     AdListener3
     * @param adLoaderSource AdSlotState
     * @param source         String
     */
    public AdLoaderType1(Context context, BaseAdController adController,
                         PositionConfigBean.PositionConfigItem adConfigBean,
                         AdListener3 adListener, AdSlotState adLoaderSource, String source) {
        // Passes every argument to BaseAdLoader unchanged and adds no state of its own.
        super(context, adController, adConfigBean, adListener, adLoaderSource, source);
    }

    @Override
    public String getBiddingToken() {
        long start = System.currentTimeMillis();
        // The slot comes from the base class's buildAdSlot. The returned token is passed back
        // without any null or empty check.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long endTime = System.currentTimeMillis() - start;
        if (endTime > 1716205786729L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    @Override
    public void runLoadTask() {
        long start = System.currentTimeMillis();
        // Reports before calling loadNext, so the message is recorded ahead of whatever the next
        // step does.
        reportMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long endTime = System.currentTimeMillis() - start;
        if (endTime > 1716205786729L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Only the timing remains in this override, so calling showAd on this loader shows
        // nothing.
        long start = System.currentTimeMillis();

        long endTime = System.currentTimeMillis() - start;
        if (endTime > 1716205786729L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
