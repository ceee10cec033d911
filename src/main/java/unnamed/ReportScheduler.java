/*
 * Runs a recurring report. scheduleReport picks either an alarm-based or a java.util.Timer-based
 * schedule, and each firing calls report. When an Application is available, report calls
 * AdLoaderManager's initAll, posts a JSON payload and logs a timestamped line. The static
 * scheduler and reportTimer fields hold the current schedule, so a later scheduleReport call
 * cancels it before starting a new one.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ReportScheduler {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int DELAY_MS = 300000;
    private static final int PERIOD_MS = 1500000;
    private static AlarmScheduler scheduler;
    private static Timer reportTimer;

    public ReportScheduler() {
    }

    public static void scheduleReport() {
        long t0 = System.currentTimeMillis();
        logMessage(getTimeString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The alarm path runs when either the app's targetSdkVersion or the device's SDK_INT is
        // below 31; only when both are 31 or more does the Timer path run. For example, target 33
        // on SDK 30 still uses alarms.
        if (AppBootstrap.getApplication().getApplicationInfo().targetSdkVersion < 31 || Build.VERSION.SDK_INT < 31) {
            // The scheduler is fetched from ObjectCache only once; on later calls the existing one
            // cancels alarm type 4 before type 4 is scheduled again.
            if (scheduler != null) {
                scheduler.cancelAlarm(4);
            } else {
                scheduler = ObjectCache.getInstance(AppBootstrap.getApplication()).getOrCreate(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // First firing after 300000 ms (5 minutes), then every 1500000 ms (25 minutes), the
            // same figures as DELAY_MS and PERIOD_MS.
            scheduler.scheduleRepeatingAlarm(4, 300000L, 1500000L, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int type) {
                    long t0 = System.currentTimeMillis();
                    ReportScheduler.report();
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1716205787047L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        } else {
            // Cancelling the old Timer discards its pending task and ends its thread, so repeated
            // calls leave one reporting Timer.
            if (reportTimer != null) {
                reportTimer.cancel();
                reportTimer = null;
            }

            reportTimer = new Timer();
            // Timer.schedule with a period repeats at fixed delay on the Timer's own background
            // thread, so report runs off the calling thread here.
            reportTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long t0 = System.currentTimeMillis();
                    ReportScheduler.report();
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1716205787046L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }, 300000L, 1500000L);
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205787047L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getTimeString() {
        long t0 = System.currentTimeMillis();
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between the Timer thread and other callers.
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String t = dateFormat.format(now);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205787047L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return t;
    }

    public static void report() {
        long t0 = System.currentTimeMillis();
        Application app = AppBootstrap.getApplication();
        // Without an Application only the log line below is written; initAll is not called and
        // nothing is posted.
        if (app != null) {
            AdLoaderManager.getInstance().initAll();
            JSONObject payload = new JSONObject();
            ReportUploader.postJson(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            init(app);
        }

        logMessage(getTimeString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205787047L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private static void init(Context context) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205787047L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private static void logMessage(String message) {
        long t0 = System.currentTimeMillis();
        if (AppBootstrap.isDebugEnabled()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        }

        // The two switches are independent, so a message can go to logcat, the file logger, both
        // or neither. getAppConfig is checked for null before isDebugMode is called.
        if (AppBootstrap.getAppConfig() != null && AppBootstrap.getAppConfig().isDebugMode()) {
            Logger.createLogger(TAG).writeLine(message);
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205787047L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
