package unnamed;

/**
 * Hears whether an ad source started: the result and its message.
 */
public interface AdCallback2 {
    void onResult(boolean result, String message);
}
