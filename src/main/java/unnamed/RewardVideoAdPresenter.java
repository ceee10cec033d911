/*
 * Loads one reward video through the KS ad SDK and plays it, turning the SDK's callbacks into
 * calls on the shared ad listener. runLoadTask passes requestAd to runWhenReady of the base loader
 * rather than calling it itself. requestAd keeps the first ad of a successful load in
 * rewardVideoAd, and show plays that ad later. A failed or empty load clears the load state before
 * it reports the error. show does nothing until an enabled ad and an activity are both present.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 快手激励视频广告：加载、展示，并把播放、奖励、点击、关闭告诉监听
 */
public class RewardVideoAdPresenter extends KsBaseAdLoader {
    /**
     * Set only by a load that returned a non-null first ad, and read by show; a later failed load
     * leaves it as it was.
     */
    private KsRewardVideoAd rewardVideoAd;

    public RewardVideoAdPresenter(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem configItem,
                                  AdListener3 adListener3, AdSlotState adSlotState, String tag) {
        super(context, baseAdController, configItem, adListener3, adSlotState, tag);
    }

    @Override
    public void runLoadTask() {
        long startTime = System.currentTimeMillis();
        // The request is handed to runWhenReady instead of being called here, so the base loader
        // decides when it runs.
        runWhenReady(this::requestAd);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPreloadable() {
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        // buildScene comes from the base loader; the result arrives on the listener below, not as
        // a return value.
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The load state is cleared before handleError runs, in this failure path and in
                // the empty-result one below.
                clearLoadState();
                handleError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> ads) {
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
                // Only the first ad is kept; a null list, an empty list or a null first entry goes
                // to the failure branch.
                if (ads != null && ads.size() > 0 && ads.get(0) != null) {
                    rewardVideoAd = ads.get(0);
                    handleExtraData(rewardVideoAd.getMediaExtraInfo());
                    // ECPM is reported divided by 100, so 1500 becomes 15.0; a value of zero or
                    // below is not reported at all.
                    if (rewardVideoAd.getECPM() > 0) {
                        reportEcpm(rewardVideoAd.getECPM() / 100D);
                    }
                    if (adListener != null) {
                        // The listener hears onAdLoaded only after the ad and its extra data are
                        // stored.
                        adListener.onAdLoaded();
                    }
                } else {
                    clearLoadState();
                    handleError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A missing or disabled ad, or a null activity, shows nothing and calls no listener.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is set on every show, before showRewardVideoAd, so the
            // callbacks are in place when playback begins.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if (adListener != null) adListener.onAdClicked();
                }

                @Override
                public void onPageDismiss() {
                    // Closing the page sends onAdDismiss and then onAdClosed.
                    if (adListener != null) {
                        adListener.onAdDismiss();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // Play errors are only logged; the listener is not told of them.
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                }

                @Override
                public void onVideoPlayEnd() {
                    if (adListener != null) adListener.onVideoFinish();
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    if (adListener != null) adListener.onSkippedVideo();
                }

                @Override
                public void onVideoPlayStart() {
                    // The start of playback, not the load, is what counts as the ad being shown.
                    if (adListener != null) adListener.onAdShowed();
                }

                @Override
                public void onRewardVerify() {
                    if (adListener != null) adListener.onRewardGranted();
                }
            });
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // A muteMode of 0 leaves the SDK's sound setting alone, 1 turns the sound off, and any
            // other value turns it on.
            if (muteMode != 0) {
                playConfig.setVideoSoundEnable(!(muteMode == 1));
            }
            rewardVideoAd.showRewardVideoAd(activity, playConfig);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
