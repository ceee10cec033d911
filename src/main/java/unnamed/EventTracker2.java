/*
 * Builds analytics events as JSON and routes them to a reporter, with a side path that posts
 * values through a remote request. Most public methods fix an event type from 0 to 6 and call
 * either reportEvent, which adds no extra map, or buildEvent directly. buildEvent puts the fixed
 * fields and then the caller's params. It adds a nested extra object holding the current city
 * code, plus the city id and level from CityService. dispatchEvent then maps the type to an event
 * name, flattens one nested object into the top level and calls InstanceProvider.report. A single
 * instance is shared through double-checked locking.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds tracking events as JSON (event id, type, value, current city and
 * provider values) and hands them to the event sender.
 */
public class EventTracker2  {
    /**
     * Marked volatile so that, under double-checked locking, another thread never sees a partly
     * constructed instance.
     */
    private static volatile EventTracker2 instance;
    /**
     * Holds the application context, so the long-lived singleton keeps no reference to the Context
     * handed to getInstance.
     */
    private Context context;
    /**
     * Used only by sendWithCallbacks; the JSON event path never touches it.
     */
    private RemoteRequest sender;


    /**
     * Passes null extras, so buildEvent creates a fresh map that carries only the city code.
     */
    private void reportEvent(String eventId, String label,
                             String actionType, int eventValue, int eventType,
                             TextHolder textHolder, Map<String, Object> params) {
        buildEvent(eventId, label, actionType,
                eventValue, eventType, textHolder, params, null);
    }

    /**
     * Only the first call's context is used; later calls ignore their argument and return the same
     * instance.
     */
    public static EventTracker2 getInstance(Context context) {
        if (instance == null) {
            synchronized (EventTracker2.class) {
                if (instance == null) {
                    instance = new EventTracker2(context);
                }
            }
        }
        return instance;
    }

    private EventTracker2(Context context) {
        this.context = context.getApplicationContext();
        this.sender = new RemoteRequest(context.getApplicationContext());
    }


    /* ============================================================
     * build event
     * ============================================================ */

