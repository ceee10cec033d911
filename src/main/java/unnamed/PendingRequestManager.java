package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class PendingRequestManager implements AuthRequest {
    private AuthRequest delegate;

    @Override
    public void dispatchEvent(LoginResult result) {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.dispatchEvent(result);
        }
        // reports calls that took unusually long
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDelegate(AuthRequest delegate) {
        long startTime = System.currentTimeMillis();
        this.delegate = delegate;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfo info) {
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
        if (delegate != null) {
            delegate.onResp(resp);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
