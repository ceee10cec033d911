package unnamed;

/**
 * Checks a fetched config with the host app and says whether its switch is on.
 */
public interface ConfigLoader {

    /**
     * The answer comes through the callback, not as a return value.
     */
    void load(Object config, Callback2 callback);

    /** Told whether the config's switch is on. */
    interface Callback2 {
        void onResult(boolean on);
    }
}
