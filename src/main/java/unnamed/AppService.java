package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Reports an analytics event of the app.
 */
public interface AppService {

    /**
     * One call reports one named event, with its parameters as a JSON object.
     */
    void report(Context context, String eventName, JSONObject eventParams);
}
