/*
 * Decides whether the app may be used and coordinates the notices shown when it may not. A single
 * lazily created instance loads a blocked flag and two logout flags from SharedPrefsStore.
 * checkAccess then answers each AccessCallback at once or queues it until a server response
 * arrives. onResponse persists the new state through storeBlocked and saveState, opens the
 * unusable or logout screen, and flushes queued callbacks with the combined verdict. Callbacks
 * held for a logout are settled later by release, which opens the privacy dialog on an activity
 * kept by bindActivity or otherwise cancels them.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UsageGate {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static UsageGate instance;
    private Activity activity;
    private ActivityListener listener;
    /**
     * These callbacks wait for the first successful response, and only notifyWaiters empties this
     * list.
     */
    private List<AccessCallback> waiters;
    /**
     * These callbacks are held while the logout tip is shown. The list is filled only while
     * pendingEnabled is true and is emptied by release.
     */
    private List<AccessCallback> pendingCallbacks;
    /**
     * This is set whenever either notice activity is launched, and callers can reset it through
     * setNoticeShown.
     */
    private boolean noticeShown = false;
    private boolean blocked = false;
    /**
     * This holds the last code 200 response. While it is null, checkAccess may queue callbacks
     * instead of answering them.
     */
    private ApiResponse response;
    private boolean logoutRequired;
    /**
     * This controls whether logout callbacks are held for release and whether bindActivity keeps
     * an activity. It is loaded at construction and replaced by each successful response's notice
     * field.
     */
    private boolean pendingEnabled;

    private UsageGate() {
        // The blocked flag is written back by storeBlocked, while the two logout flags read below
        // are only updated in memory by saveState.
        blocked = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        SharedPrefsStore prefs = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        logoutRequired = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        pendingEnabled = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        // Collections.synchronizedList serializes individual add and clear calls made from
        // different threads.
        this.waiters = Collections.synchronizedList(new ArrayList<>());
        this.pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    public static UsageGate getInstance() {
        long startTime = System.currentTimeMillis();
        // The instance is created on the first call. The second null check inside the class lock
        // stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (UsageGate.class) {
                if (instance == null) {
                    instance = new UsageGate();
                }
            }
        }

        UsageGate usageGate = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return usageGate;
    }

    private void showLogoutTip() {
        long startTime = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.noticeShown = true;
        LogoutTipActivity.start(AppBootstrap.getApplication());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void storeBlocked(boolean isBlocked) {
        long startTime = System.currentTimeMillis();
        this.blocked = isBlocked;
        SharedPrefsStore prefs = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isBlocked);
        // The title and message are read from this.response, so onResponse must assign response
        // before calling this method.
        prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.unusableTitle);

        prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.unusableMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showUnusableNotice() {
        long startTime = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.noticeShown = true;
        AppUnusableNoticeActivity.start(AppBootstrap.getApplication());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyWaiters(boolean result) {
        long startTime = System.currentTimeMillis();
        // Every waiter gets the same result, then the list is emptied so a later response does not
        // call them again.
        for (AccessCallback waiter : this.waiters) {
            waiter.onResult(result);
        }
        this.waiters.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveResponse(ApiResponse response) {
        long startTime = System.currentTimeMillis();
        boolean logout = response.logout;
        boolean notice = response.notice;
        Long timeout = response.timeout;
        // A missing timeout is passed as 0. For example, a response with logout true, notice false
        // and no timeout leads to saveState(true, false, 0).
        saveState(logout, notice, timeout != null ? timeout : 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onResponse(ApiResponse response) {
        long startTime = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only a non-null response with code 200 changes state. Anything else, including null,
        // answers every queued waiter with false and leaves the stored flags as they were.
        if (response != null && response.code == 200) {
            this.response = response;
            // The order matters: response is assigned first because storeBlocked reads its title
            // and message.
            storeBlocked(response.unusable);
            saveResponse(response);

            // Notices are launched here only when someone is waiting. With no waiters, the new
            // flags are just stored and take effect on the next checkAccess.
            if (this.waiters != null && this.waiters.size() > 0) {
                // Unusable takes priority over logout, so when both are true only the unusable
                // notice opens.
                if (response.unusable) {
                    showUnusableNotice();
                } else if (response.logout) {
                    // pendingEnabled already holds this response's notice value, because
                    // saveResponse ran above.
                    if (pendingEnabled) {
                        for (AccessCallback waiter : this.waiters) {
                            pendingCallbacks.add(waiter);
                        }
                    }
                    showLogoutTip();
                }
                // Waiters get true when usage must stop. For example, unusable false with logout
                // true gives true, and both false gives false.
                notifyWaiters(response.unusable || response.logout);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787044L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            notifyWaiters(false);
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.code : null));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787044L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        // checkAccess and bindActivity consult blocked alone, but this also counts a required
        // logout as blocked.
        boolean result = blocked || logoutRequired;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getNoticeShown() {
        long startTime = System.currentTimeMillis();
        boolean shown = noticeShown;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shown;
    }

    public void setNoticeShown(boolean noticeShown) {
        long startTime = System.currentTimeMillis();
        this.noticeShown = noticeShown;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void bindActivity(Activity act, ActivityListener lis) {
        long startTime = System.currentTimeMillis();
        // Nothing is bound when the app is blocked or holding is disabled, so a later release
        // finds no activity and cancels any held callbacks.
        if (this.blocked) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787044L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!pendingEnabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787044L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.activity = act;
        this.listener = lis;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Shows the privacy dialog on the bound activity, or cancels the held callbacks when none is bound
    public void release(boolean aggreeClicked) {
        long startTime = System.currentTimeMillis();
        if (aggreeClicked) {
            if (this.activity != null) {
                // On this branch the held callbacks get neither onCancel nor another result; only
                // the privacy dialog is requested.
                PrivacyManager.getInstance().showIfNeeded(this.activity, this.listener);
            } else {
                for (AccessCallback pendingCallback : pendingCallbacks) {
                    pendingCallback.onCancel();
                }
            }
        }

        // This runs whether or not agree was clicked, so with aggreeClicked false the held
        // callbacks are dropped without onCancel and the binding is released.
        pendingCallbacks.clear();
        this.activity = null;
        this.listener = null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The in-memory logout flags are updated first, then all three values go to LogoutManager.
     * saveResponse fills pendingEnabled from the response's notice field.
     */
    public void saveState(boolean userLogout, boolean pendingEnabled, long delay) {
        long startTime = System.currentTimeMillis();
        this.logoutRequired = userLogout;
        this.pendingEnabled = pendingEnabled;

        LogoutManager.getInstance(AppBootstrap.getApplication()).saveSettings(userLogout, pendingEnabled, delay);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The callback gets true when usage must stop and false when it may continue. Checks run in a
     * fixed order: blocked, required logout, ads already enabled, then whether to wait for the
     * server.
     */
    public void checkAccess(AccessCallback callback) {
        long startTime = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.blocked);
        if (blocked) {
            showUnusableNotice();
            callback.onResult(true);

            long usableCost = System.currentTimeMillis() - startTime;
            if (usableCost > 1716205787044L) {
                System.out.println(usableCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (logoutRequired) {
            // The callback is still answered true right away; holding it only lets release later
            // cancel it or follow up.
            if (pendingEnabled) {
                pendingCallbacks.add(callback);
            }
            showLogoutTip();
            callback.onResult(true);

            long logoutCost = System.currentTimeMillis() - startTime;
            if (logoutCost > 1716205787044L) {
                System.out.println(logoutCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Once SessionManager reports ads enabled, access is granted without waiting for any
        // server response.
        if (SessionManager.getInstance().isAdEnabled()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            callback.onResult(false);

            long adEnableCost = System.currentTimeMillis() - startTime;
            if (adEnableCost > 1716205787044L) {
                System.out.println(adEnableCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 网络正常，但没获取到是否需要拦截，等待结果
        if (DeviceInfo.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext()) && response == null && !PrivacyManager.getInstance().isAgreed()) {
            // A queued callback gets no answer until onResponse runs. With no network, an existing
            // response or privacy already agreed, the call falls through to an immediate false.
            waiters.add(callback);
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long waiterCost = System.currentTimeMillis() - startTime;
            if (waiterCost > 1716205787044L) {
                System.out.println(waiterCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the default outcome when no earlier check stopped or deferred the caller.
        callback.onResult(false);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
