/*
 * Configuration holder with public fields. enabled starts true and priority starts 1; the rest
 * keep Java defaults of false, 0 or null. isEnabled lets a non-null enabledOverride take
 * precedence over enabled. StatusCodes groups four int constants.
 */
package unnamed;

import java.util.List;

/**
 * 配置类
 */
public class RequestConfig {
    /**
     * 默认为true
     */
    public boolean enabled = true;

    public int maxRetries;

    public long cacheTime;

    public String title;

    public String summary;

    public SubConfig settings;

    public boolean useCache;

    public boolean autoPlay;

    public int level;

    public List<String> keywords;

    /**
     * 不为 null 时覆盖 enabled 的值
     */
    public Boolean enabledOverride;

    /**
     * 默认为1
     */
    public int priority = 1;

    /**
     * 获取是否启用
     * 优先使用enabledOverride的值，若未设置则使用enabled的值
     *
     * @return 是否启用
     */
    public boolean isEnabled() {
        if (enabledOverride != null) {
            // Unboxes the override. For example, enabled true with an override of FALSE returns
            // false.
            return enabledOverride;
        }
        return enabled;
    }

    /**
     * 状态码定义
     */
    public interface StatusCodes {
        int CODE_OK = 200;
        int CODE_ERROR = -1;
        int CODE_CANCELLED = -2;
        int CODE_TIMEOUT = 500;
    }
}
