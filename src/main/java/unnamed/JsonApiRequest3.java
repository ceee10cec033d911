/*
 * Volley JSON request that decompresses the response body, parses it as JSON and splits success
 * from failure by a numeric code in the result. Volley calls parseNetworkResponse on a worker
 * thread and then deliverResponse, which forwards to handleResponse. That method calls
 * super.deliverResponse for success and deliverError for server or parse failures. An optional
 * custom header value is cleaned of one key in the constructor; when present, it replaces all
 * other headers.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiRequest3 extends ApiRequest {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILURE = -1;
    public static final int CODE_PARSE_ERROR = -2;
    public static final int CODE_AUTH_ERROR = -3;
    public static final int CODE_SERVER_ERROR = -4;

    /**
     * Code that marks success in handleResponse; defaults to CODE_SUCCESS (0).
     */
    private int successCode = CODE_SUCCESS;
    /**
     * Header value sent by getHeaders; the constructor may replace it with a reserialised JSON
     * copy.
     */
    private String customHeaderValue;

    public JsonApiRequest3(int method, String url, JSONObject jsonRequest,
                           String customHeaderValue,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(method, url, jsonRequest, customHeaderValue, listener, errorListener, CODE_SUCCESS);
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        byte[] body = super.getBody();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        Response<JSONObject> result;
        try {
            // Any failure in decompressing or parsing, including invalid JSON, becomes a
            // ParseError response instead of an exception.
            String jsonString = AppFileDirs.decompressToString(response.data);
            JSONObject jsonObject = new JSONObject(jsonString);
            result = Response.success(jsonObject, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            Response<JSONObject> errorResult = Response.error(new ParseError(e));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787272L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorResult;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据返回码分发数据或错误
     */
    public void handleResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        }
        try {
            // optInt returns 0 when the code is missing or not numeric, so with the default
            // successCode of 0 such a response counts as success.
            int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == successCode) {
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A message equal to the fixed marker, or an empty one, gives the listener an
                // empty JSONObject. Any other message gives it the nested object, which is null
                // when that key is absent or not an object.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message) || "".equals(message)) {
                    // super.deliverResponse is used because this class's own deliverResponse calls
                    // handleResponse again and would loop.
                    super.deliverResponse(new JSONObject());
                } else {
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                String error = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A code other than successCode becomes a YGServerError carrying that code and
                // message. For example, code -1 and its message go to the error listener.
                YGServerError serverError = new YGServerError();
                serverError.setErrorCode(code);
                serverError.setMessage(error);
                deliverError(serverError);
            }
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                e.printStackTrace();
            }
            // The ParseError keeps the original stack trace, so the failure point stays visible in
            // logs.
            ParseError pe = new ParseError(e);
            pe.setStackTrace(e.getStackTrace());
            deliverError(pe);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        // Returns a fixed URL, so the url passed to the constructor is not what getUrl reports.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        handleResponse(response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        // A non-empty custom value yields a new map holding only that one header, and the parent's
        // headers are not included.
        if (!TextUtils.isEmpty(customHeaderValue)) {
            Map<String, String> result = new HashMap<>();
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), customHeaderValue);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787272L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        Map<String, String> map = super.getHeaders();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * @param method        请求方式
     * @param url           路径
     * @param jsonRequest   参数
     * @param listener      监听
     * @param errorListener 错误监听
     * @param successCode   请求成功的标识码
     */
    public JsonApiRequest3(int method, String url, JSONObject jsonRequest,
                           String customHeaderValue,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                           int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.customHeaderValue = customHeaderValue;
        try {
            // The custom value is parsed as JSON and one key is removed if present. A value with
            // that key is rewritten without it, and an empty value parses as {} and changes
            // nothing. A non-JSON value throws JSONException, which is printed, and the value is
            // kept as given.
            JSONObject customHeader = new JSONObject(TextUtils.isEmpty(customHeaderValue) ? "{}" : customHeaderValue);
            if (customHeader.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                customHeader.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.customHeaderValue = customHeader.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set after the header cleanup so that a JSON error there cannot skip it.
        this.successCode = successCode;
    }
}
