package unnamed;

/**
 * Receives the end of an Alipay pay: paid, or a failure code and message.
 */
public interface PayListener {
    void onSuccess();

    /**
     * Called instead of onSuccess when the pay did not complete.
     */
    void onFailure(int code, String message);
}
