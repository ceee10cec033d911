/*
 * Forwards login results and WeChat SDK responses to one replaceable delegate. Nothing is queued:
 * callbacks that arrive while no delegate is set are dropped. onUserInfo never reaches the
 * delegate. Each method body is wrapped in the same elapsed-time check.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class PendingRequestManager implements LoginCallback2 {
    /**
     * Null until setDelegate is called, and setting it to null again stops forwarding.
     */
    private LoginCallback2 delegate;

    @Override
    public void onResult(Session result) {
        long startTime = System.currentTimeMillis();
        // Checked on every call, so a result that arrives before a delegate is set is dropped, not
        // held back.
        if (delegate != null) {
            delegate.onResult(result);
        }
        // reports calls that took unusually long
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDelegate(LoginCallback2 delegate) {
        long startTime = System.currentTimeMillis();
        // A plain field write with no synchronization, so callbacks on other threads may still see
        // the old delegate.
        this.delegate = delegate;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo info) {
        // user info is not forwarded to the delegate
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        long startTime = System.currentTimeMillis();
        // Same rule as onResult: without a delegate the WeChat response is discarded.
        if (delegate != null) {
            delegate.onResp(resp);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
