package unnamed;

/**
 * The answer of a config or bidding request: its result, or the reason it failed.
 */
public interface ResultCallback2<T> {

    void onSuccess(T result);

    default void onFailure(String message) {
    }

    /**
     * onError and onFail both forward to onFailure, so overriding onFailure alone covers all
     * three.
     */
    default void onError(String message) {
        onFailure(message);
    }

    default void onFail(String message) {
        onFailure(message);
    }
}
