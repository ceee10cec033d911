package unnamed;

/**
 * The switch and timeout of one part of a request config.
 */
public class SubConfig {
    /**
     * These stay false and 0 until something sets them.
     */
    public boolean enabled;
    public long timeout;
}
