/*
 * Holds the console log's settings in a fluent builder: create() starts one, each setter stores
 * its value and returns the same object, and build() returns that same object rather than a copy,
 * so a setter called after build() still changes the settings in use. Defaults are console on, and
 * level and flags of zero.
 */
package unnamed;

/**
 * The settings of the app's console log: on or off, the lowest level, the flags and the tag.
 */
public final class LogConfigBuilder {

    private boolean consoleEnabled = true;
    /**
     * LogWriter drops a line whose level is below this one, so the default of 0 lets every Android
     * log level through.
     */
    private int level;
    private int flags;
    private String tag = "";

    private LogConfigBuilder() {
    }

    public static LogConfigBuilder create() {
        return new LogConfigBuilder();
    }

    public LogConfigBuilder setConsoleEnabled(boolean consoleEnabled) {
        this.consoleEnabled = consoleEnabled;
        return this;
    }

    public LogConfigBuilder setLevel(int level) {
        this.level = level;
        return this;
    }

    public LogConfigBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public LogConfigBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public LogConfigBuilder build() {
        return this;
    }

    public boolean isConsoleEnabled() {
        return consoleEnabled;
    }

    public int getLevel() {
        return level;
    }

    public int getFlags() {
        return flags;
    }

    public String getTag() {
        return tag;
    }
}
