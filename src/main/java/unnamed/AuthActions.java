package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The Alipay side of the SDK: authorisation, pay and opening Alipay links (see {@link AuthManager}).
 */
public interface AuthActions extends ApplicationHolder {
    /**
     * The listener gets the user's Alipay id, or the reason authorisation failed.
     */
    void ensureAuthorized(Activity activity, boolean pay, AuthListener listener);

    /**
     * Pays the order through Alipay; the listener is told how it ended.
     */
    void payWithAlipay(Activity activity, String order, String authCode, PayListener listener);

    void openUri(Context context, String uri);
}