    private void buildEvent(String eventId, String actionCode,
                            String actionType, int eventValue, int eventType, TextHolder textHolder,
                            Map<String, Object> params, Map<String, Object> extraParams) {

        JSONObject json = new JSONObject();
        // Falls back to -1 when eventId is not an integer: "42" gives 42, "abc" or null gives -1.
        int code = -1;
        try {
            code = Integer.parseInt(eventId);
        } catch (Exception ignore) {
        }

        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionCode);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionType);
            // Non-positive values become an empty string: 7 gives "7", 0 gives "".
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue > 0 ? String.valueOf(eventValue) : "");
            // The value stored here depends on whether actionCode equals a decoded constant.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    TextUtils.equals(actionCode, StringDecoder.decode(new byte[]{}, new byte[]{})) ?
                            StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Params are written after the fixed fields, so a param whose key matches a fixed
            // field replaces it.
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }

            // A caller-supplied map is not copied, so the city entry put below also lands in the
            // caller's map.
            if (extraParams == null) {
                extraParams = new HashMap<>();
            }

            UserService userService = ServiceRegistry.getService(UserService.class);
            UserInfo userInfo = userService.getUserInfo();
            // The city code is null when there is no user info.
            String cityCode = userInfo != null ? userInfo.getCurrentCity() : null;
            extraParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cityCode);

            // The extra map is nested as one object under a decoded key rather than merged into
            // the top level.
            JSONObject extraObject = new JSONObject(extraParams);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraObject);

            CityService adProvider = ServiceRegistry.getService(CityService.class);

            // City id and level are added only when positive; zero or negative leaves the key
            // absent.
            int key1 = adProvider.getCityId(context);
            if (key1 > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key1);
            }

            int key2 = adProvider.getCityLevel(context);
            if (key2 > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key2);
            }
        } catch (JSONException e) {
            // On a JSONException the fields put before the failure are kept, and the event is
            // still dispatched.
            e.printStackTrace();
        }

        dispatchEvent(json, eventType);
    }

    private void dispatchEvent(@NonNull JSONObject json, int eventType) {
        // Types without an event name (e.g. 2) are not sent
        String eventName = "";
        switch (eventType) {
            case 0:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                break;
        }

        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        // When the event holds an object under this decoded key, its entries move to the top level
        // and overwrite same-named keys. The nested object is then removed.
        JSONObject endJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (endJson != null) {
            json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));

            try {
                for (Iterator<String> it = endJson.keys(); it.hasNext(); ) {
                    String key = it.next();
                    json.put(key, endJson.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Reached only for types 0, 1, 3, 4, 5 and 6.
        InstanceProvider.getInstance().report(context, eventName, json);
    }

    /**
     * Forwards to reportEvent with type 3.
     */
    public void reportWithType3(String eventId, String eventValue, String eventName, int eventType, Map<String, Object> params) {
        // Argument mapping: eventValue goes to the label slot, eventName to the action type, and
        // the int eventType becomes the numeric value, which is kept only when positive.
        reportEvent(eventId, eventValue, eventName, eventType, 3, null, params);
    }

    public void sendWithCallbacks(int eventValue, String endValue, String extraValue, String serialNumber, String timestamp) {
        // Success and failure are only logged; nothing is retried or returned to the caller.
        sender.track(eventValue, endValue, extraValue, serialNumber, timestamp,
                response -> Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{})),
                error -> Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage()));
    }

    public void trackWithType1(TextHolder textHolder, String eventId, String eventValue, int eventType, Map<String, Object> params, Map<String, Object> extraParams) {
        // The holder's text becomes the event id and is parsed into the integer code, and eventId
        // becomes the action code. textHolder must be non-null.
        buildEvent(textHolder.getText(), eventId, eventValue, eventType, 1, textHolder, params, extraParams);
    }

    public void reportWithType2(String eventId, String eventValue, String eventName, int eventType, Map<String, Object> params) {
        // Type 2 has no case in dispatchEvent, so events from this method are built but never
        // reported.
        reportEvent(eventId, eventValue, eventName, eventType, 2, null, params);
    }

    public void reportWithType4(String eventId, String eventValue, String eventName, int eventType, Map<String, Object> params) {
        reportEvent(eventId, eventValue, eventName, eventType, 4, null, params);
    }

    public void trackWithType0(TextHolder textHolder, String eventId, String eventValue, int eventType, Map<String, Object> params, Map<String, Object> extraParams) {
        // Same mapping as trackWithType1, with type 0 and caller extras kept.
        buildEvent(textHolder.getText(), eventId, eventValue, eventType, 0, textHolder, params, extraParams);
    }

    public void trackWithType6(TextHolder textHolder, String eventId, String eventValue, int eventType, Map<String, Object> params, Map<String, Object> extraParams) {
        // Same mapping as trackWithType1, sending under the type 6 event name.
        buildEvent(textHolder.getText(), eventId, eventValue, eventType, 6, textHolder, params, extraParams);
    }

    public void reportWithType0(TextHolder textHolder, String eventId, String eventValue, int eventType, Map<String, Object> params) {
        // Like trackWithType0, but without caller extras.
        reportEvent(textHolder.getText(), eventId, eventValue, eventType, 0, textHolder, params);
    }

    public void reportWithType1(TextHolder textHolder, String eventId, String eventValue, int eventType, Map<String, Object> params) {
        // Like trackWithType1, but without caller extras.
        reportEvent(textHolder.getText(), eventId, eventValue, eventType, 1, textHolder, params);
    }

    public void reportWithType5(String eventId, String eventType, int eventValue, Map<String, Object> params) {
        // The label is a fixed decoded constant, and the eventType string fills the action type
        // slot.
        reportEvent(eventId, StringDecoder.decode(new byte[]{}, new byte[]{}), eventType, eventValue, 5, null, params);
    }
}
