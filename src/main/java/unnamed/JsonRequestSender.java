/*
 * Assembles and queues Volley requests whose body is a JSON object or array and which also carry a
 * separately built payload of device information. A Builder collects listeners, body, URL, method,
 * retry settings and a request queue. Its build() method supplies an empty body when none is set,
 * requires a URL, and copies everything into a JsonRequestSender through the Builder's static
 * getters. sendRequest and sendCompactRequest run the same steps in order: buildSignedPayload,
 * buildBody, createRequest, then add the request to the queue. Results come back through
 * handleResponse and handleError, which log the exchange before handing it to the caller's
 * listeners.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

/**
 * Builds a signed JSON request and adds it to a request queue.
 */
public class JsonRequestSender {
    /**
     * Tag passed to every Logger.verbose call in this class.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The Response listener.
     */
    public Listener<JSONObject> responseListener;

    /**
     * The Error listener.
     */
    public ErrorListener errorListener;
    /**
     * The Json body.
     */
    public JSONObject jsonBody;
    /**
     * The Json array.
     */
    public JSONArray jsonArray;
    /**
     * The Retry policy.
     */
    public RequestRetryPolicy retryPolicy;
    /**
     * The Retry count.
     */
    public int retryCount;

    /**
     * The Method.
     */
    public int method;
    /**
     * Required: build() throws IllegalArgumentException when no URL was set, so a sender made by
     * the builder starts with a non-null URL, though the public field can still be reassigned
     * later.
     */
    @NonNull
    public String url;
    /**
     * The Context.
     */
    public Context context;
    /**
     * The Request queue.
     */
    public RequestQueue requestQueue;

    /**
     * New request sender.
     *
     * @param builder the builder
     */
    public JsonRequestSender(Builder builder) {
        // Copies each setting out of the builder through its static getters. The sender keeps
        // references to the same listener, body, array, policy and queue objects, so later changes
        // to those objects are seen here too.
        super();
        this.jsonBody = Builder.getJsonBody(builder);
        this.jsonArray = Builder.getJsonArray(builder);
        this.url = Builder.getUrl(builder);
        this.responseListener = Builder.getResponseListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.retryCount = Builder.getRetryCount(builder);
    }

