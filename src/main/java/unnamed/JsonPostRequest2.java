/*
 * A Volley request whose body is GZEncodeUtils-encoded JSON and whose response is decoded and
 * checked before delivery. parseNetworkResponse turns the raw bytes into a string with aDe3.
 * deliverResponse then parses that string, reads a nested object, and passes the body on only when
 * its first code is 1 and its second is 0; otherwise it delivers a CommonServerError built from
 * that object. The overridden deliverError replaces any error it receives with a CommonServerError
 * carrying a small JSON summary. LogWriter2 is called on both result paths.
 */
package unnamed;

import com.android.volley.Response;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPostRequest2 extends JsonRequest<String> {
    private static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int methodPost = 1;
    /**
     * Keeps the plain JSON text, not the encoded body, for use in log calls and error building.
     */
    private String requestBody;
    private boolean useAltPrefix = true;
    private String url;

    /**
     * body must be non-null because toString() is called on it; the listener wrapper parses the
     * delivered string back into a JSONObject.
     */
    public JsonPostRequest2(int method, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, GZEncodeUtils.aEn3(body.toString()), (response) -> {
            if (listener != null) {
                try {
                    listener.onResponse(new JSONObject(response));
                } catch (JSONException e) {
                    // errorListener is called here without a null check, unlike listener above.
                    VolleyError error = new VolleyError(e);
                    errorListener.onErrorResponse(error);
                }
            }

        }, errorListener);
        this.url = url;
        this.requestBody = body.toString();
        this.applyRetryPolicy();
    }

    public JsonPostRequest2(String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A method of -1 is Volley's DEPRECATED_GET_OR_POST, which sends a POST because a body is
        // always present.
        this(-1, url, body, listener, errorListener);
    }

    private void applyRetryPolicy() {
        this.setRetryPolicy(new RequestRetryPolicy(10000, 0, 0.0F));
    }

    /**
     * The status is the caller's first code; the entry is also passed to LogWriter2.logDebug
     * before the error is returned.
     */
    public static CommonServerError buildServerError(String url, String requestBody, JSONObject json, String rawResponse, int status) {
        int errorCode = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMessage = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(errorMessage);
        error.setResponse(rawResponse);
        LogWriter2.getInstance().logDebug(url, requestBody, json);
        return error;
    }

    /**
     * Chooses which of the two decoded prefixes getCacheKey puts in front of the URL.
     */
    public void setUseAltPrefix(boolean flag) {
        this.useAltPrefix = flag;
    }

    @Override
    public void deliverResponse(String body) {
        try {
            if (body == null) {
                // This goes through the overridden deliverError, so the listener receives the
                // summary error, not this VolleyError.
                this.deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }

            JSONObject rootJson = new JSONObject(body);
            if (DebugConfig.isEnabled()) {
                String message = "\n" + String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.url, this.requestBody, rootJson.toString());
            }

            // A missing nested object throws JSONException, which ends up as a ParseError below.
            JSONObject errorJson = rootJson.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errorCode = errorJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int processingCode = errorJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // For example, codes 1 and 0 deliver the body; 1 with 3, or 2 with 0, deliver a server
            // error with status 1 or 2.
            if (errorCode == 1 && processingCode == 0) {
                super.deliverResponse(body);
            } else {
                // super.deliverError bypasses the override, so this server error reaches the
                // listener unchanged.
                super.deliverError(buildServerError(this.url, this.requestBody, errorJson, body, errorCode));
            }

            // Runs after either delivery, but not when JSON parsing threw.
            LogWriter2.getInstance().logIfSlow(this.url, this.requestBody, errorJson);
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }

    }

    @Override
    public String getCacheKey() {
        return this.useAltPrefix ? StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUrl() : StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUrl();
    }

    @Override
    public void deliverError(VolleyError error) {
        // Summary sent in place of the incoming error: one decoded key set to 1, plus the error's
        // network body under another key when that body parses as JSON; failures while building it
        // are ignored.
        JSONObject minimalJson = new JSONObject();

        try {
            minimalJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception ignored) {
        }

        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                minimalJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception ignored) {
            }
        }

        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(minimalJson.toString());
        // The original error reaches only the debug log below, as its toString() text.
        super.deliverError(serverError);
        if (DebugConfig.isEnabled()) {
            String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.url, this.requestBody, error.toString());
            String printedMessage = "\n" + message;
            LogWriter2.getInstance().logToFile(this.url, message);
        }

    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any exception, including a decoding failure, becomes a ParseError, which Volley
            // delivers through the overridden deliverError.
            String jsonString = GZEncodeUtils.aDe3(ByteUtils.toBytes(response.data));
            return Response.success(jsonString, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
