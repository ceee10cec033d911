package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's JSON API clients: holds the application context and the Volley queue
 * (Volley over OkHttp, made by {@link RequestQueueProvider}); each client names its service path.
 */
public abstract class BaseApiClient {
    protected final Context context;
    protected final RequestQueue requestQueue;

    protected BaseApiClient(Context context) {
        // Keeps the application context where there is one, so a long-lived client holds no
        // activity; otherwise the context given.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.requestQueue = RequestQueueProvider.getContextQueue(this.context);
    }

    /** The path of the client's service, the part of its urls after the host. */
    public abstract String getUrlPath();

    public String getServicePath() {
        return getUrlPath();
    }

    /** Posts {@code params} to the client's service, wrapped with the device info as the server takes it. */
    protected void postJson(JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The url is built from the client's service path; the debug flag is passed so a debug
        // build gets its own url.
        String url = DeviceInfoHelper.buildTokenWithSource(StringDecoder.decode(new byte[] {}, new byte[] {}),
                getServicePath(), DebugConfig.isDebug());
        JSONObject body = DeviceInfoHelper.getWrappedDeviceInfo(context);
        try {
            // The params go nested under one key of the device-info body; on a JSON error the body
            // goes without them.
            body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is wrapped with the same debug flag as the url, so both follow the same build.
        requestQueue.add(new JsonPostRequest2(url, DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug()),
                listener, errorListener));
    }
}
