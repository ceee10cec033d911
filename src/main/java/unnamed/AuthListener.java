package unnamed;

/**
 * Receives the end of an Alipay authorisation: the user's Alipay id, or why it failed.
 */
public interface AuthListener {
    void onSuccess(KeyHolder result);

    /**
     * Called instead of onSuccess when authorisation fails, with the reason as text.
     */
    void onError(String message);
}
