package unnamed;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * Hands EventReporter's install and click events on to the analytics SDK as well.
 */
public class PrepareClickReporter {

    private static final PrepareClickReporter INSTANCE = new PrepareClickReporter();

    public static PrepareClickReporter getInstance() {
        return INSTANCE;
    }

    /**
     * context is unused. eventName and payload go to the SensorsData shared instance as given.
     */
    public void trackEvent(Context context, String eventName, JSONObject payload) {
        SensorsDataAPI.sharedInstance().track(eventName, payload);
    }
}
