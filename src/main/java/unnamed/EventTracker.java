/*
 * Builds property objects for analytics events and hands them to the Sensors Analytics SDK. Each
 * public track method starts from buildBaseProperties, which adds goods prices, merchant data and
 * the user's pay count when a goods item is given, then today's usage count. The method then puts
 * an integer code, a label and an optional page entry (supplier returns also add a detail) and
 * calls trackProperties to send the object. A JSONException ends the call without tracking
 * anything.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {
    
    /**
     * Decoded once at class load and used by putPageEntry, so every event with a page entry stores
     * it under this one key.
     */
    public static final String pageEntryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Popup button click with no goods data: the base object holds only the usage count before the
     * integer 54, a label, both names and the page entry are added.
     */
    public static void trackPopupButtonClick(String activityPageEntry, String popupName, String buttonName) {
        try {
            JSONObject props = buildBaseProperties(null);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 54);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupName);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buttonName);
            // trackProperties comes last so every property is in place when the object is handed
            // to the SDK.
            putPageEntry(props, activityPageEntry);
            trackProperties(props);
        } catch (JSONException e) {
        }
    }

    /**
     * Same shape as trackGoodEvent2 but with the integer 3; the goods item makes
     * buildBaseProperties add its price and merchant fields.
     */
    public static void trackGoodEvent3(String activityPageEntry, UserProfile.MemberInfo.MemberGoods good) {
        try {
            JSONObject props = buildBaseProperties(good);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(props, activityPageEntry);
            trackProperties(props);
        } catch (JSONException e) {
        }
    }

    // Sends the event to Sensors Analytics.
    private static void trackProperties(final JSONObject props) {
        // Each call here uses the same decoded event name, so the events differ only in the
        // properties their callers add.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
        // Debug builds also pretty-print the properties with JsonUtils and join them to a decoded
        // prefix.
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(props.toString());
        }
    }

    /**
     * A null object or a null or empty entry adds nothing, so the key is left out rather than
     * stored empty.
     */
    private static void putPageEntry(JSONObject props, String activityPageEntry) throws JSONException {
        if (props != null && !TextUtils.isEmpty(activityPageEntry)) {
            props.put(pageEntryKey, activityPageEntry);
        }
    }

    /**
     * A null good is allowed and then carries only the usage count plus the fields put here.
     */
    public static void trackGoodEvent2(String activityPageEntry, UserProfile.MemberInfo.MemberGoods good) {
        try {
            JSONObject props = buildBaseProperties(good);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(props, activityPageEntry);
            trackProperties(props);
        } catch (JSONException e) {
        }
    }

    public static void trackPageEvent51(String activityPageEntry) {
        try {
            JSONObject props = buildBaseProperties(null);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(props, activityPageEntry);
            trackProperties(props);
        } catch (JSONException e) {
        }
    }

    /**
     * Same guard as putPageEntry: a null or empty detail adds no key.
     */
    private static void putSupplierReturnDetail(JSONObject props, String supplierReturnDetail) throws JSONException {
        if (props != null && !TextUtils.isEmpty(supplierReturnDetail)) {
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), supplierReturnDetail);
        }
    }

    /**
     * Supplier return event with the integer 4; the page entry is put before the optional detail.
     */
    public static void trackSupplierReturn(String activityPageEntry, UserProfile.MemberInfo.MemberGoods good, String supplierReturnDetail) {
        try {
            JSONObject props = buildBaseProperties(good);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(props, activityPageEntry);
            putSupplierReturnDetail(props, supplierReturnDetail);
            trackProperties(props);
        } catch (JSONException e) {
        }
    }

    /**
     * Returns a new object each time; with a null good only the usage count is present.
     * JSONException from put propagates to the caller, which drops the event.
     */
    public static JSONObject buildBaseProperties(UserProfile.MemberInfo.MemberGoods good) throws JSONException {
        JSONObject props = new JSONObject();
        if (good != null) {
            if (!TextUtils.isEmpty(good.firstPrice)) {
                try {
                    // BigDecimal keeps the written scale, e.g. "9.90" stays 9.90; non-numeric text
                    // throws NumberFormatException, which is printed and leaves only this key out.
                    BigDecimal firstMoney = new BigDecimal(good.firstPrice);
                    props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstMoney);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Starts at 0.0 so a failed conversion below still records a zero rather than skipping
            // the key.
            double dailyMoney = 0.0D;
            // For period type 2 the price is divided by 24 and rounded half up to two places: 10
            // gives 0.41666… and becomes 0.42. Any exception leaves 0.0.
            if (good.firstPeriodType == 2) {
                try {
                    dailyMoney = new BigDecimal(good.periodPrice).divide(new BigDecimal(24), 2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                dailyMoney = good.periodPrice;
            }
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyMoney);
            // Same parse-or-skip rule as firstPrice: empty text adds nothing, unparsable text is
            // printed and omitted.
            if (!TextUtils.isEmpty(good.unitPrice)) {
                try {
                    BigDecimal originMoney = new BigDecimal(good.unitPrice);
                    props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), originMoney);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // A value such as "30" is stored as the number 30, not as text.
            if (!TextUtils.isEmpty(good.timeliness)) {
                try {
                    BigDecimal daysMoney = new BigDecimal(good.timeliness);
                    props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), daysMoney);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The pay count comes from the shared DataCenter instance, not the goods item; with no
            // member info the key is absent.
            UserProfile.MemberInfo.UserMemberInfo memberInfo = DataCenter.Companion.getInstance().getUserMemberInfo();
            if (memberInfo != null) {
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), memberInfo.payTimes);
            }
            // Unlike the other goods text fields, commodityName is put without an emptiness check.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), good.commodityName);
            if (!TextUtils.isEmpty(good.mchid)) {
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), good.mchid);
            }
            if (!TextUtils.isEmpty(good.merchantSubjectName)) {
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), good.merchantSubjectName);
            }
        }
        // Put for every call, with or without goods, after all goods fields.
        props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefsStore.INSTANCE.getUsageTodayCount());
        return props;
    }

    /**
     * Page event with the integer 1 and no goods data, built like trackPageEvent51 and
     * trackPageEvent55 apart from the code and label.
     */
    public static void trackPageEvent1(String activityPageEntry) {
        try {
            JSONObject props = buildBaseProperties(null);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(props, activityPageEntry);
            trackProperties(props);
        } catch (JSONException e) {
        }
    }

    /**
     * Carries the popup name with the integer 53 but, unlike trackPopupButtonClick, no button
     * name.
     */
    public static void trackPopupEvent53(String activityPageEntry, String popupName) {
        try {
            JSONObject props = buildBaseProperties(null);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 53);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupName);
            putPageEntry(props, activityPageEntry);
            trackProperties(props);
        } catch (JSONException e) {
        }
    }

    /**
     * Page event with the integer 55; any JSONException while building the properties drops it
     * silently.
     */
    public static void trackPageEvent55(String activityPageEntry) {
        try {
            JSONObject props = buildBaseProperties(null);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 55);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(props, activityPageEntry);
            trackProperties(props);
        } catch (JSONException e) {
        }
    }
}
