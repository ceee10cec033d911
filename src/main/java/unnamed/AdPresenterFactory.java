/*
 * Picks an AdPresenter for a loader and records a loader in a per-kind cache. createPresenter
 * checks the loader's kind flags and wraps the given AdSlotManager and slot id in one of four
 * presenters. Each presenter's present call runs the same steps. It reads a key string from the
 * slot manager, logs the loader's name and id, and describes the slot into the AdPositionConfig.
 * It then sends a report, stores the loader in a cache from AdLoaderPool under that key, and
 * describes the slot again. The presenters differ only in which slot-manager getter supplies the
 * key and which pool cache they use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告展示器工厂类
 * <p>
 * 根据不同的加载器类型创建对应的广告展示器实现。
 * </p>
 */
public class AdPresenterFactory {

    /**
     * 创建广告展示器
     *
     * @param adLoader 广告加载器
     * @return 广告展示器实例
     */
    public static AdPresenter createPresenter(@NonNull AdLoader adLoader, AdSlotManager adSlotManager, String slotId) {
        long l1 = System.currentTimeMillis();
        AdPresenter presenter;
        // The checks run in a fixed order, so a loader that reports more than one kind gets the
        // first match: primary, then secondary, then tertiary. A loader that reports none of them
        // falls through to DefaultAdPresenter.
        if (adLoader.isPrimaryLoader()) {
            presenter = new PrimaryAdPresenter(adSlotManager, slotId);
        } else if (adLoader.isSecondaryLoader()) {
            presenter = new SecondaryAdPresenter(adSlotManager, slotId);
        } else if (adLoader.isTertiaryLoader()) {
            presenter = new TertiaryAdPresenter(adSlotManager, slotId);
        } else {
            presenter = new DefaultAdPresenter(adSlotManager, slotId);
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786975L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return presenter;
    }

    /**
     * 一级广告展示器实现
     */
    public static final class PrimaryAdPresenter implements AdPresenter {

        /**
         * Supplies the cache key through getRequestCountText on every present call, so the key can
         * change between calls.
         */
        private final AdSlotManager slotManager;

        /**
         * Used only as the log tag for this presenter's messages.
         */
        private final String slotId;

        public PrimaryAdPresenter(AdSlotManager slotManager, String slotId) {
            this.slotId = slotId;
            this.slotManager = slotManager;
        }

        @Override
        public void present(AdPositionConfig adPositionConfig, AdLoader adLoader) {
            long l1 = System.currentTimeMillis();
            // This string is the key for both describeSlot and putLoader, so the summary always
            // describes the same entry the loader is stored under.
            String str = slotManager.getRequestCountText();
            Logger.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + str);

            // 获取对应的广告缓存
            AdLoaderCache cache = AdLoaderPool.getPrimaryFactory();

            // 更新摘要文本
            adPositionConfig.setAbstractText(cache.describeSlot(str));

            // Runs after the first setAbstractText, so the config it receives carries the
            // description from before this loader was added. The fixed code 3 and the loader id go
            // with it.
            ReportUploader.sendErrorReport(adPositionConfig, str, 3, adLoader.getLoaderId());

            // 添加到缓存
            cache.putLoader(str, adLoader);

            // 更新摘要文本
            adPositionConfig.setAbstractText(cache.describeSlot(str));

            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1716205786974L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 二级广告展示器实现
     */
    public static final class SecondaryAdPresenter implements AdPresenter {

        /**
         * Supplies the key through getRetryCount, not the request count the primary presenter
         * uses.
         */
        private final AdSlotManager slotManager;

        private final String slotId;

        public SecondaryAdPresenter(AdSlotManager slotManager, String slotId) {
            this.slotId = slotId;
            this.slotManager = slotManager;
        }

        @Override
        public void present(AdPositionConfig adPositionConfig, AdLoader adLoader) {
            long l1 = System.currentTimeMillis();
            // In this presenter the key comes from getRetryCount, and the cache used below comes
            // from AdLoaderPool.getTertiaryFactory.
            String str = slotManager.getRetryCount();
            Logger.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + str);

            // 获取对应的广告缓存
            AdCache2 cache = AdLoaderPool.getTertiaryFactory();

            // 更新摘要文本
            adPositionConfig.setAbstractText(cache.describeSlot(str));

            // Placed between the two summary updates, like the primary presenter, so the report
            // sees the description from before insertion.
            ReportUploader.sendErrorReport(adPositionConfig, str, 3, adLoader.getLoaderId());

            // 添加到缓存
            cache.putAd(str, adLoader);

            // 更新摘要文本
            adPositionConfig.setAbstractText(cache.describeSlot(str));
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1716205786975L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 三级广告展示器实现
     */
    public static final class TertiaryAdPresenter implements AdPresenter {

        /**
         * Log tag only; it plays no part in the cache key.
         */
        private final String slotId;

        private final AdSlotManager slotManager;

        public TertiaryAdPresenter(AdSlotManager slotManager, String slotId) {
            this.slotId = slotId;
            this.slotManager = slotManager;
        }

        @Override
        public void present(AdPositionConfig adPositionConfig, AdLoader adLoader) {
            long l1 = System.currentTimeMillis();
            // Here the key comes from getRequestCount, and the cache below comes from
            // AdLoaderPool.getSecondaryFactory.
            String str = slotManager.getRequestCount();
            Logger.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + str);

            // 获取对应的广告缓存
            LoaderStore cache = AdLoaderPool.getSecondaryFactory();

            // 更新摘要文本
            adPositionConfig.setAbstractText(cache.describeSlot(str));

            // Same code 3 and ordering as the other presenters: report first, insertion second.
            ReportUploader.sendErrorReport(adPositionConfig, str, 3, adLoader.getLoaderId());

            // 添加到缓存
            cache.putLoader(str, adLoader);

            // 更新摘要文本
            adPositionConfig.setAbstractText(cache.describeSlot(str));

            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1716205786974L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 默认广告展示器实现（用于未识别的加载器类型）
     */
    public static final class DefaultAdPresenter implements AdPresenter {

        /**
         * Supplies the key through getAdPosition for loaders that match none of the three kind
         * checks.
         */
        private final AdSlotManager slotManager;

        private final String slotId;

        public DefaultAdPresenter(AdSlotManager slotManager, String slotId) {
            this.slotId = slotId;
            this.slotManager = slotManager;
        }

        @Override
        public void present(AdPositionConfig adPositionConfig, AdLoader adLoader) {
            long l1 = System.currentTimeMillis();
            // The fallback presenter keys by ad position and stores into the queue cache from
            // AdLoaderPool.getQueueFactory.
            String str = slotManager.getAdPosition();
            Logger.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + str);

            // 获取对应的广告缓存
            AdCache3 cache = AdLoaderPool.getQueueFactory();

            // 更新摘要文本
            adPositionConfig.setAbstractText(cache.describeSlot(str));

            // Reports with the same fixed code 3 as every other presenter, so the report alone
            // does not show which presenter sent it.
            ReportUploader.sendErrorReport(adPositionConfig, str, 3, adLoader.getLoaderId());

            // 添加到缓存
            cache.putAd(str, adLoader);

            // 更新摘要文本
            adPositionConfig.setAbstractText(cache.describeSlot(str));

            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1716205786975L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
