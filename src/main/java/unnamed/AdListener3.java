package unnamed;

/**
 * Listener of one ad's life: load, show, click, close and the video and reward events.
 */
public interface AdListener3 {
    default void onAdLoaded() {
    }

    default void onAdFailed(String message) {
    }

    default void onAdShowed() {
    }

    default void onAdShowFailed() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onSkippedVideo() {
    }

    default void onVideoFinish() {
    }

    default void onRewardFinish() {
    }

    default void onAdPaused() {
    }

    default void onAdResumed() {
    }

    default void onAdReleased() {
    }

    default void onAdPrepared() {
    }

    default void onAdDataReady(NativeAdBase<?> data) {
    }

    default void onAdShowRequest() {
    }

    default void onAdShowFinish() {
    }

    default void onAdExposed() {
    }

    default void onAdDismiss() {
    }

    default void onAdRewardEarned(KeyValueInfo rewardInfo) {
    }

    default void onAdRewardSkip(KeyValueInfo rewardInfo) {
    }

    default void destroy() {
    }

    default void loadAd() {
    }
}
