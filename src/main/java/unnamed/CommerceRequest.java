/*
 * Sends requests to a commerce endpoint using the request builder inherited from ApiClient2. The
 * caller's success and error listeners are passed straight to the built request, so results arrive
 * only through them. postRequest and getRequest differ only in the method code given to setMethod
 * (1 versus 0). Both build the URL with getHostCommerceNew on every call and return once
 * sendRequest has been invoked.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import org.json.JSONObject;

/**
 * 商业平台接口请求
 */
public class CommerceRequest extends ApiClient2 {
    private final String text = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CommerceRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // Returns the decoded name unchanged; the timing around it does not affect the result.
        long startTime = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 以 method 1 发起请求
     *
     * @param onSuccessListener 成功回调
     * @param errorListener     失败回调
     */
    public void postRequest(Response.Listener<JSONObject> onSuccessListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The URL is resolved again on each call rather than stored, so whatever
        // getHostCommerceNew returns at call time is used.
        String commUrl = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder()
                .setUrl(commUrl)
                .setResponseListener(onSuccessListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以 method 0 发起请求
     *
     * @param onSuccessListener 成功回调
     * @param errorListener     失败回调
     */
    public void getRequest(Response.Listener<JSONObject> onSuccessListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String commerceUrl = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder()
                .setUrl(commerceUrl)
                .setResponseListener(onSuccessListener)
                .setErrorListener(errorListener)
                .setMethod(0)
                .build()
                .sendRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
