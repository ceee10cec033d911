package unnamed;

/**
 * Answers UsageGate.checkAccess: onResult with whether the privacy notice was shown (use is allowed),
 * onCancel when the held check is dropped.
 */
public interface AccessCallback {

    void onResult(boolean result);

    void onCancel();
}
