/*
 * Decides whether to send the user to a logout tip screen, using a flag kept in shared preferences
 * or, failing that, a config object fetched through the shared request object. checkLogoutStatus
 * answers at once from the stored flag, or sends a request whose response goes to
 * applyServerConfig, which saves three values and then reports the result. showLogoutTip asks
 * UsageGate first, and only when access is not blocked runs that check and opens
 * LogoutTipActivity.
 */
package unnamed;

import com.android.volley.Response;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutManager {

    private static final String TAG = StringCodec.decode(new byte[]{}, new byte[]{});
    /**
     * Built once in the constructor; every network call of this class goes through it.
     */
    private final CommerceRequest store;
    /**
     * volatile so the unsynchronized first check in getInstance sees a fully constructed object
     * published by another thread.
     */
    private static volatile LogoutManager instance;

    /**
     * Receives true when the logout tip should be shown, whether the answer came from the stored
     * flag or the server.
     */
    public interface Callback2 {
        void onResult(boolean shouldLogout);
    }

    private LogoutManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to whichever
        // Activity first asked for it.
        store = new CommerceRequest(context.getApplicationContext());
    }

    /**
     * Missing keys fall back to false and 0. The long is read only when shouldLogout is true, so a
     * response with the flag false and a long of 5000 saves 0. Settings are written before the
     * callback runs, so code reacting to the result already finds them stored.
     */
    private void applyServerConfig(Callback2 callback, JSONObject config) {
        long startTime = System.currentTimeMillis();
        boolean shouldLogout = config.optBoolean(StringCodec.decode(new byte[]{},
                new byte[]{}), false);
        saveSettings(shouldLogout, config.optBoolean(StringCodec.decode(new byte[]{},
                        new byte[]{}), false), shouldLogout ? config.optLong(StringCodec.decode(new byte[]{},
                new byte[]{}), 0) : 0);
        callback.onResult(shouldLogout);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786804L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner one stops two threads that both saw null from each creating one. The first caller's
     * context wins; later contexts are ignored.
     */
    public static LogoutManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (LogoutManager.class) {
                if (instance == null) {
                    instance = new LogoutManager(context);
                }
            }
        }
        LogoutManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786804L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public void checkLogoutStatus(Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // A locally stored flag answers at once; otherwise the server is asked.
        if (new SharedPrefsStore(AppBootstrap.getApplication(), StringCodec.decode(new byte[]{},
                new byte[]{}))
                .getBooleanOrDefault(StringCodec.decode(new byte[]{},
                        new byte[]{}), false)) {
            callback.onResult(true);
        } else {
            // No error listener is passed, and the callback is invoked here only from the success
            // lambda.
            store.getRequest(
                    response -> applyServerConfig(callback, response),
                    null
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786804L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reads the stored flag synchronously with no network call; false when nothing has been stored
     * yet.
     */
    public boolean isLogoutRequired() {
        long startTime = System.currentTimeMillis();
        boolean required = new SharedPrefsStore(AppBootstrap.getApplication(),
                StringCodec.decode(new byte[]{}, new byte[]{}))
                .getBooleanOrDefault(StringCodec.decode(new byte[]{},
                        new byte[]{}), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786804L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return required;
    }

    /**
     * Each call overwrites all three stored values.
     */
    public void saveSettings(boolean shouldLogout, boolean flag, long value) {
        long startTime = System.currentTimeMillis();
        SharedPrefsStore prefs = new SharedPrefsStore(AppBootstrap.getApplication(),
                StringCodec.decode(new byte[]{},
                        new byte[]{}));
        prefs.saveBoolean(StringCodec.decode(new byte[]{},
                new byte[]{}), shouldLogout);
        prefs.saveBoolean(StringCodec.decode(new byte[]{},
                new byte[]{}), flag);
        prefs.saveLong(StringCodec.decode(new byte[]{},
                new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786804L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void showLogoutTip(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The logout check and any navigation happen only inside this callback, possibly after
        // showLogoutTip has returned.
        UsageGate.getInstance().checkAccess(new AccessCallback() {
            @Override
            public void onResult(boolean blocked) {
                long startTime = System.currentTimeMillis();
                if (blocked) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205786804L) {
                        System.out.println(elapsed + StringCodec.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // The activity is captured and used when the answer arrives, which may be after a
                // network round trip.
                checkLogoutStatus(shouldLogout -> {
                    long lambdaStart = System.currentTimeMillis();
                    if (shouldLogout) {
                        LogoutTipActivity.start(activity);
                    }
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1716205786804L) {
                        System.out.println(lambdaElapsed + StringCodec.decode(new byte[]{},
                                new byte[]{}));
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786804L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786804L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786804L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Passes both listeners straight to the shared request object; unlike checkLogoutStatus it
     * neither reads nor writes preferences.
     */
    public void fetchConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        store.postRequest(listener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786804L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
