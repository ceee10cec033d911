package unnamed;

/**
 * Receives one result.
 */
public interface ResultCallback<T> {

    /**
     * RemoteConfigManager passes "" here when no named app was found.
     */
    void onResult(T result);
}
