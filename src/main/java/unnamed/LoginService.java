package unnamed;

import android.content.Context;

/**
 * Revokes or stands in for a sign-in.
 */
public interface LoginService {
    /**
     * Reports through LoginCallback3, so a LoginResultAdapter can be passed in.
     */
    void authorizeWeChat(Context context, LoginCallback3 listener);

    void loginStub(Context context, AlipayAuthCallback listener);
}
