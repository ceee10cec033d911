package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The user requests of UserInfoManager: the user's info and status, a keyed post and the WeChat login report,
 * posted with the device info to the app's server.
 */
public class RemoteConfigRequest extends BaseApiClient {

    public RemoteConfigRequest(Context context) {
        super(context);
    }

    /** Asks for the user's info. */
    public void fetchConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Posts an empty body.
        postJson(new JSONObject(), listener, errorListener);
    }

    /** Asks for the user's status (login, vip, bindings). */
    public void fetchStatus(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Posts an empty body as well.
        postJson(new JSONObject(), listener, errorListener);
    }

    /** Posts the given parameters. */
    public void postParams(Map<String, String> params, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        // Each entry of params becomes one field of the body.
        postJson(new JSONObject(params), listener, errorListener);
    }

    /** Reports a WeChat login: the device, the path, the session's region and owner. */
    public void postReport(String deviceId, String path, String region, String owner,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            // A JSONException is only logged. The report is still posted with the keys put so far.
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), deviceId);
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), path);
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), region);
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), owner);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postJson(params, listener, errorListener);
    }

    @Override
    public String getUrlPath() {
        // Every request of this client goes to this one path.
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
