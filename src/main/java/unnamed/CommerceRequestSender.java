/*
 * Builds JSON request envelopes and sends them as POSTs to addresses resolved through
 * getHostCommerceNew, using the request builder inherited from ApiClient2. Each of the three post
 * methods resolves its URL and wraps the caller's body in a fresh JSONObject. Each applies the
 * same 15000/1/1.0F retry policy and hands the caller's success and error listeners straight to
 * the builder, so responses never pass through this class. postWithCallback encodes the body with
 * StringCodec before sending, while postAndCache and postPayload embed it as a nested JSON object.
 * Every method times itself and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends requests to the commerce backend API.
 * Extends {@link ApiClient2} to inherit request building.
 *
 * 商业化后端 API 的请求发送器。<br>
 * 继承 {@link ApiClient2} 以复用请求构建。
 */
public class CommerceRequestSender extends ApiClient2 {
    /**
     * Shared log tag for the debug dumps of outgoing envelopes, computed once when the class
     * loads.
     */
    private static final String cacheKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public CommerceRequestSender(Context context) {
        super(context);
    }

    /**
     * Returns a name string produced by StringDecryptor; the surrounding timing prints only if the
     * elapsed time passes the threshold.
     */
    @Override
    public String getFunName() {
        long _stMs = System.currentTimeMillis();
        String _ret = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205787108L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }


    /**
     * Sends the tag plus the body in encoded form. The body's JSON text goes through
     * StringCodec.encode and is stored next to a true flag, and a null body sends only the tag.
     */
    public void postWithCallback(String tag, JSONObject jsonBody, Response.Listener<JSONObject> successAction, Response.ErrorListener fallbackAction) {
        long _stMs = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        JSONObject param = new JSONObject();

        try {
            param.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tag);
            if (jsonBody != null) {
                String verifyKey = StringCodec.encode(jsonBody.toString());
                param.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), verifyKey);
                param.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
            }

        } catch (Exception e) {
            e.printStackTrace();
            try {
                param.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonBody);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        // Only in debug mode is the unencoded body logged, pretty-printed and together with the
        // tag. Failures here are ignored so logging cannot stop the request.
        if (DebugConfig.isDebugMode() && jsonBody != null) {
            try {
                JSONObject cacheBody = new JSONObject();
                cacheBody.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tag);
                cacheBody.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonBody);
                Logger.debug(cacheKey, Encryptor.formatJson(cacheBody.toString()));
            } catch (Exception e) {
            }
        }

        // A method value of 1 is Volley's Request.Method.POST, and the JSON body sent is the
        // envelope, not the caller's object.
        RequestRetryPolicy retryPolicy = new RequestRetryPolicy(15000, 1, 1.0F);
        requestBuilder()
                .setUrl(url)
                .setJsonBody(param)
                .setRetryPolicy(retryPolicy)
                .setResponseListener(successAction)
                .setErrorListener(fallbackAction)
                .setMethod(1)
                .build()
                .sendRequest();
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205787108L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Wraps the body unencoded next to a true flag, unlike postWithCallback, which encodes it. A
     * JSONException is printed and the request is still sent with whatever was put.
     */
    public void postAndCache(JSONObject body, Response.Listener<JSONObject> successAction, Response.ErrorListener fallbackAction) {
        long _stMs = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        JSONObject param = new JSONObject();

        try {
            param.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
            param.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The envelope is logged on every call, without the debug-mode check used in
        // postWithCallback.
        Logger.debug(cacheKey, Encryptor.formatJson(param.toString()));
        RequestRetryPolicy retryPolicy = new RequestRetryPolicy(15000, 1, 1.0F);
        requestBuilder()
                .setUrl(url)
                .setJsonBody(param)
                .setRetryPolicy(retryPolicy)
                .setResponseListener(successAction)
                .setErrorListener(fallbackAction)
                .setMethod(1)
                .build()
                .sendRequest();
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205787108L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the body as the only nested entry of the envelope, with no flag and no encoding;
     * otherwise it uses the same pipeline as postAndCache.
     */
    public void postPayload(JSONObject body, Response.Listener<JSONObject> successAction, Response.ErrorListener fallbackAction) {
        long _stMs = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.debug(cacheKey, Encryptor.formatJson(param.toString()));
        RequestRetryPolicy retryPolicy = new RequestRetryPolicy(15000, 1, 1.0F);
        requestBuilder()
                .setUrl(url)
                .setJsonBody(param)
                .setRetryPolicy(retryPolicy)
                .setResponseListener(successAction)
                .setErrorListener(fallbackAction)
                .setMethod(1)
                .build()
                .sendRequest();
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205787108L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
