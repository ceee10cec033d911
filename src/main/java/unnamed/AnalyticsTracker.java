/*
 * Builds analytics event properties and sends them through the Sensors Analytics SDK. Each public
 * entry point first gets a base property object from buildEventProperties. That object holds an
 * activity state name and number, plus viewing and withdrawal figures and a count taken from
 * DataCenter caches when they are present. The entry point then adds its own fields and passes the
 * object to trackEvent. A JSONException while building is swallowed, so that event is simply not
 * sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代表埋点上报
 *
 */
public class AnalyticsTracker {
    /**
     * 上报事件
     *
     * @param eventObj 事件
     */
    private static void trackEvent(final JSONObject eventObj) {
        // The event name is a single decoded constant, so every event sent from here shares one
        // name and differs only in its properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);

        if (DebugConfig.isDebugMode()) {
            // 仅调试时拼接日志文本，结果未被使用
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String log = StringDecoder.decode(new byte[]{}, new byte[]{});
            log += JsonUtils.formatJson(eventObj.toString());
        }
    }

    /**
     * 提现门槛上报
     *
     * @param thresholdOrder  门槛序号
     * @param thresholdMoney  门槛金额
     * @param withdrawalOrder 提现序号
     */
    public static void trackWithdrawalThreshold(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            // State value 4 marks a withdrawal threshold event; the threshold order, threshold
            // money and withdrawal order are added after the shared fields.
            JSONObject eventObj = buildEventProperties(4,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);
            trackEvent(eventObj);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报app启动
     */
    public static void trackAppStart() {
        try {
            // State value 1 marks app start; it carries only the shared fields from
            // buildEventProperties.
            JSONObject eventObj = buildEventProperties(1,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(eventObj);

        } catch (JSONException e) {
            //ignore
        }
    }

    private static JSONObject buildEventProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject eventObj = new JSONObject();
        eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);

        DataCenter.Companion companion = DataCenter.Companion;
        UserProfile userProfile = companion.getInstance().getDramaIndexByCache();
        // The cached profile and each nested part are checked separately, so a partial profile
        // still contributes whichever figures it has.
        if (userProfile != null) {
            if (userProfile.userStatisticalData != null) {
                eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.userStatisticalData.totalViewEpisode);
            }
            if (userProfile.balanceInfo != null && userProfile.balanceInfo.userWithdrawInfo != null) {
                eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.balanceInfo.userWithdrawInfo.withdrawMoney);
            }
        }
        int dramaNewCache = companion.getInstance().getCachedCount();
        // The cached count is added only when positive; zero or negative counts leave the property
        // out instead of sending 0.
        if (dramaNewCache > 0) eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaNewCache);
        return eventObj;
    }

}
