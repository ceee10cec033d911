package unnamed;

/**
 * A sign-in callback that does nothing by default; override the steps you need.
 */
public abstract class LoginResultAdapter implements LoginCallback3 {
    @Override
    public void onSuccess(LoginInfo loginInfo) {
    }

    /**
     * Empty, so a cancelled sign-in is ignored unless a subclass overrides this.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String message) {
    }
}
