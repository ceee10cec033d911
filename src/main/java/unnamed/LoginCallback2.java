package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Receives the steps of a WeChat sign-in: the session, the user info, and WeChat's raw answer.
 */
public interface LoginCallback2 {
    void onResult(Session session);

    void onUserInfo(UserInfo userInfo);

    /**
     * By default, WeChat's raw answer goes to WxResponseHelper with this callback as its target.
     */
    default void onResp(BaseResp resp) {
        WxResponseHelper.handleWxResponse(this, resp);
    }
}
