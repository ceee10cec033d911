/*
 * Sets up the Main SDK, obtains a query ID and links that ID to the user. init checks the config's
 * title, keeps the application context, restores a saved string into the AppBootstrap store,
 * initializes Main and requests the ID. Main calls back into onQueryId. A usable ID goes to
 * checkUserInfo, which fetches user info at once or, when none exists yet, holds the ID until
 * flushPendingUserInfo is called. Every method times itself and prints the elapsed milliseconds
 * only past a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class ShuzilmInitializer {
    /**
     * Shared instance, created lazily by getInstance; volatile so the unlocked first check sees a
     * fully built object.
     */
    private static volatile ShuzilmInitializer instance;
    /**
     * ID held back by checkUserInfo; read and cleared by flushPendingUserInfo.
     */
    private String pendingUserId;
    /**
     * Set only by an init call that gets past the title check; requestQueryId and saveUserInfo use
     * it, so init must run first.
     */
    private Context context;
    /**
     * Counts invalid IDs seen by onQueryId and is never reset, so only the first invalid result
     * triggers a retry.
     */
    private int callCount = 0;

    /**
     * Called only with an ID that passed onQueryId's check, so s is non-null here.
     */
    private void checkUserInfo(String s) {
        long startTime = System.currentTimeMillis();
        // An ID equal to the stored user ID only logs a warning.
        if (!s.equals(AppBootstrap.getStore().getUserId())) {
            AppBootstrap.addStoreValue(s);
            if (ServiceRegistry.getService(UserService.class).getUserInfo() == null) {
                // No user yet: remember the ID until flushPendingUserInfo() is called
                this.pendingUserId = s;
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                boolean slow = elapsed > 1716205787104L ? true : false;
                if (slow) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // User info exists, so this ID's record is requested right away.
            this.fetchUserInfo(s);
        } else {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        boolean slow = elapsed > 1716205787104L ? true : false;
        if (slow) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fetchUserInfo(String s) {
        long startTime = System.currentTimeMillis();
        // Asynchronous request: on success saveUserInfo persists the ID, while on error the
        // network response is only logged and nothing is stored.
        ServiceRegistry.getService(UserService.class).requestJson(s, response -> {
            this.saveUserInfo(s, response);
            return;
        }, volleyError -> {
            long errorStartTime = System.currentTimeMillis();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.networkResponse);
            long errorElapsed = System.currentTimeMillis() - errorStartTime;
            boolean slow = errorElapsed > 1716205787104L ? true : false;
            if (slow) {
                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        });
        long elapsed = System.currentTimeMillis() - startTime;
        boolean slow = elapsed > 1716205787104L ? true : false;
        if (slow) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback for Main.getQueryID. Traces: null, empty or " 000 " leave valid false, and "0a0"
     * sets it true at its first non-zero character.
     */
    private void onQueryId(String s) {
        long startTime = System.currentTimeMillis();
        // An ID that is empty or made only of '0' characters is not valid
        boolean valid = false;
        if (!TextUtils.isEmpty(s)) {
            // Because the ID is trimmed first, surrounding whitespace cannot make it valid.
            for (char ch : s.trim().toCharArray()) {
                if (ch != '0') {
                    valid = true;
                    break;
                }
            }
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        if (valid) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.checkUserInfo(s);
        } else {
            String s2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), s2);
            if (AppBootstrap.isDebugEnabled() && DeviceInfo.isNetworkConnected(this.context)) {
                ToastUtil.showToastWithDuration(this.context, s2, true);
            }
            // Retry the query once
            ++this.callCount;
            if (this.callCount <= 1) {
                this.requestQueryId();
                long elapsed = System.currentTimeMillis() - startTime;
                boolean slow = elapsed > 1716205787104L ? true : false;
                if (slow) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Reached with a valid ID, or with an invalid one once the retry is used up; the callback
        // gets the validity flag and the current stored user ID.
        StateCallback stateCallback = AppBootstrap.getAppConfig().getLogCallback();
        if (stateCallback != null) {
            stateCallback.notifyResult(valid, AppBootstrap.getStore().getUserId());
        }
        Logger2.logConfig(valid);
        long elapsed = System.currentTimeMillis() - startTime;
        boolean slow = elapsed > 1716205787104L ? true : false;
        if (slow) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking: the lock is taken only while instance is null, and the second check
     * inside it stops two threads from each building an object.
     */
    public static ShuzilmInitializer getInstance() {
        long startTime = System.currentTimeMillis();
        ShuzilmInitializer result;
        if (ShuzilmInitializer.instance == null) {
            synchronized (ShuzilmInitializer.class) {
                try {
                    if (ShuzilmInitializer.instance == null) {
                        ShuzilmInitializer.instance = new ShuzilmInitializer();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205787104L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        result = ShuzilmInitializer.instance;
        long elapsed = System.currentTimeMillis() - startTime;
        boolean slow = elapsed > 1716205787104L ? true : false;
        if (slow) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void requestQueryId() {
        long startTime = System.currentTimeMillis();
        // The ID arrives through the callback, so this method may return before onQueryId runs.
        Main.getQueryID(this.context, AppBootstrap.getUserToken(), null, 1, s -> this.onQueryId(s));
        long elapsed = System.currentTimeMillis() - startTime;
        boolean slow = elapsed > 1716205787104L;
        if (slow) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveUserInfo(String s, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // Persists the ID once the user-info request succeeds.
        new SharedPrefsStore(this.context, StringDecoder.decode(new byte[]{}, new byte[]{})).saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        boolean slow = elapsed > 1716205787104L ? true : false;
        if (slow) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void init(Application application, AdConfig2 adConfig) {
        long startTime = System.currentTimeMillis();
        String titleOrDefault = adConfig.getTitle();
        // An empty title stops setup: the config's callback is told of failure with a null ID, and
        // context stays unset.
        if (TextUtils.isEmpty(titleOrDefault)) {
            StateCallback stateCallback = adConfig.getLogCallback();
            if (stateCallback != null) {
                stateCallback.notifyResult(false, null);
            }
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            boolean slow = elapsed > 1716205787104L ? true : false;
            if (slow) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.context = application;
        SharedPrefsStore sharedPrefsStore = new SharedPrefsStore(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String string = sharedPrefsStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A stored non-empty value goes back into the AppBootstrap store before the query starts.
        if (!TextUtils.isEmpty(string)) {
            AppBootstrap.addStoreValue(string);
        }
        // Main is initialized and given two config entries before the ID is requested.
        Main.init(application, titleOrDefault);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.requestQueryId();
        long elapsed = System.currentTimeMillis() - startTime;
        boolean slow = elapsed > 1716205787104L ? true : false;
        if (slow) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the ID held back by checkUserInfo, then clears it, so each held ID is fetched once;
     * does nothing when none is pending.
     */
    public void flushPendingUserInfo() {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(this.pendingUserId)) {
            this.fetchUserInfo(this.pendingUserId);
            this.pendingUserId = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        boolean slow = elapsed > 1716205787104L ? true : false;
        if (slow) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
