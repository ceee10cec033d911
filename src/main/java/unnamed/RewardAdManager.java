/*
 * A lazily created singleton decides whether a reward-video flow may run, waits for a numeric
 * value, loads an ad through the component provider, then posts the ad's details as JSON and
 * reports the outcome. processPending and setPendingValue may arrive in either order: a stored
 * value is used at once, while a missing value (0) arms a 5-second timer that setPendingValue
 * cancels and acts on. Results go through notifyResult, which posts a sticky ResultEvent and calls
 * the ad provider's onResult; timer expiry instead posts a false event and asks the provider to
 * reload. pendingValue, pendingTimer and the cached availability are the state shared between
 * these calls.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 激励视频广告管理器
 */
public class RewardAdManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static RewardAdManager sInstance;

    /**
     * 0 means no value has arrived yet, INVALID_VALUE means no usable value, and any other number
     * is passed to requestAd.
     */
    private final AtomicLong pendingValue = new AtomicLong(0);

    /**
     * True only while processPending is waiting on the timer; setPendingValue reads it to decide
     * between storing the value and starting the request itself.
     */
    private AtomicBoolean pendingTimer = new AtomicBoolean(false);

    /**
     * Null until the first isAvailable call, then fixed for the life of the singleton, so later
     * storage or user changes are not reflected.
     */
    private Boolean cachedAvailability;

    private Disposable timerSubscription;

    /**
     * Replaced by each requestAd after the previous one is released; the load callbacks read this
     * field rather than a captured reference.
     */
    public AdInstance currentRequest;
    
    public static final long INVALID_VALUE = -1;

    private RewardAdManager() {
        // 私有构造函数，防止外部实例化
    }

    public static RewardAdManager getInstance() {
        if (sInstance == null) {
            synchronized (RewardAdManager.class) {
                if (sInstance == null) {
                    sInstance = new RewardAdManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The event is posted sticky so subscribers that register after the result still receive the
     * latest one; the event manager is flushed first.
     */
    private void postResultEvent(boolean result) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        ComponentManager.instance.getProvider().getEventManager().flush();
        // 发送事件
        EventBus.getDefault().postSticky(new ResultEvent(result));
    }

    /**
     * The first flag is false on the paths where no ad attempt was started (unavailable, invalid
     * value) and true once loading or reporting has run.
     */
    private void notifyResult(boolean success, boolean result) {
        postResultEvent(result);
        ComponentManager.instance.getProvider().getAdProvider().onResult(success, result);
    }

    private void releaseRequest() {
        if (currentRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            currentRequest.release();
            currentRequest = null;
        }
    }

    /**
     * Only in debug builds with a saved value that differs from a decoded sentinel, the ad load is
     * skipped and a synthetic reward-video entry is reported; e.g. "1.5" becomes price 1.5, while
     * "abc" fails parsing and returns false so the normal load proceeds.
     */
    private boolean tryDirectReward() {
        if (!DebugConfig.isDebugEnabled()) {
            return false;
        }
        String debugValue = InformationEdit.getSavedValue();
        if (TextUtils.isEmpty(debugValue)) {
            return false;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(debugValue)) {
            return false;
        }
        AdInfoBean adInfo = new AdInfoBean();
        adInfo.setSlotId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfo.setAdType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfo.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
        adInfo.setUnitId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            adInfo.setPrice(Double.parseDouble(debugValue));
        } catch (NumberFormatException e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        reportInfo(adInfo);
        return true;
    }

    /**
     * Unlike notifyResult this skips the provider's onResult and requests a fresh ad instead.
     */
    private void onWaitComplete() {
        postResultEvent(false);
        ComponentManager.instance.getProvider().getAdProvider().reloadAd();
    }

    /**
     * Any exception while building the payload is reported as a failed attempt, so callers still
     * receive a result.
     */
    private void reportInfo(AdInfoBean adInfo) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getSlotId());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getPrice());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getUnitId());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getSourceType());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.toString();
            RequestSender.getInstance().requestAsync(payload,
                    response -> onReportSuccess(adInfo, response),
                    error -> onRequestError(error));
        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(true, false);
        }
    }

    /**
     * The committed boolean is the same preference isAvailable checks, so after a successful
     * report a fresh availability check returns false unless a reminder is due.
     */
    private void onReportSuccess(AdInfoBean adInfo, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // 更新状态
        StorageManager.getInstance().saveBoolPrefCommit(true);
        StorageManager.getInstance().queueStringPref(String.valueOf(adInfo.getPrice()));
        notifyResult(true, true);
    }

    private void onRequestError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        notifyResult(true, false);
    }

    /**
     * Keeps the subscription so cancelTimer can dispose it if setPendingValue arrives within the 5
     * seconds.
     */
    private void startTimer() {
        timerSubscription = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()) // 在IO线程执行定时器
                .observeOn(Schedulers.io()) // 在IO线程处理任务完成后的操作
                .subscribe(aLong -> {
                    onTimerTick(aLong);
                });
    }

    private void onTimerTick(Long aLong) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Clearing the flag first makes a late setPendingValue only store its value instead of
        // starting a request after the wait has ended.
        pendingTimer.set(false);
        onWaitComplete();
    }

    private void requestAd(long value) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // A successful debug shortcut already reported, so no ad is loaded.
        if (tryDirectReward()) return;
        // The previous request is released before its reference is overwritten.
        releaseRequest();

        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.setAppContext(AppUtils3.getApplication());
        requestBuilder.setValue(String.valueOf(value));

        currentRequest = ComponentManager.instance.getProvider().getAdManager().loadAd(requestBuilder);
        // The callback is attached before load() so no load outcome is missed.
        currentRequest.setCallback(new AdCallback() {
            @Override
            public void onLoaded() {
                super.onLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Null here means the request was released before loading finished.
                if (currentRequest == null) {
                    notifyResult(true, false);
                    return;
                }
                AdInfoBean info = currentRequest.getAdInfo();
                if (info == null) {
                    notifyResult(true, false);
                    return;
                }
                RewardAdManager.this.reportInfo(info);
            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                notifyResult(true, false);
            }
        });
        currentRequest.load();
    }

    /**
     * Checks run in a fixed order: feature off gives false; a due reminder gives true even for a
     * signed-in user; otherwise a non-empty user id or the stored flag gives false, and only then
     * true.
     */
    public boolean isAvailable() {
        if (cachedAvailability != null) {
            return cachedAvailability;
        }
        if (!StorageManager.getInstance().isFeatureEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            cachedAvailability = false;
            return false;
        }
        if (StorageManager.getInstance().isReminderDue()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            cachedAvailability = true;
            return true;
        }
        if (!TextUtils.isEmpty(ComponentManager.instance.getProvider().getUserInfo().getUserId())
                || StorageManager.getInstance().getBoolPref()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            cachedAvailability = false;
            return false;
        }
        cachedAvailability = true;
        return true;
    }


    /**
     * Example: processPending sees 0 and arms the timer; setPendingValue(42) within 5 seconds
     * cancels it and calls requestAd(42), whereas after expiry 42 is only stored.
     */
    public void setPendingValue(long value) {
        if (pendingTimer.get()) {
            pendingTimer.set(false);
            cancelTimer();
            // 开始请求
            if (value != INVALID_VALUE) {
                requestAd(value);
            }else{
                notifyResult(false, false);
            }
        } else {
            pendingValue.set(value);
        }
    }

    public void processPending() {
        // An unavailable flow is reported at once with both flags false, without starting a timer.
        if (isAvailable()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingValue.get();
            long value = pendingValue.get();
            if (value == 0){  // 值尚未设置，定时等待
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                pendingTimer.set(true);
                startTimer();
            } else if (value == INVALID_VALUE) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                pendingTimer.set(false);
                notifyResult(false, false);
            } else {
                pendingTimer.set(false);
                requestAd(value);
            }
        } else {
            pendingTimer.set(false);
            notifyResult(false, false);
        }
    }

    /**
     * Only disposes the subscription; clearing pendingTimer is left to callers, as setPendingValue
     * does before calling this.
     */
    public void cancelTimer() {
        if (timerSubscription != null) {
            timerSubscription.dispose();
        }
    }

}
