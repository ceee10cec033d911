/*
 * Builds JSON POST requests and queues them through a lazily created singleton. The caller's JSON
 * goes to encodePayload, which adds three fields and serializes the result. The bytes are passed
 * through ByteDecryptor.process with mode 3 and then Base64-encoded. That string is nested in the
 * wrapped device-info object, which DeviceInfoHelper.wrapResult turns into the request body.
 * requestSync also stores an integer preference in the caller's data, while requestAsync instead
 * sets its own RetryPolicy; both hand the request to AdConfigProvider's queue and return an
 * ApiCall wrapping it.
 */
package unnamed;

import com.android.volley.Response;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class RequestSender extends BaseApiClient {
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly constructed instance.
     */
    private static volatile RequestSender instance;

    private RequestSender() {
        super(AppUtils3.getApplication());
    }

    /**
     * Mutates the caller's requestData by adding three fields before serializing it. If any step
     * throws, the trace is printed and the plain JSON text is returned instead of the encoded
     * form; that text may already include some of the added fields.
     */
    private String encodePayload(JSONObject requestData) {
        try {
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.crashEndpoint);
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSafeDeviceId(context));
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String original = requestData.toString();
            byte[] bytes = original.getBytes();
            // The encoded string is built from the processed bytes, so the receiving side must
            // apply the same mode-3 transform to read it back.
            bytes = ByteDecryptor.process(bytes, 3);
            return new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestData.toString();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static RequestSender getInstance() {
        if (instance == null) {
            synchronized (RequestSender.class) {
                if (instance == null) {
                    instance = new RequestSender();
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
     * The request is queued here, not run; listener and errorListener are passed to it. Throws if
     * a JSON put fails, and mutates requestData.
     */
    public ApiCall requestSync(JSONObject requestData, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildTokenWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugConfig.isDebug());
        JSONObject wrappedDeviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(this.context);
        int advertisingStatus = StorageManager.getInstance().getIntPref();
        // This put must happen before encodePayload so that the preference value ends up inside
        // the encoded payload rather than beside it.
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisingStatus);
        wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodePayload(requestData));
        JsonPostRequest2 jsonPostRequest2 =
                new JsonPostRequest2(url, DeviceInfoHelper.wrapResult(wrappedDeviceInfo, DebugConfig.isDebug()), listener, errorListener);
        // Set the same way as in requestAsync, so both methods build identically prefixed
        // requests.
        jsonPostRequest2.setUseAltPrefix(true);
        AdConfigProvider.addToQueue(jsonPostRequest2);
        return ApiCall.of(jsonPostRequest2);
    }

    public ApiCall requestAsync(JSONObject requestData, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildTokenWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugConfig.isDebug());
        JSONObject wrappedDeviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(this.context);
        wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodePayload(requestData));
        JsonPostRequest2 jsonPostRequest2 =
                new JsonPostRequest2(url, DeviceInfoHelper.wrapResult(wrappedDeviceInfo, DebugConfig.isDebug()), listener, errorListener);
        jsonPostRequest2.setUseAltPrefix(true);
        // Only this method overrides the retry policy; requestSync leaves the request's default.
        jsonPostRequest2.setRetryPolicy(new RetryPolicy(5000, 0, 0.0F));
        AdConfigProvider.addToQueue(jsonPostRequest2);
        return ApiCall.of(jsonPostRequest2);
    }
}
