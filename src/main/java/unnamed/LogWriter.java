package unnamed;

import android.util.Log;

/**
 * The app's log: each line goes to the console under the configured tag when the filter lets it through.
 */
public final class LogWriter {

    /**
     * Null until setFilter runs, and every line is dropped until then.
     */
    private static Filter filter;

    private LogWriter() {
    }

    /** Decides which lines are written; made with the log's settings. */
    public abstract static class Filter {
        private final LogConfigBuilder config;

        public Filter(LogConfigBuilder config) {
            this.config = config;
        }

        public LogConfigBuilder getConfig() {
            return config;
        }

        public abstract boolean shouldLog(int logLevel, String tag);
    }

    public static void setFilter(Filter newFilter) {
        filter = newFilter;
    }

    private static void write(int level, String message) {
        // Read once into a local, so a setFilter from another thread cannot swap the filter
        // between the null check and its use.
        Filter current = filter;
        if (current == null) {
            return;
        }
        String tag = current.getConfig().getTag();
        // A line must pass the configured minimum level first, then the filter's own verdict for
        // the tag.
        if (level >= current.getConfig().getLevel() && current.shouldLog(level, tag)) {
            // Log.println rejects a null message, so null prints as the text "null".
            Log.println(level, tag, message == null ? "null" : message);
        }
    }

    public static void debug(String message) {
        write(Log.DEBUG, message);
    }

    public static void info(String message) {
        write(Log.INFO, message);
    }

    public static void warn(String message) {
        write(Log.WARN, message);
    }

    public static void error(String message, Object... args) {
        // Formats only when arguments are given, so a message with a bare % and no arguments
        // prints as is.
        write(Log.ERROR, args.length == 0 ? message : String.format(message, args));
    }
}
