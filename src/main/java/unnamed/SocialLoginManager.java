/*
 * Single entry point for third-party login, reached through SingletonHolder's instance. Each login
 * method resolves its Context to an Activity, falling back to ActivityStack's top activity, and
 * returns without any callback when neither exists. Where a window check from AppUtils3 applies, a
 * failed check ends in listener.onError. Otherwise the Activity and listener go to
 * WeixinAuthHelper or AlipayAuthHelper. loginWithWeixinCallback wraps loginWithSdk and reduces
 * cancel and error results to LoginCallback.onError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class SocialLoginManager implements LoginStarter, LoginService, LoginProvider {

    /**
     * Empty body: the listener is never called.
     */
    @Override
    public void loginStub(Context context, final AlipayAuthCallback listener) {

    }

    public static SocialLoginManager getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public void authorizeWeChat(Context context, final LoginCallback3 listener) {
        // A null context returns silently, so the listener receives no result.
        if (context == null)
            return;

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null)
                return;
        }

        // Unlike the other two login methods, this one runs no window check before calling
        // revokeWeixinAuth.
        WeixinAuthHelper.revokeWeixinAuth(activity, listener);
    }

    @Override
    public void loginWithQrCode(Context context, final AlipayAuthCallback listener) {
        if (context == null)
            return;

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null)
                return;
        }

        // When the background-window check fails, the listener gets a decoded error and the Alipay
        // login is not started.
        if (!AppUtils3.canShowBackgroundWindow()) {
            listener.onError(StringDecoder.decode(
					new byte[] {},
					new byte[] {}
            ));
            return;
        }

        AlipayAuthHelper.login(activity, listener);
    }

    @Override
    public void loginWithSdk(Context context, final LoginCallback3 listener) {
        if (context == null)
            return;

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null)
                return;
        }

        // The popup check runs on the resolved activity; on failure the listener gets a decoded
        // error and fetchUserInfo is never called.
        if (!AppUtils3.canShowPopupWithContext(activity)) {
            listener.onError(StringDecoder.decode(
					new byte[] {},
					new byte[] {}
            ));
            return;
        }

        WeixinAuthHelper.fetchUserInfo(activity, listener);
    }

    @Override
    public void loginWithWeixinCallback(String id, Context context, @Nullable final LoginCallback loginCallback) {
        // This check uses the raw context before any activity is resolved. If it fails, nothing is
        // reported, not even to loginCallback. loginWithSdk repeats the check on the resolved
        // activity.
        if (AppUtils3.canShowPopupWithContext(context)) {
            if (loginCallback != null) {
                loginCallback.onLogin(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            loginWithSdk(context, new LoginResultAdapter() {
                // Success goes only to the adapter's own handling; loginCallback hears nothing
                // further after onLogin.
                @Override
                public void onSuccess(LoginInfo loginInfo) {
                    super.onSuccess(loginInfo);
                }

                // Cancel and error both become loginCallback.onError with no argument, so the
                // error message is dropped.
                @Override
                public void onCancel() {
                    super.onCancel();
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    super.onError(errorMsg);
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }
            });
        }
    }

    private SocialLoginManager() {

    }


    public static class SingletonHolder {

        private static final SocialLoginManager INSTANCE = new SocialLoginManager();

        private SingletonHolder() {

        }

        public static SocialLoginManager getInstance() {

            return INSTANCE;

        }
    }
}
