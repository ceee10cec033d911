/*
 * Builds Volley requests that send a JSON object as an encoded body and hand a JSON object back to
 * the caller's listener. createBuilder binds a builder to a pooled request queue. build checks the
 * url and makes a JsonApiRequest2, whose createRequest wraps a JsonStringRequest with a retry
 * policy and logging listeners. Replies pass through parseNetworkResponse, which decodes the body
 * when the compressed flag is set, then through handleResponse, which compares the envelope's code
 * with the expected success code and delivers either the envelope's message string or a server
 * error. The message is parsed back into a JSONObject before deliverSuccess reaches the caller's
 * listener, while parse and network failures travel to deliverFailure and the caller's error
 * listener.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 以 JSONObject 作为请求体和响应的网络请求
 */
public final class JsonApiRequest2 extends BaseRequest<JsonApiRequest2, JSONObject> {


    /**
     * Forces timeout to 0 after the builder has filled the fields. createRequest passes timeout on
     * as the success code that JsonStringRequest expects in the reply envelope, so with this value
     * a reply whose code is 0 counts as success.
     */
    public JsonApiRequest2(Builder<JsonApiRequest2, JSONObject> builder) {
        super(builder);
        this.timeout = 0;
    }

    /**
     * Returns a builder tied to the pooled queue for this context, so requests built from it share
     * that queue rather than each creating their own.
     */
    public static BaseRequest.Builder<JsonApiRequest2, JSONObject> createBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        Builder<JsonApiRequest2, JSONObject> builder = new JsonRequestBuilder(context, RequestQueues.getPooledRequestQueue(context));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205787271L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return builder;
    }

    /**
     * Wires a JsonStringRequest to this object's delivery methods, so each reply or error reaches
     * deliverSuccess or deliverFailure tagged with the same pid. The token becomes the encoded
     * body and must not be null, since its toString is called. pid becomes the header source, and
     * shouldCache is passed as the compressed flag that decides whether replies are decoded.
     */
    @Override
    public Request<?> createRequest(final String pid, JSONObject token) {
        final long startTime = System.currentTimeMillis();
        final Response.Listener<JSONObject> successListener = resp -> JsonApiRequest2.this.deliverSuccess(pid, resp);
        Response.ErrorListener failureListener = error -> JsonApiRequest2.this.deliverFailure(pid, error);

        Request<String> request = new JsonStringRequest(this.method, url, token, pid, shouldCache, successListener,
                failureListener, timeout);

        // A retry policy held in callback replaces the default. Without one, the first attempt
        // waits 10000 ms and, with a multiplier of 1.0, the single retry waits 10000 + 10000 × 1.0
        // = 20000 ms.
        if (this.callback != null) {
            request.setRetryPolicy(this.callback);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }

        // Log lines are built only when the logger is enabled. paramArray, when set, is logged in
        // place of params, and a null params logs as an empty string.
        if (Logger.isEnabled()) {
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            if (paramArray != null) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
            } else {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                JSONObject currentParams = this.params;
                Logger.verbose(tag, builder.append(currentParams != null ? currentParams.toString() : "").toString());
            }
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pid);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205787271L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return request;
    }

    /**
     * Logs the request context and the error message, then forwards the same VolleyError to the
     * caller's errorListener if one was set; with no listener the failure is only logged. It is
     * reached both for network errors and for replies whose message could not be parsed as JSON.
     */
    private void deliverFailure(String pid, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject currentParams = this.params;
            Logger.verbose(tag, builder.append(currentParams != null ? currentParams.toString() : "").toString());
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pid);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(error != null ? error.getMessage() : "")
                    .toString());
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final Response.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205787271L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Final step of the success path. resp is the JSONObject rebuilt from the envelope's message
     * string; it is logged with the request context and passed to listener when that is not null.
     */
    private void deliverSuccess(String pid, JSONObject resp) {
        long startTime = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject currentParams = this.params;
            Logger.verbose(tag, builder.append(currentParams != null ? currentParams.toString() : "").toString());
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pid);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(resp != null ? resp.toString() : "")
                    .toString());
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.listener != null) {
            this.listener.onResponse(resp);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205787271L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builder whose build yields a JsonApiRequest2, keeping the context and queue given by
     * createBuilder through the base Builder.
     */
    public static class JsonRequestBuilder extends Builder {
        public JsonRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Defaults params to an empty JSONObject so a request without parameters still sends an
         * encoded empty object, and rejects a missing url with an IllegalArgumentException before
         * any request is created.
         */
        public JsonApiRequest2 buildJsonRequest() {
            long startTime = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1716205787271L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw exception;
            }
            JsonApiRequest2 request = new JsonApiRequest2(this);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716205787271L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return request;
        }

        /**
         * Delegates to buildJsonRequest, so both entry points share the same defaults and url
         * check.
         */
        @Override
        public BaseRequest build() {
            long startTime = System.currentTimeMillis();
            BaseRequest request = buildJsonRequest();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716205787271L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return request;
        }
    }

    /**
     * Volley request that carries the encoded JSON text as its body and produces a String: the
     * message part of the reply envelope, which the listener lambda in the constructor turns back
     * into a JSONObject.
     */
    public static class JsonStringRequest extends JsonRequest<String> {

        /**
         * Initial success code; the constructor always overwrites it with the timeout argument.
         */
        public static final int DEFAULT_CODE = 0;

        /**
         * Header value: the pid text, minus one field when it parses as a JSON object. Empty or
         * null means getHeaders falls back to the base headers.
         */
        private String paramsJson;

        private int expectedCode = DEFAULT_CODE;

        /**
         * When true, replies are run through Convert.decode before being treated as text.
         */
        private boolean compressed;

        public JsonStringRequest(int method, String url, JSONObject params, String paramsJson, boolean compressed,
                                 Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int timeout) {
            // The body is Convert.encode of the params JSON text. The wrapped listener parses the
            // delivered message string into a JSONObject; text that is not a JSON object becomes a
            // VolleyError for errorListener instead, so the caller never receives a raw string.
            super(method, url, Convert.encode(params.toString()),
                    resp -> {
                        long startTime = System.currentTimeMillis();
                        if (listener != null) {
                            try {
                                listener.onResponse(new JSONObject(resp));
                            } catch (JSONException e) {
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716205787271L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }, errorListener);
            this.compressed = compressed;

            if (Logger.isEnabled()) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(params.toString()));
            }
            // The timeout argument is stored as the success code that handleResponse compares
            // against the envelope's code.
            this.expectedCode = timeout;
            this.paramsJson = paramsJson;

            // 去掉其中一个字段后再作为请求头的值
            try {
                // Text that is not a JSON object leaves paramsJson unchanged because the
                // JSONException is ignored, and a JSON object without the field is also kept as
                // given.
                JSONObject json = new JSONObject(paramsJson);
                if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.paramsJson = json.toString();
                }
            } catch (JSONException ignored) {
            }
        }

        /**
         * Routing the parsed String through handleResponse makes the envelope check run before the
         * base class hands anything to the listener.
         */
        @Override
        public void deliverResponse(String o) {
            long startTime = System.currentTimeMillis();
            handleResponse(o);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716205787271L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public void handleResponse(String response) {

            long startTime = System.currentTimeMillis();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            // A null body skips the envelope check and delivers a fixed string to the listener.
            if (response == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1716205787271L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // code 与约定的成功码一致时投递消息内容,否则作为服务端错误投递
            try {
                JSONObject json = new JSONObject(response);
                // optInt returns 0 for a missing or non-numeric code. With the expected code of 0
                // set by JsonApiRequest2, an envelope without a code is therefore treated as
                // success, while a code of 5 builds a server error carrying 5.
                int code = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (code == expectedCode) {
                    String responseMessage = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A missing message yields an empty string from optString. A missing or empty
                    // message, or one equal to a fixed marker, is therefore replaced by a fixed
                    // string before delivery, and any other message is delivered as is.
                    if (responseMessage == null ||
                            StringDecoder.decode(new byte[]{}, new byte[]{}).equals(responseMessage) ||
                            "".equals(responseMessage)) {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        super.deliverResponse(responseMessage);
                    }
                } else {

                    // Any other code is delivered as a server error carrying the envelope's code
                    // and message, which Volley hands to the error listener and so to
                    // deliverFailure.
                    String errorMessage = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError error = new YGServerError();
                    error.setErrorCode(code);
                    error.setMessage(errorMessage);
                    deliverError(error);
                }
            } catch (Exception e) {
                if (Logger.isEnabled()) {
                    e.printStackTrace();
                }
                // Malformed JSON ends here, as does any exception thrown by the listeners that
                // super.deliverResponse calls on the same thread. Both are delivered as a
                // ParseError that keeps the original stack trace.
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716205787271L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            // Returns a fixed content type string, whatever the compressed flag says about the
            // body.
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716205787271L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return contentType;
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
            long startTime = System.currentTimeMillis();
            Response<String> result;
            try {
                String parsed;
                // Raw bytes are turned into text with the platform default charset. If decode
                // returns null for a non-empty body, the raw text is kept so that an undecodable
                // reply still gets through; an empty body keeps decode's result, and a null there
                // is handled by handleResponse's null branch.
                if (compressed) {
                    parsed = Convert.decode(new String(networkResponse.data));
                    if (networkResponse.data.length > 0 && parsed == null) {
                        parsed = new String(networkResponse.data);
                    }
                } else {
                    parsed = new String(networkResponse.data);
                }
                // Cache headers come from HttpHeaderParser, so caching follows the reply's HTTP
                // headers; any exception during conversion becomes a ParseError response.
                result = Response.success(parsed, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(networkResponse));
            } catch (Exception e) {
                Response<String> error = Response.error(new ParseError(e));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1716205787271L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                return error;
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716205787271L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {

            long startTime = System.currentTimeMillis();
            Map<String, String> headers;
            // A non-empty paramsJson produces a map with only that one header, replacing rather
            // than merging the base headers. Only an empty or null value falls back to
            // super.getHeaders.
            if (!TextUtils.isEmpty(paramsJson)) {
                headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1716205787271L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return headers;
            } else {
                headers = super.getHeaders();
            }

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716205787271L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return headers;
        }
    }
}
