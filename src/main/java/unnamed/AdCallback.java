package unnamed;

/**
 * Callback of one ad request. The callers of the ad code name the same event in several ways (onLoaded, onAdReceived,
 * onAdLoaded...); each event's names form a group, and a call to any name of a group reaches every other name of it
 * once, so a callback hears the event under whichever name it overrides.
 */
public class AdCallback {
    /**
     * Each group has its own bit because one call can be inside several groups at once, for
     * example an override of one event raising another.
     */
    private static final int LOADED = 1 << 0;
    private static final int DATA_READY = 1 << 1;
    private static final int SHOWN = 1 << 2;
    private static final int PREPARED = 1 << 3;
    private static final int STARTED = 1 << 4;
    private static final int EXPOSED = 1 << 5;
    private static final int CLICKED = 1 << 6;
    private static final int CLOSED = 1 << 7;
    private static final int DISMISSED = 1 << 8;
    private static final int FAILED = 1 << 9;
    private static final int SHOW_ERROR = 1 << 10;
    private static final int REWARDED = 1 << 11;
    private static final int SKIPPED = 1 << 12;
    private static final int SHOW_FINISHED = 1 << 13;
    private static final int TIMEOUT = 1 << 14;
    private static final int PAUSED = 1 << 15;
    private static final int RESUMED = 1 << 16;
    private static final int STATE_CHANGED = 1 << 17;

    /** The groups being passed on now, so that a name reached from its own group does not pass it on again. */
    private int dispatching;

    /**
     * A name reached while its group is already being passed on returns here. So an override that
     * calls super reaches each other name once, not in a loop. The field is a plain int, so a
     * callback should be driven from one thread at a time.
     */
    private boolean enter(int group) {
        if ((dispatching & group) != 0) {
            return false;
        }
        dispatching |= group;
        return true;
    }

    // ---- loaded ----

    private void loaded(int from) {
        if (!enter(LOADED)) {
            return;
        }
        try {
            // from skips the name the call came in by. For example, onAdLoaded() runs onLoaded,
            // onAdReceived, onShow and onAdReady, but not onAdLoaded again.
            if (from != 0) onLoaded();
            if (from != 1) onAdReceived();
            if (from != 2) onAdLoaded();
            // onShow is in the loaded group, so calling it reports a load, not a show.
            if (from != 3) onShow();
            if (from != 4) onAdReady();
        } finally {
            // Cleared in finally so an override that throws does not block the group for later
            // events.
            dispatching &= ~LOADED;
        }
    }

    /** The ad has loaded. */
    public void onLoaded() {
        loaded(0);
    }

    public void onAdReceived() {
        loaded(1);
    }

    public void onAdLoaded() {
        loaded(2);
    }

    public void onShow() {
        loaded(3);
    }

    public void onAdReady() {
        loaded(4);
    }

    // ---- data ready ----

    /** The ad's data (title, images) is ready. */
    public void onDataReady() {
    }

    // ---- shown ----

    private void shown(int from) {
        if (!enter(SHOWN)) {
            return;
        }
        try {
            if (from != 0) onShowRequest();
            if (from != 1) onAdShown();
            if (from != 2) onAdShowed();
            if (from != 3) onStart();
            if (from != 4) onShown();
            if (from != 5) onAdShow();
            if (from != 6) onAdVisible();
        } finally {
            dispatching &= ~SHOWN;
        }
        // Outside the guard but after the early return, so onAdPrepared runs once per outermost
        // show call.
        onAdPrepared();
    }

    /** The ad is going on screen. */
    public void onShowRequest() {
        shown(0);
    }

    public void onAdShown() {
        shown(1);
    }

    public void onAdShowed() {
        shown(2);
    }

    public void onStart() {
        shown(3);
    }

    public void onShown() {
        shown(4);
    }

    public void onAdShow() {
        shown(5);
    }

    public void onAdVisible() {
        shown(6);
    }

    // ---- prepared ----

    /** The ad is about to show: tips and dialogs go over it. */
    public void onAdPrepared() {
    }

    // ---- started ----

    /** The ad's video started. */
    public void onAdStarted() {
    }

    // ---- exposed ----

    private void exposed(int from) {
        if (!enter(EXPOSED)) {
            return;
        }
        try {
            if (from != 0) onExpose();
            if (from != 1) onAdExposed();
        } finally {
            dispatching &= ~EXPOSED;
        }
    }

    /** The ad was seen. */
    public void onExpose() {
        exposed(0);
    }

    public void onAdExposed() {
        exposed(1);
    }

    // ---- clicked ----

    private void clicked(int from) {
        if (!enter(CLICKED)) {
            return;
        }
        try {
            if (from != 0) onClick();
            if (from != 1) onAdClicked();
        } finally {
            dispatching &= ~CLICKED;
        }
    }

    /** The ad was clicked. */
    public void onClick() {
        clicked(0);
    }

    public void onAdClicked() {
        clicked(1);
    }

    // ---- closed ----

    private void closed(int from) {
        if (!enter(CLOSED)) {
            return;
        }
        try {
            if (from != 0) onClose();
            if (from != 1) onAdClosed();
            if (from != 2) onClosed();
            if (from != 3) onAdClose();
        } finally {
            dispatching &= ~CLOSED;
        }
    }

    /** The ad was closed. */
    public void onClose() {
        closed(0);
    }

