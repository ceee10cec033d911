package unnamed;

/**
 * Told whether the device check passed, with the device query id.
 */
public interface StateCallback {

    /**
     * valid is false when the check failed; queryId comes with either result.
     */
    void notifyResult(boolean valid, String queryId);
}
