/*
 * Routes events and network responses through one shared EventDispatcher: dispatch hands each
 * event to its track method, and flush forwards to its flush. Requests built by newRequest pass
 * their JSON response to the dispatcher's enqueue through a secondary listener. report sends a
 * JSON body to the address the subclass returns from getUrl2, and only logs the outcome.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class BridgeHandler extends ApiClient2 implements BridgeInterface, MessageListener {
    /**
     * Built with this handler, and shared by dispatch, flush and the listener that newRequest
     * installs.
     */
    private final EventDispatcher bridge = new EventDispatcher(this);

    public BridgeHandler(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        bridge.flush();
    }

    @Override
    public final void dispatch(final String eventName, JSONObject dataJson) {
        bridge.track(eventName, dataJson);
    }

    /**
     * Each subclass supplies the address that report sends to.
     */
    abstract public String getUrl2();

    /**
     * The secondary listener is set before the builder is returned, so callers only add their own
     * primary listener and the dispatcher still receives the response.
     */
    public final TimedJsonRequest.Builder newRequest() {
        return new TimedJsonRequest.Builder(mContext)
            .setSecondaryListener(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    bridge.enqueue(response);
                }
            });
    }

    @Override
    public final String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void report(JSONObject requestJson) {
        // Starts from newRequest so the response also reaches the dispatcher; the primary and
        // error listeners only write debug log lines, and nothing is returned to the caller.
        newRequest()
            .setUrl(getUrl2())
            .setJsonBody(requestJson)
            .setRetryCount(1)
            .setPrimaryListener(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            })
            .setErrorListener(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                            + error.getMessage());
                }
            })
            .build()
            .sendRequest();
    }
}
