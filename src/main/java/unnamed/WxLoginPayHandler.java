/*
 * Handles WeChat login and payment through the Tencent OpenSDK. login adds the caller's callback
 * to one of two lists chosen by tempFrom. It then does one of three things: answers at once with a
 * Session built from the cached UserInfo; answers with a failure Session (retry count -1) when a
 * package check fails; or sends a SendAuth request and records tempFrom on WXEntryActivity.
 * Results flow back through onAuthResponse: a pay response goes to the single stored payCallback,
 * which is cleared after one use, and every other response goes to
 * dispatcher.getDispatcher(tempFrom), as do Sessions passed to deliverResult. The dispatcher
 * receives both lists and pendingManager at construction, so state added here is visible to it.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WxLoginPayHandler extends ApplicationBase implements RewardAdService {

    /**
     * Holds the callback of the one outstanding WeChat pay request; set in pay just before sendReq
     * and cleared after a result is delivered or sending fails. A second pay call before a
     * response overwrites it.
     */
    private PayResultCallback payCallback;
    /**
     * Filled by login for any tempFrom other than 1; shared by reference with dispatcher, and
     * nothing in this class removes entries.
     */
    private final List<LoginCallback2> defaultRequests = new ArrayList<>();
    /**
     * Filled by login when tempFrom is 1; shared by reference with dispatcher.
     */
    private final List<LoginCallback2> priorityRequests = new ArrayList<>();
    /**
     * The dispatcher keeps the instance passed at construction, so assigning a new manager here
     * would leave registerCallback and the dispatcher using different objects.
     */
    private PendingRequestManager pendingManager = new PendingRequestManager();
    private final ResponseDispatcher dispatcher = new ResponseDispatcher(
            defaultRequests,
            priorityRequests,
            pendingManager
    );

    /**
     * Maps 1 to 1 and any other code, for example 0, 5 or -1, to 2.
     */
    public static int mapFromCode(final int code) {
        final long beginTime = System.currentTimeMillis();
        final int result = code == 1 ? 1 : 2;
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            if (spendTime > 1716205786286L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Copies the cached WeChat profile into a Session: sex becomes the endpoint port, head image
     * URL the endpoint host, WeChat name the path, access token the session host, union id the
     * owner, and open id the region. A retry count of 0 here, against -1 on the failure paths,
     * separates the two kinds of Session given to deliverResult.
     */
    private void notifyLoggedIn(final int tempFrom, final UserInfo info) {
        final long beginTime = System.currentTimeMillis();
        Session session = new Session();
        session.setRetryCount(0);
        Session.Endpoint endpoint = new Session.Endpoint();
        endpoint.setPort(info.getSex());
        endpoint.setHost(info.getHeadImgUrl());
        endpoint.setPath(info.getWeixinName());
        session.setEndpoint(endpoint);
        session.setHost(info.getAccessToken());
        session.setOwner(info.getWeixinUnionId());
        session.setRegion(info.getWeixinOpenId());
        session.setActive(true);
        Logger.warn(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        deliverResult(tempFrom, session);
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            if (spendTime > 1716205786286L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onAuthResponse(final int tempFrom, final BaseResp resp) {
        final long beginTime = System.currentTimeMillis();
        // Only pay-type responses are handled here, and only while a payCallback is stored;
        // otherwise, the response falls through to the dispatcher below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (payCallback != null) {
                int code;
                String message = StringCipher.decrypt(new byte[]{}, new byte[]{});
                // Maps the SDK error code to a result code: ERR_OK gives 0, user cancel gives 1,
                // ERR_COMM gives 2, and anything else gives 3.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        code = 0;
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        code = 1;
                        message = StringCipher.decrypt(new byte[]{}, new byte[]{});
                        break;
                    case BaseResp.ErrCode.ERR_COMM:
                        code = 2;
                        message = StringCipher.decrypt(new byte[]{}, new byte[]{});
                        break;
                    default:
                        code = 3;
                        // For an unlisted error, the SDK's own errStr is reported unless it is
                        // null or empty, in which case a fixed message is used.
                        if (resp.errStr == null || "".equals(resp.errStr)) {
                            message = StringCipher.decrypt(new byte[]{}, new byte[]{});
                        } else {
                            message = resp.errStr;
                        }
                        break;
                }
                if (code == 0) {
                    payCallback.onSuccess();
                } else {
                    payCallback.onFail(code, message);
                }
                // Clearing the callback prevents a repeated response from firing it twice, and
                // sends later pay responses to the dispatcher instead.
                payCallback = null;
                {
                    final long endTime = System.currentTimeMillis();
                    final long spendTime = endTime - beginTime;
                    if (spendTime > 1716205786286L) {
                        System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
                return;
            }
        }
        // Login responses, and pay responses with no stored callback, are routed by tempFrom.
        dispatcher.getDispatcher(tempFrom).onResp(resp);
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            if (spendTime > 1716205786286L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void registerCallback(final LoginCallback2 callback) {
        final long beginTime = System.currentTimeMillis();
        // Does not join either request list; it replaces the delegate on pendingManager, so only
        // the last registered callback is kept there.
        pendingManager.setDelegate(callback);
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            if (spendTime > 1716205786286L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void login(final Context context, final int tempFrom, final LoginCallback2 callback) {
        final long beginTime = System.currentTimeMillis();
        final int from = tempFrom;
        final LoginCallback2 listener = callback;
        // A tempFrom of 1 selects the priority list; any other value, such as 0 or 2, selects the
        // default list.
        if (from == 1) {
            priorityRequests.add(listener);
        } else {
            defaultRequests.add(listener);
        }
        UserService us = ServiceRegistry.getService(UserService.class);
        if (us.isLoggedIn()) {
            UserInfo user = us.getUserInfo();
            // If the user is logged in but no UserInfo is cached, the method falls through to the
            // package check and a fresh WeChat authorization.
            if (user != null) {
                notifyLoggedIn(from, user);
                {
                    final long endTime = System.currentTimeMillis();
                    final long spendTime = endTime - beginTime;
                    if (spendTime > 1716205786286L) {
                        System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
                return;
            }
        }
        // When the check fails, the caller gets a Session with retry count -1 and a message in its
        // token instead of an authorization attempt.
        if (!AppUtils2.isPackageInstalled(context, StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            Session session = new Session();
            session.setRetryCount(-1);
            session.setToken(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            Logger.warn(null, session.getToken());
            deliverResult(from, session);
            {
                final long endTime = System.currentTimeMillis();
                final long spendTime = endTime - beginTime;
                if (spendTime > 1716205786286L) {
                    System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        // The app id comes from the app config, and the third argument enables signature checking
        // for this API instance.
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppBootstrap.getAppConfig().getAppIdValue(), true);
        final SendAuth.Req req = new SendAuth.Req();
        final String scope = StringCipher.decrypt(new byte[]{}, new byte[]{});
        req.scope = scope;
        final String state = StringCipher.decrypt(new byte[]{}, new byte[]{});
        req.state = state;
        api.sendReq(req);
        // Only one origin is stored on this static field, so a second login before the first
        // response arrives overwrites it.
        WXEntryActivity.tempFrom = from;
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            if (spendTime > 1716205786286L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void deliverResult(final int tempFrom, final Session session) {
        final long beginTime = System.currentTimeMillis();
        // A null Session is replaced by the same failure shape used in login (retry count -1 plus
        // a token message), so the dispatcher never receives null.
        Session res = session;
        if (res == null) {
            res = new Session();
            res.setRetryCount(-1);
            res.setToken(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        dispatcher.getDispatcher(tempFrom).onResult(res);
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            if (spendTime > 1716205786286L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void pay(final Context context, final String payInfoData, final PayResultCallback vipCallback) {
        final long beginTime = System.currentTimeMillis();
        // The payload is parsed before the install check, so malformed JSON fails before the
        // callback is told anything.
        AppWXPayBean payInfo = JSON.parseObject(payInfoData, AppWXPayBean.class);
        if (!(AppUtils2.isPackageInstalled(context, StringCipher.decrypt(new byte[]{}, new byte[]{})))) {
            // Not installed is reported with code 2, the same code used when the installed version
            // is below the minimum API level.
            vipCallback.onFail(2, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            {
                final long endTime = System.currentTimeMillis();
                final long spendTime = endTime - beginTime;
                if (spendTime > 1716205786286L) {
                    System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, payInfo.appid, false);
        // The request is built only when the reported API level is at least this fixed minimum;
        // otherwise, the caller receives failure code 2.
        if (api.getWXAppSupportAPI() >= 570425345) {
            // Stored before sendReq so that onAuthResponse can find it when WeChat answers.
            payCallback = vipCallback;
            PayReq req = new PayReq();
            req.appId = payInfo.appid;
            req.partnerId = payInfo.partnerId;
            req.prepayId = payInfo.prepayId;
            req.packageValue = payInfo.replacePackage;
            req.nonceStr = payInfo.nonceStr;
            req.timeStamp = payInfo.timestamp;
            req.sign = payInfo.sign;
            // If the SDK refuses to send, the caller hears code 3 immediately and the callback is
            // cleared, since no response will arrive for it.
            if (!api.sendReq(req)) {
                payCallback.onFail(3, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                payCallback = null;
            }
        } else {
            vipCallback.onFail(2, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            if (spendTime > 1716205786286L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
}
