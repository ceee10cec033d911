/*
 * Wraps one full-screen video ad from the TTAdSdk as a loader that the base class drives through
 * bidding, loading and showing. buildAdSlot describes the request and is shared by getBiddingToken
 * and runLoadTask. A successful load stores the ad and an interaction listener in fields, and
 * those two fields carry state from the load callback to showAd and parseExtraInfo. Show and ad
 * events are forwarded to adListener. showAd therefore does nothing until a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 【穿山甲广告对象】
 * <p>
 * 对chuanshanjia广告的封装，实现全屏视频广告相关业务功能
 */
public class PangleRewardVideoAd extends BaseAdLoader {

    /**
     * Null until the load-success callback assigns it, so showAd and parseExtraInfo depend on a
     * completed load.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built in the load callback and attached again on each showAd, so show-time events reach the
     * same forwarding listener.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public PangleRewardVideoAd(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem, AdListener3 listener, AdSlotState state, String tag) {
        super(context, controller, configItem, listener, state, tag);
    }

    @Override
    public boolean isBiddingEnabled() {
        // Returning true puts this loader on the bidding path, where getBiddingToken and the
        // adMarkup branch of buildAdSlot apply.
        return true;
    }

    @Override
    public Object getOptionalService() throws Throwable {
        return this.parseExtraInfo();
    }

    public AdSlot buildAdSlot() {
        // A fresh slot is built per call, so a token and a later load both reflect the current
        // codeId and adMarkup.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // TextUtils.isEmpty covers both null and "", so without a markup the slot is a plain
        // request with no bid attached.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs after the fixed settings, so subclass or base configuration can override the size,
        // deep link or orientation set above.
        configureBuilder(builder);
        return builder.build();
    }

    @Override
    public String getBiddingToken() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    public void runLoadTask() {
        AdSlot adSlot = buildAdSlot();
        TTAdNative adNative = getAdNative();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.error(logTag, this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Load state is cleared before the failure is reported, so anything reacting to
                // notifyLoadFailed sees the loader already reset.
                clearLoadState();
                // The failure detail is the SDK error code joined to its message.
                String detail = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                notifyLoadFailed(detail);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Logger.info(logTag, this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // Stored first because the listener below and later showAd calls read this field.
                fullScreenVideoAd = ad;
                applyExtra(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(PangleRewardVideoAd.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                        if (adListener != null) {
                            adListener.onShow();
                        }
                        // Falls back to an empty tag when no slot state was supplied.
                        SingletonHelper.getInstance(appContext).track(adSlotState != null ? adSlotState.getSourceTag() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onClose();
                            // Both close callbacks fire, in this order, on a single SDK close
                            // event.
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onComplete();
                        }
                        // Release runs on completion whether or not a listener is present.
                        SingletonHelper.getInstance(appContext).release();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                // The listener is attached before onAdLoaded fires, so a show triggered straight
                // from that callback already has events wired.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // Caching only logs here, and the overload that receives the ad is intentionally
                // empty.
                Logger.info(logTag, this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void showAd(Activity activity) {
        // With no loaded ad or no activity the call returns silently and reports no error.
        if (fullScreenVideoAd != null && activity != null) {
            // A new download listener and the stored interaction listener are set on every show,
            // which replaces whatever was attached before.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    /**
     * 通过反射逐层取出广告对象内部的字段，再调用其方法得到 JSON 数据
     */
    public JSONObject parseExtraInfo() throws Throwable {
        // Reads a field of the ad, then a field of that value, then calls a no-argument method and
        // casts the result. A missing member or a non-JSONObject result throws, and parseExtraInfo
        // and getOptionalService pass that on to the caller.
        ReflectUtils reflectUtils = ReflectUtils.reflect(this.fullScreenVideoAd);
        Object fieldValue = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object nestedValue = ReflectUtils.reflect(fieldValue).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return (JSONObject) ReflectUtils.reflect(nestedValue).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }
}
