/*
 * Public fields are filled by the parser of the preset strategy, and each AdPosition turns its own
 * config into a PositionConfigHolder through toRequest.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 预置策略配置：从本地缓存的预置策略文件解析出的各广告位配置（{@link CacheLoader#loadStrategy}）。
 */
public class AdPositionConfig2 {

    public List<AdPosition> positions;
    /** 预置策略文件存在 */
    public boolean enabled;
    /** 解析出了广告位配置 */
    public boolean forceShow;

    public static class AdPosition {
        public int positionType;
        public List<String> adIds;
        public PositionConfigBean config;

        /** 以本广告位的配置生成一次请求的配置 */
        public PositionConfigHolder toRequest(boolean cacheEnabled) {
            // A new holder is made on every call, so a flag set on one request's holder does not
            // reach another's.
            PositionConfigHolder holder = new PositionConfigHolder();
            holder.setConfig(config);
            holder.cacheEnabled = cacheEnabled;
            return holder;
        }
    }
}
