/*
 * Reports page-view and search events to the Sensors Data analytics SDK. Each public method starts
 * from buildBaseProperties, which copies user figures from DataCenter's cached profile. It adds a
 * numeric page type, from 1 to 4, and a label, plus search fields where relevant, then sends
 * through trackEvent. A JSONException while building drops that event silently.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点：页面浏览与搜索事件上报
 */
public class SearchEventTracker {
    

    /**
     * Page type 4 carries the keywords, the source and the result count; trackSearchPage sends the
     * same fields without the count.
     */
    public static void trackSearchResultPage(String searchKeywords, String searchSource, int searchResultNum) {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchResultNum);

            trackEvent( properties);
        } catch (JSONException ignored) {
        }
    }


    /**
     * Page type 1 has only the base properties, the type and its label.
     */
    public static void trackPageTypeOne() {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            trackEvent( properties);
        } catch (JSONException ignored) {
        }
    }
    
    /**
     * 构建基础埋点属性
     */
    private static JSONObject buildBaseProperties() throws JSONException {
        // Missing parts are left out rather than filled with defaults. With no cached profile the
        // object stays empty, and each null sub-object removes only its own key.
        JSONObject properties = new JSONObject();
        
        // 从DataCenter获取用户数据
        UserProfile userProfile = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (userProfile != null) {
            int currentItem = userProfile.currMovieTicket;
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentItem);
            
            if (userProfile.balanceInfo != null) {
                double coinBalance = userProfile.balanceInfo.balance;
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), coinBalance);
            }
            
            if (userProfile.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.userStatisticalData.totalViewEpisode);
            }
        }
        
        return properties;
    }

    /**
     * Page type 3 is the search page before results, so it has no result count.
     */
    public static void trackSearchPage(String searchKeywords, String searchSource) {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            
            trackEvent( properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Page type 2, built the same way as type 1.
     */
    public static void trackPageTypeTwo() {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            trackEvent( properties);
        } catch (JSONException ignored) {
        }
    }
    
    /**
     * 执行埋点上报
     */
    private static void trackEvent(final JSONObject properties) {
        // All four public methods report through this single track call, so pages are told apart
        // only by their properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
