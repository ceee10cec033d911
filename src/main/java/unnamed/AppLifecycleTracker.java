/*
 * Watches activity lifecycle callbacks and sends a start event when an activity starts long enough
 * after the last pause. onActivityPaused stamps sessionClock with the current time, and
 * onActivityStarted asks shouldReport whether the gap since that stamp exceeds the cache duration.
 * When it does, the tracker makes sure an install value is stored and clears a flag. It then
 * tracks an event through EventReporter4 carrying hasReportedStart and the activity's class name.
 * The other callbacks do no work.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Kept only in memory, so it is false for the first event sent by each tracker instance. It is
     * written into the event before it is set, so the first event carries false and later ones
     * true.
     */
    private boolean hasReportedStart = false;
    private KeyValueSettings installStore = new KeyValueSettings();
    private FlagStore flagStore = new FlagStore();
    private TimedValueCache sessionClock = new TimedValueCache();
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private boolean shouldReport() {
        long startTime = System.currentTimeMillis();
        // The current time is clamped to a fixed minimum timestamp.
        long now = Math.max(System.currentTimeMillis(), 946656000000L);
        // Math.abs makes a stamp later than now count as elapsed time too, and the test is strict.
        // Example: with a cache duration of 30000 ms and a pause at 1000000, a start at 1040000
        // gives 40000 and reports. A start at 1020000 gives 20000, and so does one at 980000, and
        // neither reports.
        boolean result = Math.abs(now - sessionClock.getLastUpdateTime()) > sessionClock.getCacheDuration();

        Logger.debug(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + result);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787107L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void ensureInstallId() {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so the value is written once from the
        // current time and kept on all later starts.
        if (TextUtils.isEmpty(installStore.getValue())) {
            installStore.setValue(DateFormats.formatMillis(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787107L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787107L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            if (shouldReport()) {
                ensureInstallId();
                // The flag is reset to false before the event goes out and left untouched when
                // already clear.
                if (flagStore.isFlagSet()) {
                    flagStore.setFlag(false);
                }

                JSONObject eventData = new JSONObject();
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hasReportedStart);
                // This inner catch swallows any failure while adding the class name, so the event
                // is still sent without that field.
                try {
                    eventData.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), activity.getClass().getName());
                } catch (Exception ignored) {
                }
                EventReporter4.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
                // Set only after trackEvent returns, so a failure before this point leaves the
                // next event still carrying false.
                hasReportedStart = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787107L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787107L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Every pause moves the stamp forward, so a start soon after any pause gives a small gap
        // and is not reported.
        sessionClock.setLastUpdateTime(System.currentTimeMillis());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787107L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787107L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787107L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787107L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
