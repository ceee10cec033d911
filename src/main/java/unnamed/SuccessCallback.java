package unnamed;

/**
 * Receives the answer of a request that succeeded.
 */
public interface SuccessCallback {

    /**
     * result is an Object, so a receiver must check its type before casting it.
     */
    void onSuccess(Object result);
}
