/*
 * Measures how long an AppActivity lives by listening to lifecycle callbacks for the whole
 * application. onActivityCreated stores a creation time, and onActivityDestroyed reads it back,
 * computes the elapsed milliseconds and sends one report event carrying the shared ContentConfig.
 * The config is static and set through setContentConfig, so every tracker instance reports with
 * the last value passed. The start-time map belongs to a single instance. Every callback also
 * times its own body and prints that time only when it exceeds a fixed threshold; the remaining
 * callbacks do nothing else.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录 AppActivity 的创建时间，并在其销毁时上报存活时长
 */
final public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Read only when building the destruction report, so it is null there if setContentConfig was
     * never called. Replacing it affects all instances at once.
     */
    private static ContentConfig contentConfig;
    /**
     * Keyed by class name rather than by activity instance, so it holds at most one entry. A
     * second AppActivity created before the first is destroyed overwrites the stored time.
     */
    private final Map<String, Long> activityStartTimes;

    public static void setContentConfig(ContentConfig contentConfig) {
        long startTime = System.currentTimeMillis();
        ActivityLifecycleTracker.contentConfig = contentConfig;
        long endTime = System.currentTimeMillis();
        // The println runs only when the measured elapsed time is above this fixed threshold; the
        // same check closes every method in the class.
        if (endTime - startTime > 1716205793055L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ActivityLifecycleTracker() {
        this.activityStartTimes = new HashMap<>();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // instanceof also matches subclasses of AppActivity; any other activity skips straight to
        // the timing check.
        if (activity instanceof AppActivity) {
            // The key is the AppActivity class name, not activity.getClass(), so subclasses all
            // share this one entry.
            String activityName = AppActivity.class.getName();
            Long createdAt = System.currentTimeMillis();
            this.activityStartTimes.put(activityName, createdAt);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793055L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            // Uses the same class-name key as onActivityCreated. The entry is not removed here, so
            // it remains after destruction.
            Long storedTime = this.activityStartTimes.get(AppActivity.class.getName());
            Long createdAt;
            // When no creation time was recorded, zero is used, so the duration below equals the
            // current epoch time in milliseconds.
            if (storedTime == null) {
                createdAt = 0L;
            } else {
                createdAt = storedTime;
            }

            // Example: created at 1,000,000 ms and destroyed at 1,045,000 ms gives a duration of
            // 45,000.
            long duration = System.currentTimeMillis() - createdAt;
            // One event is built and sent for each AppActivity destruction, with the static config
            // attached and the duration stored under a single key.
            ReportManager.newEvent(StringCipher.decode(new byte[]{}, new byte[]{}))
                    .withContent(contentConfig)
                    .put(StringCipher.decode(new byte[]{}, new byte[]{}), duration).send();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793055L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The paused, resumed, save-state, started and stopped callbacks record nothing and run only
     * the timing check.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793055L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793055L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793055L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793055L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793055L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
