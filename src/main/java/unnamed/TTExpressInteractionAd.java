/*
 * Loads one express interstitial through the openadsdk SDK and shows it as a popup. buildAdSlot
 * describes the request and is used both to load the ad and to get the bidding token. runLoadTask
 * keeps the first ad returned, attaches the interaction listener and renders the ad, and only a
 * successful render reports the ad as loaded. showAd sets that same listener again before showing.
 * destroy releases the ad before the base cleanup runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 穿山甲插屏（模板渲染）广告：加载并渲染成功后算加载完成，展示时以插屏弹出，关闭时回调关闭
 */
public class TTExpressInteractionAd extends BaseAdLoader {

    /**
     * Set by a load that returned ads and cleared by destroy; showAd does nothing while it is
     * null.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Kept so that showAd can set the same listener again before showing.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;

    public TTExpressInteractionAd(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionItem,
                                  AdListener3 callback, AdSlotState slotState, String logTag) {
        super(context, controller, positionItem, callback, slotState, logTag);
    }

    @Override
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 300)
                .setImageAcceptedSize(640, 320);
        // A bid id, when present, makes the slot a bidding request; a null or empty one leaves it
        // plain.
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        // configureBuilder runs after the fixed settings and the bid id are in place.
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205786729L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public void runLoadTask() {
        long startTime = System.currentTimeMillis();
        getAdNative().loadNativeExpressAd(buildAdSlot(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The message is set before notifyLoadFailed, so the failure carries both the code
                // and the text.
                setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result fails without setting any message.
                if (ads == null || ads.isEmpty()) {
                    notifyLoadFailed();
                    return;
                }
                expressAd = ads.get(0);
                applyExtra(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(TTExpressInteractionAd.this));
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        if (adListener != null) adListener.onAdClosed();
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) adListener.onAdClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Showing is reported through onShow here, unlike onAdLoaded, which waits
                        // for the render.
                        if (adListener != null) adListener.onShow();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // A render failure counts as a failed load, because the ad has not yet
                        // been reported as loaded.
                        notifyLoadFailed();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded here means loaded and rendered; listeners hear nothing between
                        // the SDK's load and this point.
                        if (adListener != null) adListener.onAdLoaded();
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Rendering starts here, and its result arrives on onRenderSuccess or onRenderFail
                // above.
                expressAd.render();
            }
        });
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205786729L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (expressAd != null && activity != null) {
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205786729L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBiddingToken() {
        // Builds a fresh slot with the same settings a load uses, including the bid id if there is
        // one.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
    }

    @Override
    public void destroy() {
        if (expressAd != null) {
            // Setting the field to null makes any later showAd do nothing.
            expressAd.destroy();
            expressAd = null;
        }
        super.destroy();
    }
}
