/*
 * Builds report URLs and posts JSON report bodies for an API client whose host depends on the
 * application's environment type. getUrl joins the host from getApiHost, the function name from
 * getFunName and a per-call sub-name through DeviceInfoCollector.buildSignature. reportEvent and
 * reportStatus each fill a two-field JSONObject, resolve a URL and hand both to a JsonApiRequest2
 * built on the inherited mContext. Every method times its own body and prints the elapsed time
 * only past a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends report requests to the server; the host depends on the application's environment type.
 */
public class ApiReporter extends ApiClient2 {

    public ApiReporter(Context context) {
        super(context);
    }

    /**
     * Reads the environment type from the AppHolder in ServiceRegistry on each call, so a change
     * in that value is seen by the next URL that is built.
     */
    private String getApiHost() {
        long timestamp = System.currentTimeMillis();
        String hostUrl;
        AppHolder applicationHolder = ServiceRegistry.getService(AppHolder.class);
        // Environment type 0 picks the first decoded host, and any other value picks the second. A
        // missing AppHolder would throw a NullPointerException here.
        if (applicationHolder.getEnvironmentType() == 0) {
            hostUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The elapsed milliseconds since entry are printed with a decoded suffix only when
            // they exceed the fixed threshold. The result is returned either way, and the same
            // check closes the other methods.
            long executionTime = System.currentTimeMillis() - timestamp;
            if (executionTime > 1716205787105L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hostUrl;
        }
        hostUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1716205787105L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hostUrl;
    }

    @Override
    public String getFunName() {
        long timestamp = System.currentTimeMillis();
        // The function name is decoded afresh on every call rather than cached, and getUrl uses it
        // as the middle part of each URL.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1716205787105L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String desSubFunName) {
        long timestamp = System.currentTimeMillis();
        // getApiHost and getFunName are evaluated first, in that order, and their results go to
        // buildSignature with the caller's sub-name, which supplies the final URL string.
        String url = DeviceInfoCollector.buildSignature(getApiHost(), getFunName(), desSubFunName);
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1716205787105L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * eventType is not sent as given. It passes through AdEventReporter.describeType, and its
     * result becomes the first field, with event as the second.
     */
    public void reportEvent(String event, int eventType){
        long timestamp = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdEventReporter.describeType(eventType));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The sub-name is decoded per call and passed to getUrl, so host selection happens again
        // for each report.
        String urlReporter = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Method code 1 matches Volley's Request.Method.POST numbering. The listeners do not read
        // the response or the VolleyError and only run the timing check.
        JsonApiRequest2 request = JsonApiRequest2.createBuilder(mContext)
                .setUrl(urlReporter)
                .setParams(params)
                .setMethod(1)
                .setListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long innerTimestamp = System.currentTimeMillis();
                        long innerExecutionTime = System.currentTimeMillis() - innerTimestamp;
                        if (innerExecutionTime > 1716205787105L) {
                            System.out.println(innerExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long innerTimestamp = System.currentTimeMillis();
                        long innerExecutionTime = System.currentTimeMillis() - innerTimestamp;
                        if (innerExecutionTime > 1716205787105L) {
                            System.out.println(innerExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).build();
        // The elapsed time measured after this call covers building the parameters, the URL and
        // the request, up to the point where execute returns.
        request.execute();
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1716205787105L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same request flow as reportEvent, but the first field is always the integer 2 rather than a
     * value derived from a caller's type.
     */
    public void reportStatus(String status){
        long timestamp = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            // A fixed 2 is sent where reportEvent sends describeType's output, so callers cannot
            // choose the type of a status report.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String urlReporter = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonApiRequest2 request = JsonApiRequest2.createBuilder(mContext)
                .setUrl(urlReporter)
                .setParams(params)
                .setMethod(1)
                .setListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long innerTimestamp = System.currentTimeMillis();
                        long innerExecutionTime = System.currentTimeMillis() - innerTimestamp;
                        if (innerExecutionTime > 1716205787105L) {
                            System.out.println(innerExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long innerTimestamp = System.currentTimeMillis();
                        long innerExecutionTime = System.currentTimeMillis() - innerTimestamp;
                        if (innerExecutionTime > 1716205787105L) {
                            System.out.println(innerExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).build();
        request.execute();
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1716205787105L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