    /**
     * New instance builder.
     *
     * @param context the context
     * @return a new builder
     */
    public static Builder newBuilder(Context context) {
        // The queue comes from RequestQueues.getPooledRequestQueue for this context; callers that
        // need a different queue can use Builder.create directly.
        long start = System.currentTimeMillis();
        Builder builder = Builder.create(context, RequestQueues.getPooledRequestQueue(context));
        long end = System.currentTimeMillis();
        if ((end - start) > 1716205787267L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Success callback bound in createRequest. It writes a verbose trace of the method, URL,
     * original body, the payload built for this request and the response, then forwards the
     * response to responseListener if one was set; with no listener the response is only logged.
     */
    private void handleResponse(String finalPayload, JSONObject response) {
        long s = System.currentTimeMillis();
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // A null body or response is logged as an empty string instead of throwing.
        String body = jsonBody != null ? jsonBody.toString() : "";
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalPayload);
        String resBody = response != null ? response.toString() : "";
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + resBody);
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
        long e = System.currentTimeMillis();
        if ((e - s) > 1716205787267L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure callback bound in createRequest; mirrors handleResponse, but logs the error message
     * in place of a response body and forwards the error to errorListener when one is set.
     */
    private void handleError(String finalPayload, VolleyError error) {
        long s = System.currentTimeMillis();
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        String body = jsonBody != null ? jsonBody.toString() : "";
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalPayload);
        // getMessage() can itself return null, which string concatenation prints as the text null;
        // only a null error gives the empty string.
        String resMessage = error != null ? error.getMessage() : "";
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + resMessage);
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (errorListener != null) {
            errorListener.onErrorResponse(error);

        }
        long e = System.currentTimeMillis();
        if ((e - s) > 1716205787267L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as sendRequest, except the payload is built with buildSignedPayload(true), which
     * selects Convert.convertCompact. If building the payload throws JSONException, the stack
     * trace is printed and nothing is queued, so neither listener is called for that attempt.
     */
    public final void sendCompactRequest() {
        long s = System.currentTimeMillis();
        String finalPayload = null;
        try {
            finalPayload = buildSignedPayload(true);
            JSONObject body = buildBody();
            Request<?> request = createRequest(finalPayload, body);

            // add only queues the request; the outcome arrives later through the callbacks bound
            // in createRequest.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long e = System.currentTimeMillis();
        if ((e - s) > 1716205787267L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses the HTTP body: a non-empty jsonArray takes priority over jsonBody. Example: an array
     * of two items goes to wrapArray, while an empty or null array falls through to
     * wrapInObject(jsonBody), where jsonBody is at least an empty object when the sender came from
     * build().
     */
    public JSONObject buildBody() {
        long start = System.currentTimeMillis();
        JSONObject body = null;
        if (jsonArray != null && jsonArray.length() > 0) {
            body = DeviceInfoCollector.wrapArray(jsonArray);
        } else {
            body = DeviceInfoCollector.wrapInObject(jsonBody);
        }

        long end = System.currentTimeMillis();
        if ((end - start) > 1716205787267L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * Wraps method, URL, body and payload in a JsonApiRequest3, attaches a retry policy, then logs
     * the request. finalPayload is captured by the two lambdas, so each callback logs the payload
     * belonging to its own request even if this sender sends again.
     */
    public Request<?> createRequest(final String finalPayload, JSONObject body) {
        long start = System.currentTimeMillis();
        // retryCount is passed to the request itself, separately from the retry policy set below.
        Request<JSONObject> request = new JsonApiRequest3(method, url,
                body, finalPayload,
                response -> handleResponse(finalPayload, response),
                error -> handleError(finalPayload, error), retryCount);

        // A caller-supplied policy is used as is; without one, each request gets a new
        // RequestRetryPolicy built from the fixed values 10000, 1 and 1.0F.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0F));
        }
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // This log shows jsonArray whenever it is non-null, even when empty, while buildBody uses
        // it only when it has elements; with an empty array this line logs [] although the object
        // body was sent.
        if (jsonArray != null) {
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
        } else {
            String bodyStr = jsonBody != null ? jsonBody.toString() : "";
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bodyStr);
        }
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalPayload);
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if ((end - start) > 1716205787267L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }


    /**
     * Build final payload string.
     *
     * @param isIFC selects the converter applied to the device info
     * @return the string
     * @throws JSONException the json exception
     */
    public String buildSignedPayload(boolean isIFC) throws JSONException {
        // Builds a fresh device-info object from the context on every call and returns it
        // serialized; the string is handed to the request alongside the body and is also what the
        // callbacks log.
        long start = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfoCollector.buildDeviceInfo(context);
        // The current time is added before conversion, so the timestamp is part of what Convert
        // receives.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        // isIFC true selects convertCompact and false selects convert; sendCompactRequest and
        // sendRequest are the callers in this class and pass true and false respectively.
        String signature = isIFC ?
                Convert.convertCompact(deviceInfo)
                : Convert.convert(deviceInfo);
        // The converted string is stored back into the same object under another key, so the
        // payload holds both the result and the fields it was computed from.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
        // RequestSigner receives the object with both additions, and its return value is not used;
        // anything it puts into deviceInfo is included because serialization happens only on the
        // next line.
        RequestSigner.attachSignature(deviceInfo);
        // A JSONException from any put above propagates to the caller, which then skips queuing.
        String finalPayload = deviceInfo.toString();
        long end = System.currentTimeMillis();
        if ((end - start) > 1716205787267L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalPayload;
    }

    /**
     * Standard path: the payload is built with Convert.convert (isIFC false), then the body and
     * request are made and queued. As in sendCompactRequest, a JSONException is printed, the
     * method returns normally, and no listener is called.
     */
    public final void sendRequest() {

        long start = System.currentTimeMillis();
        String finalPayload = null;
        try {
            finalPayload = buildSignedPayload(false);
            JSONObject body = buildBody();
            Request<?> request = createRequest(finalPayload, body);

            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1716205787267L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builder for {@link JsonRequestSender}.
     */
    public static class Builder {

        /**
         * The Response listener.
         */
        private Listener<JSONObject> responseListener;
        /**
         * The Error listener.
         */
        private ErrorListener errorListener;
        /**
         * The Json body.
         */
        private JSONObject jsonBody;

        /**
         * The JsonArrayBody
         */
        private JSONArray jsonArray;
        /**
         * The Retry policy.
         */
        private RequestRetryPolicy retryPolicy;
        /**
         * The Request queue.
         */
        private RequestQueue requestQueue;
        /**
         * The Retry count.
         */
        private int retryCount = 0;
        /**
         * The Method.
         */
        private int method = 1;
        /**
         * The Url.
         */
        private String url;
        /**
         * The Context.
         */
        private Context context;

        /**
         * Private, so instances come only from create, which also sets the queue. Until a setter
         * runs, method is 1 (the value of Volley's Request.Method.POST), retryCount is 0 and every
         * other field is null.
         */
        private Builder(Context context) {
            super();
            this.context = context;
        }

        /**
         * Gets retry policy.
         *
         * @param builder the builder
         * @return the retry policy
         */
        public static RequestRetryPolicy getRetryPolicy(Builder builder) {
            // Static accessor that the JsonRequestSender constructor uses to read the private
            // field. It returns the stored reference, which is null when setRetryPolicy was never
            // called; createRequest then falls back to its default policy.
            long start = System.currentTimeMillis();
            RequestRetryPolicy result = builder.retryPolicy;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Gets url.
         *
         * @param builder the builder
         * @return the url
         */
        public static String getUrl(Builder builder) {
            // Never null when reached from build(), which checks the URL before constructing the
            // sender.
            long start = System.currentTimeMillis();
            String result = builder.url;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Gets retry count.
         *
         * @param builder the builder
         * @return the retry count
         */
        public static int getRetryCount(Builder builder) {
            // 0 unless setRetryCount was called; no range check is applied, so negative values
            // pass straight through to the request.
            long start = System.currentTimeMillis();
            int result = builder.retryCount;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Gets response listener.
         *
         * @param builder the builder
         * @return the response listener
         */
        public static Listener getResponseListener(Builder builder) {
            // Returns the raw Listener type while the field is Listener<JSONObject>, so the
            // constructor's assignment compiles as an unchecked conversion.
            long start = System.currentTimeMillis();
            Listener<JSONObject> result = builder.responseListener;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Gets request queue.
         *
         * @param builder the builder
         * @return the request queue
         */
        public static RequestQueue getRequestQueue(Builder builder) {
            // The queue stored by create; no setter replaces it.
            long start = System.currentTimeMillis();
            RequestQueue result = builder.requestQueue;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Gets context.
         *
         * @param builder the builder
         * @return the context
         */
        public static Context getContext(Builder builder) {
            // Context given at creation; buildSignedPayload reads device information from it on
            // every send.
            long start = System.currentTimeMillis();
            Context result = builder.context;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Gets error listener.
         *
         * @param builder the builder
         * @return the error listener
         */
        public static ErrorListener getErrorListener(Builder builder) {
            // When this is null, handleError only logs failures.
            long start = System.currentTimeMillis();
            ErrorListener result = builder.errorListener;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Gets jsonArray.
         *
         * @param builder the builder
         * @return the jsonArray
         */
        public static JSONArray getJsonArray(Builder builder) {
            // May be null or empty; buildBody treats both cases as having no array.
            long start = System.currentTimeMillis();
            JSONArray result = builder.jsonArray;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Gets method.
         *
         * @param builder the builder
         * @return the method
         */
        public static int getMethod(Builder builder) {
            // 1 unless setMethod was called.
            long start = System.currentTimeMillis();
            int result = builder.method;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Gets json body.
         *
         * @param builder the builder
         * @return the json body
         */
        public static JSONObject getJsonBody(Builder builder) {
            // After build() this is never null, because build() replaces a missing body with an
            // empty JSONObject before the constructor reads it.
            long start = System.currentTimeMillis();
            JSONObject result = builder.jsonBody;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Create builder.
         *
         * @param context      the context
         * @param requestQueue the request queue
         * @return the builder
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            // The only way to obtain a Builder. The queue is stored without a null check, and the
            // send methods later call add on it.
            long start = System.currentTimeMillis();
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * Sets response listener.
         *
         * @param responseListener the response listener
         * @return this builder
         */
        public Builder setResponseListener(Listener<JSONObject> responseListener) {
            // Each setter stores its argument and returns this so calls can be chained; a null
            // argument is accepted and clears the setting.
            long start = System.currentTimeMillis();
            this.responseListener = responseListener;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets json body.
         *
         * @param jsonBody the json body
         * @return this builder
         */
        public Builder setJsonBody(JSONObject jsonBody) {
            // The object is stored by reference, not copied, so edits made to it after build()
            // change what later sends put in the body.
            long start = System.currentTimeMillis();
            this.jsonBody = jsonBody;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets retry count.
         *
         * @param retryCount the retry count
         * @return this builder
         */
        public Builder setRetryCount(int retryCount) {
            // Passed unchanged into every JsonApiRequest3 this sender creates.
            long start = System.currentTimeMillis();
            this.retryCount = retryCount;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets method.
         *
         * @param method the method
         * @return this builder
         */
        public Builder setMethod(int method) {

            // Any int is accepted; the value goes straight to JsonApiRequest3 as its method.
            long start = System.currentTimeMillis();
            this.method = method;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets retry policy.
         *
         * @param retryPolicy the retry policy
         * @return this builder
         */
        public Builder setRetryPolicy(RequestRetryPolicy retryPolicy) {
            // Replaces the default policy that createRequest would otherwise create per request;
            // the one policy object is then set on every request this sender creates.
            long start = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets jsonArray.
         *
         * @param jsonArray the jsonArray
         * @return this builder
         */
        public Builder setJsonArray(JSONArray jsonArray) {
            // Used as the body only when it has at least one element; otherwise jsonBody is sent.
            long start = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets error listener.
         *
         * @param errorListener the error listener
         * @return this builder
         */
        public Builder setErrorListener(ErrorListener errorListener) {
            // Called from handleError after the failure has been logged.
            long start = System.currentTimeMillis();
            this.errorListener = errorListener;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Build request sender.
         *
         * @return the request sender
         */
        public JsonRequestSender build() {
            // Only a missing body or URL is handled here: a missing body becomes an empty
            // JSONObject and a missing URL throws IllegalArgumentException; no other field is
            // checked.
            long start = System.currentTimeMillis();
            // The empty object is written back into the builder, so later builds from the same
            // builder share that same object.
            if (null == jsonBody) {
                jsonBody = new JSONObject();
            }
            // Only null is rejected; an empty string passes this check.
            if (null == url) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if ((end - start) > 1716205787267L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }
            // Each build() call makes a new sender that reads the builder's current values through
            // the static getters.
            JsonRequestSender jsonRequestSender = new JsonRequestSender(this);
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonRequestSender;
        }

        /**
         * Sets url.
         *
         * @param url the url
         * @return this builder
         */
        public Builder setUrl(String url) {
            // Must be called before build(); leaving the URL null makes build() throw.
            long start = System.currentTimeMillis();
            this.url = url;
            long end = System.currentTimeMillis();
            if ((end - start) > 1716205787267L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
