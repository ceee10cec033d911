/*
 * Sends a JSON body through Volley and turns the reply into either a success or a
 * CommonServerError. Both constructors keep the URL and the serialized body for logging and
 * disable retries. Volley first calls parseNetworkResponse to turn the raw bytes into a
 * JSONObject. Then deliverResponse reads a status and a sub-status from a nested object and
 * forwards the response only when they are 1 and 0; any other pair goes through buildServerError
 * to the error listener. The useTestServer flag, set by createTestRequest, selects the cache key
 * prefix and appears in one debug log line.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request for retrieving a [JSONObject] response body at a given URL, allowing for an optional
 *  [JSONObject] to be passed in as part of the request body.
 * 一個從給定URL獲取[JSONObject]響應體的請求，允許在請求體中可以可選地傳入[JSONObject]。
 */
public class ApiJsonRequest extends ApiRequest {

    public static final int METHOD_POST = 1;

    // is test server 是否是測試服務器
    private boolean useTestServer = false;

    private String url;
    private String requestBody;

    public ApiJsonRequest(
        int method, String url, JSONObject jsonRequest,
        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        super(method, url, jsonRequest, listener, errorListener);

        this.url = url;
        // A null body is sent as an empty JSON object, so requestBody is never null; unlike the
        // other constructor, this one does not log the body.
        requestBody = null == jsonRequest ? new JSONObject().toString() : jsonRequest.toString();
        setRetryPolicy();
    }

    public static ApiJsonRequest createTestRequest(
        String url, JSONObject jsonRequest,
        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        // Uses the constructor without a method argument, then sets the flag before returning so
        // the cache key already reflects it.
        ApiJsonRequest request = new ApiJsonRequest(url, jsonRequest, listener, errorListener);
        request.setUseTestServer(true);

        return request;
    }

    public ApiJsonRequest(
        String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
        Response.ErrorListener errorListener) {

        super(url, jsonRequest, listener, errorListener);
        this.url = url;

        if (null == jsonRequest) {
            jsonRequest = new JSONObject();
        }

        requestBody = jsonRequest.toString();
        DebugLog.logInfo(jsonRequest.toString());
        setRetryPolicy();
    }

    private void setRetryPolicy() {

        // DefaultRetryPolicy with a 10000 ms timeout, 0 retries and a 0 backoff multiplier gives
        // each request a single attempt that fails after 10 seconds without a reply.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0F));
    }

    /**
     * Reads the error code and message from data with optInt and optString, so a missing key
     * yields 0 and an empty string rather than throwing. Code 4 also shows the message to the
     * user. The status stored on the error is whatever the caller passes as subStatus;
     * deliverResponse passes the status it read, not the sub-status.
     */
    public static CommonServerError buildServerError(
        String url, String requestBody, JSONObject jsonRequest, JSONObject data, int subStatus) {

        final int errorCode = data.optInt(
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        final String errorMessage = data.optString(
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        if (4 == errorCode) {
            MessageHelper.showMessage(AppUtils3.getApplication(), errorMessage);
        }

        // error info 錯誤信息
        CommonServerError serverError = new CommonServerError(
            StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString()
        );
        serverError.setStatus(subStatus);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(errorMessage);

        if (DebugConfig.isEnabled()) {
            Log.i(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                errorCode +
                "   " +
                errorMessage +
                "   " +
                url
            );
        }

        LogWriter2.getInstance().logDebug(url, requestBody, jsonRequest);

        return serverError;
    }

    /**
     * getCacheKey reads this flag, so it has to be set before Volley computes the key, as
     * createTestRequest does right after construction.
     */
    public void setUseTestServer(boolean useTestServer) {

        this.useTestServer = useTestServer;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

        // Any failure, including a body that is not a JSON object, is caught below and returned as
        // ParseError, which Volley routes to deliverError instead of deliverResponse.
        try {

            String jsonString = ByteUtils.bytesToString(response.data);

            return Response.success(
                new JSONObject(jsonString), com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response)
            );

        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(JSONObject data) {

        try {

            DebugLog.logInfo(data.toString());

            if (DebugConfig.isEnabled()) {

                String message = String.format(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    url,
                    requestBody,
                    data.toString()
                );
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logLine = "\n" + message;
            }

            // getJSONObject throws JSONException when the nested key is absent or not an object;
            // the catch at the end turns that into a ParseError for the listener.
            JSONObject dataJson  = data.getJSONObject(
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // status defaults to 0 when missing, so such a reply takes the error branch; for
            // example, status 1 with sub-status 2 also goes to the error branch, with 1 recorded
            // on the error.
            final int status = dataJson.optInt(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int subStatus = dataJson.optInt(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0
            );

            // check status code 檢查狀態碼
            if (1 == status && 0 == subStatus) {
                super.deliverResponse(data);
            } else {
                // super.deliverError is called directly, so the file logging in this class's
                // deliverError override does not run for server-status errors.
                super.deliverError(buildServerError(url, requestBody, data, dataJson, status));
            }

            if (DebugConfig.isEnabled()) {

                int reportedValue = data.optInt(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Debug-only: logs the top-level value together with the test-server flag when
                // that value exceeds 500.
                if (reportedValue > 500) {
                    Log.i(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        , StringDecoder.decode(new byte[]{}, new byte[]{}) + reportedValue
                            + "   "
                            + useTestServer
                    );
                }
            }

            // Runs after either branch, so accepted and rejected replies both reach
            // LogWriter2.logIfSlow.
            LogWriter2.getInstance().logIfSlow(url, requestBody, data);

        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {

        // The error reaches the listener first; the formatting and file logging below run
        // afterwards and only when DebugConfig is enabled.
        super.deliverError(error);

        if (DebugConfig.isEnabled()) {

            String message = String.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                url,
                requestBody,
                error.toString()
            );
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logLine = "\n" + message;

            LogWriter2.getInstance().logToFile(url, message);
        }
    }

    @Override
    public String getCacheKey() {

        // Test-server requests take the first decoded prefix and all others the second, each
        // followed by getUrl().
        if (useTestServer) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
        }

        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
    }
}
