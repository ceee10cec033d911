/*
 * Client for a set of POST endpoints. Each send method resolves its path constant through the
 * inherited getUrl, fills a JSONObject from its arguments, then builds a JsonApiRequest2 with the
 * caller's success and error listeners and executes it. getFunName and getHost override ApiClient2
 * hooks. The send methods return nothing, so results reach callers only through the two listeners.
 * The methods differ mainly in which keys are always put, which only when non-empty, and whether
 * an empty input yields a null or an empty params object.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyRemote extends ApiClient2 {

    /**
     * Path constants, each computed once at class load by StringDecoder.decode and passed to
     * getUrl by its matching send method.
     */
    private static final String pathOptionalValue = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String pathBidRequest = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String pathOptionalJson = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathOptionalParam = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathIntParams = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathNoParams = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathRequiredParam = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * The context goes to ApiClient2; the send methods read it back as mContext to build each
     * request.
     */
    public InnerBuyRemote(Context context) {
        super(context);
    }



    @Override
    public String getFunName() {
        // Elapsed milliseconds for the call are compared with a fixed threshold and printed only
        // above it; the same pattern wraps each method in this class.
        long t = System.currentTimeMillis();
        // The name is produced by StringDecoder.decode on every call rather than cached.
        String funName  = StringDecoder.decode(new byte[]{},new byte[]{});
        long x = System.currentTimeMillis() - t;
        if (x>1716205786294L) System.out.println(x+StringDecoder.decode(new byte[]{},new byte[]{}));
        return funName;
    }

    @Override
    public String getHost() {
        long t = System.currentTimeMillis();
        // The host is fetched from DeviceInfoCollector.getSimIdByMode on every call, so it follows
        // any change in that value between requests.
        String  host = DeviceInfoCollector.getSimIdByMode();
        long x = System.currentTimeMillis() - t;
        if (x>1716205786294L) System.out.println(x+StringDecoder.decode(new byte[]{},new byte[]{}));
        return host;
    }


    /**
     * adp and vid are added only when non-empty; pid, imgQuality and videoQuality are always put.
     * A null pid still leaves no "pid" entry, because JSONObject.put with a null value removes the
     * key.
     */
    public void sendBidRequest(String adp, String pid, int imgQuality, int videoQuality, String vid, Response.Listener<JSONObject> successListener,
                               Response.ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        String url = getUrl(pathBidRequest);
        
        JSONObject params = new JSONObject();
        // A JSONException stops the remaining puts, but the request is still built and sent with
        // whatever keys were already added.
        try {
            if (!TextUtils.isEmpty(adp)) {
                params.put(StringDecoder.decode(new byte[]{},new byte[]{}), adp);
            }
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), pid);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), imgQuality);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), videoQuality);
            if (!TextUtils.isEmpty(vid)) {
                params.put(StringDecoder.decode(new byte[]{},new byte[]{}), vid);
            }
        } catch (JSONException ignored) {
        }
        JsonApiRequest2 req = JsonApiRequest2.createBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build();
        req.execute();
        long x = System.currentTimeMillis() - t;
        if (x>1716205786294L) System.out.println(x+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    
    
    /**
     * Unlike sendOptionalParam, a null or empty optionalValue leaves params null instead of an
     * empty object, and that null is handed to the builder as is.
     */
    public void sendOptionalValue( String optionalValue, Response.Listener<JSONObject> successListener,
                                   Response.ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        String url = getUrl(pathOptionalValue);
        
        JSONObject params = null;
        if (!TextUtils.isEmpty(optionalValue)) {
            params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{},new byte[]{}), optionalValue);
            } catch (JSONException ignored) {
            }
        }
        
        JsonApiRequest2 req = JsonApiRequest2.createBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build();
        req.execute();
        long x = System.currentTimeMillis() - t;
        if (x>1716205786294L) System.out.println(x+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Always sends an empty JSON object as the parameters, never null.
     */
    public void sendNoParams( Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        String url = getUrl(pathNoParams);
        JSONObject params = new JSONObject();
        
        JsonApiRequest2 req = JsonApiRequest2.createBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build();
        req.execute();
        long x = System.currentTimeMillis() - t;
        if (x>1716205786294L) System.out.println(x+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * optionalValue is added only when non-empty; name, prov and the constant 1 are always put.
     * Example: name "a", prov 3, optionalValue "" gives three keys, with the last one holding 1.
     */
    public void sendIntParams( String optionalValue, String name, int prov, Response.Listener<JSONObject> successListener,
                               Response.ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        String url = getUrl(pathIntParams);
        
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(optionalValue)) {
                params.put(StringDecoder.decode(new byte[]{},new byte[]{}), optionalValue);
            }
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), name);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), prov);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), 1);
        } catch (JSONException ignored) {
        }

        JsonApiRequest2 req = JsonApiRequest2.createBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build();
        req.execute();
        long x = System.currentTimeMillis() - t;
        if (x>1716205786294L) System.out.println(x+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * optionalParam is put without an emptiness check, so "" is sent as an empty string, while
     * null removes the key and leaves an empty object.
     */
    public void sendRequiredParam(String optionalParam, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        String url = getUrl(pathRequiredParam);
        
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), optionalParam);
        } catch (JSONException ignored) {
        }
        
        JsonApiRequest2 req = JsonApiRequest2.createBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build();
        req.execute();
        long x = System.currentTimeMillis() - t;
        if (x>1716205786294L) System.out.println(x+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Same shape as sendOptionalValue: a null or empty stateId yields null params rather than an
     * empty object.
     */
    public void sendOptionalJson( String stateId, Response.Listener<JSONObject> successListener,
                                  Response.ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        String url = getUrl(pathOptionalJson);
        
        JSONObject params = null;
        if (!TextUtils.isEmpty(stateId)) {
            params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{},new byte[]{}), stateId);
            } catch (JSONException ignored) {
            }
        }
        
        JsonApiRequest2 req = JsonApiRequest2.createBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build();
        req.execute();
        long x = System.currentTimeMillis() - t;
        if (x>1716205786294L) System.out.println(x+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Always passes a non-null object; a null or empty optionalParam simply leaves it with no
     * keys.
     */
    public void sendOptionalParam( String optionalParam, Response.Listener<JSONObject> successListener,
                                   Response.ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        String url = getUrl(pathOptionalParam);
        
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(optionalParam)) {
                params.put(StringDecoder.decode(new byte[]{},new byte[]{}), optionalParam);
            }
        } catch (JSONException ignored) {
        }
        
        JsonApiRequest2 req = JsonApiRequest2.createBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build();
        req.execute();
        long x = System.currentTimeMillis() - t;
        if (x>1716205786294L) System.out.println(x+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

}
