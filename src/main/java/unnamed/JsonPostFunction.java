/*
 * Sends a JSON string to a server endpoint using the request builder inherited from ApiClient2.
 * postJson gets the URL from getUrl and stores the caller's string as one field of a new
 * JSONObject. It then sends the request with method 1, which is POST in Volley's Request.Method
 * numbering. Results and errors go to the Volley listeners the caller supplies. getHost and
 * getFunName are overrides available to the parent: getHost picks between two hosts based on
 * AppBootstrap.getPlatformType().
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import org.json.JSONObject;

/**
 * 上报json数据的接口封装
 */
public class JsonPostFunction extends ApiClient2 {


    public JsonPostFunction(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787043L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @Override
    public String getHost() {
        long startTime=System.currentTimeMillis();
        // Platform type 0 selects the first host; every other value selects the second.
        if (AppBootstrap.getPlatformType() == 0) {
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787043L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return StringDecoder.decode(new byte[]{},new byte[]{});
        } else {
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787043L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return StringDecoder.decode(new byte[]{},new byte[]{});
        }
    }

    /**
     * 上报json数据
     *
     * @param json            上报json字符串
     * @param listener 回调接口
     * @param errorListener   错误回调
     */
    public void postJson(
            String json,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        long startTime=System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{},new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            // The JSON stays a string and is not parsed, so the server receives it as an escaped
            // string value inside the outer object.
            body.put(StringDecoder.decode(new byte[]{},new byte[]{}), json);
            requestBuilder()
                    .setUrl(url)
                    .setJsonBody(body)
                    .setResponseListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .build()
                    .sendRequest();
        } catch (Exception e) {
            // Synchronous failures while building the body or starting the request are only
            // printed. Neither listener is called for them, so the caller gets no callback in that
            // case.
            e.printStackTrace();
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787043L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

}
