/*
 * Sends ad-related analytics events: each reporting method builds a JSONObject holding a key name
 * and one value (a duration or a flag) and hands it to AppBootstrap.reportEvent under a fixed
 * event name. reportSession and reportAdState are wrappers that supply a fixed key and forward to
 * reportDuration and reportFlag, and reportAdState also writes a log line first. describeType maps
 * a style code to one of two labels. Every method also times itself and prints the elapsed
 * milliseconds only when they pass a fixed bound.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventReporter {

    public static void reportSession(boolean isSuccess, long duration, int priority) {
        long startTime = System.currentTimeMillis();
        // Only duration reaches the event, filed under a fixed key name.
        reportDuration(StringDecoder.decode(new byte[]{},
                new byte[]{}), duration);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787106L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDuration(String keyName, long time) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // Two entries per event: the caller's key name, then the measured time in
            // milliseconds.
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), keyName);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), time);
        } catch (JSONException e) {
            // A failed put is only printed, so the event below is still sent with whatever entries
            // were added before the failure.
            e.printStackTrace();
        }
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787106L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdState(boolean show, int loadedPolicyIndex, long enableStartTime) {
        long startTime = System.currentTimeMillis();
        // The log line joins all three arguments, but only show reaches the reported event.
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + show
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedPolicyIndex
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + enableStartTime);

        // Delegates to reportFlag with a fixed key, so the boolean goes out as one flag event.
        reportFlag(StringDecoder.decode(new byte[]{},
                new byte[]{}), show);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787106L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportFlag(String keyName, boolean flag) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), keyName);
            // The flag goes in as a JSON boolean, not as text.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787106L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String describeType(int style) {
        long startTime = System.currentTimeMillis();
        // Only style 1 gets the first label; any other value, including 0 or negatives, gets the
        // second.
        String description = style == 1
                ? StringDecoder.decode(new byte[]{},
                new byte[]{})
                : StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787106L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }
}
