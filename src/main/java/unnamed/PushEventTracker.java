/*
 * Reports push-received and push-clicked events to Sensors Data analytics. Both public methods
 * start from buildEvent, which fills the shared activity-state fields. Each then adds its
 * push-specific fields and passes the object to sendEvent for tracking.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PushEventTracker {

    /**
     * A JSONException drops the event silently, and nothing is sent.
     */
    public static void trackPushReceived(String pushHeadline, String pushSubtitle, String sessionId) {
        try {
            JSONObject p = buildEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            sendEvent(p);
        } catch (JSONException e) {
        }
    }

    /**
     * The numeric state value goes alongside its decoded name, plus one fixed decoded key/value
     * pair that every push event shares.
     */
    private static JSONObject buildEvent(int activityStateValue, String activityState) throws JSONException {
        JSONObject p = new JSONObject();
        p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        p.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return p;
    }

    public static void trackPushClicked(String pushHeadline, String pushSubtitle, String elementContent, String sessionId) {
        try {
            // State value 2 marks a click, where 1 marks receipt, and a click also records the
            // tapped element's content.
            JSONObject p = buildEvent(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elementContent);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            sendEvent(p);
        } catch (JSONException e) {
        }
    }

    /**
     * Every push event is tracked under the same decoded event name, with the JSON built by the
     * caller as its properties.
     */
    private static void sendEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (DebugConfig.isEnabled()) {
            String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
