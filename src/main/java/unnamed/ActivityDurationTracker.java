/*
 * Times how long instances of two content-SDK activity classes live and reports each lifetime as
 * an analytics event, acting as activity lifecycle callbacks. Creation records a wall-clock
 * timestamp under the activity's class name. Destruction reads it back and sends the elapsed
 * milliseconds together with the content configuration stored through setContentConfig.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.act.DPNewsDetailActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class ActivityDurationTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Keyed by class name, so a second instance of the same class created before the first is
     * destroyed overwrites the first one's start time.
     */
    private final Map<String, Long> startTimes;

    public ActivityDurationTracker() {
        startTimes = new HashMap<>();
    }

    public static void setContentConfig(ContentConfig contentConfig) {
        ActivityDurationTracker.contentConfig = contentConfig;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            startTimes.put(activity.getClass().getName(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            Long l = startTimes.get(activity.getClass().getName());
            if (l == null) {
                // Without a recorded start the elapsed value is the whole current epoch time.
                // Normally, creation at 1,000,000 ms and destruction at 1,045,000 ms report
                // 45,000.
                l = 0L;
            }
            ReportManager.newEvent(StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{})).withContent(contentConfig).put(StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{}), System.currentTimeMillis() - l
            ).send();
        }
    }

    private static ContentConfig contentConfig;
}
