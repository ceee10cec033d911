/*
 * Declares two ways to start a WeChat sign-in: through the SDK, reporting to a LoginCallback3, or
 * by id, with a LoginCallback that may be null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * Starts a WeChat sign-in.
 */
public interface LoginStarter {
    void loginWithSdk(Context context, LoginCallback3 listener);

    void loginWithWeixinCallback(String id, Context context, @Nullable LoginCallback loginCallback);
}
