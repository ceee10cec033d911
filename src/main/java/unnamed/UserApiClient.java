/*
 * Builds and sends account-related JSON POST requests through a lazily created singleton. Each
 * method that returns ApiCall follows one pattern. It builds a URL from a decoded endpoint with
 * DeviceInfoHelper and starts the body from the wrapped device info. It then adds the caller's
 * fields under decoded keys, wraps the body with wrapResult, calls setUseAltPrefix(true), hands
 * the request to AdConfigProvider.enqueue and returns ApiCall.of for it. DebugConfig.isDebug() is
 * passed into every URL and wrap step. submitAccount instead uses the inherited postJson and
 * adapts its results to string and VolleyErrorInfo callbacks.
 */
package unnamed;

import com.android.volley.Response;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class UserApiClient extends BaseApiClient {
    /**
     * Created on the first getInstance call; because getInstance is synchronized, concurrent first
     * calls cannot create two instances.
     */
    private static UserApiClient instance;

    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getUrlPath() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * The super constructor receives the application from AppUtils3; no caller context is taken.
     */
    public UserApiClient() {
        super(AppUtils3.getApplication());
    }

    public static synchronized UserApiClient getInstance() {
        if (instance == null) {
            instance = new UserApiClient();
        }
        return instance;
    }

    /**
     * Endpoints that use getBaseUrl go through buildTokenWithSource. postDeviceInfo, postStatus
     * and postSignedRequest use buildRawToken with getSourceId and getServicePath instead. Only
     * unionId is added here, and exceptions from URL building or JSON puts reach the caller
     * through throws Exception.
     */
    public ApiCall postLogin(final LoginInfo loginInfo, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildTokenWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginInfo.unionId);
        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoHelper.wrapResult(deviceInfo, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltPrefix(true);
        AdConfigProvider.enqueue(request);
        return ApiCall.of(request);
    }

    public ApiCall postHeartbeat(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildTokenWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoHelper.wrapResult(deviceInfo, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltPrefix(true);
        AdConfigProvider.enqueue(request);
        return ApiCall.of(request);
    }

    /**
     * Same as postHeartbeat apart from the decoded endpoint; the body is the device info alone.
     */
    public ApiCall postUserProfile(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildTokenWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoHelper.wrapResult(deviceInfo, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltPrefix(true);
        AdConfigProvider.enqueue(request);
        return ApiCall.of(request);
    }

    /**
     * Adds seven loginInfo fields under separate decoded keys. JSONObject.put with a null object
     * value removes that key instead of storing null, so null fields are left out of the body.
     */
    public ApiCall postUserInfo(final LoginInfo loginInfo, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildTokenWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginInfo.openId);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginInfo.nickname);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginInfo.avatarUrl);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginInfo.unionId);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginInfo.gender);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginInfo.province);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginInfo.city);
        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoHelper.wrapResult(deviceInfo, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltPrefix(true);
        AdConfigProvider.enqueue(request);
        return ApiCall.of(request);
    }

    public ApiCall postDeviceInfo(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        // Declared final because the response lambda below copies it into the response.
        final String config_url = DeviceInfoHelper.getSourceId(DebugConfig.isDebug());
        String url = DeviceInfoHelper.buildRawToken(config_url, StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugConfig.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // Sent only when positive, so a zero or negative stored count leaves the key out.
        int pageStartCount = StorageManager.getInstance().getMemoryInt();
        if (pageStartCount > 0) {
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageStartCount);
        }
        String alipayAuthCode = ComponentManager.Companion.getInstance().getAccountProvider().getAlipayAuthCode();
        // TextUtils.isEmpty treats both null and "" as empty, so neither is sent.
        if (!TextUtils.isEmpty(alipayAuthCode)) {
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayAuthCode);
        }
        String appSubProcess = StorageManager.getInstance().getStoredString();
        // Put without any check; a null stored string removes the key rather than sending null.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appSubProcess);
        // Wraps the caller's listener so the response gets the source id under a decoded key
        // before the caller sees it. A JSONException there is ignored, and the caller still
        // receives the response.
        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoHelper.wrapResult(deviceInfo, DebugConfig.isDebug()), response -> {
            try {
                response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config_url);
            } catch (JSONException e) {
            }

            successListener.onResponse(response);
        }, errorListener);
        request.setUseAltPrefix(true);
        AdConfigProvider.enqueue(request);
        return ApiCall.of(request);
    }

    public ApiCall postStatus(int type, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        // Same URL scheme as postDeviceInfo; type is added as an int under the key decoded on the
        // next line.
        String url = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getSourceId(DebugConfig.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugConfig.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        deviceInfo.put(string, type);
        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoHelper.wrapResult(deviceInfo, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltPrefix(true);
        AdConfigProvider.enqueue(request);
        return ApiCall.of(request);
    }

    /**
     * Sends the two identifiers from the auth bean, whereas postDeviceInfo takes its auth code
     * from the account provider.
     */
    public ApiCall bindAlipayAccount(AlipayAuthBean alipayAuthBean, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildTokenWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayAuthBean.aliOpenId);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayAuthBean.aliUserId);
        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoHelper.wrapResult(deviceInfo, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltPrefix(true);
        AdConfigProvider.enqueue(request);
        return ApiCall.of(request);
    }

    /** Submits the account the user has just verified (SessionCache) to the account service. */
    public void submitAccount(String account, SuccessCallback successCallback, ErrorCallback errorCallback) {
        // If put throws, the error is printed and the request still goes out with whatever params
        // holds.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), account);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Turns the JSON response into its string form and the Volley error into VolleyErrorInfo,
        // so callers never handle Volley types. No ApiCall is returned here.
        postJson(params, response -> successCallback.onSuccess(response.toString()),
                error -> errorCallback.onError(VolleyErrorInfo.fromVolleyError(error)));
    }

    /**
     * Uses the same raw-token URL as postDeviceInfo, but sends plain device info and passes the
     * listeners through unchanged.
     */
    public ApiCall postSignedRequest(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String config_url = DeviceInfoHelper.getSourceId(DebugConfig.isDebug());
        String url = DeviceInfoHelper.buildRawToken(config_url, StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugConfig.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoHelper.wrapResult(deviceInfo, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltPrefix(true);
        AdConfigProvider.enqueue(request);
        return ApiCall.of(request);
    }
}
