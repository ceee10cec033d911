package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON parameters of a request (DeviceInfoHelper wraps them with the source and encryption flags).
 */
public class JsonParams extends JSONObject {

    /**
     * Returns this so calls can be chained; a name already present is overwritten.
     */
    public JsonParams putInt(String name, int value) throws JSONException {
        super.put(name, value);
        return this;
    }
}
