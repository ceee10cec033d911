/*
 * Supplies the function name and host that the ApiClient2 overrides return, and posts an empty
 * JSON object to the URL built by getUrl, routing the result to the caller's listeners.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class LogoutStatusRequest extends ApiClient2 {
    private static final String TAG = StringCodec.decode(new byte[]{},
            new byte[]{});

    public LogoutStatusRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringCodec.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786293L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host is whatever DeviceInfoCollector.getSimIdByMode returns at call time; it is not
        // cached.
        String host = DeviceInfoCollector.getSimIdByMode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786293L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return host;
    }

    public void postRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // getUrl runs outside the try block, so an exception there reaches the caller instead of
        // errorListener.
        String url = getUrl(StringCodec.decode(new byte[]{},
                new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            JsonApiRequest2.createBuilder(AppBootstrap.getApplication()).setUrl(url).setParams(params).setListener(listener)
                    .setErrorListener(errorListener).setMethod(Request.Method.POST)
                    .setCallback(new RetryPolicy(30 * 1000, 1, 1f)).build().execute();

        } catch (Exception e) {
            // A failure while building or executing is logged and, when an error listener was
            // given, wrapped in a VolleyError so callers handle it like a network error; with a
            // null listener it is only logged.
            Logger.exception(TAG, e);
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786293L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
