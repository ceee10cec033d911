/*
 * Base for Volley requests built through a fluent Builder, whose settings the constructor copies
 * into the request's public fields. Sending runs one fixed pipeline: buildRequestBody makes a
 * device-info JSON object, adds the server time, encodes that object with Convert, stores the
 * encoded string back into it and signs it. buildParams picks between the array and object
 * parameters. The subclass's createRequest then turns the body and parameters into a Volley
 * Request, which is added to the queue. Subclasses supply only createRequest and, in the Builder,
 * build().
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础请求类
 *
 * @param <T> 请求类型
 * @param <U> 响应数据类型
 */
public abstract class BaseRequest<T extends BaseRequest<T, U>, U> {
    public static final String DEFAULT_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public RequestQueue requestQueue;
    public boolean shouldCache;
    public JSONObject params;
    public JSONArray paramArray;
    @NonNull
    public String url;
    public Response.Listener<U> listener;
    public Response.ErrorListener errorListener;
    public Context context;
    public com.android.volley.RetryPolicy callback;
    public int method;
    public int timeout;

    /**
     * Copies references, not contents, so the request shares the builder's JSONObject and
     * JSONArray instances; changing a builder field after build() does not affect this request.
     */
    public BaseRequest(Builder<T, U> builder) {
        this.params = builder.params;
        this.paramArray = builder.paramArray;
        this.url = builder.url;
        this.listener = builder.listener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.callback = builder.callback;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
        this.timeout = builder.timeout;
        this.shouldCache = builder.shouldCache;
    }

    public final void send() {
        // Only delegates, so send() and execute() behave the same.
        execute();
    }

    public final void execute() {
        try {
            // Always passes false, so this path uses Convert.encode and never the compressed
            // variant.
            String requestBody = buildRequestBody(false);
            Request<?> request = createRequest(requestBody, buildParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject buildParams() {
        // 优先使用数组参数
        if (paramArray != null && paramArray.length() > 0) {
            // The array wins only when it is non-null and has at least one element; an empty array
            // falls through to the object parameters.
            return DeviceInfoCollector.wrapArray(paramArray);
        }

        return DeviceInfoCollector.wrapInObject(params);
    }

    /**
     * 构建请求体
     */
    public String buildRequestBody(boolean useCompression) throws JSONException {
        JSONObject deviceInfo = DeviceInfoCollector.buildDeviceInfo(context);
        // Server time is added before encoding, so the encoded string below includes it.
        deviceInfo.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                ServerTime.getServerTime()
        );

        // Encodes the object as it stands at this point, holding the device info and server time
        // but not the encoded entry or any signature.
        String encrypted = useCompression ?
                Convert.encodeCompressed(deviceInfo) :
                Convert.encode(deviceInfo);

        // Puts the encoded string into the same object it was made from, so the final body carries
        // the plain fields and their encoded form side by side.
        deviceInfo.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                encrypted
        );

        // Runs last, after both added entries are present, so whatever it attaches is computed
        // over the finished object.
        RequestSigner.attachSignature(deviceInfo);
        return deviceInfo.toString();
    }

    /**
     * 创建请求对象
     *
     * @param encryptedData 请求体
     * @param params        请求参数
     * @return 请求对象
     */
    public abstract Request<?> createRequest(String encryptedData, JSONObject params);

    /**
     * 请求构建器抽象类
     *
     * @param <T> 请求类型
     * @param <U> 响应数据类型
     */
    public static abstract class Builder<T extends BaseRequest<T, U>, U> {
        public RequestQueue requestQueue;
        public boolean shouldCache;
        public Context context;
        public JSONObject params;
        public JSONArray paramArray;
        public String url;
        public int timeout;
        public Response.Listener<U> listener;
        public Response.ErrorListener errorListener;
        public com.android.volley.RetryPolicy callback;
        /**
         * Defaults to 1, which is Volley's Request.Method.POST; timeout has no initializer and
         * stays 0 unless set.
         */
        public int method = 1;

        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            // Caching is on unless setShouldCache(false) is called; the other fields stay null or
            // zero until their setters run.
            this.shouldCache = true;
        }

        public abstract T build();

        public Builder<T, U> setCallback(com.android.volley.RetryPolicy callback) {
            this.callback = callback;
            return this;
        }

        public Builder<T, U> setShouldCache(boolean shouldCache) {
            this.shouldCache = shouldCache;
            return this;
        }

        public Builder<T, U> setParams(JSONObject params) {
            this.params = params;
            return this;
        }

        public Builder<T, U> setListener(Response.Listener<U> listener) {
            this.listener = listener;
            return this;
        }

        public Builder<T, U> setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder<T, U> setParamArray(JSONArray paramArray) {
            this.paramArray = paramArray;
            return this;
        }

        public Builder<T, U> setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder<T, U> setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder<T, U> setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        // the same settings under the names the ad core's callers give them
        public Builder<T, U> setSuccessListener(Response.Listener<U> listener) {
            // Each alias forwards to the matching setter, so calling both on one builder keeps
            // only the last value.
            return setListener(listener);
        }

        public Builder<T, U> setJsonBody(JSONObject params) {
            return setParams(params);
        }

        public Builder<T, U> setBody(JSONObject params) {
            return setParams(params);
        }

        public Builder<T, U> setRequestBody(JSONObject params) {
            return setParams(params);
        }

        public Builder<T, U> setRetryPolicy(com.android.volley.RetryPolicy policy) {
            return setCallback(policy);
        }
    }
}