    public void onAdClosed() {
        closed(1);
    }

    public void onClosed() {
        closed(2);
    }

    public void onAdClose() {
        closed(3);
    }

    // ---- dismissed ----

    private void dismissed(int from) {
        if (!enter(DISMISSED)) {
            return;
        }
        try {
            if (from != 0) onDismiss();
            if (from != 1) onDismissed();
        } finally {
            dispatching &= ~DISMISSED;
        }
    }

    /** The ad's page went away. */
    public void onDismiss() {
        dismissed(0);
    }

    public void onDismissed() {
        dismissed(1);
    }

    // ---- failed ----

    private void failed(int from, String msg) {
        if (!enter(FAILED)) {
            return;
        }
        try {
            // The String overloads of onError, onAdError and onAdFailed are the load-failure
            // group; the AuthResultBean ones are the show-error group. A bare null argument is
            // ambiguous, so cast it.
            if (from != 0) onError(msg);
            if (from != 1) onAdFailed(msg);
            if (from != 2) onFailed(msg);
            if (from != 3) onAdFail(msg);
            if (from != 4) onAdError(msg);
        } finally {
            dispatching &= ~FAILED;
        }
    }

    /** The ad did not load. */
    public void onError(String msg) {
        failed(0, msg);
    }

    public void onAdFailed(String msg) {
        failed(1, msg);
    }

    public void onFailed(String msg) {
        failed(2, msg);
    }

    public void onAdFail(String msg) {
        failed(3, msg);
    }

    public void onAdError(String msg) {
        failed(4, msg);
    }

    // ---- show error ----

    private void showerror(int from, AuthResultBean error) {
        if (!enter(SHOW_ERROR)) {
            return;
        }
        try {
            if (from != 0) onAdError(error);
            if (from != 1) onError(error);
            if (from != 2) onAdShowFailed(error);
            if (from != 3) onAdFailed(error);
            // onAdResult is in this group. onResult(AuthResultBean) stands alone and hears nothing
            // from it.
            if (from != 4) onAdResult(error);
        } finally {
            dispatching &= ~SHOW_ERROR;
        }
    }

    /** The ad did not show. */
    public void onAdError(AuthResultBean error) {
        showerror(0, error);
    }

    public void onError(AuthResultBean error) {
        showerror(1, error);
    }

    public void onAdShowFailed(AuthResultBean error) {
        showerror(2, error);
    }

    public void onAdFailed(AuthResultBean error) {
        showerror(3, error);
    }

    public void onAdResult(AuthResultBean error) {
        showerror(4, error);
    }

    // ---- rewarded ----

    private void rewarded(int from, AuthResultBean result) {
        if (!enter(REWARDED)) {
            return;
        }
        try {
            // Only onRewardEarned carries the result; every other name passes null. An
            // onRewardEarned override sees null when the event came in by another name.
            if (from != 0) onRewardEarned(result);
            if (from != 1) onAdCompleted();
            if (from != 2) onVideoFinish();
            if (from != 3) onVideoFinished();
            if (from != 4) onAdComplete();
            if (from != 5) onRewardFinished();
            if (from != 6) onStimulateSuccess();
            if (from != 7) onAdRewarded();
            if (from != 8) onReward();
        } finally {
            dispatching &= ~REWARDED;
        }
    }

    /** The video played to its end: the reward is earned. */
    public void onRewardEarned(AuthResultBean result) {
        rewarded(0, result);
    }

    public void onAdCompleted() {
        // Reward names without an argument send a null result.
        rewarded(1, null);
    }

    public void onVideoFinish() {
        rewarded(2, null);
    }

    public void onVideoFinished() {
        rewarded(3, null);
    }

    public void onAdComplete() {
        rewarded(4, null);
    }

    public void onRewardFinished() {
        rewarded(5, null);
    }

    public void onStimulateSuccess() {
        rewarded(6, null);
    }

    public void onAdRewarded() {
        rewarded(7, null);
    }

    public void onReward() {
        rewarded(8, null);
    }

    // ---- skipped ----

    private void skipped(int from) {
        if (!enter(SKIPPED)) {
            return;
        }
        try {
            if (from != 0) onSkip();
            if (from != 1) onAdSkipped();
            if (from != 2) onVideoSkipped();
        } finally {
            dispatching &= ~SKIPPED;
        }
    }

    /** The video was skipped. */
    public void onSkip() {
        skipped(0);
    }

    public void onAdSkipped() {
        skipped(1);
    }

    public void onVideoSkipped() {
        skipped(2);
    }

    // ---- show finished ----

    /** The ad finished showing. */
    public void onShowFinish() {
    }

    // ---- timeout ----

    private void timeout(int from) {
        if (!enter(TIMEOUT)) {
            return;
        }
        try {
            if (from != 0) onAdTimeout();
            if (from != 1) onTimeout();
        } finally {
            dispatching &= ~TIMEOUT;
        }
    }

    /** The ad did not answer in time. */
    public void onAdTimeout() {
        timeout(0);
    }

    public void onTimeout() {
        timeout(1);
    }

    // ---- paused ----

    public void onAdPaused() {
    }

    // ---- resumed ----

    public void onAdResumed() {
    }

    // ---- state changed ----

    public void onAdStateChanged() {
    }

    // ---- auth result ----

    /** The result of verifying the ad's reward with the server. */
    public void onResult(AuthResultBean data) {
    }
}
