/*
 * Sends JSON requests over a shared, lazily built OkHttpClient and hands results to Volley-style
 * listeners through ThreadHelper.postToMainThread. post builds a header from device info stamped
 * with the current time and a signature. When params are given, it wraps them under one key,
 * passes the body through Convert.encode and enqueues the call. The callback decodes the body and
 * reads an error code. Code 0 goes to the success listener, non-zero codes become a YGServerError,
 * and a missing body or any exception becomes a ParseError. Before each listener call, the request
 * and its outcome are written to the log helpers, which print only when Logger is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * API客户端类
 * <p>
 * 用工具类的方式提供网络请求功能
 */
public class ApiClient {

    /**
     * Tag shared by every verbose line the logging helpers write.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Writes a framed block of verbose lines: method, URL, the extra JSON, the posted data and the
     * response. The call is not touched unless logging is enabled.
     */
    private static void logRequestResponse(@NonNull Call call, String postDataJson, JSONObject extra, JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();

        if (Logger.isEnabled()) {
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // call.request() returns the request as built in post, so method and URL match what
            // was enqueued.
            Request request = call.request();
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            // A null extra is logged as an empty string rather than "null".
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (extra == null ? "" : extra.toString()));
            // post passes the device-info header JSON here, not the encoded request body.
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + postDataJson);
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);

            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787275L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Public wrapper around logRequestResponse. post's callbacks use it on the main thread right
     * before the listener runs.
     */
    public static void logRequestResponseTimed(Call call, String postDataJson, JSONObject extra, JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        logRequestResponse(call, postDataJson, extra, response);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787275L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Null until the first getHttpClient call, then reused by every request so connections and the
     * event listener factory are shared.
     */
    private static OkHttpClient httpClient = null;

    /**
     * 懒加载创建共享的OkHttpClient
     */
    public static OkHttpClient getHttpClient() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the first call builds the client. It gets a 30-second connect timeout,
        // TimingEventListener's factory attached to every call, and retry on connection failure.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS) // 设置连接超时时间
                    .eventListenerFactory(TimingEventListener.get())
                    .retryOnConnectionFailure(true) // 设置自动重连
                    .build();
        }
        OkHttpClient okHttpClient = httpClient;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787275L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return okHttpClient;
    }

    /**
     * 发送请求，params 不为空时使用POST
     *
     * @param requestUrl       请求地址
     * @param params           请求参数
     * @param successListener  成功回调
     * @param errorListener    异常回调
     */
    public static void post(
            Context context,
            String requestUrl,
            JSONObject params,
            com.android.volley.Response.Listener<JSONObject> successListener,
            com.android.volley.Response.ErrorListener errorListener) {
        // With params null no body is set, and OkHttp's Request.Builder then defaults to GET.
        // Otherwise the request is a POST.
        long currentTimeMillis = System.currentTimeMillis();

        // 设备信息
        JSONObject deviceInfo = DeviceInfoCollector.buildDeviceInfo(context);
        // The timestamp is added before signing, so the signature covers it. The signature key is
        // added afterwards, so it is not part of its own input. A JSONException is swallowed, and
        // the header may then lack either field.
        try {
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String signature = Convert.sign(deviceInfo);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
        } catch (JSONException e) {
        }
        // Serialized once, so the header and every log line use the identical string.
        String deviceInfoJson = deviceInfo.toString();

        // Headers
        Headers.Builder headerBuilder = new Headers.Builder();
        // addUnsafeNonAscii accepts non-ASCII characters in the value, such as a device name,
        // which Headers.Builder.add would reject with an exception.
        headerBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfoJson);
        Request.Builder requestBuilder = new Request.Builder().url(requestUrl).headers(headerBuilder.build());

        // The caller's params become the value of a single key in a new wrapper object. If put
        // fails, the trace is printed and the wrapper is sent without it.
        if (params != null) {
            JSONObject postJsonObject = new JSONObject();
            try {
                postJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String postJson = postJsonObject.toString();
            // The body is the Convert.encode output of the wrapper JSON, under a media type parsed
            // from a constant.
            RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encode(postJson));
            requestBuilder.post(body);
        }

        Request request;
        request = requestBuilder.build();

        // enqueue returns at once. The callbacks run on an OkHttp worker thread, which is why each
        // listener call is handed to ThreadHelper.postToMainThread.
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                // Network-level failure such as an unreachable host, a connect timeout or
                // cancellation. The listener receives a VolleyError carrying only the exception
                // message. With no errorListener, nothing is logged either.
                long currentTimeMillis = System.currentTimeMillis();
                if (errorListener != null) {
                    ThreadHelper.postToMainThread(() -> {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        logFailureTimed(call, deviceInfoJson, params, exception);
                        errorListener.onErrorResponse(new VolleyError(exception.getMessage()));
                        long l = System.currentTimeMillis() - currentTimeMillis2;
                        if (l > 1716205787274L)
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    });
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716205787274L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long currentTimeMillis = System.currentTimeMillis();

                try {
                    // responseBody.string() reads and closes the body. It can throw IOException,
                    // which lands in the catch below.
                    ResponseBody responseBody = response.body();
                    String decodedBody;
                    if (responseBody != null) {
                        // The raw text goes through Convert.decode before JSON parsing. A body
                        // that fails either step becomes a ParseError in the catch.
                        decodedBody = Convert.decode(responseBody.string());
                        JSONObject responseJson = new JSONObject(decodedBody);
                        // optInt yields 0 when the field is missing or not numeric. A response
                        // without an error code is therefore treated as success.
                        int errCode = responseJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (errCode == 0) {
                            if (successListener != null) {
                                ThreadHelper.postToMainThread(() -> {
                                    long currentTimeMillis2 = System.currentTimeMillis();
                                    logRequestResponseTimed(call, deviceInfoJson, params, responseJson);
                                    // The success listener gets only the nested object.
                                    // optJSONObject gives null when that field is absent or not an
                                    // object, so listeners must accept null.
                                    successListener.onResponse(responseJson.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long l = System.currentTimeMillis() - currentTimeMillis2;
                                    if (l > 1716205787274L)
                                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                });
                            }
                        } else {
                            // 自定义异常信息
                            String errorMessage = responseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A non-zero code, for example 1001, reaches the error listener as a
                            // YGServerError holding that code. Its message is the optString
                            // result, which is empty when the field is absent.
                            YGServerError ygServerError = new YGServerError();
                            ygServerError.setErrorCode(errCode);
                            ygServerError.setMessage(errorMessage);
                            if (errorListener != null) {
                                ThreadHelper.postToMainThread(() -> {
                                    long currentTimeMillis2 = System.currentTimeMillis();
                                    logRequestResponseTimed(call, deviceInfoJson, params, responseJson);
                                    errorListener.onErrorResponse(ygServerError);
                                    long l = System.currentTimeMillis() - currentTimeMillis2;
                                    if (l > 1716205787274L)
                                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                });
                            }
                        }
                    } else {
                        // A null body is reported as a ParseError wrapping a NullPointerException.
                        // The exception's stack trace is copied so the error points at this spot.
                        NullPointerException nullPointerException = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        VolleyError volleyError = new ParseError(nullPointerException);
                        volleyError.setStackTrace(nullPointerException.getStackTrace());

                        if (errorListener != null) {
                            ThreadHelper.postToMainThread(() -> {
                                long currentTimeMillis2 = System.currentTimeMillis();
                                logFailureTimed(call, deviceInfoJson, params, nullPointerException);
                                errorListener.onErrorResponse(volleyError);
                                long l = System.currentTimeMillis() - currentTimeMillis2;
                                if (l > 1716205787274L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            });
                        }
                    }
                } catch (Exception e) {
                    // Catches anything thrown while reading, decoding or parsing. Exceptions
                    // thrown later by the listeners are not caught here, because they run on the
                    // main thread after this method returns.
                    if (Logger.isEnabled()) e.printStackTrace();
                    VolleyError volleyError = new ParseError(e);
                    volleyError.setStackTrace(e.getStackTrace());

                    if (errorListener != null) {
                        ThreadHelper.postToMainThread(() -> {
                            long currentTimeMillis2 = System.currentTimeMillis();
                            logFailureTimed(call, deviceInfoJson, params, e);
                            errorListener.onErrorResponse(volleyError);
                            long l = System.currentTimeMillis() - currentTimeMillis2;
                            if (l > 1716205787274L)
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        });
                    }
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716205787274L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787275L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same framing as logRequestResponse, but the exception message takes the place of the
     * response.
     */
    private static void logFailure(@NonNull Call call, String postDataJson, JSONObject extra, Exception e) {
        long currentTimeMillis = System.currentTimeMillis();

        if (Logger.isEnabled()) {
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (extra == null ? "" : extra.toString()));
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + postDataJson);
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787275L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Public wrapper around logFailure, used by every error path in post before the error listener
     * runs.
     */
    public static void logFailureTimed(Call call, String postDataJson, JSONObject extra, Exception e) {
        long currentTimeMillis = System.currentTimeMillis();
        logFailure(call, postDataJson, extra, e);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787275L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
