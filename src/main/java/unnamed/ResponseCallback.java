package unnamed;

/**
 * Receives the session's config answer (SessionManager.requestConfig).
 */
public interface ResponseCallback {

    /**
     * response is the session's config answer.
     */
    void onResponse(ApiResponse response);
}
