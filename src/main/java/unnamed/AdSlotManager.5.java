package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 管理一个广告位的 AdLoader：选择、展示与释放
 */
public class AdSlotManager {
    @Deprecated
    public static final String TAG = StringFog.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_128 = 1 << 7;
    private final String adTag;
    private final String positionId;
    private final AdRequestManager reporter;
    private final Map<String, Profile> configCache = new ConcurrentHashMap<>(); //每个广告位配置缓存
    private Context context;
    private TextHolder adConfig;
    private int flags = 0;
    private boolean displayed = false;  //是否展示
    private LoaderChain loaderChain;  //广告链
    private AdLoader cachedLoader = null;  //广告loader
    private AdSlotState configProvider;  //广告管理器
    private AdCacheBase cachedProvider;
    private AdSettings adSettings;
    private AdListenerChain adCallback;  //回调
    private String adId;
    private long loadStartTime;  //开始加载时间
    private int adPositionType;
    private String adPositionTypeName;
    private String adScene;
    private boolean active;
    private boolean cancelled;
    private long lastRequestTime;
    private boolean invalid;
    private String logTag;

    public static void invokeLoadAd(AdSlotManager adSlotManager, Activity activity, int uiTheme, PositionConfigBean positionConfig) {
        long startCallTime = System.currentTimeMillis();
        adSlotManager.loadAd(activity, uiTheme, positionConfig);
        long endCallTime = System.currentTimeMillis();
        long callCost = endCallTime - startCallTime;
        if (callCost > 1716205786996L) {
            System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdSlotState getConfigProvider(AdSlotManager adSlotManager) {
        long startCallTime = System.currentTimeMillis();
        AdSlotState result = adSlotManager.configProvider;
        long endCallTime = System.currentTimeMillis();
        long callCost = endCallTime - startCallTime;
        if (callCost > 1716205786996L) {
            System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean setCancelled(AdSlotManager adSlotManager, boolean cancelled) {
        long startCallTime = System.currentTimeMillis();
        adSlotManager.cancelled = cancelled;
        long endCallTime = System.currentTimeMillis();
        long callCost = endCallTime - startCallTime;
        if (callCost > 1716205786996L) {
            System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
        }
        return cancelled;
    }

    public static AdLoader invokeSelectAdLoader(AdSlotManager adSlotManager, PositionConfigBean positionConfig, boolean force) {
        long startCallTime = System.currentTimeMillis();
        AdLoader result = adSlotManager.selectAdLoader(positionConfig, force);
        long endCallTime = System.currentTimeMillis();
        long callCost = endCallTime - startCallTime;
        if (callCost > 1716205786996L) {
            System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void requestAd(String s, PositionConfigBean mAdBean) {
        long startCallTime = System.currentTimeMillis();
        boolean invalidConfig = mAdBean.getAdConfig() == null && !mAdBean.isBidStrategy();
        if (invalidConfig) {
            long endCallTime = System.currentTimeMillis();
            long callCost = endCallTime - startCallTime;
            if (callCost > 1716205786995L) {
                System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 释放上一条广告链
        if (this.loaderChain != null) {
            if (AppBootstrap.isDebugEnabled()) {
                final AdLoader adLoader = getActiveLoader();
                if (adLoader != null && !adLoader.isDestroyed() && !invalid) {
                    Logger.error(logTag, StringFog.decode(new byte[]{}, new byte[]{}));
                    Logger.error(logTag, StringFog.decode(new byte[]{}, new byte[]{}));
                    // debug 模式下 toast 提示
                    ToastUtils.showShort(StringFog.decode(new byte[]{}, new byte[]{}));
                }
            }
            invalid = false;
            this.loaderChain.release();
        }
        final long offset = SystemClock.uptimeMillis() - lastRequestTime;
        final boolean isBidStrategy = isFlag64Set() || isMaskSet4() || isStateBitThirtyTwo() || isBidFlagSet() || isFlag1024Set();
        AdChainFactory.AdRequestParams adChainParams = new AdChainFactory.AdRequestParams();
        adChainParams.posName = s;
        adChainParams.adTag = adTag;
        adChainParams.useBidding = isBidStrategy;
        adChainParams.context = context;
        adChainParams.sourceConfig = this;
        adChainParams.positionConfig = mAdBean;
        adChainParams.callback = adConfig;
        adChainParams.requestTime = offset;
        this.loaderChain = AdChainFactory.buildChain(adChainParams);
        long endCallTime = System.currentTimeMillis();
        long callCost = endCallTime - startCallTime;
        if (callCost > 1716205786995L) {
            System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLoadStartTime(AdSlotManager adSlotManager) {
        long startCallTime = System.currentTimeMillis();
        long result = adSlotManager.loadStartTime;
        long endCallTime = System.currentTimeMillis();
        long callCost = endCallTime - startCallTime;
        if (callCost > 1716205786996L) {
            System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdSlotManager cloneManager(AdSlotManager previousManager) {
        long startCallTime = System.currentTimeMillis();
        Context context = previousManager.context;
        if (context == null) context = AppBootstrap.getApplication();
        if (previousManager.configProvider != null) {
            previousManager.configProvider.reset();
        }
        AdSlotManager result = new AdSlotManager(context, previousManager.adConfig, previousManager.configProvider);
        long endCallTime = System.currentTimeMillis();
        long callCost = endCallTime - startCallTime;
        if (callCost > 1716205786995L) {
            System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLogTag(AdSlotManager adSlotManager) {
        long startCallTime = System.currentTimeMillis();
        String result = adSlotManager.logTag;
        long endCallTime = System.currentTimeMillis();
        long callCost = endCallTime - startCallTime;
        if (callCost > 1716205786996L) {
            System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void loadAd(Activity activity, int uiTheme, PositionConfigBean positionConfig2) {
        long startCallTime = System.currentTimeMillis();
        Logger.info(StringFog.decode(new byte[]{}, new byte[]{}), StringFog.decode(new byte[]{}, new byte[]{}) + positionId + StringFog.decode(new byte[]{}, new byte[]{}) + (loaderChain != null) + StringFog.decode(new byte[]{}, new byte[]{}) + cancelled + StringFog.decode(new byte[]{}, new byte[]{}) + this);
        if (isBusy() || flags == 0 || positionConfig2 == null) {
            long endCallTime = System.currentTimeMillis();
            long callCost = endCallTime - startCallTime;
            if (callCost > 1716205786996L) {
                System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = getActiveLoader();
        final boolean regetRejectedAd = cancelled && loader != null;
        if (regetRejectedAd) {
            displayed = true;
            cachedLoader = loader;
            showAd2(activity, uiTheme);
            long endCallTime = System.currentTimeMillis();
            long callCost = endCallTime - startCallTime;
            if (callCost > 1716205786996L) {
                System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 记录广告
        this.adId = positionConfig2.getVAdPosId();
        this.adPositionType = positionConfig2.getAdPositionType();
        this.adPositionTypeName = positionConfig2.getAdPositionTypeName();
        loader = findBestLoader();
        Logger.info(StringFog.decode(new byte[]{}, new byte[]{}), StringFog.decode(new byte[]{}, new byte[]{}) + loader);
        final boolean needCallError = loader == null || loader.isDestroyed() || isFiltered(positionConfig2, loader);
        if (!needCallError) {
            Logger.info(StringFog.decode(new byte[]{}, new byte[]{}), StringFog.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringFog.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionId() + StringFog.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringFog.decode(new byte[]{}, new byte[]{}) + loader.isBidding() + StringFog.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringFog.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringFog.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + StringFog.decode(new byte[]{}, new byte[]{}) + adScene);
            if (loader.isBidding()) {
                loader = loader.resolveBidding(activity, this, this.configProvider, this.adScene, this.adCallback);
                if (loader != null && this.loaderChain != null) {
                    loader.setLoaderChain(this.loaderChain);
                }
            }
            if (loader != null) {
                reporter.markRequestTime(this, positionId, adScene);
                this.displayed = true;
                this.cachedLoader = loader;
                String reportKey;
                if (this.loaderChain != null) {
                    reportKey = this.loaderChain.getSlotId();
                } else {
                    reportKey = getAdScene();
                }
                ReportUploader.reportKeyValue(positionId, reportKey);
                loader.show(activity, uiTheme, true);
                Profile state = getSlotState(reportKey);
                if (state != null && state.isEnabled()) {
                    showLoadedAd(positionConfig2);
                }
                long endCallTime = System.currentTimeMillis();
                long callCost = endCallTime - startCallTime;
                if (callCost > 1716205786996L) {
                    System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        reportAdPosition(positionConfig2, uiTheme);
        if (adCallback != null) {
            final KeyValueInfo errorInfo1 = new KeyValueInfo();
            errorInfo1.setCode(701);
            errorInfo1.setMessage(StringFog.decode(new byte[]{}, new byte[]{}));
            adCallback.loadAdWithParams(errorInfo1);
        }
        long endCallTime = System.currentTimeMillis();
        long callCost = endCallTime - startCallTime;
        if (callCost > 1716205786996L) {
            System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasFlag(int flag) {
        long startCallTime = System.currentTimeMillis();
        boolean result = (flags & flag) == flag;
        long endCallTime = System.currentTimeMillis();
        long callCost = endCallTime - startCallTime;
        if (callCost > 1716205786995L) {
            System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void releaseLoader(AdLoader loader) {
        long startCallTime = System.currentTimeMillis();
        if (loader == null) {
            long endCallTime = System.currentTimeMillis();
            long callCost = endCallTime - startCallTime;
            if (callCost > 1716205786996L) {
                System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.cancel();
        loader.destroy();
        long endCallTime = System.currentTimeMillis();
        long callCost = endCallTime - startCallTime;
        if (callCost > 1716205786996L) {
            System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resetState() {
        long startCallTime = System.currentTimeMillis();
        this.flags = 0;
        long endCallTime = System.currentTimeMillis();
        long callCost = endCallTime - startCallTime;
        if (callCost > 1716205786995L) {
            System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdSlotManager adSlotManager) {
        long startCallTime = System.currentTimeMillis();
        Context result = adSlotManager.context;
        long endCallTime = System.currentTimeMillis();
        long callCost = endCallTime - startCallTime;
        if (callCost > 1716205786996L) {
            System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListenerChain getListener(AdSlotManager adSlotManager) {
        long startCallTime = System.currentTimeMillis();
        AdListenerChain result = adSlotManager.adCallback;
        long endCallTime = System.currentTimeMillis();
        long callCost = endCallTime - startCallTime;
        if (callCost > 1716205786996L) {
            System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
