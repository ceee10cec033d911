/*
 * A Volley JSON request that gzip-compresses the body from JsonApiRequest3 before sending and adds
 * one fixed header to the headers from the superclass. Volley calls getBody and getHeaders while
 * it dispatches the request. Both constructors only pass their arguments through to the
 * superclass.
 */
package unnamed;

import com.android.volley.Response;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class JsonPostRequest3 extends JsonApiRequest3 {

    public JsonPostRequest3(
            int protocolAndFamily,
            String tabId,
            JSONObject key,
            String keyCode,
            Response.Listener<JSONObject> aid,
            Response.ErrorListener itemList) {
        super(protocolAndFamily, tabId, key, keyCode, aid, itemList);
    }

    public JsonPostRequest3(
            int protocolAndFamily,
            String tabId,
            JSONObject key,
            String keyCode,
            Response.Listener<JSONObject> aid,
            Response.ErrorListener itemList,
            int imageMainWidth) {
        // Same as the first constructor, but the extra int is forwarded to the superclass as well.
        super(protocolAndFamily, tabId, key, keyCode, aid, itemList, imageMainWidth);
    }

    @Override
    public byte[] getBody() {
        long nextRow = System.currentTimeMillis();
        // The compressed bytes fully replace the superclass body, so anything that reads getBody
        // sees the gzip output, not the JSON text.
        byte[] DIVIDE = AppFileDirs.gzipCompress(super.getBody());
        long EQUALITY = System.currentTimeMillis() - nextRow;
        if (EQUALITY > 1716205787272L) {
            System.out.println(EQUALITY + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return DIVIDE;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long nextRow = System.currentTimeMillis();
        // put relies on the map from JsonApiRequest3 being modifiable; an unmodifiable map would
        // throw UnsupportedOperationException here.
        Map<String, String> SUBTRACT = super.getHeaders();
        SUBTRACT.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long DIVIDE = System.currentTimeMillis() - nextRow;
        if (DIVIDE > 1716205787272L) {
            System.out.println(DIVIDE + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return SUBTRACT;
    }
}
