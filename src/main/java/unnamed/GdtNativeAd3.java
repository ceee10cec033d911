/*
 * Adapts a NativeUnifiedAD feed ad to the RewardBidAdapter lifecycle. runLoadTask builds a loader,
 * passing bidId to its constructor when bidId is not empty, and requests one ad. The load callback
 * keeps the first NativeUnifiedADData in this class's own field, applies its price and extras,
 * wraps it in a GdtNativeAd2 stored in the superclass's nativeAd, and then tells adListener. Bid
 * notifications, resume and destroy act on that kept item and are skipped when no ad has loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通信息流广告
 */
public class GdtNativeAd3 extends RewardBidAdapter {

    /**
     * 广点通信息流实例
     */
    private NativeUnifiedADData nativeAd;

    /**
     * All arguments pass unchanged to RewardBidAdapter; loading only starts in runLoadTask.
     */
    public GdtNativeAd3(Context ctx, BaseAdController controller, PositionConfigBean.PositionConfigItem config,
                        AdListener3 listener, AdSlotState adSlotState, String localPlacementId) {
        super(ctx, controller, config, listener, adSlotState, localPlacementId);
    }

    /**
     * Returns the JSON object that readExtraInfo reads by reflection, so it throws if no ad has
     * loaded yet.
     */
    @Override
    public Object getOptionalService() throws Throwable {
        return readExtraInfo();
    }

    /**
     * Sends a loss notification to the loaded item with the given price, the fixed value 1 and
     * transactionId, after a debug log; it does nothing when no ad has loaded.
     */
    @Override
    public void onBidFinished(String transactionId, int price) {
        if (nativeAd != null) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + transactionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            nativeAd.sendLossNotification(price, 1, transactionId);
        }
    }

    /**
     * Sends a win notification carrying the inherited floorPriceCents; it is skipped when no ad
     * has loaded.
     */
    @Override
    public void onBidStart() {
        if (nativeAd != null) {
            nativeAd.sendWinNotification(floorPriceCents);
        }
    }

    @Override
    public void runLoadTask() {
        NativeUnifiedAD unifiedAd;
        // TextUtils.isEmpty treats null and "" alike, so either one takes the constructor without
        // bidId.
        if (TextUtils.isEmpty(bidId)) {
            unifiedAd = new NativeUnifiedAD(context, placementId, new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> nativeUnifiedADData) {
                    // A null or empty result goes to finishLoadFailed before any field is set, and
                    // adListener.onAdLoaded is not called.
                    if (nativeUnifiedADData == null || nativeUnifiedADData.isEmpty()) {
                        finishLoadFailed();
                        return;
                    }
                    // Only the first item is kept, which matches the loadData(1) request below.
                    nativeAd = nativeUnifiedADData.get(0);
                    // Price and extras are applied before the wrapper is built and before
                    // adListener is told.
                    applyPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    // 获取推广内容扩展字段数据
                    applyExtras(nativeAd.getExtraInfo());
                    VideoOption videoOption = null;
                    // A muteMode of 0 leaves videoOption null. A value of 1 mutes both autoplay
                    // and the detail page, and any other non-zero value builds an option with both
                    // unmuted; for example, muteMode 2 gives videoMuted false.
                    if (muteMode != 0) {
                        boolean videoMuted = muteMode == 1;
                        videoOption = new VideoOption.Builder()
                                .setAutoPlayMuted(videoMuted)
                                .setDetailPageMuted(videoMuted)
                                .build();
                    }
                    // The qualified super assignment sets the superclass's nativeAd, which is a
                    // different field from this class's nativeAd that holds the raw data item.
                    GdtNativeAd3.super.nativeAd = new GdtNativeAd2(
                            nativeAd, videoOption,
                            requestId,
                            getController().getPlatformName(),
                            placementId,
                            adListener);
                    // loaded is set before the callback, so a listener that checks it sees true.
                    loaded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    // Sends a bid report with an empty id, zero price and code 3, then logs and
                    // clears load state before reporting an error string built from the error code
                    // and message.
                    sendBidReport("", 0, 3);
                    Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    clearLoadState();
                    reportLoadError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                }
            });
        } else {
            // The handling matches the branch above; only the extra bidId constructor argument
            // differs.
            unifiedAd = new NativeUnifiedAD(context, placementId, new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> nativeUnifiedADData) {
                    if (nativeUnifiedADData == null || nativeUnifiedADData.isEmpty()) {
                        finishLoadFailed();
                        return;
                    }
                    nativeAd = nativeUnifiedADData.get(0);
                    applyPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    // 获取推广内容扩展字段数据
                    applyExtras(nativeAd.getExtraInfo());
                    VideoOption videoOption = null;
                    if (muteMode != 0) {
                        boolean autoMuted = muteMode == 1;
                        videoOption = new VideoOption.Builder().setAutoPlayMuted(autoMuted).setDetailPageMuted(autoMuted).build();
                    }
                    GdtNativeAd3.super.nativeAd = new GdtNativeAd2(nativeAd, videoOption, requestId, getController().getPlatformName(), placementId, adListener);
                    loaded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    sendBidReport("", 0, 3);
                    Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    clearLoadState();
                    reportLoadError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                }
            }, bidId);
        }
        NativeUnifiedAD adGdt2 = unifiedAd;
        // Requests a single ad, whose result arrives through the listener chosen above.
        adGdt2.loadData(1);
    }

    @Override
    public boolean isPreloadable() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    /**
     * When a wrapped ad exists, its listener is replaced by an AdListenerChain around adListener
     * whose onAdReleased only delegates to the parent. onShown runs whether or not an ad was
     * wrapped.
     */
    @Override
    public void showAd(Activity activity) {

        if (super.nativeAd != null) {

            super.nativeAd.setListener(new AdListenerChain(adListener, null) {
                @Override
                public void onAdReleased() {
                    super.onAdReleased();
                }
            });

        }

        onShown();
    }

    @Override
    public void destroy() {
        // Superclass cleanup runs first, then the raw data item is destroyed if one was loaded.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }

    }

    /**
     * 获取额外数据
     */
    public JSONObject readExtraInfo() throws Throwable {

        // Reads three private fields in turn, each named by a StringDecoder.decode result. If no
        // ad has loaded or any step returns null, the following getClass call throws.
        Object wrapped = ReflectUtils2.getPrivateField(nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object model = ReflectUtils2.getPrivateField(wrapped, wrapped.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The last lookup searches the superclass of model's runtime class, and the cast throws if
        // the value found is not a JSONObject.
        return (JSONObject) ReflectUtils2.getPrivateField(model, model.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onResume() {
        // Superclass resume runs first, then the raw data item is resumed if present.
        super.onResume();
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

}
