/*
 * Caches an ad load timeout and an interval for the process, through the single instance held by
 * SingletonHolder, with both values persisted in an MMKV store. The timeout comes from a JSON list
 * of AdConfig entries. updateConfig parses new JSON at once and saves it on a background executor,
 * while getTimeoutMs parses the saved JSON lazily until a timeout is found. The interval is read
 * from MMKV on first use and kept in memory, and setCachedInterval updates both copies.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * Keeps the ad load timeout and an interval value, backed by MMKV.
 */
public class ConfigCache {
    private static final int DEFAULT_TIMEOUT_MS = 12000;

    public final String CACHE_NAME = StringDecoder.decode(
		new byte[] {},
		new byte[] {}
	);

    private static final String EXTRA_KEY = StringDecoder.decode(
		new byte[] {},
		new byte[] {}
	);
    private static final String LIST_KEY = StringDecoder.decode(
		new byte[] {},
		new byte[] {}
	);
    private static final String INTERVAL_KEY = StringDecoder.decode(
		new byte[] {},
		new byte[] {}
	);

    /**
     * -1 means no config matched the current code; getTimeoutMs then returns DEFAULT_TIMEOUT_MS.
     */
    private int timeoutMs = -1;
    /**
     * Null until first read or set, so MMKV is read for the interval at most once.
     */
    private Integer cachedInterval = null;

    private final MMKV store = MmkvManager.getInstance().getMmkv(StringDecoder.decode(
		new byte[] {},
		new byte[] {}
	));

    private void saveRawJson(String json) {
        // Storage failures are swallowed and leave the in-memory timeout as it is.
        try {
            store.encode(LIST_KEY, json);
        } catch (Exception ignored) {
        }
    }

    public static ConfigCache getInstance() {
        return ConfigCache.SingletonHolder.getInstance();
    }

    /**
     * break leaves only the inner loop, so a later matching config overwrites an earlier one and
     * the last match wins; for example, timeoutSeconds 15 gives 15000. Configs with no matching
     * code leave timeoutMs unchanged.
     */
    private void parseConfigs(List<FallbackAdLoader.AdConfig> configList) {
        for (FallbackAdLoader.AdConfig config : configList) {
            String[] codes = config.getUserGroups();
            for (String code : codes) {
                if (ShortCodeUtil.containsCurrentCode(code)) {
                    timeoutMs = config.timeoutSeconds * 1000;
                    break;
                }
            }
        }
    }

    public int getTimeoutMs() {
        // The saved JSON is parsed only while no timeout is known; an empty string, a parse
        // failure or no match keeps -1, so each later call parses again.
        if (timeoutMs == -1) {
            String savedJson = store.decodeString(LIST_KEY, "");
            if (!TextUtils.isEmpty(savedJson)) {
                try {
                    List<FallbackAdLoader.AdConfig> configList = JSON.parseArray(savedJson, FallbackAdLoader.AdConfig.class);
                    if (configList != null) {
                        parseConfigs(configList);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        if (timeoutMs == -1) {
            StringDecoder.decode(
				new byte[] {},
				new byte[] {}
			);
            return DEFAULT_TIMEOUT_MS;
        } else {
            String tip = StringDecoder.decode(
				new byte[] {},
				new byte[] {}
			) + timeoutMs + StringDecoder.decode(
				new byte[] {},
				new byte[] {}
			);
            return timeoutMs;
        }
    }

    public int getCachedInterval() {
        if (cachedInterval == null) {
            // With nothing stored, -1 is returned and cached.
            cachedInterval = store.decodeInt(INTERVAL_KEY, -1);
        }
        return cachedInterval;
    }

    public void updateConfig(String json) {
        // Null or empty JSON changes nothing. The raw JSON is saved even when parsing throws, so a
        // later getTimeoutMs may parse it again.
        if (!TextUtils.isEmpty(json)) {
            try {
                List<FallbackAdLoader.AdConfig> list = JSON.parseArray(json, FallbackAdLoader.AdConfig.class);
                if (list != null) {
                    parseConfigs(list);
                }
            } catch (Exception ignored) {
            }
            // Only the write runs off the calling thread; parsing has already updated timeoutMs.
            BackgroundExecutor.getInstance().execute(() -> saveRawJson(json));
        }
    }

    public void setCachedInterval(int interval) {
        cachedInterval = interval;
        store.encode(INTERVAL_KEY, interval);
    }

    private ConfigCache() {
    }

    /**
     * The instance is created when this holder class is first loaded, on the first getInstance
     * call.
     */
    public static final class SingletonHolder {

        private static final ConfigCache INSTANCE = new ConfigCache();

        private SingletonHolder() {

        }

        public static ConfigCache getInstance() {

            return INSTANCE;

        }
    }
}
