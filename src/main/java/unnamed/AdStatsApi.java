/*
 * Builds and sends POST requests to a stats service through one lazily created shared client. Most
 * methods follow the same path: a URL from DeviceInfoHelper, built from a decoded path and
 * getServicePath(), then a device-info JSONObject from DeviceInfoHelper with call-specific fields
 * added. The payload is wrapped with DeviceInfoHelper.wrapResult and sent as a JsonPostRequest2 on
 * the inherited requestQueue, and the method returns an ApiCall handle. reportUsage instead sends
 * through JsonHttpHelper.postGzipJson and returns nothing. Results reach callers only through the
 * Volley listeners they pass in.
 */
package unnamed;

import com.android.volley.Response;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class AdStatsApi extends BaseApiClient {

    /**
     * volatile so that a thread passing the unlocked check in getInstance sees a fully constructed
     * client.
     */
    private static volatile AdStatsApi instance;

    /**
     * Takes its context from AppUtils3.getApplication(), so callers never supply one.
     */
    private AdStatsApi() {
        super(AppUtils3.getApplication());
    }

    /**
     * Double-checked locking: the outer check skips the lock once the client exists, and the inner
     * check stops two threads that both saw null from each creating a client.
     */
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
    public String getUrlPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Sends via JsonHttpHelper rather than requestQueue; reportUsage ignores the returned Call, so
     * that request gets no ApiCall handle.
     */
    private Call postRequest(String url, JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        return JsonHttpHelper.postGzipJson(url, data, listener, errorListener);
    }

    /**
     * Sends only the base device info, read with a false flag. The request is already queued when
     * the ApiCall is returned.
     */
    public ApiCall fetchBaseStats(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildTokenWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugConfig.isDebug());
        JSONObject payload = DeviceInfoHelper.getDeviceInfoWithSource(context, false);
        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoHelper.wrapResult(payload, DebugConfig.isDebug()), successListener, errorListener);
        // The flag is set before add() so it is in place before the queue can dispatch the
        // request; every JsonPostRequest2 built here sets it the same way.
        request.setUseAltPrefix(true);
        requestQueue.add(request);
        return ApiCall.of(request);
    }

    /**
     * Like fetchBaseStats, plus the id from AppUtils3.getOrCreateUniqueId and the page number
     * under two decoded keys; page is sent unchecked, so page 2 goes out as the int 2.
     */
    public ApiCall fetchStatsPage(int page, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String uniqueId = AppUtils3.getOrCreateUniqueId();
        String url = DeviceInfoHelper.buildTokenWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugConfig.isDebug());
        JSONObject payload = DeviceInfoHelper.getDeviceInfoWithSource(context, false);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoHelper.wrapResult(payload, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltPrefix(true);
        requestQueue.add(request);
        return ApiCall.of(request);
    }

    /**
     * Builds its URL with buildRawToken and a source id instead of buildTokenWithSource. Any
     * exception from building the payload propagates to the caller, since nothing here catches it.
     */
    public void reportUsage(boolean isToday, int totalSeconds, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getSourceId(DebugConfig.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugConfig.isDebug());
        JSONObject payload = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // The boolean is sent as a number: true becomes 1, false becomes 0.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isToday ? 1 : 0);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalSeconds);
        postRequest(url, DeviceInfoHelper.wrapResult(payload, DebugConfig.isDebug()), successListener, errorListener);
    }

    /**
     * Sends the wrapped device info plus the caller's label under a decoded key.
     */
    public ApiCall fetchStatsFor(String label, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildTokenWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugConfig.isDebug());
        JSONObject payload = DeviceInfoHelper.getWrappedDeviceInfo(context);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoHelper.wrapResult(payload, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltPrefix(true);
        requestQueue.add(request);
        return ApiCall.of(request);
    }

    /**
     * The device id from getSafeDeviceId is placed inside the URL between two decoded pieces, and
     * the request body is null.
     */
    public ApiCall fetchAppScoped(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildTokenWithSource(StringDecoder.decode(new byte[]{}, new byte[]{})
                + DeviceInfoHelper.getSafeDeviceId(AppUtils3.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugConfig.isDebug());
        JsonPostRequest2 request = new JsonPostRequest2(url, null, successListener, errorListener);
        request.setUseAltPrefix(true);
        requestQueue.add(request);
        return ApiCall.of(request);
    }

    /**
     * The extra fields are added inside a try block; any exception there is printed and swallowed,
     * so the request is still sent with whichever fields were added before the failure.
     */
    public ApiCall uploadDeviceInfo(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildTokenWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugConfig.isDebug());
        JSONObject payload = DeviceInfoHelper.getWrappedDeviceInfo(context);
        try {
            String deviceId = DeviceUtils.getDeviceId(context);
            // TextUtils.isEmpty is true for null or "", so no encoded id field is added when the
            // device id is missing.
            if (!TextUtils.isEmpty(deviceId)) {
                byte[] oaidBytes = ByteDecryptor.transform(deviceId.getBytes(), 3);
                // Base64 flag 2 is NO_WRAP, giving a single line with no line breaks.
                String encodedOaid = new String(Base64.encode(oaidBytes, 2), StringDecoder.decode(new byte[]{}, new byte[]{}));
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedOaid);
            }
            ComponentManager.Companion componentManager = ComponentManager.Companion;
            String currentUserId = componentManager.getInstance().getUserManager().getUserId();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentUserId);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StorageManager.getInstance().isPrivacyAgreed());
            // ensureLoaded() runs before the three StorageManager reads that follow it.
            componentManager.getInstance().getSettingsProvider().ensureLoaded();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StorageManager.getInstance().getMmkvString());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StorageManager.getInstance().getMmkvText());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StorageManager.getInstance().getMmkvValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonPostRequest2 request = new JsonPostRequest2(url, DeviceInfoHelper.wrapResult(payload, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltPrefix(true);
        requestQueue.add(request);
        return ApiCall.of(request);
    }
}
