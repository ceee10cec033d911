/*
 * Wraps one ad instance from the ad component and adds a load timeout, a one-shot tip view and an
 * optional dialog shown when the ad is prepared. Constructors that take a callback wrap it in
 * ListenerWrapper and register that on the instance, so every SDK callback passes through the
 * wrapper before reaching the caller. showWithTimeout starts loading and posts a timeout task on
 * the shared handler, and each display or received/failed/timeout callback clears that handler.
 * The handler, the dismissed flag, tipText and pendingDialog are shared between the outer methods
 * and the inner wrapper. In debug builds, some entry points skip the SDK and replay callbacks
 * after a short delay.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdLoader2 {

    /**
     * Created once in each constructor and used for every load, display and lifecycle call of this
     * loader.
     */
    private final AdInstance adCore;
    //广告加载监听，展示时用于显示提示或弹窗
    private ListenerWrapper listenerWrapper;
    /**
     * Consumed and cleared by the next onAdPrepared.
     */
    private String tipText;

    public AdLoader2(AdRequestBuilder param) {
        adCore = ComponentManager.Companion.getInstance().getAdComponent().createAd(param);
    }

    public void showAd() {
        // When the feature flag is off, nothing is requested.
        if (StorageManager.getInstance().isFeatureEnabled()) {
            adCore.preload();
        }
    }

    public AdInfoBean getAdInfo() {
        return adCore.getInfo();
    }

    public void showWithDefaultTimeout() {
        // Five seconds.
        showWithTimeout(5000L);
    }

    //加载广告，不设超时
    public void load() {
        // Unlike showWithTimeout, this posts no timeout task and leaves dismissed unchanged.
        adCore.startLoad();
    }

    /**
     * The no-argument Handler binds to the creating thread's Looper, so the loader must be built
     * on a Looper thread, normally the main thread.
     */
    private Handler handler = new Handler();

    public void showWithTimeout(long timeOutMiss) {
        // Drops any earlier timeout task so that at most one is pending for this load.
        handler.removeCallbacksAndMessages(null);
        // In debug builds, when a stored debug setting matches, loading is skipped and a timeout
        // is reported after 2 s.
        if (DebugConfig.isDebug() && MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            MainThreadRunner.runDelayed(() -> notifyTimeout(), 2000L);
            return;
        }
        // In debug builds, the drama debug switch instead fakes a failure after 2 s.
        if (DebugConfig.isDebug() && DramaDebug.isDebugSwitchOn()) {
            MainThreadRunner.runDelayed(() -> notifyFailed(), 2000L);
            return;
        }
        adCore.startLoad();
        // Reset before the new timeout is posted, so this load's own failure callback is not
        // swallowed.
        dismissed = false;
        // With 5000 ms, if none of onAdReceived, onAdFailed or onAdTimeout clears the handler
        // within 5 s, handleTimeout reports a failure itself.
        handler.postDelayed(() -> handleTimeout(), timeOutMiss);
    }

    /**
     * Set once the timeout task has reported failure; the next onAdFailed or onAdTimeout from the
     * SDK is swallowed and clears it again, so it covers one late callback.
     */
    private boolean dismissed = false;

    /**
     * Queues a dialog carrying the given text, to be shown once the ad is prepared, then displays
     * the ad.
     */
    public void showTip(Activity context, String text) {
        // Display starts now, so a pending load timeout must not fire.
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebug() && MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Debug replay: prepared then clicked, so any queued tip or dialog is still shown.
            MainThreadRunner.runDelayed(() -> releaseAdOnError(), 1L);
            return;
        }
        Dialog2.Config pendingDialog = new Dialog2.Config();
        // Kept in the field so ListenerWrapper.onAdPrepared can show it.
        this.pendingDialog = pendingDialog;
        pendingDialog.duration = -1L;
        pendingDialog.message = text;
        adCore.display(context);
    }

    private Dialog2.Config pendingDialog = null;

    /**
     * Queues both a tip view and a caller-supplied dialog config for the next onAdPrepared.
     */
    public void showDialog(Activity context, String tip, Dialog2.Config pendingDialog) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebug() && MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            MainThreadRunner.runDelayed(() -> releaseAdDelayed(), 1L);
            return;
        }
        this.tipText = tip;
        this.pendingDialog = pendingDialog;
        adCore.display(context);
    }

    public void show(Activity context) {
        // A null tip means no tip view is shown.
        showWithTip(context, null);
    }

    public void showWithTip(Activity context, String tip) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebug() && MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            MainThreadRunner.runDelayed(() -> releaseAdLater(), 1L);
            return;
        }
        // Replaces any earlier tip but leaves pendingDialog as is, so a dialog queued earlier
        // still appears on the next prepare.
        this.tipText = tip;
        adCore.display(context);
    }

    public boolean isReady() {
        return adCore.isLoaded();
    }

    public void refreshAd() {
        adCore.refresh();
    }

    public void pauseAd() {
        adCore.pause();
    }

    public void resumeAd() {
        adCore.resume();
    }

    public void resumeAdView() {
        adCore.resumeView();
    }

    /**
     * Non-static so it reads and clears the outer handler, dismissed, tipText and pendingDialog;
     * each override calls super first, then forwards to the delegate.
     */
    public class ListenerWrapper extends AdCallback {
        private final AdInstance adRequest;
        private final AdCallback delegate;

        public ListenerWrapper(AdInstance adInstance, AdCallback aListenerAdapter) {
            this.adRequest = adInstance;
            delegate = aListenerAdapter;
        }

        @Override
        public void onAdReceived() {
            super.onAdReceived();
            // The ad arrived, so the pending timeout task is cancelled.
            handler.removeCallbacksAndMessages(null);
            delegate.onAdReceived();
        }

        @Override
        public void onAdShown() {
            super.onAdShown();
            delegate.onAdShown();
        }

        @Override
        public void onAdError(AuthResultBean error) {
            super.onAdError(error);
            delegate.onAdError(error);
        }

        @Override
        public void onAdTimeout() {
            super.onAdTimeout();
            handler.removeCallbacksAndMessages(null);
            //超时任务已经回调过失败，忽略本次回调
            if (dismissed) {
                dismissed = false;
                return;
            }
            // Reached only when no timeout task has already reported failure.
            delegate.onAdTimeout();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            delegate.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            delegate.onAdClosed();
        }

        @Override
        public void onAdFailed(String msg) {
            super.onAdFailed(msg);
            // Clears the timeout task first so a failure is never reported twice by this path.
            handler.removeCallbacksAndMessages(null);
            //超时任务已经回调过失败，忽略本次回调
            if (dismissed) {
                dismissed = false;
                return;
            }
            delegate.onAdFailed(msg);
        }

        @Override
        public void onAdExposed() {
            super.onAdExposed();
            delegate.onAdExposed();
        }

        @Override
        public void onAdSkipped() {
            super.onAdSkipped();
            delegate.onAdSkipped();
        }

        @Override
        public void onAdStarted() {
            super.onAdStarted();
            delegate.onAdStarted();
        }

        @Override
        public void onAdPrepared() {
            super.onAdPrepared();
            // Counts prepared ads per position id when both the request and its id are present.
            if (adRequest.getRequest() != null && adRequest.getRequest().getPositionId() != null) {
                AppPrefsStore.INSTANCE.increaseCounter((adRequest.getRequest().getPositionId()));
            }
            // Shown on the current top activity; tipText is cleared even when there is none, so a
            // stale tip never appears on a later prepare.
            if (!TextUtils.isEmpty(tipText)) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    AdTipView tipView = new AdTipView(activity);
                    tipView.bind(AdLoader2.this.getParam().getPositionId(), tipText, null);
                    tipView.show(AdLoader2.this.getParam().getPositionId());
                }
                tipText = null;
            }
            // The dialog is dropped after one attempt, shown or not.
            if (pendingDialog != null) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    new Dialog2(activity).show(pendingDialog);
                }
                pendingDialog = null;
            }
            // The delegate is told only after the tip and dialog have been shown.
            delegate.onAdPrepared();
        }

        @Override
        public void onAdCompleted() {
            super.onAdCompleted();
            delegate.onAdCompleted();
        }
    }

    //加载超时：回调失败，并标记忽略之后的一次失败或超时回调
    private void handleTimeout() {
        // Null when no callback was ever registered.
        if (listenerWrapper != null) {
            listenerWrapper.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Set after reporting; the wrapper's onAdFailed saw dismissed as false (showWithTimeout
        // reset it), so this failure passes and only the next late SDK failure or timeout is
        // swallowed.
        dismissed = true;
    }

    /**
     * Debug-only fake failure; dismissed is not touched.
     */
    private void notifyFailed() {
        if (listenerWrapper != null) {
            listenerWrapper.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyTimeout() {
        if (listenerWrapper != null) {
            listenerWrapper.onAdTimeout();
        }
    }

    /**
     * Debug replay of prepare then click, scheduled by showTip.
     */
    private void releaseAdOnError() {
        if (listenerWrapper != null) {
            listenerWrapper.onAdPrepared();
            listenerWrapper.onAdClicked();
        }
    }

    /**
     * Same replay, scheduled by showWithTip.
     */
    private void releaseAdLater() {
        if (listenerWrapper != null) {
            listenerWrapper.onAdPrepared();
            listenerWrapper.onAdClicked();
        }
    }

    /**
     * Same replay, scheduled by showDialog.
     */
    private void releaseAdDelayed() {
        if (listenerWrapper != null) {
            listenerWrapper.onAdPrepared();
            listenerWrapper.onAdClicked();
        }
    }

    public AdRequestBuilder getParam() {
        return adCore.getRequest();
    }


    /**
     * Builds a request from the context and position id alone.
     */
    public AdLoader2(Context context, String positionID, AdCallback adListenerAdapter) {
        AdRequestBuilder param = new AdRequestBuilder();
        param.setContext(context);
        param.setPositionId(positionID);
        adCore = ComponentManager.Companion.getInstance().getAdComponent().createAd(param);
        listenerWrapper = new ListenerWrapper(adCore, adListenerAdapter);
        adCore.setListener(listenerWrapper);
    }

    public AdLoader2(Context context, String positionID, ViewGroup container, AdCallback adListenerAdapter) {
        AdRequestBuilder param = new AdRequestBuilder();
        param.setContext(context);
        param.setPositionId(positionID);
        // The banner variant also passes the container the ad is rendered into.
        param.setBannerContainer(container);
        adCore = ComponentManager.Companion.getInstance().getAdComponent().createAd(param);
        listenerWrapper = new ListenerWrapper(adCore, adListenerAdapter);
        adCore.setListener(listenerWrapper);
    }

    public AdLoader2(AdRequestBuilder param, AdCallback adListenerAdapter) {
        adCore = ComponentManager.Companion.getInstance().getAdComponent().createAd(param);
        listenerWrapper = new ListenerWrapper(adCore, adListenerAdapter);
        adCore.setListener(listenerWrapper);
    }

    public AdCallback getListener() {
        return listenerWrapper;
    }

    /**
     * Replaces the wrapper and registers it through the request object instead of
     * adCore.setListener.
     */
    public void setListener(AdCallback aListenerAdapter) {
        listenerWrapper = new ListenerWrapper(adCore, aListenerAdapter);
        adCore.getRequest().setListener(listenerWrapper);
    }

    /**
     * Preloads through a separate ad instance not tied to any loader; with 3000 the preload runs 3
     * s later via MainThreadRunner, and with zero or a negative value it runs at once on the
     * calling thread.
     */
    public static void preloadWithDelay(AdRequestBuilder param, int delayedPreLoadTime) {
        if (delayedPreLoadTime > 0) {
            MainThreadRunner.runDelayed(() -> {
                ComponentManager.Companion.getInstance().getAdComponent().createAd(param).preload();
            }, delayedPreLoadTime);
        } else {
            ComponentManager.Companion.getInstance().getAdComponent().createAd(param).preload();
        }
    }

}
