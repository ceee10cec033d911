package unnamed;

import android.content.Context;

/**
 * The consent check the bridge offers: bound to a context, it tells a listener whether consent is given.
 */
public interface BridgeMethods {

    void attachContext(Context context);

    /**
     * The listener receives a Boolean: whether the user's consent is given.
     */
    void setConsentListener(ResultCallback4<Boolean> listener);
}
