/*
 * Maps a position index of 0, 1 or 2 to a decoded label and reports it as one analytics event
 * through SensorsDataAPI, adding the cached count from DataCenter when it is positive.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PositionTracker {
    /**
     * Any position other than 0, 1 or 2 leaves pos empty, so no event is sent.
     */
    public static void trackPosition(int position) {
        String pos = "";
        switch (position) {
            case 2:
                pos = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 1:
                pos = StringDecoder
                        .decode(new byte[]{},
                                new byte[]{});
                break;
            case 0:
                pos = StringDecoder
                        .decode(new byte[]{},
                                new byte[]{});
                break;
        }
        if (!TextUtils.isEmpty(pos)) {
            try {

                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), pos);
                // The count is added only when it is above zero, so an empty cache leaves the
                // property out instead of sending 0.
                int count = DataCenter.Companion.getInstance().getCachedCount();
                if (count > 0) {
                    properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), count);
                }
                trackEvent(properties);
            } catch (JSONException e) {

            }
        }
    }

    /**
     * The event is sent under one decoded event name with the given properties. The debug branch
     * only builds formatted text in local variables.
     */
    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance()
                .track(StringDecoder
                        .decode(new byte[]{},
                                new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            String trackEvent = StringDecoder
                    .decode(new byte[]{},
                            new byte[]{});
            String trackContent = StringDecoder
                    .decode(new byte[]{},
                            new byte[]{})
                    + JsonUtils.formatJson(properties.toString());
        }
    }
}
