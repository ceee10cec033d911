/*
 * Every callback has an empty or forwarding default, so an implementation overrides only the
 * events it needs. The alias methods funnel other loaders' names into one canonical callback each:
 * the show names reach onAdShowed, the impression names onAdExposed, the close names onAdClosed,
 * onDismiss onAdDismiss, the completion names onVideoFinish and the reward names onRewardFinish.
 * Overriding the canonical method therefore catches every alias, while overriding an alias cuts
 * its forward.
 */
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

    // ---- the same events under the names other loaders use ----

    default void onAdShow() {
        // onAdShow, onShow and onAdPresent all end here, so one override of onAdShowed serves all
        // three names.
        onAdShowed();
    }

    default void onShow() {
        onAdShowed();
    }

    default void onAdPresent() {
        onAdShowed();
    }

    default void onAdImpression() {
        onAdExposed();
    }

    default void onExposure() {
        onAdExposed();
    }

    default void onClose() {
        onAdClosed();
    }

    default void notifyAdClose() {
        onAdClosed();
    }

    default void notifyClose() {
        onAdClosed();
    }

    default void beforeAdClosed() {
    }

    default void onDismiss() {
        onAdDismiss();
    }

    default void onComplete() {
        onVideoFinish();
    }

    default void onVideoComplete() {
        onVideoFinish();
    }

    default void onRewardGranted() {
        onRewardFinish();
    }

    default void onReward() {
        onRewardFinish();
    }

    default void onAdRequestStart() {
    }

    default void onAdRequest(KeyValueInfo info) {
    }

    default void loadAdWithParams(KeyValueInfo info) {
    }

    default void onAdEvent(NativeAdBase data) {
    }

    /**
     * A null error becomes a null message rather than a NullPointerException, so onAdFailed must
     * accept null.
     */
    default void onError(KeyValueInfo error) {
        onAdFailed(error != null ? error.getMessage() : null);
    }

    /**
     * The chain runs onAdError to onError to onAdFailed, so overriding onError also changes what
     * onAdError does.
     */
    default void onAdError(KeyValueInfo error) {
        onError(error);
    }

    /**
     * The error object is dropped; only the fact of the failure reaches onAdShowFailed.
     */
    default void onShowError(KeyValueInfo error) {
        onAdShowFailed();
    }

    default void onFallback() {
    }
}
