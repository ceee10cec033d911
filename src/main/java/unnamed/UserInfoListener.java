package unnamed;

/**
 * Receives the end of a user-info refresh.
 */
public interface UserInfoListener {
    void onSuccess(UserInfoResponse response);

    /**
     * The failure comes as a text reason only; no response is passed with it.
     */
    void onFail(String message);
}
