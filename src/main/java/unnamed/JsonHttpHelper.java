/*
 * Sends JSON over OkHttp asynchronously and reports the outcome to Volley-style success and error
 * listeners. postJson builds the request, optionally encoding the body with GZEncodeUtils, and
 * enqueues it on a lazily created shared client; postGzipJson is the same call with encoding
 * switched on. In the callback the body is parsed to JSON and a nested object is read for a
 * response code and an error code. Only response code 1 with error code 0 counts as success. Every
 * other outcome is turned into a CommonServerError for the error listener, and a logging helper
 * runs on each path.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpHelper {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int successCode = 1;
    /**
     * Shared by every request; built on the first getClient call and reused afterwards.
     */
    private static OkHttpClient httpClient;

    private static OkHttpClient getClient() {
        // Built once with a 10 second connect timeout and retry on connection failure; each later
        // call returns the same instance.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).retryOnConnectionFailure(true).build();
        }

        return httpClient;
    }

    /**
     * Public entry to the success logger, used by the callback on both the success and the
     * non-success-code paths.
     */
    public static void logResponse(Call call, JSONObject requestJson, JSONObject responseJson) {
        logSuccess(call, requestJson, responseJson);
    }

    /**
     * Does nothing unless DebugConfig.isEnabled() is true; a null request JSON is written as an
     * empty string.
     */
    private static void logFailure(@NonNull Call call, JSONObject requestJson, Exception exception) {
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String line1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String line2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            StringBuilder line3Builder = new StringBuilder();
            line3Builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            line3Builder.append(requestJson == null ? "" : requestJson.toString());
            String line3 = line3Builder.toString();
            String line4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Uses optInt and optString, so a missing key gives 0 or an empty string instead of throwing;
     * json itself must be non-null.
     */
    private static CommonServerError buildError(JSONObject json, String rawResponse, int status) {
        int errorCode = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        error.setResponse(rawResponse);
        return error;
    }

    /**
     * Returns the enqueued Call so the caller can cancel it; the listeners run on OkHttp's
     * callback thread, and either listener may be null.
     */
    public static Call postJson(boolean useGzip, String url, final JSONObject body, final com.android.volley.Response.Listener<JSONObject> onSuccess, final com.android.volley.Response.ErrorListener onError) {
        Request.Builder builder = (new Request.Builder()).url(url);
        // With no body nothing is posted, so OkHttp sends the request as a GET.
        if (body != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestBody requestBody;
            if (useGzip) {
                requestBody = RequestBody.create(GZEncodeUtils.aEn3(body.toString()), mediaType);
            } else {
                requestBody = RequestBody.create(body.toString(), mediaType);
            }

            builder.post(requestBody);
        }

        Request request = builder.build();
        Call call = getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Covers connection-level failures such as timeouts; the error carries only
                // e.toString() as its response, with no status or code.
                JsonHttpHelper.reportFailure(call, body, e);
                if (onError != null) {
                    CommonServerError volleyError = new CommonServerError();
                    volleyError.setResponse(e.toString());
                    onError.onErrorResponse(volleyError);
                }

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody responseBody = response.body();
                CommonServerError volleyError;
                if (responseBody != null) {
                    JSONObject responseJson = null;
                    JSONObject errorBodyJson;
                    // Both codes stay 0 if parsing fails, but that case is caught through
                    // volleyError before the codes are checked.
                    int responseCode = 0;
                    int errorCode = 0;

                    try {
                        // string() reads the whole body once and can throw IOException, which the
                        // catch below handles like a JSON error.
                        String responseText = responseBody.string();
                        if (useGzip) {
                            // In gzip mode, text already starting and ending with the two given
                            // markers is parsed as is; anything else is decoded with aDe3 first.
                            if (responseText.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    && responseText.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                responseJson = new JSONObject(responseText);
                            } else {
                                // Fall back to the raw text when the decoded body is not JSON
                                try {
                                    // Only a JSONException from this line is retried on the raw
                                    // text; any other exception thrown by aDe3 goes to the outer
                                    // catch.
                                    responseJson = new JSONObject(GZEncodeUtils.aDe3(responseText));
                                } catch (JSONException decodeException) {
                                    responseJson = new JSONObject(responseText);
                                }
                            }
                        } else {
                            responseJson = new JSONObject(responseText);
                        }

                        // getJSONObject throws when the nested object is missing, so such a reply
                        // becomes a failure, while the two codes below default to 0 when absent.
                        errorBodyJson = responseJson.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        responseCode = errorBodyJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        errorCode = errorBodyJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                        volleyError = null;
                    } catch (Exception exception) {
                        // If parsing got as far as responseJson, the whole reply becomes the
                        // message; otherwise the exception message is used.
                        errorBodyJson = null;
                        volleyError = new CommonServerError();
                        if (responseJson != null) {
                            volleyError.setMessage(responseJson.toString());
                        } else {
                            volleyError.setMessage(exception.getMessage());
                        }
                    }

                    if (volleyError != null) {
                        JsonHttpHelper.reportFailure(call, body, volleyError);
                        if (onError != null) {
                            onError.onErrorResponse(volleyError);
                        }
                    } else if (responseCode == 1 && errorCode == 0) {
                        JsonHttpHelper.logResponse(call, body, responseJson);
                        if (onSuccess != null) {
                            onSuccess.onResponse(responseJson);
                        }
                    } else {
                        JsonHttpHelper.logResponse(call, body, responseJson);
                        if (onError != null) {
                            // errorBodyJson is non-null here because this branch is reached only
                            // after the nested lookup succeeded; the response code becomes the
                            // error status.
                            CommonServerError throwable = JsonHttpHelper.createServerError(errorBodyJson, responseJson.toString(), responseCode);
                            onError.onErrorResponse(throwable);
                        }
                    }
                } else {
                    // An empty response body has no content to parse, so a fixed decoded message
                    // is reported instead.
                    volleyError = new CommonServerError();
                    volleyError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    JsonHttpHelper.reportFailure(call, body, volleyError);
                    if (onError != null) {
                        onError.onErrorResponse(volleyError);
                    }

                }
            }
        });
        return call;
    }

    public static CommonServerError createServerError(JSONObject json, String rawResponse, int status) {
        return buildError(json, rawResponse, status);
    }

    /**
     * Same as postJson with encoding on for both the request and the response.
     */
    public static Call postGzipJson(String url, final JSONObject body, final com.android.volley.Response.Listener<JSONObject> onSuccess, final com.android.volley.Response.ErrorListener onError) {
        return postJson(true, url, body, onSuccess, onError);
    }

    /**
     * Public wrapper so the anonymous callback can reach the private failure logger.
     */
    public static void reportFailure(Call call, JSONObject body, Exception exception) {
        logFailure(call, body, exception);
    }

    /**
     * Like logFailure, but only when DebugConfig.isEnabled() is true, and it takes the response
     * JSON instead of an exception.
     */
    private static void logSuccess(@NonNull Call call, JSONObject requestJson, JSONObject responseJson) {
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String line1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String line2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            StringBuilder line3Builder = new StringBuilder();
            line3Builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            line3Builder.append(requestJson == null ? "" : requestJson.toString());
            String line3 = line3Builder.toString();
            String line4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + responseJson;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
