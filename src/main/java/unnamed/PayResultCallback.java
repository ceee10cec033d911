package unnamed;

/**
 * Receives the end of a pay: success, or a failure code and message.
 */
public interface PayResultCallback {
    void onSuccess();

    /**
     * Called instead of onSuccess, with the failure's code and message.
     */
    void onFail(int code, String message);
}
