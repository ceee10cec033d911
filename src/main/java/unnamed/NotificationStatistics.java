/*
 * Sends two Sensors Analytics events, notification_show and notification_click, both built by
 * track with the same four properties. A show passes no click area, so its area is null.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks the drama notification: when it is shown and when it is clicked.
 */
public final class NotificationStatistics {
    private NotificationStatistics() {
    }

    public static void trackShow(String title, String subTitle, String dramaKey) {
        track("notification_show", title, subTitle, null, dramaKey);
    }

    public static void trackClick(String title, String subTitle, String area, String dramaKey) {
        track("notification_click", title, subTitle, area, dramaKey);
    }

    private static void track(String event, String title, String subTitle, String area, String dramaKey) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("title", title);
            properties.put("sub_title", subTitle);
            // JSONObject.put with a null value removes the key, so show events carry no area
            // property at all, rather than an empty one.
            properties.put("area", area);
            properties.put("drama_key", dramaKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
