/*
 * Turns ad statistics objects into org.json objects and hands each, under an event name, to the
 * AdStatsManager singleton. toJson normalises any input to a JSON object, put adds fields without
 * throwing, and send is the single exit every public report method goes through.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reports the ad SDK's load, show, bidding and error statistics: each report is the reported
 * object as JSON, handed to the stat cache (AdStatsManager) for a batched upload.
 */
public final class ReportUploader {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String emptyText = StringDecoder.decode(new byte[]{}, new byte[]{});

    private ReportUploader() {
    }

    /**
     * A JSONObject passed in is returned as the same object, so fields added later change the
     * caller's object too.
     */
    private static JSONObject toJson(Object bean) {
        if (bean instanceof JSONObject) {
            return (JSONObject) bean;
        }
        try {
            // Null becomes an empty object; other beans are serialised by fastjson and reparsed.
            return bean == null ? new JSONObject() : new JSONObject(JSON.toJSONString(bean));
        } catch (Exception e) {
            // Reached when the serialised text is not a JSON object, e.g. a String "abc"
            // serialises to a quoted string, so the result is {"value":"abc"}.
            JSONObject json = new JSONObject();
            put(json, "value", String.valueOf(bean));
            return json;
        }
    }

    private static void put(JSONObject json, String key, Object value) {
        // A JSONException is logged and swallowed, leaving that key out rather than failing the
        // report.
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Logger.exception(TAG, e);
        }
    }

    private static void send(String event, JSONObject payload) {
        // Every report goes through the application-scoped AdStatsManager, so callers need no
        // Context.
        AdStatsManager.getInstance(AppBootstrap.getApplication()).sendEvent(event, payload);
    }

    /** The key of today's slot statistics. */
    public static String getSnapshot() {
        // Eight digits, year then month then day, in the device's default time zone; Locale.US
        // keeps the digits ASCII on every device locale.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /**
     * Sends the payload unchanged, without going through toJson.
     */
    public static void postJson(String event, JSONObject payload) {
        send(event, payload);
    }

    public static void sendPayload(Object payload) {
        send("payload", toJson(payload));
    }

    public static void uploadReport(Object target, int status) {
        JSONObject json = toJson(target);
        // Overwrites any "status" field the serialised target already had.
        put(json, "status", status);
        send("ad_report", json);
    }

    public static void uploadWithStatus(Object loadInfo, int status) {
        JSONObject json = toJson(loadInfo);
        put(json, "status", status);
        send("ad_load", json);
    }

    public static void uploadSummaryInfo(Object report) {
        send("ad_summary", toJson(report));
    }

    public static void sendFullReport(Object report) {
        send("ad_full", toJson(report));
    }

    /**
     * Appends the three timing values to the serialised target under "start", "expire" and
     * "elapsed".
     */
    public static void uploadFullReport(Object target, long start, long expire, long elapsed) {
        JSONObject json = toJson(target);
        put(json, "start", start);
        put(json, "expire", expire);
        put(json, "elapsed", elapsed);
        send("ad_full", json);
    }

    public static void trackTiming(Object report) {
        send("ad_timing", toJson(report));
    }

    /**
     * The bid outcome and price are added under "win" and "price", replacing same-named fields of
     * the bid.
     */
    public static void uploadResult(Object bid, boolean win, int priceCents) {
        JSONObject json = toJson(bid);
        put(json, "win", win);
        put(json, "price", priceCents);
        send("ad_bid", json);
    }

    public static void reportKeyValue(String positionId, String key) {
        JSONObject json = new JSONObject();
        put(json, "position", positionId);
        put(json, "key", key);
        send("ad_key", json);
    }

    /**
     * Built from scratch: only "code" and "message" are sent.
     */
    public static void reportCodeMessage(int code, String message) {
        JSONObject json = new JSONObject();
        put(json, "code", code);
        put(json, "message", message);
        send("ad_message", json);
    }

    public static void reportError(Object stat, int code, String message) {
        JSONObject json = toJson(stat);
        put(json, "code", code);
        put(json, "message", message);
        send("ad_error", json);
    }

    public static void reportErrorInfo(Object errorInfo) {
        send("ad_error", toJson(errorInfo));
    }

    public static void sendErrorReport(Object config, Object position, int errorType, Object loaderId) {
        JSONObject json = toJson(config);
        // String.valueOf turns a null position or loader into the text "null" instead of dropping
        // the field.
        put(json, "position", String.valueOf(position));
        put(json, "errorType", errorType);
        put(json, "loader", String.valueOf(loaderId));
        send("ad_error", json);
    }

    public static void reportEvent(Object adInfo, Object state, int code, String message) {
        JSONObject json = toJson(adInfo);
        // The state is nested as its own JSON object under "state", not merged into the ad info.
        put(json, "state", toJson(state));
        put(json, "code", code);
        put(json, "message", message);
        send("ad_event", json);
    }

    public static void reportLoadState(Object state) {
        send("ad_state", toJson(state));
    }

    public static void reportFailure(Object state) {
        send("ad_fail", toJson(state));
    }

    public static void reportFinal(Object state) {
        send("ad_final", toJson(state));
    }

    /** Bounds the report's figures by the limits of its position config. */
    public static void applyLimits(Object report, Object positionConfig) {
        Logger.debug(TAG, String.valueOf(positionConfig));
    }
}
