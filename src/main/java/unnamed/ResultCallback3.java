package unnamed;

/**
 * Receives one result.
 */
public interface ResultCallback3<T> {

    /**
     * Same shape as ResultCallback.
     */
    void onResult(T result);
}
