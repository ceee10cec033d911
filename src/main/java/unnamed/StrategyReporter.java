/*
 * Declares a reporting contract: event reports, payload dispatch with metadata and a signature,
 * and an integer status computed from flags.
 */
package unnamed;

public interface StrategyReporter {

    String sharedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    void reportEvent(String event, String event2, String event3, int n, String event4);

    void dispatchPayload(String payload, String metadata, String signature);

    int computeStatus(String status, String code, String message, boolean success, boolean pending);
}
