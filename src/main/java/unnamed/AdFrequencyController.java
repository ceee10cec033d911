/*
 * Decides whether an ad placement may be shown, using frequency rules kept as a JSON array in
 * MMKV. updateConfig parses new JSON into an in-memory map at once and saves the raw text on a
 * background thread, while getEntries parses the saved text lazily on first use. Only rules whose
 * user groups match the current code are kept, keyed by placement. isAllowed looks up a
 * placement's rule and checks days since the user's creation time and a stored counter against the
 * rule's limits.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告展示频次控制
 */
public class AdFrequencyController {
    /**
     * storeKey is the single MMKV key the raw rule JSON is written to by saveToStore and read from
     * by getEntries.
     */
    private static final String
            keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}),
            storeKey = StringDecoder.decode(new byte[]{}, new byte[]{}),
            logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdFrequencyController.class.getSimpleName();

    /**
     * Holder idiom: the controller is built when the holder class is first initialised, which the
     * JVM performs once and thread-safely.
     */
    private static final class SingletonHolder {
        private static final AdFrequencyController instance = new AdFrequencyController();

        private SingletonHolder() {
        }

        public static AdFrequencyController getInstance() {
            return instance;
        }
    }

    public static AdFrequencyController getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Stays null until a parse succeeds, so getEntries keeps retrying from storage on later calls.
     */
    private Map<String, AdRule> entries = null;
    /**
     * The MMKV instance is fetched once, when the singleton is constructed.
     */
    private final MMKV store = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * If parseEntries returns early, for example with no device id yet, this returns null and
     * isAllowed treats that as not allowed.
     */
    private Map<String, AdRule> getEntries() {
        if (entries == null) {
            String json = store.decodeString(storeKey, "");
            parseEntries(json);
        }
        return entries;
    }

    private void parseEntries(String json) {
        // 若用户的id没有初始化时不解析
        String id = DeviceInfoHelper.getSafeDeviceId(AppUtils3.getApplication());
        // An early return leaves any previously parsed map in place.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (json == null) {
            return;
        }
        try {
            // If parsing throws, the catch below leaves entries unchanged; a null list likewise
            // keeps the old map.
            List<AdRule> rules = JSON.parseArray(json, AdRule.class);
            if (rules != null) {
                Map<String, AdRule> searchable = new HashMap<>();
                // The new map replaces the old one before it is filled, so an exception inside the
                // loop leaves a partially filled map visible.
                entries = searchable;
                for (AdRule rule : rules) {
                    String[] licences = rule.splitUserGroups();
                    for (String licence : licences) {
                        // A rule is kept if any of its group tokens matches; a later rule with the
                        // same adPlacement overwrites an earlier one.
                        if (ShortCodeUtil.containsCurrentCode(licence)) {
                            searchable.put(rule.adPlacement, rule);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns false for a missing map, an empty map, an unknown placement, a null rule, or any
     * failure while reading the rule's limits.
     */
    public boolean isAllowed(String adPlace) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String startLine = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
        Map<String, AdRule> local = getEntries();
        if (local == null) {
            String line = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
            String result = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        if (local.isEmpty()) {
            String line = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
            String result = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        if (local.containsKey(adPlace)) {
            AdRule rule = local.get(adPlace);
            if (rule != null) {
                String foundLine = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
                String dayTimes = rule.dayAndTimes;
                try {
                    // dayAndTimes must yield two integers: the first is the day window, the second
                    // the count limit. A null value, a missing part or a non-number throws and
                    // returns false.
                    String[] split = dayTimes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int maxDay = Integer.parseInt(split[0]);
                    int maxPer = Integer.parseInt(split[1]);
                    String maxDayLine = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxDay;
                    String maxPerLine = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPer;
                    UserInfo4 userInfo4 = ComponentManager.Companion.getInstance().getUserComponent().getUserInfo();
                    long currentTimeMillis = System.currentTimeMillis();
                    // Without user info the current time serves as the creation time.
                    long date = userInfo4 != null ? userInfo4.createTime : currentTimeMillis;
                    long days = LogTimestamp.diff(date, System.currentTimeMillis());
                    String daysLine = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{}) + days + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Example: parts 3 and 5 with days 1 stays in the window; days 3 fails the
                    // strict check and is denied.
                    if (days < maxDay) {
                        String withinDaysLine = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;
                        // A count limit of -1 means no count limit inside the day window.
                        if (maxPer == -1) {
                            String limitLine = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPer;
                            String result = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return true;
                        }
                        long counter = StorageManager.getCounter();
                        String counterLine = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{}) + counter + StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Inclusive check: with a limit of 5, a counter of 5 is allowed and 6 is
                        // denied.
                        if (counter <= maxPer) {
                            String limitLine = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPer;
                            String result = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return true;
                        } else {
                            String limitLine = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;
                            String result = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return false;
                        }
                    } else {
                        String outsideDaysLine = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;
                        String result = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false;
                    }
                } catch (Exception e) {
                    String errorLine = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                    String result = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
            } else {
                String line = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
                String result = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        } else {
            String line = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
            String result = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }


    /**
     * Empty input is ignored. Parsing runs on the caller's thread so rules take effect at once; if
     * parsing is skipped for lack of a device id, the text is still saved and getEntries parses it
     * later.
     */
    public void updateConfig(String newConfig) {
        if (!TextUtils.isEmpty(newConfig)) {
            parseEntries(newConfig);
            // Saving on the executor keeps the MMKV write off the caller's thread; it may finish
            // after this method returns.
            BackgroundExecutor.getInstance().execute(() -> {
                saveToStore(newConfig);
            });
        }
    }

    /**
     * Write failures are swallowed, so a failed save only matters after the in-memory map is lost.
     */
    private void saveToStore(String json) {
        try {
            store.encode(storeKey, json);
        } catch (Exception ignored) {
        }
    }

    /**
     * Private so the holder's instance is the only one.
     */
    private AdFrequencyController() {
    }

    /**
     * 频次规则
     */
    public static class AdRule {
        /**
         * Field names match the JSON keys fastjson reads in parseEntries.
         */
        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        @JSONField(name = "adPlacement")
        public String adPlacement;

        /**
         * A null userGroup gives an empty array, so such a rule never enters the map.
         */
        public String[] splitUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return new String[0];
        }
    }
}
