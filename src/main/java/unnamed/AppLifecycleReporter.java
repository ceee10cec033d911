/*
 * Process-wide MessageListener that forwards events to a HostHeaderTracker built from the context
 * of the first getInstance call. registerLifecycle stores the EventInterceptor that dispatch
 * consults and hooks activity callbacks that flush the tracker once no started activity remains.
 * dispatch dereferences the interceptor, so registerLifecycle has to run before the first
 * dispatch.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class AppLifecycleReporter implements MessageListener {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile AppLifecycleReporter sInstance;

    /**
     * The tracker that every flush and dispatch is delegated to.
     */
    private final MessageListener instance;
    /**
     * Set by registerLifecycle; decides which events are dropped.
     */
    private EventInterceptor filter;

    private AppLifecycleReporter(final Context context) {
        this.instance = new HostHeaderTracker(context);
    }

    /**
     * The context is used only by the call that creates the instance; later calls ignore their
     * argument.
     */
    public static AppLifecycleReporter getInstance(Context context) {

        long startTime = System.currentTimeMillis();
        if (sInstance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance.
            synchronized (AppLifecycleReporter.class) {
                if (sInstance == null) {
                    sInstance = new AppLifecycleReporter(context);
                }

            }
        }
        AppLifecycleReporter loader = sInstance;
        long elapsed =  System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        this.instance.flush();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call replaces the filter and registers one more callbacks object with its own counter,
     * so a second call makes every stop drive two counters and possibly two flushes.
     */
    public void registerLifecycle(EventInterceptor filter) {
        long startTime = System.currentTimeMillis();
        this.filter = filter;
        ServiceRegistry.getService(AppHolder.class).getApplication().registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {

                    // Started minus stopped activities seen since registration; activities started
                    // earlier are not counted, and any value of zero or below counts as idle.
                    private int startedCount;

                    // Flushes only when no counted activity is started, typically when the app
                    // leaves the foreground.
                    private void flushIfIdle() {
                        long startTime = System.currentTimeMillis();
                        if (startedCount > 0) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716205786309L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        AppLifecycleReporter.this.flush();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205786309L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        long startTime = System.currentTimeMillis();

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205786309L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205786309L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205786309L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205786309L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205786309L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        long startTime = System.currentTimeMillis();
                        // Trace: A starts (1), B starts (2), A stops (1, no flush), B stops (0,
                        // flush).
                        startedCount++;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205786309L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        long startTime = System.currentTimeMillis();
                        startedCount--;
                        // The decrement comes first, so the last stop sees 0 and flushes.
                        flushIfIdle();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205786309L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dispatch(String action, JSONObject params) {

        long startTime = System.currentTimeMillis();
        // intercept returning true drops the event and logs its action name; false passes it
        // through unchanged.
        if (!this.filter.intercept(action, params)) {
            this.instance.dispatch(action, params);
        } else Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + action + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
