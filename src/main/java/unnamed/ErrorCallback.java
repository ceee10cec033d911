package unnamed;

/**
 * Told why a pay or order request failed.
 */
public interface ErrorCallback {

    /**
     * Receives the failure as a VolleyErrorInfo rather than a raw exception.
     */
    void onError(VolleyErrorInfo error);
}
