/*
 * Sends Sensors Data analytics events for an activity page: entry, exit and click. Each public
 * method builds a common property set with buildProperties, adds two event-specific properties,
 * and passes the JSON object to track2. track2 records the event through the shared SensorsDataAPI
 * instance. A JSONException is caught and ignored, so a failed build sends no event.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {
    /**
     * Starts from EventTracker's base properties and adds one fixed property. The endpoint value
     * and commodity id are added only when goodConfig is non-null, so a null config still produces
     * an event with fewer properties.
     */
    private static JSONObject buildProperties(UserProfile.MemberInfo.MemberGoods goodConfig) throws JSONException {
        JSONObject properties = EventTracker.buildBaseProperties(goodConfig);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (goodConfig != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.crashEndpoint);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.commodityId);
        }
        return properties;
    }

    public static void trackActivityPageEntry(UserProfile.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            // The caller's page value and a fixed marker string are the two properties that set
            // this event apart from exit and click.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            track2(properties);
        } catch (JSONException ignore) {
        }
    }

    /**
     * Same steps as entry, but the two put calls come in the other order. That order matters only
     * if both keys are equal, since the later put overwrites the earlier one.
     */
    public static void trackActivityPageExit(UserProfile.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            track2(properties);
        } catch (JSONException ignore) {
        }
    }

    /**
     * Same build as exit. Only the fixed marker value added here separates a click from the other
     * events.
     */
    public static void trackActivityPageClick(UserProfile.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            track2(properties);
        } catch (JSONException ignore) {
        }
    }

    private static void track2(final JSONObject properties) {
        // The event name comes from the decoder, and the properties carry the page and marker
        // values.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        // In debug builds the properties are also pretty-printed with JsonUtils.formatJson and
        // joined to a prefix string.
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // The formatted message is built but not used
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
