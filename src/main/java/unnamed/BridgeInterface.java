package unnamed;

import org.json.JSONObject;

/**
 * Sends a stats payload on its way.
 */
public interface BridgeInterface {

    /**
     * Takes the whole stats payload as one JSON object.
     */
    void report(JSONObject payload);
}
