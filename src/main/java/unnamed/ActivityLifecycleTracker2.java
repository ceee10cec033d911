/*
 * Tracks the app's activities through Android lifecycle callbacks. It keeps a weak reference to
 * the most recently created, started or resumed activity in a static field, which any caller can
 * read through getCurrentActivity. It also counts started activities to detect moving to the
 * foreground (the count goes from 0 to 1) and to the background (the count returns to 0). Each
 * transition posts a SessionEvent on the default EventBus. An optional ActivityReporter receives
 * create, start and stop notifications along with the running count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it is shared by every tracker instance. Because the reference is weak, a finished
     * activity can still be collected, so get() may return null.
     */
    private static WeakReference<Activity> currentActivity;
    private boolean firstLaunch = true;
    // Number of started activities; 0 means the app is in the background.
    private int startedCount = 0;

    private final ActivityReporter activityReporter;

    /**
     * A null config or an empty receiver class leaves activityReporter null, and every call into
     * the reporter checks for that.
     */
    public ActivityLifecycleTracker2(AdConfig2 config) {
        String receiverClass = config == null ? null : config.getAdReceiverClass();
        if (TextUtils.isEmpty(receiverClass)) {
            this.activityReporter = null;
        } else {
            this.activityReporter = new ActivityReporter(receiverClass);
        }
    }

    /**
     * Replaces the reference only when it is empty or points at a different activity. Clearing it
     * first makes get() return null, so the second check builds a new reference. For example, with
     * A tracked and B arriving, A != B, so the reference is cleared and get() returns null, and a
     * new reference to B is made. When the same activity arrives again, nothing changes.
     */
    private void updateCurrentActivity(Activity activity) {
        long st = System.currentTimeMillis();
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        long elapsed = System.currentTimeMillis() -st;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed+ StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns null before any activity has been tracked, or once the tracked one has been
     * destroyed or collected.
     */
    public static Activity getCurrentActivity() {
        long st = System.currentTimeMillis();
        Activity result = (currentActivity == null) ? null : currentActivity.get();
        long elapsed = System.currentTimeMillis() -st;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed+ StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long st = System.currentTimeMillis();
        Logger.info(StringCipher.decode(new byte[]{},new byte[]{}), StringCipher.decode(new byte[]{},new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);
        if (activityReporter != null) activityReporter.onActivityResumed(activity);
        if (firstLaunch) {
            firstLaunch = false;
        }
        long elapsed = System.currentTimeMillis() -st;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed+ StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long st = System.currentTimeMillis();
        // Clears the reference only if the destroyed activity is still the current one, so
        // destroying an older activity does not drop the reference to a newer one.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }        
        long elapsed = System.currentTimeMillis() -st;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed+ StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long st = System.currentTimeMillis();        
        long elapsed = System.currentTimeMillis() -st;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed+ StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long st = System.currentTimeMillis();
        Logger.info(StringCipher.decode(new byte[]{},new byte[]{}), StringCipher.decode(new byte[]{},new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);
        // Runs on every resume, so the check repeats whenever the user comes back to an activity.
        StandardChecker.checkAndShowDialog(activity);
        long elapsed = System.currentTimeMillis() -st;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed+ StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long st = System.currentTimeMillis();        
        long elapsed = System.currentTimeMillis() -st;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed+ StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long st = System.currentTimeMillis();
        Logger.info(StringCipher.decode(new byte[]{},new byte[]{}), StringCipher.decode(new byte[]{},new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);
        // Android starts the next activity before it stops the previous one, so the count stays at
        // 1 or above while moving between screens. For example, A starts and the count becomes 1,
        // which triggers the foreground work. B then starts and the count becomes 2 with no
        // repeat. A stops and the count falls back to 1.
        startedCount++;
        if (startedCount == 1) {
            SessionManager.getInstance().checkDailyRefresh();
            EventBus.getDefault().post(new SessionEvent(1));
            ServiceRegistry.getService(UserService.class).onForeground();
        }
        if (activityReporter != null) activityReporter.onActivityStarted(activity, startedCount);
        long elapsed = System.currentTimeMillis() -st;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed+ StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long st = System.currentTimeMillis();
        // When the last visible activity stops, the count reaches 0 and the background event is
        // posted. The reporter receives the count after it has been decremented.
        startedCount--;
        if (startedCount == 0) {
            EventBus.getDefault().post(new SessionEvent(2));
        }
        if (activityReporter != null) activityReporter.onActivityPaused(activity, startedCount);
        long elapsed = System.currentTimeMillis() -st;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed+ StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }
}
