/*
 * Singleton API client that posts device information plus a test match result through the Volley
 * requestQueue inherited from BaseApiClient. sendRequest builds the URL from a decoded base, the
 * service path and the debug flag. It adds the isMatch, owner and testName fields to the wrapped
 * device-info JSON, queues a JsonPostRequest2 with the caller's listeners, and returns an ApiCall
 * wrapping it.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public class JsonApiRequest extends BaseApiClient {
    /**
     * Volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile JsonApiRequest mInstance;

    /**
     * Binds the client to the application returned by AppUtils3 rather than to any caller's
     * context.
     */
    public JsonApiRequest() {
        super(AppUtils3.getApplication());
    }

    public static JsonApiRequest getInstance() {
        if (mInstance == null) {
            synchronized (JsonApiRequest.class) {
                if (mInstance == null) {
                    mInstance = new JsonApiRequest();
                }
            }
        }
        return mInstance;
    }

    public ApiCall sendRequest(TestMatchInfo o,
                               Response.Listener<JSONObject> successListener,
                               Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildTokenWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServicePath(), DebugConfig.isDebug());
        JSONObject wrapped = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // JSONObject.put can throw JSONException, which propagates out of sendRequest before
        // anything is queued.
        wrapped.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), o.isMatch);
        wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                o.owner);
        wrapped.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), o.testName);
        JsonPostRequest2 apiCall = new JsonPostRequest2(url, DeviceInfoHelper.wrapResult(wrapped, DebugConfig.isDebug()), successListener, errorListener);
        apiCall.setUseAltPrefix(true);
        // Volley sends the request asynchronously and later calls successListener or
        // errorListener.
        requestQueue.add(apiCall);
        return ApiCall.of(apiCall);
    }

    @Override
    public String getUrlPath() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
