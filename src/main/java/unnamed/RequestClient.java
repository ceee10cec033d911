/*
 * Posts an event, together with a JSON string and an integer, through a process-wide client built
 * on BaseApiClient with the application from AppUtils3. sendRequest builds the URL with
 * DeviceInfoHelper and adds the three values to the device-info object. It then wraps that object,
 * queues a JsonPostRequest2 and returns an ApiCall for it.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public class RequestClient extends BaseApiClient {

    /**
     * Volatile so that threads taking the unlocked null check in getInstance see a fully
     * constructed client.
     */
    private static volatile RequestClient instance;

    private RequestClient() {
        super(AppUtils3.getApplication());
    }

    public static RequestClient getInstance() {
        if (instance == null) {
            synchronized (RequestClient.class) {
                if (instance == null) {
                    instance = new RequestClient();
                }
            }
        }
        return instance;
    }

    public ApiCall sendRequest(String event, String jsonData, int intValue,
                                Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener)
            throws Exception {
        String url = DeviceInfoHelper.buildTokenWithSource(StringDecoder.decode(new byte[] {},
                new byte[] {}), getServicePath(),
                DebugConfig.isDebug());

        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // The three values go into the object before wrapResult runs, so they are part of the
        // posted body. A failing put propagates out as the declared Exception, and no request is
        // queued.
        deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), event);
        deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), jsonData);
        deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), intValue);

        JsonPostRequest2 request = new JsonPostRequest2(url,
            DeviceInfoHelper.wrapResult(deviceInfo, DebugConfig.isDebug()),
                listener, errorListener);

        request.setUseAltPrefix(true);

        // Enqueueing returns at once, and results reach the caller only through the listeners
        // handed to the request; the ApiCall wraps that same request.
        requestQueue.add(request);
        return ApiCall.of(request);
    }



    @Override
    public String getUrlPath() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
