package unnamed;

/**
 * Receives the user's ad/consent config once it is known.
 */
public interface ConsentCallback {
    /**
     * Called once the config is known; its enabled flag is the switch.
     */
    void onConfigReady(RequestConfig config);
}
