/*
 * Holds splash-related config strings in memory, writes each one to MMKV's default store, and
 * resolves them against the current group code from ShortCodeUtil. Setters ignore empty input;
 * otherwise they update both the field and a decoded MMKV key. resolveEntry walks delimited
 * entries whose first part names groups, returning the second part, optionally capped by a show
 * count from ComponentManager. getCurrentId puts an entry-disabled switch and an override ahead of
 * that resolution. getTimeout lazily parses the stored JSON, reading it back from MMKV if needed,
 * and caches the timeout for the matching group.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashConfigStore {

    public static final String KEY_STORED_JSON = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Taken from InstanceHolder, so both getInstance methods return the same object, built once
     * when the JVM initializes the holder class.
     */
    private static final SplashConfigStore INSTANCE = InstanceHolder.getInstance();
    private final MMKV kv;
    private String storedId;
    private String storedValue;
    private String storedJson;
    private String storedGroups;
    /**
     * -1 means not yet computed. After the first getTimeout it never returns to -1, so
     * setStoredJson called later does not change the cached timeout.
     */
    private int cachedTimeout = -1;
    public  String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Marks that no timeout is configured for the current group.
     */
    private final int unsetValue = -2;

    private SplashConfigStore() {
        kv = MMKV.defaultMMKV();
    }

    public static SplashConfigStore getInstance() {
        return INSTANCE;
    }

    /**
     * 是否包含组别
     */
    private boolean containsGroup(String groups) {
        // Parts are compared to the current code as exact text, so a part with spaces around the
        // number does not match. Empty input gives false.
        if (TextUtils.isEmpty(groups)) {
            return false;
        }
        String currentGroup = String.valueOf(ShortCodeUtil.currentCode());
        try {
            String[] da = groups.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String d : da) {
                if (currentGroup.equals(d)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void setStoredId(String storedId) {
        // Empty ids are ignored, so the earlier value stays in memory and in MMKV.
        if (TextUtils.isEmpty(storedId)) return;
        this.storedId = storedId;
        kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), this.storedId);
    }

    public void setStoredValue(String storedValue) {
        if (TextUtils.isEmpty(storedValue)) return;
        this.storedValue = storedValue;
        kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), this.storedValue);
    }

    /**
     * 返回第一个包含当前分组的配置项的值
     */
    public String getMatchedValue() {
        // Each item is split into a groups part and a value. Items with fewer than two parts are
        // skipped, extra parts are ignored, and the first item in list order whose groups contain
        // the current code wins.
        if (storedGroups != null) {
            String[] da = storedGroups.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String d : da) {  //遍历分隔数字
                String[] kv = d.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (kv.length > 1) {
                    String v = kv[0];
                    String value = kv[1];
                    if (ShortCodeUtil.containsCurrentCode(v)) {
                        return value;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 按当前分组解析配置项，有人数限制时超过限制返回 null
     */
    public String resolveEntry(String entry) {
        String result = null;
        if (entry != null) {
            // Only the first item whose groups contain the current code is used. Every branch
            // after that match breaks, so later items are never tried even when this one is over
            // its limit.
            String[] kvs = entry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String kv : kvs) {

                String[] vns = kv.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (vns.length > 1) {
                    String v = vns[0];
                    String n = vns[1];
                    if (ShortCodeUtil.containsCurrentCode(v)) {
                        //如果不是全量 限制人群
                        if (vns.length > 2) {
                            // A third part that is not a number throws NumberFormatException out
                            // of this method.
                            int limit = Integer.parseInt(vns[2]);
                            String logLimit = StringDecoder.decode(new byte[]{}, new byte[]{}) + n + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit;
                            int viewCount = ComponentManager.Companion.getInstance().getCounterProvider().getShowCount(n);
                            String logViewCount = StringDecoder.decode(new byte[]{}, new byte[]{}) + n + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewCount;
                            // Example: for a matching item with parts v, n and 3, n is returned
                            // while getShowCount(n) is 0, 1 or 2, and null once it reaches 3.
                            if (viewCount < limit) {
                                result = n;
                                break;
                            } else {
                                String logOverLimit = StringDecoder.decode(new byte[]{}, new byte[]{}) + n + StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            }
                        }
                        //全量
                        result = n;
                        String logAll = StringDecoder.decode(new byte[]{}, new byte[]{}) + n + StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    }
                }
            }
        }
        return result;
    }

    public String getCurrentId() {
        // The disabled flag comes before the override, and a non-empty override comes before
        // storedId.
        if (ComponentManager.Companion.getInstance().getEntryProvider().isEntryDisabled()) {
            return null;
        }
        String id;
        if ((id = ComponentManager.Companion.getInstance().getEntryProvider().getEntryOverride()) != null && !id.isEmpty()) {
            return id;
        }
        return resolveEntry(storedId);
    }

    public void setStoredGroups(String storedGroups) {
        if (TextUtils.isEmpty(storedGroups)) return;
        this.storedGroups = storedGroups;
        kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), this.storedGroups);
    }

    public void setStoredJson(String configJson) {
        if (TextUtils.isEmpty(configJson)) return;
        this.storedJson = configJson;
        kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), this.storedJson);
    }

    /**
     * Uses the same rules as getCurrentId's last step but on storedValue, with no disabled check
     * and no override.
     */
    public String getStoredEntry() {
        return resolveEntry(storedValue);
    }

    /**
     * 是否有配置
     *
     * @return true - 有配置 ,false - 无配置
     */
    public boolean hasTimeoutConfig() {
        // True for any result except -2, including a found timeout of 0.
        return getTimeout() != unsetValue;
    }

    /**
     * 获取公共配置的开屏页广告超时时间
     *
     * @return 超时时间 -2-未配置 -1-未初始化 n-超时时间
     */
    public int getTimeout() {
        if (cachedTimeout == -1) {
            if (TextUtils.isEmpty(storedJson)) {
                // Falls back to MMKV when no JSON was set in this process.
                storedJson = kv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(storedJson)) {
                List<FirstSplashTimeoutBean> timeoutBeans = null;
                try {
                    // Malformed JSON is swallowed, leaving timeoutBeans null and the result -2.
                    timeoutBeans = JSON.parseArray(storedJson, FirstSplashTimeoutBean.class);
                } catch (Exception e) {
                }
                if (timeoutBeans != null) {
                    int currentCode = ShortCodeUtil.currentCode();
                    for (FirstSplashTimeoutBean bean : timeoutBeans) {
                        // The null check keeps unboxing of userGroup from failing. The first bean
                        // for the current code wins, and a null timeout defaults to 5.
                        if (bean.userGroup != null && bean.userGroup == currentCode) {
                            cachedTimeout = bean.timeout == null ? 5 : bean.timeout;
                            break;
                        }
                    }
                }
            }
        }
        // A missing config, no matching group, or a found timeout of -1 all end as -2.
        if (cachedTimeout == -1) {
            cachedTimeout = unsetValue;
        }
        return cachedTimeout;
    }

    /**
     * Holder for the single instance. The outer class's static INSTANCE reads from it, so it
     * initializes as soon as SplashConfigStore does.
     */
    public static class InstanceHolder {
        private static final SplashConfigStore INSTANCE = new SplashConfigStore();

        private InstanceHolder() {
        }

        public static SplashConfigStore getInstance() {
            return INSTANCE;
        }
    }

}
