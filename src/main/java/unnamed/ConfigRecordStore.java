package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/**
 * EventReporter's store: keeps each event in the stat cache, which flushes it to the server in batches,
 * and calls the tracking urls it is handed.
 */
public final class ConfigRecordStore extends BridgeHandler {

    public ConfigRecordStore(Context context) {
        super(context);
    }

    @Override
    public String getUrl2() {
        // The stats host, built by the base class with this store's hidden path.
        return getHostXmsensors(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void saveAsync(String eventName, JSONObject payload) {
        // Hands the event to the base class's dispatch, which caches it for a batch flush.
        dispatch(eventName, payload);
    }

    public void requestData(String url) {
        // With no queue the tracking call is skipped and nothing is reported.
        if (mRequestQueue != null) {
            // No listeners: the answer and any error are ignored.
            mRequestQueue.add(new StringRequest(Request.Method.GET, url, null, null));
        }
    }
}
