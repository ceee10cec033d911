/*
 * Sends a JSON request through Volley with two response listeners and verbose logging at each
 * stage. The nested Builder forwards method, URL, bodies, retry settings and the error listener to
 * a JsonRequestSender.Builder, and keeps the two response listeners itself. build() hands the
 * Builder to the constructor, which passes the inner builder to the superclass and copies both
 * listeners. createRequest wraps the call in a JsonPostRequest3 whose callbacks run handleResponse
 * or handleError; these log the request and its outcome, then call the inherited responseListener
 * or errorListener. The constructor sets responseListener so that a reply reaches the secondary
 * listener first, with the object buildBody last returned, and then the primary listener, with the
 * actual response.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Final class; its whole response flow comes from the constructor, which assigns the inherited
 * responseListener field.
 */
public final class TimedJsonRequest extends JsonRequestSender {
    /**
     * Both listeners are copied from the Builder once and are final, so changing the Builder after
     * build() does not affect an already built request.
     */
    private final Response.Listener<JSONObject> primaryListener;
    private final Response.Listener<JSONObject> secondaryListener;
    /**
     * Written only by buildBody and read through getLastResponse; it stays null until buildBody
     * has run on this instance.
     */
    private JSONObject lastResponse;

    public TimedJsonRequest(Builder builder) {
        // The superclass receives the same inner builder that the Builder's setters fill; fields
        // used below such as method, url, jsonBody, jsonArray, retryPolicy and errorListener are
        // inherited.
        super(Builder.getRequestBuilder(builder));
        this.primaryListener = Builder.getPrimaryListener(builder);
        this.secondaryListener = Builder.getSecondaryListener(builder);
        // Order matters: the secondary listener runs before the primary one, and each is skipped
        // when null. Example: with both set and buildBody having stored object B, a reply R calls
        // secondary.onResponse(B) and then primary.onResponse(R); if buildBody never ran, the
        // secondary listener gets null.
        this.responseListener = response -> {
            long start = System.currentTimeMillis();

            if (TimedJsonRequest.getSecondaryListener(this) != null) {
                TimedJsonRequest.getSecondaryListener(this).onResponse(TimedJsonRequest.getLastResponse(this));
            }
            if (TimedJsonRequest.getPrimaryListener(this) != null) {
                TimedJsonRequest.getPrimaryListener(this).onResponse(response);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786317L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
    }

    /**
     * Volley error callback wired in createRequest; data is the tag that request was built with.
     * Logs method, url, the jsonBody field (empty text when null), the tag and the error message
     * (empty when the error is null), then passes the error on unchanged.
     */
    private void handleError(String data, VolleyError volleyError) {
        long start = System.currentTimeMillis();
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the instance's jsonBody field, not the body given to createRequest, so the
        // logged body and the sent body can differ.
        JSONObject requestBody = this.jsonBody;
        Logger.verbose(logTag, builder.append(requestBody != null ? requestBody.toString() : "").toString());
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(volleyError != null ? volleyError.getMessage() : "").toString());
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no error listener set, the failure is only logged.
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(volleyError);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback wired in createRequest; it follows the same log sequence as handleError but
     * with the response text, then hands respone to responseListener, which the constructor set to
     * the two-listener dispatcher.
     */
    private void handleResponse(String data, JSONObject respone) {
        long start = System.currentTimeMillis();
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject requestBody = this.jsonBody;
        Logger.verbose(logTag, builder.append(requestBody != null ? requestBody.toString() : "").toString());
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(respone != null ? respone.toString() : "").toString());
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.responseListener != null) {
            this.responseListener.onResponse(respone);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor the constructor's lambda uses to reach the private field; returns null until
     * buildBody has run.
     */
    public static JSONObject getLastResponse(TimedJsonRequest tmReq) {
        long start = System.currentTimeMillis();
        JSONObject lastResponse = tmReq.lastResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastResponse;
    }

    /**
     * Builds the Volley request. The tag is passed to JsonPostRequest3 and captured by both
     * callbacks, so the outcome logs name the request they belong to. The jsonBody parameter, not
     * the field, is what goes into the request.
     */
    @Override // unnamed.JsonRequestSender
    public Request<?> createRequest(String tag, JSONObject jsonBody) {
        long start = System.currentTimeMillis();
        Request<JSONObject> httpReq;
        httpReq = new JsonPostRequest3( //Use custom JsonRequest.
                this.method, //Request method.
                this.url, //Request URL.
                jsonBody, //JSON request body.
                tag, //tag.
                response -> this.handleResponse(tag, response), //Response and error listeners.
                (error) -> this.handleError(tag, error)
        );

        //if request needs a custom retry-policy.
        if (this.retryPolicy != null) {
            // A policy supplied through the Builder wins over the default below.
            httpReq.setRetryPolicy(this.retryPolicy);
        } else { //Else create default retry-policy.
            // Default: a 30000 ms (30 s) timeout with zero retries.
            httpReq.setRetryPolicy(new RequestRetryPolicy(
                    30000, //timeout in ms.
                    0, //max retries.
                    1.0F)); //backoff multiplier.
        }

        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);

        // When a JSON array is set it is logged in place of the jsonBody field, so only one of the
        // two ever appears in this log.
        if (jsonArray != null) {
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
        } else {
            String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject requestBody = this.jsonBody;
            Logger.verbose(logTag, builder.append(requestBody != null ? requestBody.toString() : "").toString());
        }
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Nothing here adds the request to a queue; it is only built, configured and returned.
        return httpReq;
    }

    /**
     * Returns a raw Response.Listener, so callers such as the constructor's lambda pass JSONObject
     * values to it unchecked.
     */
    public static Response.Listener getPrimaryListener(TimedJsonRequest tmReq) {
        long start = System.currentTimeMillis();
        Response.Listener<JSONObject> primaryListener = tmReq.primaryListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return primaryListener;
    }

    public static Response.Listener getSecondaryListener(TimedJsonRequest tmReq) {
        long start = System.currentTimeMillis();
        Response.Listener<JSONObject> secondaryListener = tmReq.secondaryListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secondaryListener;
    }

    /**
     * Delegates to the superclass and caches the result in lastResponse before returning it, so
     * the secondary listener later receives this same object. Each call overwrites the previous
     * value, with null too if the superclass returns null.
     */
    @Override // unnamed.JsonRequestSender
    public JSONObject buildBody() {
        long start = System.currentTimeMillis();
        JSONObject lastRes;
        lastRes = super.buildBody();
        this.lastResponse = lastRes;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastRes;
    }

    /**
     * Fluent builder whose setters each return this. Only the two response listeners are kept
     * here; every other setting goes straight to the inner builder. Finish configuring before
     * build(), since the listeners are copied at construction.
     */
    public static class Builder {
        private final JsonRequestSender.Builder requestBuilder;
        private Response.Listener<JSONObject> primaryListener;
        private Response.Listener<JSONObject> secondaryListener;

        /**
         * The Context is used only to create the inner builder.
         */
        public Builder(Context context) {
            this.requestBuilder = JsonRequestSender.newBuilder(context);
        }

        /**
         * Static accessors the TimedJsonRequest constructor uses to read this Builder's private
         * state.
         */
        public static Response.Listener getSecondaryListener(Builder tmReq) {
            long start = System.currentTimeMillis();
            Response.Listener<JSONObject> secondaryListener = tmReq.secondaryListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return secondaryListener;
        }

        public static Response.Listener getPrimaryListener(Builder tmReq) {
            long start = System.currentTimeMillis();
            Response.Listener<JSONObject> primaryListener = tmReq.primaryListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return primaryListener;
        }

        /**
         * Returns the same inner builder object that later setter calls keep modifying.
         */
        public static JsonRequestSender.Builder getRequestBuilder(Builder tmReq) {
            long start = System.currentTimeMillis();
            JsonRequestSender.Builder requestBuilder = tmReq.requestBuilder;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestBuilder;
        }

        /**
         * Each call creates a new TimedJsonRequest from the current state; calling it twice gives
         * two requests built from the same inner builder.
         */
        public TimedJsonRequest build() {
            long start = System.currentTimeMillis();
            TimedJsonRequest httpReq;
            httpReq = new TimedJsonRequest(this);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return httpReq;
        }

        /**
         * Kept only on this Builder; this listener receives the server's JSON response, after the
         * secondary listener has run.
         */
        public Builder setPrimaryListener(Response.Listener<JSONObject> callback) {
            long start = System.currentTimeMillis();
            this.primaryListener = callback;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * createRequest logs the jsonBody field only when the jsonArray field is null.
         */
        public Builder setJsonBody(JSONObject jsonBody) {
            long start = System.currentTimeMillis();
            this.requestBuilder.setJsonBody(jsonBody);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786317L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * createRequest never reads a retry count itself; it uses the retryPolicy field or its
         * 30000 ms default.
         */
        public Builder setRetryCount(int retryCount) {
            long start = System.currentTimeMillis();
            this.requestBuilder.setRetryCount(retryCount);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This listener receives the object cached by buildBody rather than the response, and runs
         * before the primary listener.
         */
        public Builder setSecondaryListener(Response.Listener<JSONObject> callback) {
            long start = System.currentTimeMillis();
            this.secondaryListener = callback;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The int is passed on unchanged; createRequest hands the method field to JsonPostRequest3
         * and logs it.
         */
        public Builder setMethod(int method) {
            long start = System.currentTimeMillis();
            this.requestBuilder.setMethod(method);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * createRequest applies a non-null retryPolicy field in place of its default of 30000 ms
         * with no retries.
         */
        public Builder setRetryPolicy(RequestRetryPolicy retryPolicy) {
            long start = System.currentTimeMillis();
            this.requestBuilder.setRetryPolicy(retryPolicy);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Forwarded under the inner builder's setJsonArray name; a non-null jsonArray field
         * changes what createRequest logs.
         */
        public Builder setJsonArrayBody(JSONArray jsonArray) {
            long start = System.currentTimeMillis();
            this.requestBuilder.setJsonArray(jsonArray);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * handleError calls the inherited errorListener after its logging, and only when it is
         * non-null.
         */
        public Builder setErrorListener(Response.ErrorListener errorListener) {
            long start = System.currentTimeMillis();
            this.requestBuilder.setErrorListener(errorListener);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * createRequest passes the url field to JsonPostRequest3, and createRequest,
         * handleResponse and handleError all log it.
         */
        public Builder setUrl(String url) {
            long start = System.currentTimeMillis();
            this.requestBuilder.setUrl(url);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786317L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
