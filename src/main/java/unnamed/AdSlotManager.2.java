package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位管理器
 */
public class AdSlotManager {

    private static final int FLAG_512 = 512;
    private static final int BIT_8 = 8;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private boolean active;
    private boolean shown;
    private AdConfig4 adConfig3;
    private LoaderChain adConfig4;
    private String adScene;
    private AdLoader cachedLoader2;
    private final Map<String, SlotRecord> records = new ConcurrentHashMap<>();

    /** 缓存的加载器 */
    private AdLoader cachedLoader = null;

    private final Handler mainHandler;
    private final String positionId;
    private final AtomicBoolean isTimeout;
    private final AdRequestManager reporter;

    //--------------------------------加载和选择广告------------------------------------

    private void showLoadedAd(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        AdLoader cachedLoader = this.cachedLoader;
        LoaderChain adConfig4;
        if (cachedLoader != null && (adConfig4 = this.adConfig4) != null) {
            cachedLoader.liIll(adConfig4);
            if (this.cachedLoader.iliII1lii1() != null) {
                AdLoader loader = this.cachedLoader;
                loader.iI1lliii(loader.iliII1lii1().liiIll());
            } else {
                Logger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            // 当前加载器或加载链为空
            Logger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cachedLoader
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.adConfig4);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786996L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取 ilIlI11i() 较大的加载器，相等时取第一个
     */
    private AdLoader pickBetterLoader(AdLoader adLoader2, AdLoader cachedLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader result;
        // 0. 空值检查
        if (cachedLoader == null)
            result = adLoader2;
        else if (adLoader2 == null)
            result = cachedLoader;
        else
            result = adLoader2.ilIlI11i() >= cachedLoader.ilIlI11i() ? adLoader2 : cachedLoader;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786996L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void callRequestAd(AdSlotManager manager, String key, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        manager.requestAd(key, bean);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786996L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //--------------------------------开始请求------------------------------------

    private void cancelPending() {
        long startTime = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        isTimeout.compareAndSet(true, false);
        active = true;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786996L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        if (!isBusy()) {
            LoaderChain adConfig4 = this.adConfig4;
            if (adConfig4 != null) {
                reporter.markRequestTime(this, positionId, adConfig4.getSourceId());
                ReportUploader.reportKeyValue(positionId, this.adConfig4.getSourceId());
                this.adConfig4.show(activity, i);
            }
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786996L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存加载器
     */
    public static AdLoader getCachedLoader(AdSlotManager manager) {
        long startTime = System.currentTimeMillis();
        AdLoader cachedLoader2 = manager.cachedLoader2;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786996L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedLoader2;
    }

    /**
     * 获取最佳广告加载器
     */
    private AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        // 1. 取选择结果中的第一个加载器
        AdLoader[] loaders = AdLoaderSelector.selectLoaders(positionId, this, null, true, false);
        AdLoader adLoader;
        if (loaders != null && loaders.length > 0) {
            adLoader = loaders[0];
        } else {
            adLoader = null;
        }

        // 2. 打印广告加载器信息
        if (adLoader != null) {
            Logger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.Iii1ll()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.liilli1iI()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.IliII1Ii1l()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.lI11ii()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.ilIlI11i()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.lIlIIlIl()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.I1IIii()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adScene);
        }

        // 3. 按广告位创建两种加载器
        String adPos = getAdPosition();
        AdLoader adLoader3;
        AdLoader adLoader2;
        if (adPos != null) {
            adLoader2 = createLoader(adPos, adScene, 0);
            if (adLoader2 != null) {
                Logger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.Iii1ll()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.liilli1iI()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.IliII1Ii1l()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.lI11ii()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.ilIlI11i()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.lIlIIlIl()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.I1IIii()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adScene);
            }

            adLoader3 = createLoader(adPos, adScene, 1);
            if (adLoader3 != null) {
                Logger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader3.Iii1ll()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader3.liilli1iI()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader3.IliII1Ii1l()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader3.lI11ii()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader3.ilIlI11i()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader3.lIlIIlIl()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader3.I1IIii()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adScene);
            }
        } else {
            adLoader3 = null;
            adLoader2 = null;
        }

        // 4. 比较各加载器的 ilIlI11i()，选更高者
        if (adLoader3 == null || adLoader2 != null && adLoader2.ilIlI11i() > adLoader3.ilIlI11i()) {
            adLoader3 = adLoader2;
        }
        if (adLoader3 != null && (adLoader == null || !(adLoader.ilIlI11i() > adLoader3.ilIlI11i()))) {
            adLoader = adLoader3;
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786996L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 投递上报任务
     */
    private void runOnWorker(KeyValueInfo shBean) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.postToMainThread(() -> reportRequest(shBean));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786995L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
