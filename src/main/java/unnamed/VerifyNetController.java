/*
 * Sends two JSON POST requests for an account: one asks for a code, the other submits the account
 * with a code. Both request methods resolve their address through the inherited getUrl, put their
 * fields into a fresh JSONObject and hand everything to JsonApiRequest2 built with a RetryPolicy
 * of 15000, 1 and 1.0f. Results reach the caller only through the listeners passed in. getFunName
 * and getHost override ApiClient2's hooks, and getHost reads its value from DeviceInfoCollector at
 * every call.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields of its own, so nothing is stored between requestCode and verify and each request
 * is built only from its arguments.
 */
public class VerifyNetController extends ApiClient2 {

    public VerifyNetController(Context ctx) {
        super(ctx);
    }

    @Override
    public String getFunName() {
        // The timing here only feeds the print below and never changes the returned value.
        long startTime = System.currentTimeMillis();
        // The name comes from StringDecoder alone, with no input from any argument or field.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // reports calls that took unusually long
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // Unlike getFunName, the host is not decoded but read from DeviceInfoCollector each time
        // this is called.
        String host = DeviceInfoCollector.getSimIdByMode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    public void requestCode(String account, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The decoded path goes through getUrl, inherited from ApiClient2, to give the request's
        // address.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = new JSONObject();
        // Only put can throw JSONException here, and the catch hands it to errorListener so the
        // caller sees it the same way as a network error.
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), account);
            // The builder is given the application from AppBootstrap, not the ctx passed to the
            // constructor.
            JsonApiRequest2 request = JsonApiRequest2.createBuilder(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setParams(json)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setCallback(new RetryPolicy(15000, 1, 1.0f))
                    .build();
            // requestCode returns right after execute, so the caller learns the outcome only
            // through listener or errorListener.
            request.execute();
        } catch (JSONException ex) {
            // With a null errorListener a JSON failure is dropped and nothing is sent.
            if (errorListener != null) errorListener.onErrorResponse(new VolleyError(ex));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as requestCode, with the code added as a second field in the body.
     */
    public void verify(String account, String code, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), account);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            JsonApiRequest2 request = JsonApiRequest2.createBuilder(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setParams(json)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setCallback(new RetryPolicy(15000, 1, 1.0f))
                    .build();
            request.execute();
        } catch (JSONException ex) {
            if (errorListener != null) errorListener.onErrorResponse(new VolleyError(ex));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
