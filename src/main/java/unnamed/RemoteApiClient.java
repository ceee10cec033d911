package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Alipay auth requests of AuthManager: the auth info to sign in with, and the account the auth answered
 * with, posted to the app's server.
 */
public class RemoteApiClient extends BaseApiClient {

    public RemoteApiClient(Context context) {
        super(context);
    }

    /** Reports an auth result that did not succeed, with its auth code. */
    public void postPair(String payResult, String authCode) {
        JSONObject params = new JSONObject();
        try {
            // A JSONException is only logged. The request is still posted with whatever keys were
            // put.
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), payResult);
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), authCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No listeners are passed, so the answer and any error are ignored.
        postJson(params, null, null);
    }

    /** Binds the Alipay account (its auth code and user id) to the user. */
    public void postPairWithCallbacks(String token, String userId, Response.Listener<JSONObject> listener,
                                      Response.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), token);
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postJson(params, listener, errorListener);
    }

    /** Asks the server for the auth info the Alipay sign-in starts with. */
    public void requestWithCallbacks(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Posts an empty body.
        postJson(new JSONObject(), listener, errorListener);
    }

    @Override
    public String getUrlPath() {
        // Every request of this client goes to this one path.
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
