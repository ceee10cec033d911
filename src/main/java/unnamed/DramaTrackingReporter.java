/*
 * Reports drama-app analytics events through SensorsDataAPI. Each public report method builds a
 * property object with buildBaseEvent, may add drama id and name or other fields, and passes it to
 * sendEvent, which tracks it under one event name. A JSONException while building drops only that
 * event, since every method swallows it. Red packet reports are gated by shared static state:
 * until markReady runs, reportRedpacket only stores the latest price and a pending flag. markReady
 * sends its own type 1 event, sets ready, then replays the stored red packet once, and resetState
 * returns to not-ready with nothing pending.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 剧集埋点统一上报类，所有事件经 SensorsDataAPI 上报
 */
public class DramaTrackingReporter {

    /**
     * Starts false, set true by markReady and false again by resetState; only reportRedpacket
     * reads it to decide between sending and storing.
     */
    private static AtomicBoolean sdkReady = new AtomicBoolean(false);
    /**
     * Raised by reportRedpacket while not ready and cleared by markReady or resetState, so each
     * stored red packet is replayed at most once.
     */
    private static AtomicBoolean redpacketPending = new AtomicBoolean(false);
    /**
     * Holds only the most recent stored price: calls with 1.5 and then 2.0 before markReady lead
     * to a single report of 2.0.
     */
    private static double pendingRedpacketPrice = 0.0;

    /**
     * 上报类型值 2
     */
    public static void reportAppStart() {
        try {
            sendEvent(buildBaseEvent(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
        }
    }

    /**
     * 上报类型值 1 并标记就绪
     * 如果之前有暂存的红包事件，立即补报
     */
    public static void markReady() {
        try {
            sendEvent(buildBaseEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
        }

        // Ready is set before the replay so that the reportRedpacket call below takes the sending
        // path instead of storing the price again.
        sdkReady.set(true);
        // compareAndSet reads and clears the flag in one step, so a second markReady call finds it
        // false and does not repeat the replay.
        if (redpacketPending.compareAndSet(true, false)) {
            reportRedpacket(pendingRedpacketPrice);
        }
    }

    /**
     * 类型值 3，附带剧集信息
     */
    public static void reportDramaItem(DramaItem dramaItem) {
        try {
            JSONObject jsonObject = buildBaseEvent(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(jsonObject, dramaItem);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 类型值 4，附带红包金额
     */
    public static void reportRedpacket(double redpacketPrice) {
        // 未就绪时暂存，等 markReady 调用后补报
        if (!sdkReady.get()) {
            // The price is written before the flag is raised, and markReady reads the price only
            // after it sees the flag.
            pendingRedpacketPrice = redpacketPrice;
            redpacketPending.set(true);
            return;
        }
        try {
            JSONObject jsonObject = buildBaseEvent(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The amount is stored as a double under its own key, next to the base properties.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 类型值 5，附带剧集信息
     */
    public static void reportDramaPlay(DramaItem dramaItem) {
        try {
            JSONObject jsonObject = buildBaseEvent(5, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(jsonObject, dramaItem);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 类型值 11
     */
    public static void reportEvent11() {
        try {
            sendEvent(buildBaseEvent(11, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
        }
    }

    /**
     * 类型值 12，需要上报 adposId 和 adCloseState
     */
    public static void reportAdClose(String adposId, String adCloseState) {
        try {
            JSONObject jsonObject = buildBaseEvent(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 类型值 12，额外附带格式化后的时间值
     */
    public static void reportAdCloseWithDuration(String adposId, String adCloseState, long actionTimeMiss) {
        try {
            // Uses the same type value 12 as reportAdClose, so the two events differ only by the
            // extra duration property.
            JSONObject jsonObject = buildBaseEvent(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            // actionTimeMiss is turned into text because AmountFormatter divides string operands,
            // here by a decoded divisor with the argument 1. The quotient then passes through
            // formatNumberString before it is stored.
            String durationStr = String.valueOf(actionTimeMiss);
            String formatted = AmountFormatter.divideStrings(durationStr, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AmountFormatter.formatNumberString(formatted));
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 类型值 13
     */
    public static void reportEvent13() {
        try {
            sendEvent(buildBaseEvent(13, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
        }
    }

    /**
     * 弹框展示事件（类型值 50），附带剧集信息和弹框名称
     */
    public static void reportPopShow(String popName, DramaItem dramaItem) {
        try {
            // With a null dramaItem the drama fields are left out and only the base properties and
            // popName are sent.
            JSONObject jsonObject = buildBaseEvent(50, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(jsonObject, dramaItem);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 弹框按钮点击事件（类型值 51），附带剧集信息、弹框名称和按钮
     */
    public static void reportPopClick(String popName, String popButton, DramaItem dramaItem) {
        try {
            JSONObject jsonObject = buildBaseEvent(51, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(jsonObject, dramaItem);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 类型值 14
     */
    public static void reportEvent14() {
        try {
            sendEvent(buildBaseEvent(14, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
        }
    }

    /**
     * 构建基础事件属性：状态、类型值、存储标记，余额与计数仅在可用时附带
     */
    private static JSONObject buildBaseEvent(int activityStateValue, String activityState) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Every event carries a text label and the numeric type value passed in by the caller, so
        // one event name can stand for many kinds of event.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        // The stored-value flag is read fresh from StorageManager each time an event is built.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StorageManager.getInstance().isCustomValueStored());

        UserProfile indexResp = DataCenter.Companion.getInstance().getDramaIndexByCache();
        // The balance key is added only when the cached index and its balanceInfo are both
        // non-null, and is absent otherwise.
        if (indexResp != null && indexResp.balanceInfo != null) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), indexResp.balanceInfo.balance);
        }
        int count = DataCenter.Companion.getInstance().getCachedCount();
        // A cached count of 0 or below leaves the key out, so the property appears only once the
        // count is positive.
        if (count > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        }
        return jsonObject;
    }

    /**
     * 附加剧集信息到事件属性
     */
    private static JSONObject attachDramaInfo(JSONObject jsonObject, DramaItem dramaItem) throws JSONException {
        // When either argument is null the object is returned unchanged. The drama id is stored as
        // a string through String.valueOf.
        if (dramaItem != null && jsonObject != null) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getName());
        }
        return jsonObject;
    }

    /**
     * All events share one tracked event name, and the type value inside the properties tells them
     * apart.
     */
    private static void sendEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebugMode()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * 重置就绪状态和暂存的红包事件
     */
    public static void resetState() {
        // Sends nothing: after a reset, red packet reports are stored again until the next
        // markReady.
        sdkReady.set(false);
        redpacketPending.set(false);
        pendingRedpacketPrice = 0.0;
    }
}
