package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The WeChat login and pay service (registered by ClassAliasRegistrar, made by WxLoginPayHandler):
 * the WeChat entry activity hands it each response.
 */
public interface RewardAdService extends ApplicationHolder {

    /**
     * Handed each WeChat response the entry activity receives.
     */
    void onAuthResponse(int tempFrom, BaseResp resp);

    void registerCallback(LoginCallback2 callback);

    void login(Context context, int tempFrom, LoginCallback2 callback);

    void deliverResult(int tempFrom, Session session);

    /**
     * vipCallback receives the pay's success or its failure code and message.
     */
    void pay(Context context, String payInfoData, PayResultCallback vipCallback);
}
