/*
 * Provides a shared API client that sends small JSON reports and fetches remote configuration.
 * Both request methods build their URL through getUrl, which passes the SIM id chosen by
 * DeviceInfoCollector, the name from getFunName and a path to buildSignature. postJsonData sends a
 * POST and only logs the outcome. requestConfig unwraps one nested object from the response before
 * handing it to the caller's listeners. Both read global state from AppBootstrap: the enabled
 * flag, app key, user token and device id.
 */
package unnamed;

import com.android.volley.Response;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigApiClient extends ApiClient2 {

    /**
     * Holds the shared instance, which the JVM creates once when this holder class is first
     * initialised, so concurrent first calls see the same object without locking.
     */
    public static class InstanceHolder {
        private static final ConfigApiClient instance = new ConfigApiClient();

        private InstanceHolder() {

        }

        public static ConfigApiClient getInstance() {
            long startTime = System.currentTimeMillis();
            ConfigApiClient client = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787104L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return client;
        }
    }

    public ConfigApiClient() {
        // Uses the application object held by AppBootstrap rather than a context supplied by the
        // caller.
        super(AppBootstrap.getApplication());
    }

    /**
     * Returns the holder's instance; the public constructor still allows separate instances to be
     * made.
     */
    public static ConfigApiClient getInstance() {
        long startTime = System.currentTimeMillis();
        ConfigApiClient client = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return client;
    }

    /**
     * Supplies the name that getUrl passes into every URL this client builds.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Builds the request URL by passing the SIM id selected by DeviceInfoCollector's current mode,
     * this client's name and the given path to buildSignature, and uses the result as-is.
     */
    @Override
    public String getUrl(String pathInfo) {
        long startTime = System.currentTimeMillis();
        String url = DeviceInfoCollector.buildSignature(DeviceInfoCollector.getSimIdByMode(), getFunName(), pathInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Reports a type and code, plus reqId when one is given, as a JSON POST. It does nothing when
     * the app config is disabled, and the caller gets no result because both callbacks only write
     * a debug log.
     */
    public void postJsonData(String type, String reqId, String code) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.getAppConfig().isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787104L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The URL is resolved before the try block, so a failure in getUrl is not caught by the
        // handler below.
        String pathInfo = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            // An empty or null reqId is left out of the body rather than sent as an empty value.
            if (!TextUtils.isEmpty(reqId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqId);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            requestBuilder()
                    .setUrl(pathInfo)
                    .setJsonBody(jsonObject)
                    .setResponseListener(body -> {
                        long callbackStart = System.currentTimeMillis();
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1716205787104L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {
                        long callbackStart = System.currentTimeMillis();
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1716205787104L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setMethod(Request.Method.POST)
                    .build()
                    .sendRequest();
        } catch (Exception e) {
            // Any failure while building the body or sending, such as a JSONException from put, is
            // printed and swallowed, so callers cannot tell that the report was lost.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches configuration and passes only the nested data object to success. A network failure,
     * an unparsable body or a body without that object goes to error instead, so each response
     * reaches one of the two listeners.
     */
    public void requestConfig(String suuid, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        // The identity sent is the user token when one is set, otherwise the resolved device id;
        // for example, an empty token with device id d sends d.
        String uuid = TextUtils.isEmpty(AppBootstrap.getUserToken()) ? AppBootstrap.getResolvedDeviceId() : AppBootstrap.getUserToken();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getAppConfig().getAppKeyValue()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid;
        // suuid is appended with its own separator only when it is non-empty, so requests without
        // it end right after the uuid.
        if (!TextUtils.isEmpty(suuid))
            url = url + StringDecoder.decode(new byte[]{}, new byte[]{}) + suuid;
        ConfigRequest request = ConfigRequest.newBuilder(AppBootstrap.getApplication())
                .setUrl(getUrl(url))
                .setSuccessListener(response -> {
                    long callbackStart = System.currentTimeMillis();
                    try {
                        // The success listener receives the raw body as a string, so it is parsed
                        // here before the nested object is unwrapped.
                        JSONObject json = new JSONObject(response);
                        JSONObject data = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (data != null) {
                            success.onResponse(data);
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1716205787104L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    } catch (JSONException e) {
                        // malformed response falls through to the error callback
                    }
                    // Reached both when parsing throws and when the parsed body lacks the nested
                    // object, so a well-formed response with no data is reported as a failure.
                    error.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716205787104L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(volleyError -> {
                    long callbackStart = System.currentTimeMillis();
                    // Transport errors are forwarded to the caller unchanged.
                    error.onErrorResponse(volleyError);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716205787104L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
