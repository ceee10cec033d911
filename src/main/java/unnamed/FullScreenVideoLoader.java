/*
 * Loads and shows a Baidu full-screen video ad as one bidding loader of an ad position. loadAd
 * builds the SDK ad with the context and unit id inherited from BiddingAdLoader. It attaches a
 * listener that forwards show, click, close, skip and completion to adListener, then starts the
 * load; showAd can only play the ad once loadAd has run. A failed load is logged and passed to
 * onLoadFailed. A successful load first reports the ad's eCPM when the loader's state allows, then
 * tells the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 百度全屏视频广告：加载、展示，并把展示、点击、跳过、播完、关闭告诉监听
 */
public class FullScreenVideoLoader extends BiddingAdLoader {
    private FullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoLoader(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdListener3 adListener, AdSlotState slotState, String str) {
        super(context, baseAdController, positionConfigItem, adListener, slotState, str);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Each forwarding callback checks adListener for null, so a loader made without a listener
        // still loads and plays. The video download callbacks stay empty because load results
        // arrive through onAdLoaded and onAdFailed.
        this.fullScreenVideoAd = new FullScreenVideoAd(this.context, this.unitId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                if (adListener != null) adListener.onShow();
            }

            @Override
            public void onAdClick() {
                if (adListener != null) adListener.onAdClicked();
            }

            @Override
            public void onAdClose(float playScale) {
                if (adListener != null) adListener.onAdClosed();
            }

            @Override
            public void onAdFailed(String reason) {
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                onLoadFailed(reason);
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void playCompletion() {
                if (adListener != null) adListener.onVideoFinish();
            }

            @Override
            public void onAdSkip(float playScale) {
                if (adListener != null) adListener.onSkippedVideo();
            }

            @Override
            public void onAdLoaded() {
                // The SDK's eCPM level string is parsed into a price and reported only while
                // isStateReady holds; the listener hears of the load either way.
                if (isStateReady()) {
                    reportEcpm(parsePrice(fullScreenVideoAd.getECPMLevel()));
                }
                if (adListener != null) adListener.onAdLoaded();
            }
        });
        this.fullScreenVideoAd.load();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205786368L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Before loadAd the field is null and this call does nothing.
        if (this.fullScreenVideoAd != null) {
            this.fullScreenVideoAd.show();
        }
    }
}
