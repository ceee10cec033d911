package unnamed;

/**
 * Receives the user's profile, or why it could not be had.
 */
public interface UserInfoCallback {
    void onSuccess(UserInfo3 userInfo);

    /**
     * The failure comes as a text reason, not as an exception or a code.
     */
    void onFail(String message);
}
