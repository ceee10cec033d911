/*
 * Tracks server time from a single sync point advanced with elapsedRealtime, and compares
 * timestamps against a fixed daily boundary.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ServerTime {
    /**
     * Integer.MIN_VALUE means not yet synced. getServerTime checks both fields against this value
     * before trusting them.
     */
    private static long serverTimeMillis = Integer.MIN_VALUE;
    private static long elapsedRealtimeAtSync = Integer.MIN_VALUE;

    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    // 是否在同一天内（以UTC 16点作为一天的分界）
    public static boolean isSameTimeSlot(long t1, long t2) {
        long base1 = t1 / DAY_MILLIS * DAY_MILLIS;
        long base2 = t2 / DAY_MILLIS * DAY_MILLIS;
        // Example: 15:00 UTC stays in its own day's slot, while 17:00 UTC on the same day moves to
        // the next slot, so the two compare unequal.
        if ((t1 % DAY_MILLIS) / HOUR_MILLIS >= 16) {
            base1 += DAY_MILLIS;
        }
        if ((t2 % DAY_MILLIS) / HOUR_MILLIS >= 16) {
            base2 += DAY_MILLIS;
        }

        return base1 == base2;
    }

    public static void setServerTime(long serverTimeMillis) {
        ServerTime.serverTimeMillis = serverTimeMillis;
        // elapsedRealtime is monotonic, so later readings are not affected by changes to the
        // device's wall clock.
        elapsedRealtimeAtSync = SystemClock.elapsedRealtime();
    }

    // 已同步时返回服务器时间加上同步后经过的时间，否则返回本地时间
    public static long getServerTime() {
        if (serverTimeMillis != Integer.MIN_VALUE && elapsedRealtimeAtSync != Integer.MIN_VALUE) {
            long msSinceSync = SystemClock.elapsedRealtime() - elapsedRealtimeAtSync;
            return serverTimeMillis + msSinceSync;
        } else {
            return System.currentTimeMillis();
        }
    }
}
