/*
 * Builds JSON event payloads and sends them through the Sensors Analytics SDK. The static
 * distinctId is shared state: setDistinctId replaces it, resetDistinctId restores its decoded
 * default, and buildEventJson copies its current value into each payload, so changing it affects
 * only events built afterwards. Both public track methods start from buildEventJson, add their own
 * fields and pass the object to sendTrack. Put failures are caught and printed, so a partly filled
 * object is still sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 神策埋点工具类
 */
public class SensorsTracker2 {

    // 唯一用户标识
    private static String distinctId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 设置自定义用户标识
     *
     * @param id 用户ID
     */
    public static void setDistinctId(String id) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + id;
        // No null check: with a null id, JSONObject.put drops that key, so later payloads carry no
        // id field.
        distinctId = id;
    }

    /** 重置用户标识为默认值
     *
     */
    public static void resetDistinctId() {
        distinctId = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 上报类型为 2 的事件
     *
     * @param eventValue 事件值
     * @param remark 自定义参数
     */
    public static void trackSimpleEvent(String eventValue, String remark) {
        // 构建跟踪 json 对象
        JSONObject eventJson = buildEventJson(2, StringDecoder.decode(new byte[]{}, new byte[]{}), remark);
        // 设定值
        try {
            // Added after buildEventJson has filled the base fields; if the decoded key matches
            // one of those, this value overwrites it.
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrack(eventJson);
    }

    /** 上报类型为 1 的事件，附带两个参数
     * @param eventValue 事件值
     * @param dynamicParam 附加参数
     * @param remark 自定义参数
     */
    public static void trackEvent(String eventValue, String dynamicParam, String remark) {
        // Type 1 instead of trackSimpleEvent's type 2, and dynamicParam is sent as a second extra
        // field.
        JSONObject eventJson = buildEventJson(1, StringDecoder.decode(new byte[]{}, new byte[]{}), remark);
        try {
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dynamicParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrack(eventJson);
    }

    /**
     * 构建基础事件 JSON 数据
     */

    private static JSONObject buildEventJson(int eventType, String eventCode, String remark) {
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCode);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), distinctId);
            // A null or empty remark is not sent; a decoded default goes into the payload in its
            // place.
            if (remark != null && !remark.isEmpty()) {
                eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), remark);
            } else {
                eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventJson;
    }

    /**
     * 发送埋点数据
     */
    private static void sendTrack(JSONObject eventJson) {
        // Events go through SensorsDataAPI's shared instance, so they are only recorded once that
        // SDK has been initialized.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), eventJson);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(eventJson.toString());
        }
    }
}
