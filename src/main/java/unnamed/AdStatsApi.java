package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class AdStatsApi extends BaseApiClient {

    private static volatile AdStatsApi instance;

    private AdStatsApi() {
        super(AppContextHolder.getApplication());
    }

    public static AdStatsApi getInstance() {
        if (instance == null) {
            synchronized (AdStatsApi.class) {
                if (instance == null) {
                    instance = new AdStatsApi();
                }
            }
        }
        return instance;
    }

    @Override
    public String getServicePath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private Call postRequest(String url, JSONObject data, Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        return JsonHttpHelper.postGzipJson(url, data, listener, errorListener);
    }

    public ApiCall fetchBaseStats(Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        String url = RequestUtils.buildTokenWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugConfig.isDebug());
        JSONObject payload = RequestUtils.getDeviceInfoPayload(context, false);
        JsonPostRequest2 request = new JsonPostRequest2(url, RequestUtils.wrapResult(payload, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltPrefix(true);
        requestQueue.addRequest(request);
        return ApiCall.from(request);
    }

    public ApiCall fetchStatsPage(int page, Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        String uniqueId = AppContextHolder.getOrCreateUniqueId();
        String url = RequestUtils.buildTokenWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugConfig.isDebug());
        JSONObject payload = RequestUtils.getDeviceInfoPayload(context, false);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
        JsonPostRequest2 request = new JsonPostRequest2(url, RequestUtils.wrapResult(payload, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltPrefix(true);
        requestQueue.addRequest(request);
        return ApiCall.from(request);
    }

    public void reportUsage(boolean isToday, int totalSeconds, Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        String url = RequestUtils.buildRawToken(RequestUtils.getSourceId(DebugConfig.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugConfig.isDebug());
        JSONObject payload = RequestUtils.getWrappedDeviceInfo(context);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isToday ? 1 : 0);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalSeconds);
        postRequest(url, RequestUtils.wrapResult(payload, DebugConfig.isDebug()), successListener, errorListener);
    }

    public ApiCall fetchStatsFor(String label, Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        String url = RequestUtils.buildTokenWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugConfig.isDebug());
        JSONObject payload = RequestUtils.getWrappedDeviceInfo(context);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
        JsonPostRequest2 request = new JsonPostRequest2(url, RequestUtils.wrapResult(payload, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltPrefix(true);
        requestQueue.addRequest(request);
        return ApiCall.from(request);
    }

    public ApiCall fetchAppScoped(Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        String url = RequestUtils.buildTokenWithSource(StringDecoder.decode(new byte[]{}, new byte[]{})
                + RequestUtils.getSafeDeviceId(AppContextHolder.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugConfig.isDebug());
        JsonPostRequest2 request = new JsonPostRequest2(url, null, successListener, errorListener);
        request.setUseAltPrefix(true);
        requestQueue.addRequest(request);
        return ApiCall.from(request);
    }

    public ApiCall uploadDeviceInfo(Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        String url = RequestUtils.buildTokenWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugConfig.isDebug());
        JSONObject payload = RequestUtils.getWrappedDeviceInfo(context);
        try {
            String deviceId = DeviceIdProvider.getDeviceId(context);
            if (!TextUtils.isEmpty(deviceId)) {
                byte[] oaidBytes = ByteDecryptor.transform(deviceId.getBytes(), 3);
                String encodedOaid = new String(Base64.encode(oaidBytes, 2), StringDecoder.decode(new byte[]{}, new byte[]{}));
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedOaid);
            }
            ComponentManager.Companion componentManager = ComponentManager.Companion;
            String currentUserId = componentManager.getInstance().getUserManager().getUserId();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentUserId);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdSwitchConfig.getInstance().isPrivacyAgreed());
            componentManager.getInstance().getSettingsProvider().ensureLoaded();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdSwitchConfig.getInstance().getMmkvString());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdSwitchConfig.getInstance().getMmkvText());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdSwitchConfig.getInstance().getMmkvValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonPostRequest2 request = new JsonPostRequest2(url, RequestUtils.wrapResult(payload, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltPrefix(true);
        requestQueue.addRequest(request);
        return ApiCall.from(request);
    }
}
