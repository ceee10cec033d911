package unnamed;

import android.content.Context;

/**
 * Signs in with Alipay.
 */
public interface LoginProvider {
    /**
     * Shows a QR code sign-in; the outcome reaches the Alipay callback.
     */
    void loginWithQrCode(Context context, AlipayAuthCallback listener);
}
