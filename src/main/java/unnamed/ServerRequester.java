/*
 * A lazily created singleton that posts JSON bodies to the path getUrlPath gives, through postJson
 * of its base client. postWithListeners wraps an event id and its params into one body and only
 * logs the outcome. postRequest sends a body with the caller's listeners on the calling thread,
 * and postRequestAsync does the same from TaskExecutor.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends EventReporter4's events to the app's server: a tracked event by its id, or a payload with the
 * caller's listeners, now or from the background executor.
 */
public class ServerRequester extends BaseApiClient {

    /**
     * volatile so that the double-checked creation in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile ServerRequester instance;

    private ServerRequester() {
        super(AppBootstrap.getApplication());
    }

    public static ServerRequester getInstance() {
        if (instance == null) {
            synchronized (ServerRequester.class) {
                // Checked again inside the lock, so two threads that both pass the first check
                // still create only one instance.
                if (instance == null) {
                    instance = new ServerRequester();
                }
            }
        }
        return instance;
    }

    public void postWithListeners(String eventId, JSONObject params) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postRequest(body,
                response -> Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId),
                error -> Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId + error.getMessage()));
    }

    public void postRequest(JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        postJson(params, listener, errorListener);
    }

    public void postRequestAsync(JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        TaskExecutor.post(() -> postRequest(params, listener, errorListener));
    }

    @Override
    public String getUrlPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
