package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Time stamps for logs and reports, and the day arithmetic the frequency rules use.
 */
public final class LogTimestamp {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private LogTimestamp() {
    }

    /** The time as "yyyy-MM-dd HH:mm:ss". */
    public static String format(long timeMillis) {
        // A new SimpleDateFormat is made per call because one instance is not safe across threads.
        // It uses the default locale and time zone.
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String now() {
        return format(System.currentTimeMillis());
    }

    public static String getTimestamp() {
        return now();
    }

    /** Whether both times fall on the same calendar day. */
    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // Compares year and day of year in the default time zone, so the same date in different
        // years is false.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** The number of calendar days from {@code from} to {@code to}. */
    public static long diff(long from, long to) {
        // Both ends are cut to midnight first: 23:59 one day to 00:01 the next gives 1, and a to
        // earlier than from gives a negative count.
        return TimeUnit.MILLISECONDS.toDays(startOfDay(to) - startOfDay(from));
    }

    private static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
