/*
 * Loads a Baidu feed ad through BaiduNativeManager, keeps the first response it returns and wraps
 * it in a native ad object, and reports its eCPM level as a bid price to the bidding base class.
 * requestAd must run first, because its load callback fills nativeResponse and nativeAd, which
 * showAd, fetchData and onBiddingFailed then read. An empty load, a failed load or a no-ad result
 * records an error message and calls notifyLoadFailed, not onAdLoaded. When a shown ad is
 * released, the response is told it won at its own eCPM level; when the auction is lost, it is
 * told it failed, along with stats about the winner.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends BiddingAdLoader {

    /**
     * Built once in the constructor and reused for every request.
     */
    private BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config, AdListener3 listener, AdSlotState state, String slotId) {
        super(context, controller, config, listener, state, slotId);
        // placementId is read after super(...) has run, so the manager gets the value the base
        // constructor set.
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public void requestAd() {
        RequestParameters parameters = buildRequestParameters().build();
        // The app id is set on each request from the global app config, just before the load
        // starts.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getAppIdValue());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> resp) {
                Logger.info(tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                // A null list and an empty list both count as a failed load. Only the first
                // response is kept, and any others are dropped.
                if (resp == null || resp.size() == 0) {
                    setErrorMessage(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                    return;
                }
                nativeResponse = resp.get(0);
                // The bid price is set only when isStateReady() is true. Otherwise it is left
                // unchanged.
                if (isStateReady()) {
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setBidPrice(price);
                }
                // style type 37 is a video feed ad
                if (nativeResponse.getStyleType() == 37) {
                    Logger.info(tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    // Video ads also get the context, and their material is preloaded at once. The
                    // cast assumes the SDK returned an XAdNativeResponse.
                    nativeAd = new BaiduNativeAd3(context, nativeResponse, listener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    Logger.info(tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    nativeAd = new BaiduNativeAd2(nativeResponse, listener);
                }
                // The response and wrapper are stored even when no listener is set.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onLpClosed() {
                Logger.info(tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int code, String msg) {
                // The code and message are joined into one error string. onNoAd follows the same
                // path.
                String errorMsg = code + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + msg;
                Logger.error(tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + errorMsg);
                setErrorMessage(errorMsg);
                notifyLoadFailed();
            }

            @Override
            public void onNoAd(int code, String msg) {
                String errorMsg = code + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + msg;
                Logger.error(tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + errorMsg);
                setErrorMessage(errorMsg);
                notifyLoadFailed();
            }

            @Override
            public void onVideoDownloadFailed() {
                Logger.info(tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger.info(tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (nativeAd != null) {
            if (nativeAd instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) nativeAd).setContext(activity);
            }
            // The chain forwards events to the original listener and adds a win notice when the ad
            // is released.
            nativeAd.setListener(new AdListenerChain(listener, null) {

                @Override
                public void onAdReleased() {
                    super.onAdReleased();
                    // The win notice needs a ready state and a loaded response. The price reported
                    // back is the response's own eCPM level.
                    if (BaiduFeedAd.this.isStateReady() && BaiduFeedAd.this.nativeResponse != null) {
                        Logger.debug(BaiduFeedAd.this.tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getController().getPlatformName() +
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.placementId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.nativeResponse.getECPMLevel());
                        BaiduFeedAd.this.nativeResponse.biddingSuccess(BaiduFeedAd.this.nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // The state is set to 2 and onShown runs even when nativeAd is null.
        state = 2;
        onShown();
    }

    @Override
    public Object fetchData() throws Throwable {
        // Reads a field of the stored response by reflection. Any reflection failure reaches the
        // caller as the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void onBiddingFailed(AdLoader loser) {
        // The base class handles the loss first. The SDK is notified only if a response was
        // loaded.
        super.onBiddingFailed(loser);
        if (nativeResponse != null) {
            String ecpm = getPriceDescription();
            HashMap remindMap = buildStatsMap(loser);
            Logger.debug(tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getController().getPlatformName() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + placementId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ecpm + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + remindMap.toString());
            nativeResponse.biddingFail(ecpm, remindMap);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isValid() {
        // Validity is left entirely to the base class.
        return super.isValid();
    }
}
