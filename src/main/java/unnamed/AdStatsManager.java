package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's analytics entry: events and ad status reports go into the stat cache
 * (EventDispatcher / StatHandler / StatDatabase) and are uploaded in batches.
 */
public class AdStatsManager extends BridgeHandler {
    private static volatile AdStatsManager instance;

    private AdStatsManager(Context context) {
        super(context);
    }

    /**
     * Only the first caller's context is kept; later contexts are ignored.
     */
    public static AdStatsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStatsManager.class) {
                if (instance == null) {
                    instance = new AdStatsManager(context);
                }
            }
        }
        return instance;
    }

    @Override
    public String getUrl2() {
        return getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void sendEvent(String eventName, JSONObject params) {
        dispatch(eventName, params);
    }

    public void reportAdStatus(int status, String positionCode, String sourceId, String placementId, String message) {
        JSONObject params = new JSONObject();
        // A failed put still sends the event with the fields added so far. A null argument leaves
        // its key out, since org.json's put removes a key given null.
        try {
            params.put("status", status);
            params.put("position", positionCode);
            params.put("source", sourceId);
            params.put("placement", placementId);
            params.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("ad_status", params);
    }

    /** Uploads the cached events once the user has agreed to the privacy policy. */
    public void flushPending(boolean agreed) {
        // When false, nothing is uploaded now.
        if (agreed) {
            flush();
        }
    }
}
