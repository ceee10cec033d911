/*
 * Runs Alipay authorization login through static methods. login asks UserApiClient for a response
 * and reads a nested JSON object and a Base64 field from it. It decodes and decrypts that field
 * into a UTF-8 auth string and passes the string to AuthTask.authV2. The returned map is wrapped
 * in AuthParams, and its status selects exactly one of the success, cancel or error callbacks. The
 * three notify helpers ignore a null callback, so login can be called without one.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝授权登录帮助类
 * <p>
 * 该类提供支付宝授权登录功能，包括：
 * 1. 获取服务器下发的加密授权参数
 * 2. Base64解码和解密处理
 * 3. 发起支付宝授权登录
 * 4. 回调结果处理（成功、取消、失败）
 * <p>
 * 注意：该类使用静态方法，不需要实例化
 */
public class AlipayAuthHelper {

    /**
     * These status and message constants are decoded once, when the class loads. The code compares
     * them with TextUtils.equals, which accepts null on either side.
     */
    private static final String SUCCESS_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String SUCCESS_RESULT_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String CANCEL_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String NET_ERROR_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String SUCCESS_USER_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String ERROR_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String INVALID_RESULT_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String AUTH_NOT_FOUND_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 通知成功回调
     *
     * @param callback 回调接口
     * @param bean     授权结果数据
     */
    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean bean) {
        // A null callback turns each notify method into a no-op.
        if (callback != null) {
            callback.onSuccess(bean);
        }
    }

    /**
     * 通知错误回调
     *
     * @param callback     回调接口
     * @param errorMessage 错误信息
     */
    private static void notifyError(AlipayAuthCallback callback, String errorMessage) {
        if (callback != null) {
            callback.onError(errorMessage);
        }
    }

    /**
     * 通知取消回调
     *
     * @param callback 回调接口
     */
    private static void notifyCancel(AlipayAuthCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * 主登录方法
     * <p>
     * 该方法会先从服务器获取支付宝授权参数，然后发起支付宝授权请求
     * 支持成功、取消、失败三种回调结果
     *
     * @param activity 当前Activity上下文，用于打开支付宝授权页面
     * @param callback 回调接口，通知登录结果（成功/取消/失败）
     */
    public static void login(Activity activity, AlipayAuthCallback callback) {
        try {
            //从服务器获取加密的支付宝授权参数
            UserApiClient.getInstance().postHeartbeat(response -> {
                //获取结果对象
                JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // If the nested object is missing, an error is reported and authorization is never
                // started.
                if (data == null) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                //获取授权参数
                String aliAuthParam = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optString returns an empty string for a missing key, so an absent or blank
                // parameter is reported as an error here.
                if (TextUtils.isEmpty(aliAuthParam)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                //base64解码后解密
                byte[] decode = ByteDecryptor.decrypt(Base64.decode(aliAuthParam, Base64.DEFAULT));
                //服务器给出的支付宝授权信息(String)
                String authInfo = new String(decode, StandardCharsets.UTF_8);
                //开启支付宝授权登录
                Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
                //解析授权结果
                AuthParams resultObj = new AuthParams(result, true);

                // Success requires both the status from getClientId and getLandingUrl to match.
                // Then getDescription and getTitle must both be non-empty, or an error is reported
                // instead.
                String resultStatus = resultObj.getClientId();
                if (TextUtils.equals(resultStatus, SUCCESS_RESULT_CODE) && TextUtils.equals(resultObj.getLandingUrl(), ERROR_MESSAGE)) {
                    String authCode = resultObj.getDescription();
                    String accessToken = resultObj.getTitle();
                    if (!TextUtils.isEmpty(authCode) && !TextUtils.isEmpty(accessToken)) {
                        //通知授权成功回调
                        notifySuccess(callback, new AlipayAuthBean(authCode, accessToken));
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (TextUtils.equals(resultStatus, CANCEL_STATUS)) {
                    notifyCancel(callback);
                } else if (TextUtils.equals(resultStatus, NET_ERROR_STATUS)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(resultObj.getLandingUrl(), INVALID_RESULT_MESSAGE)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // 其他错误
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, e -> //请求失败
                    notifyError(callback, e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions caught here report a fixed message instead of the exception text, and the
            // stack trace goes to standard error.
            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
