/*
 * Keeps a singleton set of active log categories and answers whether a tag string matches any of
 * them. The set starts as a fixed default list. disableLogs rebuilds the set from that list minus
 * the given categories, so each call replaces earlier disables rather than adding to them.
 * isLogEnabled matches by substring: a tag is enabled when it contains the value of any active
 * category. Every method prints its own run time only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

// Filters log output by the enabled log categories.
public class LogFilter {

    /**
     * Baseline filled once in the static block. The instance copies it into activeLogs rather than
     * sharing it.
     */
    private static final Set<LogConfigE> defaultLogs = new HashSet<>();
    /**
     * Working set that isLogEnabled reads and disableLogs rewrites.
     */
    private final Set<LogConfigE> activeLogs = new HashSet<>();

    static {
        defaultLogs.add(LogConfigE.USER_TAG);
        defaultLogs.add(LogConfigE.AD_LOAD);
        defaultLogs.add(LogConfigE.AUTO_AD_LOAD);
        defaultLogs.add(LogConfigE.HIGH_ECPM);
        defaultLogs.add(LogConfigE.AD_SOURCE);
        defaultLogs.add(LogConfigE.AD_STATIST_LOG);
        defaultLogs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultLogs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultLogs.add(LogConfigE.NET_REQUEST);
        defaultLogs.add(LogConfigE.INNER_SENSORS_DATA);
        defaultLogs.add(LogConfigE.WIND_CONTROL);
        defaultLogs.add(LogConfigE.BEHAVIOR);
        defaultLogs.add(LogConfigE.PUSH);
        defaultLogs.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultLogs.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultLogs.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * Private, so the only instance is the one Holder creates. It starts with every default
     * category active.
     */
    private LogFilter() {
        activeLogs.addAll(defaultLogs);
    }

    public static LogFilter getInstance() {
        long startTime = System.currentTimeMillis();
        LogFilter instance = Holder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787264L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    // Disables a set of logs by removing them from the active logs set.
    public void disableLogs(LogConfigE[] disabledLogs) {
        long startTime = System.currentTimeMillis();
        // Resetting to the defaults first means a category disabled in an earlier call comes back
        // unless it is listed again. For example, disabling PUSH and then calling with only
        // NET_REQUEST leaves PUSH active.
        activeLogs.clear();
        activeLogs.addAll(defaultLogs);
        // A null array leaves every default active.
        if (disabledLogs != null) {
            for (LogConfigE logConfig : disabledLogs) {
                activeLogs.remove(logConfig);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787264L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Determines if a log with the given tag is enabled.
    public boolean isLogEnabled(String tag) {
        long startTime = System.currentTimeMillis();
        if (tag == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787264L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Returns at the first active category whose value occurs anywhere in the tag, so a tag
        // naming several categories is enabled if any one of them is active.
        for (LogConfigE logConfig : activeLogs) {
            if (tag.contains(logConfig.getValue())) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787264L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787264L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    // Static holder class for lazy-loaded singleton instance of LogFilter.
    public static class Holder {
        /**
         * Built when the JVM first initialises Holder, which it does once, so the first
         * getInstance call creates the filter.
         */
        private static final LogFilter INSTANCE = new LogFilter();

        private Holder() {}

        public static LogFilter getInstance() {
            long startTime = System.currentTimeMillis();
            LogFilter instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787264L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
