/*
 * Builds request URLs and sends JSON requests through JsonApiRequest2. getUrl combines the channel
 * id for the current mode, the string from getFunName and an action string through
 * DeviceInfoCollector.buildSignature. Each request method picks its own decoded action, wraps its
 * payload in a JSONObject, configures the builder with mContext, a timeout value of 1 and the
 * caller's listeners, then executes it. requestText differs in that it adapts the JSON response
 * into a string for a string listener.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest2 extends ApiClient2 {
    public ApiRequest2(Context context) {
        super(context);
    }

    /**
     * Returns a fixed decoded string, which getUrl passes as the middle argument of buildSignature
     * for every action.
     */
    @Override
    public String getFunName() {
        long a = System.currentTimeMillis();
        String r = StringDecoder.decode(new byte[]{},new byte[]{});
        if ((System.currentTimeMillis()-a)>1716205787042L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
        return r;
    }

    @Override
    public String getUrl(String action) {
        long a = System.currentTimeMillis();
        // The channel id is fetched on each call rather than cached, so every URL is built from
        // whatever getChannelIdByMode returns at that moment.
        String r = DeviceInfoCollector.buildSignature(DeviceInfoCollector.getChannelIdByMode(), getFunName(), action);
        if ((System.currentTimeMillis()-a)>1716205787042L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
        return r;
    }
    
    /**
     * Sends json under one decoded key, and adds channels as a JSON array under a second key only
     * when the list is non-null and non-empty; a null or empty list leaves that key out entirely.
     */
    public void requestWithParams(String json,List<String> channels, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener){
        long a = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{},new byte[]{}));
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}),json);
            if(channels!=null && channels.size()>0){
                data.put(StringDecoder.decode(new byte[]{},new byte[]{}),new JSONArray(channels));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The timeout of 1 is passed on unchanged; its unit is decided by JsonApiRequest2.
        JsonApiRequest2 request = JsonApiRequest2.createBuilder(mContext)
                .setUrl(url)
                .setParams(data)
                .setTimeout(1)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .build();
        // Results reach the caller only through the two listeners; this method returns nothing.
        request.execute();
        if ((System.currentTimeMillis()-a)>1716205787042L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 执行请求
     * @param json json
     * @param successListener SuccessListener
     * @param errorListener ErrorListener
     */
    public void requestWithData(String json, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener){
        // Same flow as requestWithParams without the channel array, so the payload holds just the
        // one json key unless put fails.
        long a = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{},new byte[]{}));
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}),json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonApiRequest2 request = JsonApiRequest2.createBuilder(mContext)
                .setUrl(url)
                .setParams(data)
                .setTimeout(1)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .build();
        request.execute();
        if ((System.currentTimeMillis()-a)>1716205787042L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Sends an empty JSONObject as parameters, so the request carries only what the URL and action
     * encode.
     */
    public void requestText(Response.Listener<String> successListener, Response.ErrorListener errorListener){
        long a = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{},new byte[]{}));
        JsonApiRequest2 request = JsonApiRequest2.createBuilder(mContext)
                .setUrl(url)
                .setParams(new JSONObject())
                .setListener(responseJson -> {
                    long a2 = System.currentTimeMillis();
                    // The whole response object is serialised with toString, so a caller that
                    // needs a single field must parse the text again.
                    successListener.onResponse(responseJson.toString());
                    if ((System.currentTimeMillis()-a2)>1716205787042L)System.out.println((System.currentTimeMillis()-a2)+StringDecoder.decode(new byte[]{},new byte[]{}));
                })
                .setErrorListener(errorListener)
                .setTimeout(1).build();
        request.execute();
        if ((System.currentTimeMillis()-a)>1716205787042L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
