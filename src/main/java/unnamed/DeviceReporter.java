package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the device's info as analytics events: when an ad page is attached or detached, and the device id
 * when the user's consent is reset.
 */
public class DeviceReporter {

    /**
     * Builds the info with both flags false. sendDeviceInfoAlt differs only in setting the first
     * flag to true.
     */
    public static void sendDeviceInfo(Context context) {
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                DeviceInfoHelper.buildDeviceInfo(context, false, false));
    }

    public static void sendDeviceInfoAlt(Context context) {
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                DeviceInfoHelper.buildDeviceInfo(context, true, false));
    }

    /**
     * A failed put is only logged, and the event is still reported, possibly with empty
     * properties.
     */
    public static void sendDeviceIdInfo(Context context) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSafeDeviceId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
    }
}
