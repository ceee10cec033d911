/*
 * Posts JSON to one server endpoint through the ApiClient2 base class. sendRequest asks the
 * inherited getUrl for the address from two decoded strings. It then chains the inherited
 * requestBuilder with the body, both listeners and the POST method, builds the request and sends
 * it. getFunName returns a decoded string.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class RemoteRequest extends ApiClient2 {

    private final String name = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context goes straight to ApiClient2, which owns it along with the URL and request
     * building used below.
     */
    public RemoteRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime207 = System.currentTimeMillis();
        String unnamed = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed207 = System.currentTimeMillis() - startTime207;
        if (elapsed207 > 1716205786328L) {
            System.out.println(elapsed207 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unnamed;
    }

    /**
     * The body must not be null. The two listeners are not checked here and are passed on to the
     * built request as they are.
     */
    public void sendRequest(@NonNull JSONObject body, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime208 = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // build() has to come before sendRequest(): the setters only configure the builder. The
        // success or error listener receives the outcome asynchronously, not this method.
        requestBuilder().setUrl(url).setJsonBody(body).setResponseListener(successListener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().sendRequest();
        long elapsed208 = System.currentTimeMillis() - startTime208;
        if (elapsed208 > 1716205786328L) {
            System.out.println(elapsed208 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void track(int code, String action, String category, String label, String value, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime209 = System.currentTimeMillis();
        long elapsed209 = System.currentTimeMillis() - startTime209;
        if (elapsed209 > 1716205786328L) {
            System.out.println(elapsed209 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
