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

    private BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config, AdListener3 listener, AdSlotState state, String slotId) {
        super(context, controller, config, listener, state, slotId);
        nativeManager = new BaiduNativeManager(context, this.slotId);
    }

    @Override
    public void requestAd() {
        RequestParameters parameters = buildRequestParameters().build();
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getLoginTime());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> resp) {
                Logger.info(tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                if (resp == null || resp.size() == 0) {
                    applyLoadError(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                    return;
                }
                nativeResponse = resp.get(0);
                if (isStateReady()) {
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    applyBidPrice(price);
                }
                // style type 37 is a video feed ad
                if (nativeResponse.getStyleType() == 37) {
                    Logger.info(tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    currentAd = new BaiduNativeAd3(context, nativeResponse, listener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    Logger.info(tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    currentAd = new BaiduNativeAd2(nativeResponse, listener);
                }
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
                String errorMsg = code + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + msg;
                Logger.error(tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + errorMsg);
                applyLoadError(errorMsg);
                notifyLoadFailed();
            }

            @Override
            public void onNoAd(int code, String msg) {
                String errorMsg = code + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + msg;
                Logger.error(tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + errorMsg);
                applyLoadError(errorMsg);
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
        if (currentAd != null) {
            if (currentAd instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) currentAd).setContext(activity);
            }
            currentAd.setListener(new AdListenerChain(listener, null) {

                @Override
                public void onAdReleased() {
                    super.onAdReleased();
                    if (BaiduFeedAd.this.isStateReady() && BaiduFeedAd.this.nativeResponse != null) {
                        Logger.debug(BaiduFeedAd.this.tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getController().getPlatformName() +
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.slotId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.nativeResponse.getECPMLevel());
                        BaiduFeedAd.this.nativeResponse.biddingSuccess(BaiduFeedAd.this.nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        state = 2;
        dispatchShow();
    }

    @Override
    public Object fetchData() throws Throwable {
        return ReflectUtils.reflect(nativeResponse).field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void onBiddingFailed(AdLoader loser) {
        super.onBiddingFailed(loser);
        if (nativeResponse != null) {
            String ecpm = getPriceDescription();
            HashMap remindMap = buildStatsMap(loser);
            Logger.debug(tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getController().getPlatformName() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ecpm + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + remindMap.toString());
            nativeResponse.biddingFail(ecpm, remindMap);
        }
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }
}
