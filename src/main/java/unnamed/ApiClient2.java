/*
 * Base class for API clients. It keeps the application context and a Volley request queue from
 * RequestQueues. get and post pass this client, an HTTP method and a model class to
 * ApiRequestHelper.requestModel, which reports results through the two callbacks. The URL helpers
 * pass a value chosen by DeviceInfoCollector, the subclass's getFunName and a caller string to
 * DeviceInfoCollector.buildSignature. destroy clears both fields, so no requests or builders
 * should follow it.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class ApiClient2 {
    public static final int DEFAULT_AD_TIMEOUT = 5 * 1000;
    public static final int NO_RETRY = 0;
    public static final int RETRY_ONE_TIME = 1;
    public Context mContext;
    public RequestQueue mRequestQueue;

    public ApiClient2(Context context) {
        // Storing the application context keeps the client from holding on to an Activity passed
        // in by the caller.
        mContext = context.getApplicationContext();
        mRequestQueue = RequestQueues.getPooledRequestQueue(mContext);
    }

    public void destroy() {
        if (mRequestQueue != null) {
            // The filter accepts every request, so all requests in this queue are cancelled
            // whatever their tag.
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            // After this the client has no queue, and requestBuilder would pass null to the
            // builder.
            mRequestQueue = null;
        }

        mContext = null;
    }

    public <T extends BaseModel> void get(Object tag, String url, Class<T> modelClass, @Nullable Callback2<JSONObject> rawCallback, @NonNull Callback2<ApiResult<T>> callback) {
        ApiRequestHelper.requestModel(this, tag, Request.Method.GET, url, modelClass, rawCallback, callback);
    }

    public abstract String getFunName();

    public String getHost() {
        return DeviceInfoCollector.getAppIdByMode();
    }

    public String getHostCommerceNew(String host) {
        return DeviceInfoCollector.buildSignature(DeviceInfoCollector.getSimIdByMode(),getFunName(),host);
    }

    public String getHostXmsensors(String host) {
        return DeviceInfoCollector.buildSignature(DeviceInfoCollector.getTokenByMode(),getFunName(),host);
    }

    public String getNewUrl(String host) {
        return DeviceInfoCollector.buildSignature(DeviceInfoCollector.getVersionByMode(),getFunName(),host);
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    public String getUrl(String url) {
        // Uses the subclass's getFunName as the module id in the two-argument overload below.
        return getUrl(getFunName(), url);
    }

    public <T extends BaseModel> void post(Object tag, String url, Class<T> modelClass, @Nullable Callback2<JSONObject> rawCallback, @NonNull Callback2<ApiResult<T>> callback) {
        ApiRequestHelper.requestModel(this, tag, Request.Method.POST, url, modelClass, rawCallback, callback);
    }

    public JsonRequestSender.Builder requestBuilder() {
        return JsonRequestSender.Builder.create(mContext, mRequestQueue);
    }

    public String getUrl(String modId, String url) {
        return DeviceInfoCollector.buildSignature(getHost(), modId, url);
    }
}
