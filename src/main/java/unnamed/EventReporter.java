/*
 * Collects analytics events from the app and routes them through one singleton that holds the
 * application context and a ConfigRecordStore. Most report methods build a JSONObject under keys
 * produced by StringDecoder and pass it to sendEvent. sendEvent queues the event in memory while
 * AppHolder reports the app as foreground, and otherwise hands it to the store for asynchronous
 * saving. flushPending(false) replays that queue through sendEvent. Ad-related calls are forwarded
 * to EventTracker2, and URL hits are sent through the store after a same-day check.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点上报统一调用入口
 */
public class EventReporter {

    /**
     * Created lazily by getInstance; the context passed to the first call decides which
     * application context is kept.
     */
    private static EventReporter instance;

    /**
     * Receives background events through saveAsync and the URLs built by trackUrl.
     */
    private ConfigRecordStore eventCache;
    private Context appContext;
    /**
     * One-shot value set by setExtra and consumed by the next reportWithExtra call, which clears
     * it after adding it to that payload.
     */
    private static volatile String pendingExtra;

    /**
     * Null until the first foreground event is queued, and emptied again by flushPending.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Pairs an event name with its payload so a queued event can be passed back to sendEvent
     * unchanged.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject payload;

        public PendingEvent(String eventName, JSONObject payload) {
            this.eventName = eventName;
            this.payload = payload;
        }
    }

    private EventReporter(Context context) {
        // Only the application context is kept, so the singleton does not hold on to an Activity
        // passed in by a caller.
        this.appContext = context.getApplicationContext();
        this.eventCache = new ConfigRecordStore(appContext);
    }

    public static EventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter(context);
                }
            }
        }
        return instance;
    }

    public void reportEmpty() {
        // No-op.
    }

    public void reportBare() {
        // Sends an event with a null payload, so the store or queue receives only the name.
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public void reportSingleValue(String value) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The event name goes into the payload under a fixed key, and a separate fixed event name is
     * used for the send.
     */
    public void reportWithLong(String eventName, long value) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the sibling methods, the send sits outside the try, so a failed put still sends
     * whatever keys were added before it.
     */
    public void reportTwoValues(String first, String second) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }

    public void reportSingleEvent(String eventName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-null object is changed in place, so the caller's JSONObject also gains the key.
     */
    public void reportObjectWithKey(String key, JSONObject object) {
        try {
            JSONObject payload = object == null ? new JSONObject() : object;
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportFourFields(int code, String first, String second, String third) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
            // The optional third value is added only when non-empty, so the payload has either
            // three or four keys.
            if (!TextUtils.isEmpty(third)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportWithExtra(String value) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            // The extra is attached only once: for example, after setExtra("a") the first call
            // includes "a" and a second call sends without it.
            if (!TextUtils.isEmpty(pendingExtra)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingExtra);
                pendingExtra = null;
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            // The same payload object goes both to sendEvent and to PrepareClickReporter, so a
            // later change to it by either side would show up in both.
            PrepareClickReporter.getInstance().trackEvent(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAppStart() {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Goes straight to AppHolder.addEvent and skips sendEvent, so this event is never put in
        // the foreground queue.
        ServiceRegistry.getService(AppHolder.class).addEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }

    public void reportAdImpression(TextHolder textHolder, String adId, String adType, int type, @Nullable Map<String, Object> bizParams) {
        EventTracker2.getInstance(appContext).reportWithType1(textHolder, adId, adType, type, bizParams);
    }

    public void reportIfNotEmpty(String first, String second, String third) {
        // An empty or null second value drops the event entirely, while the first and third values
        // are optional fields.
        if (TextUtils.isEmpty(second)) {
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
            if (!TextUtils.isEmpty(third)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
            }
            if (!TextUtils.isEmpty(first)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportWithObject(String eventName, JSONObject object) {
        try {
            JSONObject payload = (object == null ? new JSONObject() : object);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportOptionalValue(String first, String second) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
            if (!TextUtils.isEmpty(second)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            // Like reportWithExtra, the payload is also passed to PrepareClickReporter after the
            // regular send.
            PrepareClickReporter.getInstance().trackEvent(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAdRequest(TextHolder textHolder, String adId, String adType, int errorCode,
                                @Nullable Map<String, Object> extras, Map<String, Object> bizParams) {
        EventTracker2.getInstance(appContext).trackWithType1(textHolder, adId, adType, errorCode, extras, bizParams);
    }

    public void reportAdResult(TextHolder textHolder, String adId, String adType, int errorCode,
                               @Nullable Map<String, Object> extras, Map<String, Object> bizParams) {
        EventTracker2.getInstance(appContext).trackWithType6(textHolder, adId, adType, errorCode, extras, bizParams);
    }

    public void reportAdStatus(int errorCode, String adId, String adType, String msg, String channel) {
        EventTracker2.getInstance(appContext).sendWithCallbacks(errorCode, adId, adType, msg, channel);
    }

    public void reportAdDisplay(TextHolder textHolder, String adId, String adType, int errorCode,
                                @Nullable Map<String, Object> extras) {
        EventTracker2.getInstance(appContext).reportWithType0(textHolder, adId, adType, errorCode, extras);
    }

    public void reportAdAction(String adId, String adType, String adName, int code,
                               @Nullable Map<String, Object> extras) {
        EventTracker2.getInstance(appContext).reportWithType3(adId, adType, adName, code, extras);
    }

    public void reportFullAdEvent(int code, TextHolder textHolder, String adId, String adType,
                                  long timestamp, Map<String, Object> extras) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            // textHolder must be non-null here, or getValue throws and nothing is sent.
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), textHolder.getValue());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
            UserInfo user = ServiceRegistry.getService(UserService.class).getUserInfo();
            // With no user info the city is null, and org.json's put with a null value removes the
            // key instead of storing it.
            String city = user != null ? user.getCurrentCity() : null;
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
            // A zero or negative timestamp leaves the key out, so callers can pass 0 to mean "no
            // time".
            if (timestamp > 0) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            }
            if (extras != null) {
                // Extras are copied after the fixed keys, so an extra with the same key replaces
                // the fixed value.
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    payload.put(entry.getKey(), entry.getValue());
                }
            }
            // The event is sent only if every put succeeds; any JSONException drops it.
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackUrl(String url, long timestamp) {
        // Rejects a null or empty URL and any timestamp of 0 or below before doing anything else.
        if (TextUtils.isEmpty(url) || timestamp <= 0) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The timestamp must fall on today's day of year, or the hit is logged and skipped.
        if (!isSameDay(timestamp)) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The current time is appended as a query value, so each call produces a different URL
        // even for the same input.
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        String finalUrl = builder.build().toString();
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);
        eventCache.requestData(finalUrl);
    }

    public static String appendToJson(String source, String tag, String value) {
        try {
            // Invalid JSON in source throws here, and the catch below returns source unchanged.
            JSONObject json = new JSONObject(source);
            JSONObject extra = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If the nested key is missing, or holds something other than an object, optJSONObject
            // returns null and a fresh object replaces it.
            if (extra == null) {
                extra = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            // tag and value are written into the nested object, and the whole updated document is
            // returned as a string.
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return source;
        }
    }

    public static void setExtra(String value) {
        pendingExtra = value;
    }

    // 权限页埋点：申请存储权限（不含读取设备信息）
    public static void reportHeartbeatAlt() {
        // Static helpers for the permission page go through the singleton built from the
        // application context, so they work without a caller-supplied context.
        getInstance(AppUtils3.getApplication()).reportSingleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 权限页埋点：申请读取设备信息权限
    public static void reportHeartbeat() {
        getInstance(AppUtils3.getApplication()).reportSingleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 权限页埋点：页面关闭
    public static void reportVisibility(boolean finished) {
        // The boolean is converted to the string "true" or "false" before being stored in the
        // payload.
        getInstance(AppUtils3.getApplication()).reportTwoValues(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(finished));
    }

    // 权限页埋点：存储权限的结果
    public static void reportOutcomeFinal(boolean granted) {
        getInstance(AppUtils3.getApplication()).reportTwoValues(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(granted));
    }

    // 权限页埋点：读取设备信息权限的结果
    public static void reportConnectivity(boolean granted) {
        getInstance(AppUtils3.getApplication()).reportTwoValues(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(granted));
    }

    public void reportDeviceInfo() {
        // Sends nothing directly; it registers a handle from HandleFactory with
        // AppLifecycleReporter, whose later flush runs in flushPending.
        AppLifecycleReporter.getInstance(appContext).registerLifecycle(new HandleFactory().createHandle());
    }

    public void sendMap(String eventName, Map<?, ?> data) {
        try {
            // A null map gives a null payload; any error while converting the map is caught and
            // the event is dropped.
            sendEvent(eventName, data == null ? null : new JSONObject(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void flushPending(boolean foreground) {
        // A true argument makes the whole call a no-op, leaving the queue and the lifecycle
        // reporter untouched.
        if (foreground) {
            return;
        }
        if (pendingEvents != null) {
            // Each queued event goes back through sendEvent, which checks AppHolder again to
            // choose between the queue and the store.
            for (PendingEvent event : pendingEvents) {
                sendEvent(event.eventName, event.payload);
            }
            // Cleared after the replay, so each queued event is replayed at most once per flush.
            pendingEvents.clear();
        }
        // Runs on every background flush, even when no events were queued.
        AppLifecycleReporter.getInstance(appContext).flush();
    }

    public void sendEvent(String eventName, JSONObject payload) {
        AppHolder appHolder = ServiceRegistry.getService(AppHolder.class);
        // The foreground state is read on every call, so the same event name may be queued at one
        // moment and stored at another.
        if (appHolder.isForeground()) {
            addPendingEvent(eventName, payload);
        } else {
            eventCache.saveAsync(eventName, payload);
        }
    }

    private void addPendingEvent(String eventName, JSONObject payload) {
        // The list is created on first use, so a reporter that never sees a foreground event keeps
        // it null.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, payload));
    }

    private boolean isSameDay(long timestamp) {
        Calendar dateObj = Calendar.getInstance();
        dateObj.setTimeInMillis(timestamp);
        Calendar today = Calendar.getInstance();
        // Only the day-of-year fields are compared, in the device's default time zone; for
        // example, 23:59 yesterday fails and 00:01 today passes.
        return dateObj.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    private UROIAdEnum.ADN parseAdn(String adn) {
        // equals is called on the known names, so a null adn matches none of them and falls
        // through to other.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adn)) {
            return UROIAdEnum.ADN.bytedance_pangle;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adn)) {
            return UROIAdEnum.ADN.gdt;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adn)) {
            return UROIAdEnum.ADN.baidu;
        }
        // Any name that matches none of the three known values maps to other.
        return UROIAdEnum.ADN.other;
    }
}
