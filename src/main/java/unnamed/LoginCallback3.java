package unnamed;

/**
 * Receives the end of a third-party sign-in.
 */
public interface LoginCallback3 {
    void onSuccess(LoginInfo loginInfo);

    void onCancel();

    /**
     * A failed sign-in; a cancelled one goes to onCancel instead.
     */
    void onError(String message);
}
