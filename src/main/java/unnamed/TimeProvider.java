package unnamed;

/**
 * The clock the logs and the privacy state stamp their dates with.
 */
public class TimeProvider {

    private static final TimeProvider INSTANCE = new TimeProvider();

    public static TimeProvider getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Same as currentTimeMillis: wall-clock time, which moves if the user changes the device
     * clock.
     */
    public long getCurrentTimeMillis() {
        return currentTimeMillis();
    }
}
