/*
 * Watches the app's activities through Android lifecycle callbacks to detect when the whole app
 * moves between foreground and background, and reacts to those transitions. register installs one
 * callback object whose methods share this singleton's fields: startedCount counts started
 * activities, stopTime records when the count last reached zero, and two timestamps throttle
 * refresh calls. On creation and destruction it keeps ActivityStack and AdPriorityStack up to
 * date. On the first start after a long enough background period it may navigate through ARouter,
 * and on the last stop it notifies the app service. register should run once, before any activity
 * starts, so that each start is matched by exactly one stop.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleMonitor {

    /**
     * Number of activities between onActivityStarted and onActivityStopped; a change from 0 to 1
     * marks entering the foreground and a change from 1 to 0 marks entering the background.
     */
    private int startedCount;
    private long startTime = System.currentTimeMillis();
    /**
     * -1 means no background period is pending; it is set on the last stop and cleared once the
     * next first start has used it.
     */
    private long stopTime = -1L;
    /**
     * Grows by 10 on each tick and is never reset, so across runs it adds up the seconds that
     * tickTask has been active.
     */
    private int tickCount = 0;

    private Runnable noOpTask = () -> {
    };
    /**
     * Reposts itself, so once posted it keeps running until the next foreground entry cancels it.
     */
    private Runnable tickTask = () -> tick();
    /**
     * 0 means never run, which lets the first throttled call through unconditionally.
     */
    private long lastPreloadTime = 0L;
    private long lastRefreshTime = 0L;
    private static final int THROTTLE_INTERVAL_MS = 1000;

    private static final ActivityLifecycleMonitor INSTANCE = SingletonHolder.getInstance();

    // Activities whose start does not trigger the return-from-background handling
    private static final List<String> ignoredActivities = new ArrayList<>();
    static {
        // Entries are compared by exact equality with Activity.getLocalClassName() in
        // isIgnoredActivity.
        ignoredActivities.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    }

    public static ActivityLifecycleMonitor getInstance() {
        return INSTANCE;
    }

    public static class SingletonHolder {
        private static final ActivityLifecycleMonitor INSTANCE = new ActivityLifecycleMonitor();

        private SingletonHolder() {
        }

        public static ActivityLifecycleMonitor getInstance() {
            return INSTANCE;
        }
    }

    private ActivityLifecycleMonitor() {
    }

    /**
     * Adds 10 and schedules itself again 10 s later; after three runs tickCount is 30.
     */
    private void tick() {
        tickCount += 10;
        StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String msg = StringDecoder.decode(
            new byte[]{},
            new byte[]{}) + tickCount;
        MainThreadRunner.postDelayed(tickTask, 10000L);
    }

    public void register(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
                String log = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + activity + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + activity.getLocalClassName();
                String className = activity.getLocalClassName();

                // Only activities whose local name contains one of two substrings go onto
                // ActivityStack; the early return for the service-named activity also skips the
                // MainActivity and AdPriorityStack handling below.
                if (className.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || className.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getActivityService().getIgnoredActivityName(), className)) {
                        return;
                    }
                    ActivityStack.getInstance().push(activity);
                }

                if (activity instanceof MainActivity) {
                    // Clearing the stop time keeps a MainActivity creation from later counting as
                    // a return from background.
                    ActivityLifecycleMonitor.this.stopTime = -1L;
                    if (!StorageManager.getInstance().getBoolFlag()) {
                        AppStarter.getInstance().startSdkOnce();
                    }
                }

                // Recorded by class name; onActivityDestroyed removes a record built the same way.
                if (StorageManager.getInstance().getBoolFlag()) {
                    ActivityEvent.AdRecordSource src = new ActivityEvent.AdRecordSource();
                    src.className = activity.getLocalClassName();
                    ActivityEvent evt = ActivityEvent.fromSource(src);
                    AdPriorityStack.getInstance().push(evt);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
                String log = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + activity + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + activity.getLocalClassName();

                startedCount++;
                // Runs only on the transition from no started activities to one.
                if (startedCount == 1) {
                    UsageTimer2.getInstance().resume();
                    startTime = System.currentTimeMillis();

                    // A stop timestamp exists only if the app was previously backgrounded by
                    // onActivityStopped.
                    if (stopTime != -1L) {
                        String ignoreMsg = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + isIgnoredActivity(activity);

                        if (!isIgnoredActivity(activity)) {
                            // The stored value is in seconds and is multiplied in long arithmetic.
                            // A negative value selects the default; for example, 30 gives 30000
                            // ms, and 0 makes any positive gap qualify.
                            long configured = StorageManager.getInstance().getMemoryInt() * 1000L;
                            long threshold = configured < 0L ? ConfigConstants.sessionTimeoutMs : configured;
                            // With a 30000 ms threshold, 45 s in the background gives 45000 >
                            // 30000, so the check passes if the three flags also allow it.
                            if (startTime - stopTime > threshold
                                && StorageManager.getInstance().isSwitchOnByDefault()
                                && StorageManager.getInstance().getBoolFlag()
                                && !SplashScreen.isShowing()) {
                                StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{});
                                StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getAppService().isSplashSuppressed()) {
                                    // withTransition(0, 0) opens the destination without an
                                    // animation, on top of the activity being started.
                                    ARouter.getInstance()
                                        .build(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}))
                                        .withTransition(0, 0)
                                        .navigation(activity);
                                }
                            }
                        }
                        // Cleared whether or not navigation happened, so each background period is
                        // checked at most once.
                        stopTime = -1L;
                    }

                    // Cancels the tasks posted by the last onActivityStopped, which stops the tick
                    // loop.
                    MainThreadRunner.removeCallbacks(noOpTask);
                    MainThreadRunner.cancelCallbacks(tickTask);

                    if (!isIgnoredActivity(activity)) {
                        ComponentManager.Companion.getInstance().getAppService().onEnterForeground();
                        preloadThrottled();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
                String log = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + activity.getLocalClassName();
                // Keeps ActivityStack's top in step with the activity currently in front.
                ActivityStack.getInstance().setTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
                String log = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + activity + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + activity.getLocalClassName();

                startedCount--;
                // Runs only when the last started activity stops, i.e. the whole app leaves the
                // foreground.
                if (startedCount == 0) {
                    UsageTimer2.getInstance().stop();
                    stopTime = System.currentTimeMillis();

                    // A missing boolean reads as false and a missing int as 0, which prevents
                    // scheduling below.
                    PrefsStore prefs = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
                    boolean isForeground = prefs.getBoolean(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), false);
                    int status = prefs.getInt(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), 0);
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                    String debugLog = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + isForeground + status;

                    // status is taken as seconds in int arithmetic; for example, 5 posts noOpTask
                    // at 5000 ms, while the tick loop always begins after 10 s. A status of 0 or
                    // less schedules nothing.
                    if (!isForeground && !StorageManager.getInstance().isFeatureDisabledRemotely() && status > 0) {
                        MainThreadRunner.postDelayedMs(noOpTask, status * 1000);
                        MainThreadRunner.postDelayed(tickTask, 10000L);
                    }

                    // Runs on every background entry, regardless of the scheduling decision above.
                    ComponentManager.Companion.getInstance().getAppService().onEnterBackground();
                    refreshThrottled();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
                String log = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + activity + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + activity.getLocalClassName();
                // The mirror of the push in onActivityCreated; removal is attempted for every
                // destroyed activity.
                ActivityStack.getInstance().remove(activity);

                if (StorageManager.getInstance().getBoolFlag()) {
                    ActivityEvent.AdRecordSource src = new ActivityEvent.AdRecordSource();
                    src.className = activity.getLocalClassName();
                    ActivityEvent evt = ActivityEvent.fromSource(src);
                    AdPriorityStack.getInstance().remove(evt);
                }
            }
        });
    }

    /**
     * An exact local-name match wins first. Otherwise, a fully qualified name containing
     * downloadPath defers the decision to a static method looked up by reflection, and every other
     * case returns false. onActivityStarted can call this up to three times per start.
     */
    private boolean isIgnoredActivity(Activity activity) {
        if (ignoredActivities.contains(activity.getLocalClassName())) {
            return true;
        }
        if (activity.getClass().getName().contains(ConfigConstants.downloadPath)) {
            try {
                Class<?> clazz = Class.forName(ConfigConstants.feedbackPath);
                Method m = clazz.getMethod(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    Activity.class);
                // The null receiver works because the method is static. A null result fails on
                // unboxing inside the try block, so it ends up as false, the same as a missing
                // class or method.
                return (Boolean) m.invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    // Runs at most once per throttle interval
    private void refreshThrottled() {
        // elapsedRealtime is counted from boot and is unaffected by wall-clock changes. With the
        // last run at 10000, a call at 10600 is skipped (600 < 1000), while a call at 11000 runs.
        if (lastRefreshTime == 0L || SystemClock.elapsedRealtime() - lastRefreshTime >= THROTTLE_INTERVAL_MS) {
            lastRefreshTime = SystemClock.elapsedRealtime();
            // Reports the current AdPriorityStack state before the app service's background
            // refresh.
            AdPriorityStack.getInstance().reportCurrent();
            ComponentManager.Companion.getInstance().getAppService().onBackgroundRefresh();
        } else {
            StringDecoder.decode(
                new byte[]{},
                new byte[]{});
            StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        }
    }

    // Runs at most once per throttle interval
    private void preloadThrottled() {
        // Uses the same one-second rule as refreshThrottled, with its own timestamp, so foreground
        // and background refreshes do not throttle each other.
        if (lastPreloadTime == 0L || SystemClock.elapsedRealtime() - lastPreloadTime >= THROTTLE_INTERVAL_MS) {
            lastPreloadTime = SystemClock.elapsedRealtime();
            ComponentManager.Companion.getInstance().getAppService().onForegroundRefresh();
        } else {
            StringDecoder.decode(
                new byte[]{},
                new byte[]{});
            StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        }
    }
}
