/*
 * Loads a primary ad and, when a second ad unit id is given, a secondary ad into the same
 * container, and sends every provider callback from both through one shared AdListener that
 * reports to a single OuterAdListener. Atomic flags record which ad loaded or failed. A lock,
 * together with the finished and timedOut flags, lets at most one onAdLoaded reach the outer
 * listener and blocks it once the hard timeout has fired. Callers set the outer listener and call
 * load, then startTimeouts to arm the near-timeout and hard-timeout callbacks, then show to pick
 * and display an ad; destroy releases both ads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class FallbackAdLoader {
    public final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private OuterAdListener outerListener;
    private AdInstance primaryAd;
    private AdInstance secondaryAd;
    private AdInstance currentAd;
    /**
     * Stays -1 until onNearTimeout or onTimeout stores elapsed milliseconds divided by 1000. While
     * it is -1, a secondary ad that loads early is held back, because -1000 never reaches a
     * non-negative limit.
     */
    private final AtomicInteger loadedSeconds = new AtomicInteger(-1);
    /**
     * Becomes true once the outer listener has been told onAdLoaded, so later load reports from
     * either ad are not repeated.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);
    /**
     * Set when the secondary ad reports it loaded; show, onAdFailed and onNearTimeout read it to
     * decide whether the secondary ad can be used.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);
    /**
     * Set by onTimeout when no load was reported in time; after that onAdLoaded returns without
     * notifying.
     */
    private final AtomicBoolean timedOut = new AtomicBoolean(false);
    /**
     * Guards the check-then-set of finished and timedOut, so a load report and the hard timeout
     * cannot both reach the outer listener.
     */
    private final Object lock = new Object();
    private final AtomicBoolean hasSecondary = new AtomicBoolean(false);
    private AdListener primaryListener;
    /**
     * Holds the near-timeout and hard-timeout callbacks. These are kept apart from timerHandler so
     * that cancelMainTimeouts leaves the auto-close timer posted by show in place.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Handler timerHandler = new Handler(Looper.getMainLooper());

    public AdInstance getCurrentAd() {
        return currentAd;
    }

    /**
     * Both ads share the one listener built here, so events from either ad look alike to it and
     * only the flags tell them apart.
     */
    public void load(@NonNull Context activity, @NonNull String primaryAdUnitId, @Nullable String secondaryAdUnitId, @NonNull ViewGroup container) {

        primaryListener = new AdListener() {

            // Only written; clicks are not passed on to the outer listener.
            public boolean clicked = false;

            @Override
            public void onVisibilityChanged(boolean isReady) {
                notifyOuterState(isReady);
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (outerListener != null) {
                    outerListener.onAdClosed();
                }
            }

            @Override
            public void onExposureChanged(boolean isReady) {
                notifyOuterState(isReady);
            }

            @Override
            public void onStateChanged(boolean isReady) {
                notifyOuterState(isReady);
            }


            // All three readiness callbacks end up here and reach the outer listener as
            // onVisibilityChanged.
            private void notifyOuterState(boolean isReady) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (outerListener != null) {
                    outerListener.onVisibilityChanged(isReady);
                }
            }

            // A skip is reported to the outer listener as onAdClicked2.
            @Override
            public void onAdSkipped() {
                if (outerListener != null) {
                    outerListener.onAdClicked2();
                }
            }


            @Override
            public void onAdClicked() {
                clicked = true;
            }


            // The failing callback sets its own failed flag before calling here. With a secondary
            // ad, failure is reported only when both have failed. Otherwise, if the other ad
            // already loaded, the surviving ad is reported through onAdLoaded. If neither has
            // loaded yet, nothing happens and the other ad's result or the timeout decides.
            @Override
            public void onAdFailed(String error) {

                if (hasSecondary.get()) {
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                        cancelMainTimeouts();
                        if (outerListener != null) {
                            outerListener.onAdLoadFailed();
                        }
                    } else {
                        // For example, the primary fails after the secondary loaded: initialized
                        // is true, so the secondary ad is reported as loaded.
                        if (primaryLoaded.get() || initialized.get()) {
                            cancelMainTimeouts();
                            if (outerListener != null) {
                                onAdLoaded();
                            }
                        }
                    }
                } else {
                    // With no secondary ad, a primary failure is reported straight away as a load
                    // failure.
                    if (primaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                        cancelMainTimeouts();
                        if (outerListener != null) {
                            outerListener.onAdLoadFailed();
                        }

                    }
                }
            }


            // Checking timedOut and finished under the lock makes this the single point that can
            // report success; it runs once at most, and never after the hard timeout.
            @Override
            public void onAdLoaded() {

                synchronized (lock) {
                    if (timedOut.get()) {
                        return;
                    }
                    // The pending timeouts are cancelled before the finished check, so a repeat
                    // call still clears them.
                    cancelMainTimeouts();
                    if (null != outerListener && !finished.get()) {

                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        outerListener.onAdLoaded();
                        finished.set(true);
                    }
                }
            }
        };
        // TextUtils.isEmpty treats both null and an empty id as having no secondary ad.
        if (!TextUtils.isEmpty(secondaryAdUnitId)) {
            hasSecondary.set(true);
        }
        // The primary request starts first, and the secondary starts right after it, so the two
        // load in parallel.
        loadPrimary(activity, primaryAdUnitId, container, primaryListener);

        if (hasSecondary.get()) {
            loadSecondary(activity, secondaryAdUnitId, container, primaryListener);
        }

    }

    /**
     * Parsed from JSON with the keys timeout and userGroup. getUserGroups splits userGroup on a
     * separator and returns an empty array when userGroup is null.
     */
    public static class AdConfig {
        @JSONField(name = "timeout")
        public int timeoutSeconds;

        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return new String[0];
        }

        @JSONField(name = "userGroup")
        public String userGroup;
    }

    /**
     * -1 means not read yet. If the store itself returns -1, the value is read again on every
     * call.
     */
    private int cachedTimeoutSeconds = -1; // 缓存超时时间（秒）


    public int getTimeoutSeconds() {

        if (cachedTimeoutSeconds == -1) {
            cachedTimeoutSeconds = SplashConfigStore.getInstance().getTimeout();
        }
        return cachedTimeoutSeconds;
    }

    /**
     * Fields are nulled after destroy so that later callbacks see no ad.
     */
    public void destroy() {
        if (primaryAd != null) {
            primaryAd.destroy();
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.destroy();
            secondaryAd = null;
        }

    }

    /**
     * isAdReady reads the primaryAd field, which is assigned only after loadAd returns, so a
     * callback that fires during loadAd reports not ready.
     */
    private void loadPrimary(Context activity, String adUnitId, ViewGroup container, @NonNull AdListener listener) {
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.setContext(activity);
        builder.setAdUnitId(adUnitId);
        builder.setContainer(container);
        builder.setEnabled(true);
        builder.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        primaryAd = ComponentManager.Companion.getInstance().getAdProvider().loadAd(builder, new AdCallback() {
            private boolean isAdReady() {
                return primaryAd != null && primaryAd.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isAdSourceReady(primaryAd.getAdInfo().getSourceType().getType());
            }

            @Override
            public void onAdExposed() {
                // Primary-ad events clear the auto-close timer posted by show; secondary-ad events
                // leave it running.
                timerHandler.removeCallbacksAndMessages(null);
                listener.onExposureChanged(isAdReady());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Set before forwarding, so that show and the shared onAdFailed see the primary ad
                // as usable.
                primaryLoaded.set(true);
                listener.onAdLoaded();
            }

            @Override
            public void onAdVisible() {
                timerHandler.removeCallbacksAndMessages(null);
                listener.onVisibilityChanged(isAdReady());
            }

            @Override
            public void onAdFailed(String p0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + p0;
                timerHandler.removeCallbacksAndMessages(null);
                // Must be set before calling the shared listener, which checks it to decide
                // whether to report failure.
                primaryFailed.set(true);
                listener.onAdFailed(p0);
            }

            @Override
            public void onAdStateChanged() {
                timerHandler.removeCallbacksAndMessages(null);
                listener.onStateChanged(isAdReady());
            }

            @Override
            public void onAdSkipped() {
                super.onAdSkipped();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdSkipped();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            // An error here is passed on as a close, not as a load failure.
            @Override
            public void onAdError(AuthResultBean errorInfo) {
                super.onAdError(errorInfo);
                timerHandler.removeCallbacksAndMessages(null);

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.getMessage() + StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdClosed();
            }
        });
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{});
        showAd(primaryAd);
    }

    public interface AdListener {
        void onStateChanged(boolean isReady);

        void onAdSkipped();

        void onAdClosed();

        void onAdLoaded();

        void onAdClicked();

        void onVisibilityChanged(boolean isReady);

        void onExposureChanged(boolean isReady);

        void onAdFailed(String error);

    }

    /**
     * prepare is called before load; both loaders call this only after storing the returned
     * instance in its field.
     */
    private void showAd(AdInstance ad) {
        ad.prepare();
        ad.load();
    }

    /**
     * Takes the smaller of the configured seconds converted to milliseconds and the global
     * millisecond timeout. For example, 3 s against 5000 gives 3000, while 8 s against 5000 gives
     * 5000.
     */
    private int computeTimeoutMillis() {
        int timeoutMs = getTimeoutSeconds() * 1000;
        int globalTimeout = ConfigCache.getInstance().getTimeoutMs();
        if (timeoutMs >= globalTimeout) {
            return globalTimeout;
        }
        return timeoutMs;
    }

    private void loadSecondary(Context activity, String adUnitId, ViewGroup container, AdListener listener) {
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.setContext(activity);
        builder.setAdUnitId(adUnitId);
        builder.setContainer(container);
        builder.setEnabled(true);
        builder.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        secondaryAd = ComponentManager.Companion.getInstance().getAdProvider().loadAd(builder, new AdCallback() {
            private boolean isAdReady() {
                return secondaryAd != null && secondaryAd.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isAdSourceReady(secondaryAd.getAdInfo().getSourceType().getType());
            }

            @Override
            public void onAdExposed() {
                listener.onExposureChanged(isAdReady());
            }

            // A secondary load is forwarded only once loadedSeconds has reached the limit. For
            // example, with a limit of 3000, a near timeout passing 3000 sets loadedSeconds to 3,
            // and 3000 >= 3000 forwards the load. Before that the load is only recorded, and
            // onNearTimeout forwards it later.
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                initialized.set(true);
                if (loadedSeconds.get() * 1000 >= computeTimeoutMillis()) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdVisible() {
                listener.onVisibilityChanged(isAdReady());
            }

            @Override
            public void onAdFailed(String p0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + p0;
                // Set before the shared listener runs, so that its both-failed check can pass.
                secondaryFailed.set(true);
                listener.onAdFailed(p0);
            }

            @Override
            public void onAdStateChanged() {
                listener.onStateChanged(isAdReady());
            }

            @Override
            public void onAdSkipped() {
                super.onAdSkipped();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdSkipped();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }
        });
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId;
        showAd(secondaryAd);

    }

    public interface OuterAdListener {
        void onVisibilityChanged(boolean isReady);

        void onAdTimeout();

        void onAdClosed();

        void onAdLoadFailed();

        void onAdLoaded();

        void onAdClicked2();
    }

    /**
     * The shared listener checks for null, so events that arrive before this is set are dropped.
     */
    public void setOuterListener(OuterAdListener listener) {
        this.outerListener = listener;
    }

    /**
     * Clears only the load timeouts, not the auto-close timer on timerHandler.
     */
    public void cancelMainTimeouts() {
        mainHandler.removeCallbacksAndMessages(null); // 取消nearTimeout和timeout

    }


    /**
     * When both ads loaded, the higher eCPM wins, and a tie keeps the primary ad. For example, a
     * primary at 12.0 and a secondary at 15.5 shows the secondary. If neither ad loaded, nothing
     * is shown and the auto-close timer is cleared.
     */
    public void show(Activity activity) {
        currentAd = null;
        if (primaryLoaded.get()) {
            currentAd = primaryAd;
        }
        if (initialized.get()) {
            if (null == currentAd) {
                currentAd = secondaryAd;
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                double primaryPrice = primaryAd.getAdInfo().getEcpm();
                double secondaryPrice = secondaryAd.getAdInfo().getEcpm();
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryPrice;
                if (secondaryPrice > primaryPrice) {
                    currentAd = secondaryAd;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }

            }

        }

        if (currentAd != null) {
            currentAd.preShow(activity);
            currentAd.show(activity);
            String adType = "";
            if (currentAd.getAdInfo() != null) {
                adType = currentAd.getAdInfo().getAdType();
            }
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType;
            // The auto-close delay is the global millisecond timeout in whole seconds; for
            // example, 5000 gives 5, and the ad closes after 5000 ms. A result of -1 skips the
            // timer.
            int timeout = ConfigCache.getInstance().getTimeoutMs() / 1000;
            if (timeout != -1) {
                // 移除所有旧定时器
                timerHandler.removeCallbacksAndMessages(null);

                // 启动新定时器
                timerHandler.postDelayed(() -> onDelayedShow(timeout), timeout * 1000L);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            timerHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Closes whichever ad show picked, once the auto-close delay has passed.
     */
    private void onDelayedShow(int delaySeconds) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + delaySeconds + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (null != currentAd) {
            currentAd.close();
        }
    }

    /**
     * Stores the elapsed seconds before taking the lock. If no load has been reported yet,
     * timedOut is marked so that any later onAdLoaded is dropped, and then the timeout is
     * reported.
     */
    private void onTimeout(int p0) {
        loadedSeconds.set(p0 / 1000);
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});
        synchronized (lock) {
            if (!finished.get()) {
                timedOut.set(true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (outerListener != null) {
                    outerListener.onAdTimeout();
                }
            }
        }
    }

    /**
     * A primary load is forwarded as soon as it happens, so only a secondary ad that loaded
     * earlier is pushed through the shared onAdLoaded here.
     */
    private void onNearTimeout(int p0) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + p0 + StringDecoder.decode(new byte[]{}, new byte[]{});

        loadedSeconds.set(p0 / 1000);
        if (initialized.get()) {
            primaryListener.onAdLoaded();
        }
    }

    /**
     * Earlier timeouts are cancelled first, so a repeat call never leaves two sets posted. For
     * example, a global limit of 5000 with a local 3 s posts the near timeout at 2990 ms and the
     * hard timeout at 5000 ms. The near timeout is skipped when its limit is not positive.
     */
    public void startTimeouts() {
        cancelMainTimeouts();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        int timeoutMs = ConfigCache.getInstance().getTimeoutMs();
        int nearTimeoutMs = computeTimeoutMillis();
        if (nearTimeoutMs > 0) {
            mainHandler.postDelayed(() -> onNearTimeout(nearTimeoutMs), nearTimeoutMs - 10);
        }
        mainHandler.postDelayed(() -> onTimeout(timeoutMs), timeoutMs);
    }
}
