package unnamed;

/**
 * Hears a content ad's life: loaded, shown, clicked, closed, and the content around it.
 */
public interface AdEventListener {
    /**
     * The listener must handle all the events without a default; the content events below may be
     * skipped.
     */
    void onAdShow();

    void onAdReady();

    void onAdExpired();

    void onAdStarted();

    void onAdDismissed();

    void onAdResult(Object result);

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String message);

    void onAdLoaded();

    void onSkippedVideo();

    /**
     * This one takes a message, unlike the plain ad events.
     */
    default void onAdImpression(String message) {
    }

    default void onAdClick() {
    }

    default void onContentImpression(String message) {
    }

    default void onContentClick() {
    }

    /**
     * The content data failed to load, apart from any ad error.
     */
    default void loadDataError(String message) {
    }
}
