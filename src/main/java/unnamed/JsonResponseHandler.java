/*
 * Handles a successful JSON config response by parsing it into an ApiResponse and saving its
 * settings through SessionManager. It then requests a zone from RemoteConfigManager and finishes
 * in applyResult. applyResult either completes the fetch at once with a null switch state, or
 * hands the response to checkSwitch with a ResultCallbackHandler that completes it later.
 */
package unnamed;

import com.android.volley.Response;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonResponseHandler implements Response.Listener {
    public final SessionManager manager;

    public JsonResponseHandler(SessionManager manager) {
        this.manager = manager;
    }

    private void applyResult(ApiResponse response, String zone) {
        long start = System.currentTimeMillis();

        // TextUtils.isEmpty is true for both null and empty strings. A non-empty zone only sets
        // zoneEnabled and never clears it.
        if (!TextUtils.isEmpty(zone)) {
            response.zoneEnabled = true;
        }

        if (AppBootstrap.getAppConfig().getUserId() != null) {
            AppBootstrap.getAppConfig().getUserId().checkSwitch(response, new ResultCallbackHandler(this, response));
        } else {
            SessionManager.completeConfigFetch(manager, response, null);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787037L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleResponse(JSONObject jSONObject) {
        long start = System.currentTimeMillis();

        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject);
        ApiResponse apiResponse = ConfigParser.parseDetailConfig(jSONObject);
        // Volley calls a Listener only for successful responses, so the status is set here rather
        // than parsed.
        apiResponse.statusCode = 200;

        String configData = apiResponse.configData;
        boolean zoneEnabled = apiResponse.zoneEnabled;
        // Settings are saved with zoneEnabled as parsed, before the zone callback can change it.
        SessionManager.saveSettings(manager,
                StringDecoder.decode(new byte[]{}, new byte[]{}), configData, zoneEnabled, apiResponse.settings, apiResponse.extras);

        RemoteConfigManager.getInstance().requestConfig(AppBootstrap.getApplication().getApplicationContext(),
                zone -> applyResult(apiResponse, zone));

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787037L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse(Object response) {
        long start = System.currentTimeMillis();

        // The cast expects the request to deliver a JSONObject.
        handleResponse((JSONObject) response);


        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787037L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
