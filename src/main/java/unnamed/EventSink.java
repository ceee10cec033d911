package unnamed;

import org.json.JSONObject;

/**
 * Takes the SDK's analytics events (command and its data) for the stat cache.
 */
public interface EventSink {
    /**
     * Called once per SDK event, with data as the event's payload.
     */
    void track(String command, JSONObject data);
}
