/*
 * Builds analytics events about a drama and the current user and sends them through the Sensors
 * Data SDK's SensorsDataAPI.track. Each public report method ends in buildBaseEvent, directly or
 * through another report method. buildBaseEvent first calls buildDramaProperties, which collects
 * drama fields, fields from the DataCenter's cached user profile and DataCenter counts. It then
 * adds the state code, its description, the module name, the module order and the search keywords.
 * The report method puts its own extra fields and hands the object to sendToSensors. A
 * JSONException anywhere is caught and ignored, so that event is simply not sent.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策数据收集类
 */
public class DramaEventTracker {

    /**
     * Collects the properties shared by all events. A null drama gives an empty object and returns
     * before the profile, drama level and cached count are read, so those properties appear only
     * when a drama is passed.
     */
    private static JSONObject buildDramaProperties(DramaItem dramaItem) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (dramaItem == null) {
            return jsonObject;
        }
        // The drama id goes through String.valueOf, so an id of 42 is sent as the string "42"
        // rather than a number.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId()));
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getName());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.gzType);
        // The description is added only when gzdpDrama is non-null, although the value itself
        // comes from getDescription.
        if (dramaItem.gzdpDrama != null) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getDescription());
        }
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getCurrentNo());
        // These three checks are independent ifs on one int. For type 1, 2 or 3, exactly one fixed
        // string value is added. Any other type, such as 0, adds nothing.
        if (dramaItem.dramaSourceType == 1) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (dramaItem.dramaSourceType == 2) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (dramaItem.dramaSourceType == 3) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // When the cached profile is null, every user field is left out. So are the
        // finished-episode count, the max finished index and the source tag, even though those
        // values come from the drama.
        UserProfile userProfile = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (userProfile != null) {
            int points = userProfile.currMovieTicket;
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), points);
            // Balance and viewing statistics have separate null checks, so a profile without
            // balanceInfo still reports tickets, statistics, exp and level.
            if (userProfile.balanceInfo != null) {
                double balance = userProfile.balanceInfo.balance;
                // The balance is sent as whatever AmountFormatter.formatDouble returns, not as the
                // raw double.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AmountFormatter.formatDouble(balance));
            }

            if (userProfile.userStatisticalData != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.userStatisticalData.totalViewEpisode);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.userStatisticalData.todayViewEpisode);
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.userExp);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.userLevel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.countFinishedEpisodes());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getMaxFinishedIndex());
            // 当前剧来源
            String sourceTag = dramaItem.sourceTag;
            // TextUtils.isEmpty is true for both null and "", so a blank source tag adds no
            // property.
            if (!TextUtils.isEmpty(sourceTag)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceTag);
            }
        }
        int dramaLevel = DataCenter.Companion.getInstance().getDramaLevel(dramaItem);
        // The drama level and the cached count are added only when positive. Zero or negative
        // values leave the key out instead of sending 0.
        if (dramaLevel > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaLevel);
        }
        int cachedCount = DataCenter.Companion.getInstance().getCachedCount();
        if (cachedCount > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedCount);
        }
        return jsonObject;
    }

    /**
     * All events pass through this one track call. States are told apart only by the properties
     * that buildBaseEvent and the report methods put.
     */
    private static void sendToSensors(final JSONObject jsonObject) {
        SensorsDataAPI.sharedInstance().track(
            StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        if (DebugConfig.isDebug()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        }
    }

    /**
     * The state fields are put after the drama properties, so on a shared key the later value
     * replaces the earlier one. On Android, JSONObject.put with a null value removes the key. A
     * null description, module name or search keywords therefore leaves that property absent, as
     * in states 1 and 2, which pass null keywords. stateType and moduleOrder are ints and are
     * always present.
     */
    private static JSONObject buildBaseEvent(int stateType, String stateDesc, String moduleName, int moduleOrder, String searchKeywords, DramaItem dramaItem) throws JSONException {
        JSONObject jsonObject = buildDramaProperties(dramaItem);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateDesc);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateType);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleOrder);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
        return jsonObject;
    }

    /**
     * 状态 50，附带弹窗名和 ecpm
     */
    public static void reportPopupWithEcpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String ecpm) {
        // ecpm is a String and is stored as given. If any put throws, sendToSensors is never
        // reached and the event is lost without a trace.
        try {
            JSONObject jsonObject = buildBaseEvent(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 状态 50，附带弹窗名
     */
    public static void reportPopup(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName) {
        // This is the same as reportPopupWithEcpm without ecpm. It shares state 50 with that
        // method and with reportTrack50, so the events differ only in which extra properties they
        // carry.
        try {
            JSONObject jsonObject = buildBaseEvent(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 状态 51，附带弹窗名、按钮和 ecpm
     */
    public static void reportPopupEcpmClick(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton, String ecpm) {
        // Unlike reportTrack51, the button is put even when it is an empty string. Only a null
        // button drops out, through put's null rule.
        try {
            JSONObject jsonObject = buildBaseEvent(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 状态 51，附带弹窗名和按钮
     */
    public static void reportPopupClick(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton) {
        // This is the state 51 form without ecpm. Like reportPopupClick, it puts the button
        // unconditionally.
        try {
            JSONObject jsonObject = buildBaseEvent(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 状态 1
     */
    public static void reportStateEvent1(DramaItem dramaItem, String moduleName, int moduleOrder) {
        // States 1 and 2 take no search keywords and pass null, so that property never appears in
        // their events.
        try {
            JSONObject jsonObject = buildBaseEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }

    }

    /**
     * 状态 2
     */
    public static void reportStateEvent2(DramaItem dramaItem, String moduleName, int moduleOrder) {
        // This builds and sends only the base event, with null search keywords.
        try {
            JSONObject jsonObject = buildBaseEvent(2, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 状态 3
     */
    public static void reportStateEvent3(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // State 3 is also reached through reportDetailResult, which forwards its arguments
            // unchanged.
            JSONObject jsonObject = buildBaseEvent(3, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }

    }

    /**
     * 状态 4，附带观看时长
     */
    public static void reportViewTime(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, long viewTime) {
        try {
            JSONObject jsonObject = buildBaseEvent(4, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // viewTime is put as a long exactly as given. There is no unit conversion or range
            // check, so a negative value is sent as is.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), viewTime);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 状态 5，附带解锁序号
     */
    public static void reportStateEvent5(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject jsonObject = buildBaseEvent(5, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // lockOrder is read straight from dramaItem. A null drama passes buildBaseEvent but
            // throws NullPointerException here. The catch covers only JSONException, so callers
            // must pass a non-null drama.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.lockOrder);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }

    }

    /**
     * 状态 6，附带奖励数值（-1 表示无）
     */
    public static void reportTicketBalance(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, MovieTicketBalance movieTicketBalanceBean) {
        // A null bean sends only the base event. Each award is skipped only when it equals -1
        // exactly; other negatives are sent. For example, tickets 10, balance -1 and exp 5 add the
        // ticket and exp properties but no balance.
        try {
            JSONObject jsonObject = buildBaseEvent(6, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // 奖励
            if (movieTicketBalanceBean != null) {
                if (movieTicketBalanceBean.awardMovieTickets != -1) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardMovieTickets);
                }
                if (movieTicketBalanceBean.awardBalance != -1) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardBalance);
                }
                if (movieTicketBalanceBean.awardExp != -1) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardExp);
                }
            }
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 状态 7，附带红包价格和类型
     */
    public static void reportFloatingRedpacket(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String floatingRedpacketType, String redpacketPrice) {
        try {
            JSONObject jsonObject = buildBaseEvent(7, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // The parameters come in the order type, then price, while the puts go price, then
            // type. Both are Strings, so swapped arguments at a call site would not be caught by
            // the compiler.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), floatingRedpacketType);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 状态 8
     */
    public static void reportStateEvent8(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // State 8 carries only the base properties.
            JSONObject jsonObject = buildBaseEvent(8, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 状态 9，附带广告 ecpm
     */
    public static void reportAdEcpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, double adEcpmNumber) {
        try {
            JSONObject jsonObject = buildBaseEvent(9, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // JSONObject.put with a double throws JSONException for NaN or infinite values. In
            // that case this event is dropped.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adEcpmNumber);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 状态 50
     */
    public static void reportTrack50(Track50Data track50Data) {
        try {
            // Every field is read from the holder first, so a null holder throws
            // NullPointerException, which is not caught. The primitive extraFlag and extraValue
            // are always sent, including false and 0.
            String moduleName = track50Data.moduleName;
            int moduleOrder = track50Data.moduleOrder;
            String searchKeywords = track50Data.searchKeywords;
            DramaItem dramaItem = track50Data.dramaItem;
            String popName = track50Data.popName;
            String popButton = track50Data.popButton;
            boolean extraFlag = track50Data.extraFlag;
            int extraValue = track50Data.extraValue;

            JSONObject jsonObject = buildBaseEvent(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            // The button is added only when non-empty, unlike reportPopupClick, which puts it
            // unconditionally.
            if (!TextUtils.isEmpty(popButton)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraFlag);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 状态 51
     */
    public static void reportTrack51(Track51Data track51Data) {
        try {
            // This mirrors reportTrack50 with state 51 and an extra ecpm put right after the pop
            // name. If ecpm was never set on the holder, it is null and the put leaves that key
            // out.
            String moduleName = track51Data.moduleName;
            int moduleOrder = track51Data.moduleOrder;
            String searchKeywords = track51Data.searchKeywords;
            DramaItem dramaItem = track51Data.dramaItem;
            String popName = track51Data.popName;
            String popButton = track51Data.popButton;
            boolean extraFlag = track51Data.extraFlag;
            int extraValue = track51Data.extraValue;
            String ecpm = track51Data.ecpm;

            JSONObject jsonObject = buildBaseEvent(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            if (!TextUtils.isEmpty(popButton)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraFlag);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * A mutable holder for reportTrack50 and reportTrack51. Unset fields keep Java defaults: null
     * strings drop out of the event, while 0 and false are sent as values.
     */
    public static class Track50Data {
        public DramaItem dramaItem;
        public String moduleName;
        public int moduleOrder;
        public String searchKeywords;
        public String popName;
        public String popButton;
        public boolean extraFlag;
        public int extraValue;
    }


    /**
     * Adds ecpm for state 51 events. It is filled only by direct assignment, because the
     * constructor has no ecpm to copy.
     */
    public static class Track51Data extends Track50Data {
        public String ecpm;

        /**
         * The constructor copies each field of the given holder. The dramaItem reference is
         * shared, not cloned, so changes to that DramaItem show through both holders. A null
         * argument throws NullPointerException.
         */
        public Track51Data(Track50Data track50Data) {
            this.dramaItem = track50Data.dramaItem;
            this.moduleName = track50Data.moduleName;
            this.moduleOrder = track50Data.moduleOrder;
            this.searchKeywords = track50Data.searchKeywords;
            this.popName = track50Data.popName;
            this.popButton = track50Data.popButton;
            this.extraFlag = track50Data.extraFlag;
            this.extraValue = track50Data.extraValue;
        }
    }

    /**
     * 状态 57
     */
    public static void reportStateEvent57(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // States 57, 58, 56 and 59 below all send only the base properties. They differ only
            // in state code and description.
            JSONObject jsonObject = buildBaseEvent(57, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 状态 58
     */
    public static void reportStateEvent58(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // None of the wrapper methods at the end of this class calls state 58, so callers use
            // this method directly.
            JSONObject jsonObject = buildBaseEvent(58, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 状态 56
     */
    public static void reportStateEvent56(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject jsonObject = buildBaseEvent(56, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 状态 59
     */
    public static void reportStateEvent59(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Like state 58, state 59 has no wrapper and is called directly.
            JSONObject jsonObject = buildBaseEvent(59, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 状态 52，附带退出状态
     */
    public static void reportQuitState(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String quitState) {
        try {
            JSONObject jsonObject = buildBaseEvent(52, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // quitState is a free String stored as given. A null value leaves the property out.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), quitState);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 状态 53
     */
    public static void reportStateEvent53(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // State 53 is also reached through reportDramaResume.
            JSONObject jsonObject = buildBaseEvent(53, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 状态 54
     */
    public static void reportStateEvent54(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // State 54 is also reached through reportDramaState.
            JSONObject jsonObject = buildBaseEvent(54, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * The play screens' names for the play events: the episode chosen in the episode list (3), the episode unlocked
     * and playing (5, with its order), play resumed (53), paused (54), the episode switched (56), the episode list
     * opened (57).
     */
    public static void reportDetailResult(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        // This wrapper and the ones below only forward their arguments unchanged to a numbered
        // method and add no properties of their own.
        reportStateEvent3(dramaItem, moduleName, moduleOrder, searchKeywords);
    }

    /**
     * This forwards to state 5, so the same non-null drama rule from reportStateEvent5 applies.
     */
    public static void reportUnlock(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        reportStateEvent5(dramaItem, moduleName, moduleOrder, searchKeywords);
    }

    public static void reportDramaResume(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        // Sends state 53 through reportStateEvent53.
        reportStateEvent53(dramaItem, moduleName, moduleOrder, searchKeywords);
    }

    public static void reportDramaState(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        // Despite its name, this sends state 54, through reportStateEvent54.
        reportStateEvent54(dramaItem, moduleName, moduleOrder, searchKeywords);
    }

    public static void reportEpisodeSwitch(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        // Sends state 56 through reportStateEvent56.
        reportStateEvent56(dramaItem, moduleName, moduleOrder, searchKeywords);
    }

    public static void trackSelectEpisodeClick(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        // This sends the same base-only state 57 event as reportStateEvent57, with nothing
        // click-specific added.
        reportStateEvent57(dramaItem, moduleName, moduleOrder, searchKeywords);
    }
}
