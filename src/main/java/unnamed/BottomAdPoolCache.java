/*
 * Holds one HighEcpmPositionConfigBean in a singleton made on first use: saveConfig overwrites it,
 * refresh reloads it from AdConfigCache, and clear drops it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;

/**
 * 底部广告池配置的内存缓存：保存最近下发的配置，广告池空了时从本地存储重新读取，开始竞价时清空
 */
public class BottomAdPoolCache {
    /**
     * volatile so a config written on one thread is seen on others without locking.
     */
    private volatile HighEcpmPositionConfigBean config;

    /**
     * The instance is made when getInstance first loads this class, and class loading keeps that
     * creation thread-safe.
     */
    private static final class Holder {
        private static final BottomAdPoolCache INSTANCE = new BottomAdPoolCache();
    }

    public static BottomAdPoolCache getInstance() {
        return Holder.INSTANCE;
    }

    public void saveConfig(HighEcpmPositionConfigBean cfg) {
        long startTime = System.currentTimeMillis();
        this.config = cfg;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void refresh() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean stored = AdConfigCache.loadHighEcpmConfig();
        // A null from storage keeps the current config rather than clearing it.
        if (stored != null) {
            this.config = stored;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clear() {
        this.config = null;
    }
}
