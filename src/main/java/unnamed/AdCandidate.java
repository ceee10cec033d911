package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位瀑布流中的一个候选：配置项、价格排名、绑定的 loader，以及调度时所在的层位与是否已启动
 */
public class AdCandidate {
    /** 广告位配置项 */
    public PositionConfigBean.PositionConfigItem configItem;
    /** 按 ecpm 排出的名次，相同价格同名次 */
    public int rank;
    /** 绑定的广告 loader */
    public AdLoader loader;
    /** 所在层位 */
    public int position;
    /** 是否已启动加载 */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /** 平台的价格区间配置 */
    public AdSelector.AdResult result;
    /** 价格所在的区间 */
    public Catalog.Measurement measurement;
}
