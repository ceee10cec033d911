package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 瀑布流链路的比价状态：已加载中价格最高的 loader、当前选中的 loader，以及与缓存比价时的占位 loader 和可替换的来源
 */
public class AdCompareResult {
    /** 链路中已加载、价格最高的 loader */
    public AdLoader best;
    /** 当前选中的 loader */
    public AdLoader selected;
    /** 链路的首个 loader */
    public AdLoader headLoader;
    /** 比价用的占位 loader */
    public AdLoader placeholder;
    /** 可替换占位的 loader */
    public AdLoader replaceSource;
}
