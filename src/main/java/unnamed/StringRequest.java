/*
 * A Volley string request that decodes the response bytes with a charset name taken from
 * StringDecoder, not the charset named in the headers. If that name is not supported, it falls
 * back to the platform default charset, and it keeps Volley's cache headers on the success
 * response.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

public class StringRequest extends com.android.volley.toolbox.StringRequest {
    public StringRequest(int method, String url, Response.Listener<String> success, Response.ErrorListener error) {
        super(method, url, success, error);
    }

    public StringRequest(String url, Response.Listener<String> success, Response.ErrorListener error) {
        super(url, success, error);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        long s=System.currentTimeMillis();
        String parsed;
        try {
            // new String(byte[], String) throws UnsupportedEncodingException when the name is not
            // a supported charset; the catch below handles that case.
            parsed = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // parseCacheHeaders builds the cache entry from the response headers, so Volley can cache
        // this result as usual.
        Response<String> result = Response.success(parsed, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        long l=System.currentTimeMillis();
        if((l-s)>1716205787271L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
