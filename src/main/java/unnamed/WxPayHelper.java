/*
 * Starts a WeChat payment through the Tencent open SDK and normalizes its outcome. startWxPay
 * stores the caller's callback in the PayManager singleton before sending the request, so code
 * handling the response can fetch it; if the client is unsupported or the send fails, it reports
 * code 3 right away and clears the stored callback. parseWxPayResp maps an SDK response to a
 * (code, message) pair, and postPayResult publishes such a pair as a PayResultEvent on the default
 * EventBus.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {


    public static void startWxPay(Activity activity, PayParams params, PayCallback payCallback) {

        IWXAPI api = WXAPIFactory.createWXAPI(activity, params.appId, false);
        // 微信客户端支持支付的最低版本
        boolean isSupport = api.getWXAppSupportAPI() >= 570425345;
        if (isSupport) {
            // The callback must be stored before sendReq, because the failure branch below reads
            // it back from PayManager.
            PayManager.getInstance().setCallback(payCallback);
            PayReq request = new PayReq();
            request.appId = params.appId;
            request.partnerId = params.partnerId;
            request.prepayId = params.prepayId;
            request.packageValue = params.packageValue;
            request.nonceStr = params.nonceStr;
            request.timeStamp = params.timeStamp;
            request.sign = params.sign;
            // A false return means the request was not handed off; the stored callback gets code 3
            // and is then cleared so it cannot be reused later.
            if (!api.sendReq(request)) {
                PayManager.getInstance().getCallback()
                        .onPayResult(Pair.create(3,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        ));
                PayManager.getInstance().setCallback(null);
            }
        } else {
            // When the client is missing or too old, the callback given to this method is used
            // directly because it was never stored; the user also sees a message.
            payCallback
                    .onPayResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayManager.getInstance().setCallback(null);
            MessageHelper.showMessage(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static Pair<Integer, String> parseWxPayResp(BaseResp resp) {
        // Codes are 0 for success, 1 for user cancel, 2 for a common error and 3 for anything
        // else. A response that is not a pay command keeps code 3 and the default message, and
        // other error codes use the SDK's errStr when it is non-empty.
        int code = 3;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    code = 0;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    code = 1;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    code = 2;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    message = TextUtils.isEmpty(resp.errStr) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : resp.errStr;
                    break;
            }

        }
        return Pair.create(code, message);
    }

    public static void postPayResult(int code, String message) {
        PayResultEvent payResultEvent = new PayResultEvent();
        payResultEvent.code = code;
        payResultEvent.message = message;
        // Delivered to every subscriber registered for PayResultEvent on the default bus, on the
        // thread each subscriber's mode selects.
        EventBus.getDefault().post(payResultEvent);
    }


}
