/*
 * Lets the ad chain ask, for each source config item, whether to pass over it; true means skip.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 决定广告链是否跳过某个广告源配置（例如其平台被屏蔽）。
 */
public interface SkipPolicy {

    boolean shouldSkip(PositionConfigBean.PositionConfigItem item);
}
