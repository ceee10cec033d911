package unnamed;

/**
 * Flushes the stat cache, now or after a delay (the reason says why it was asked).
 */
public interface FlushScheduler {

    void flush();

    /**
     * The reason is passed through as given; the delay is up to the implementation.
     */
    void schedule(int reason);
}
