package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotManager {

    public String adPosition;

    private final String adUnitId;
    private String adId;
    private Context context;
    private final AdRequestManager reporter;

    private BottomAdItemHolder listener;

    private AdSlotState configProvider;

    private final String positionId;

    private boolean cancelled;
    private long elapsedTime;
    private boolean active;
    private long loadStartTime;

    public volatile boolean isRunning;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    public AdSlotManager(Context context, @NonNull TextHolder config) {
        this(context, config, null, null);
    }

    private void dispatchResponse() {
        long methodStart = System.currentTimeMillis();
        Logger.debug(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (listener != null && listener.getItem() != null) {
            String requestKey = ReportUploader.getSnapshot();
            getSlotState(requestKey).setCount(SystemClock.uptimeMillis());
            if (listener.getItem().isSuccess()) {
                new AdFailureHandler(this, requestKey).reportSuccess(listener.getItem());
            } else {
                new AdFailureHandler(this, requestKey).onEvent(-1,
                    listener.getItem().errorMsg);
            }
        } else if (adCallback != null) {
            adCallback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long methodEnd = System.currentTimeMillis();
        long costTime = methodEnd - methodStart;
        if (costTime > 1716205786996L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setPositionKey(AdSlotManager instance, String str) {
        long methodStart = System.currentTimeMillis();
        instance.reportChainState(str);
        long methodEnd = System.currentTimeMillis();
        long costTime = methodEnd - methodStart;
        if (costTime > 1716205786996L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private final Handler mainHandler;

    private AdLoader selectAdLoader(PositionConfigBean layoutItem, boolean z) {
        long methodStart = System.currentTimeMillis();
        String adUnitId = getUnitId();
        String adKey1 = getRequestCountText();
        String adKey2 = getRetryCount();
        AdSlotState config = getShowParams();
        boolean z2 = config != null && config.isPrimaryDisabled();
        AdLoader primaryLoader = null;
        if (!z2 && AdPositionCache.getInstance().isPositionAllowed(positionId, layoutItem)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            primaryLoader = AdLoaderPool.getPrimaryFactory().getLoader(adKey1, false);
            if (primaryLoader != null) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSourceName());
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getEcpm());
            } else {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPositionCache.getInstance().preloadPosition(adKey1);
            }
        } else {
            if (z2) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader tertiaryLoader = AdLoaderPool.getTertiaryFactory().findLoader(adKey2, getPositionKey(), getAdUnitId(), false);
        boolean isAlternativeLoader = AdLoaderPool.getTertiaryFactory().hasAlternative(adUnitId, adKey2);
        if (tertiaryLoader != null) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tertiaryLoader.getSourceName());
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tertiaryLoader.getEcpm());
        } else {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader queueLoader = null;
        if (layoutItem.isEnableCache()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            queueLoader = AdLoaderPool.getQueueFactory().pollLoader(adUnitId);
            if (queueLoader != null) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueLoader.getSourceName());
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueLoader.getEcpm());
            } else {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader pickLoader = pickBetterLoader(primaryLoader, tertiaryLoader);
        pickLoader = pickBetterLoader(queueLoader, pickLoader);

        // 主缓存和队列缓存都为空且没有备选时，不返回加载器
        if (primaryLoader == null && queueLoader == null && !isAlternativeLoader) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            pickLoader = null;
        }

        if (pickLoader != null) {
            // 主缓存加载器落选时，记录它自己的 ecpm 和胜出者的 ecpm
            if (primaryLoader != null && pickLoader != primaryLoader) {
                primaryLoader.getStatBean().setEcpm(primaryLoader.getEcpm());
                double ecpm = pickLoader.getEcpm();
                primaryLoader.getStatBean().setWinEcpm(ecpm);
            }
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pickLoader.getSourceName());
            if (!z) {
                pickLoader.markUsed();
            }

            if (pickLoader.isPrimaryCache()) {
                adPosition = adKey1;
            }
            if (pickLoader.isTertiaryCache()) {
                adPosition = adKey2;
            }
            adPosition = adUnitId;
            long methodEnd = System.currentTimeMillis();
            long costTime = methodEnd - methodStart;
            if (costTime > 1716205786996L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pickLoader;
        }
        long methodEnd = System.currentTimeMillis();
        long costTime = methodEnd - methodStart;
        if (costTime > 1716205786996L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private void destroy() {
        long methodStart = System.currentTimeMillis();
        Logger.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.busy.set(true);
        if (this.adCallback != null) {
            this.adCallback.setPrimaryListener(null);
        }
        AdLoader loader = getActiveLoader();
        if (loader != null) {
            if (!AdCache.getInstance().canRequest(this)) {
                Logger.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.canRelease()) {
                Logger.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                releaseLoader(loader);
            }
        }
        this.context = null;
        this.configProvider = null;
        long methodEnd = System.currentTimeMillis();
        long costTime = methodEnd - methodStart;
        if (costTime > 1716205786996L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setAdUnitId(AdSlotManager instance, String str) {
        long methodStart = System.currentTimeMillis();
        instance.adPositionTypeName = str;
        long methodEnd = System.currentTimeMillis();
        long costTime = methodEnd - methodStart;
        if (costTime > 1716205786996L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getAdPosition(AdSlotManager instance) {
        long methodStart = System.currentTimeMillis();
        String str = instance.adUnitId;
        long methodEnd = System.currentTimeMillis();
        long costTime = methodEnd - methodStart;
        if (costTime > 1716205786996L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static int setPriority(AdSlotManager instance, int i) {
        long methodStart = System.currentTimeMillis();
        instance.adPositionType = i;
        long methodEnd = System.currentTimeMillis();
        long costTime = methodEnd - methodStart;
        if (costTime > 1716205786996L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    private LoadCallback loadCallback;

    private final Map<String, Profile> configCache = new ConcurrentHashMap<>();
    private boolean displayed = false;

    private String logTag;
    private boolean invalid;
    private String adPositionTypeName;
    private TextHolder adConfig;
    private AdRecord adRecord;
    private LoaderChain loaderChain;
    private StringBuilder logBuilder;

    @Deprecated
    public static final String logTag2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private int adPositionType;

    private String adScene;
    private AdListenerChain adCallback;

    private AdCacheBase cachedProvider;
    private AdLoader currentLoader;
    private AdLoader cachedLoader = null;

    private List<AdItemListener> listeners = new CopyOnWriteArrayList<>();

    private long lastCheckTime;

    public static long timeoutMillis = 5000L;

    private long lastRequestTime;
    private final AtomicBoolean isTimeout;
    private final AtomicBoolean busy = new AtomicBoolean();
    private int flags = 0;
    private final static int BIT_1 = 1;
    private final static int BIT_2 = 1 << 1;
    private final static int BIT_4 = 1 << 2;
    private final static int BIT_8 = 1 << 3;
    private final static int BIT_16 = 1 << 4;
    private final static int BIT_32 = 1 << 5;
    private final static int BIT_64 = 1 << 6;
    private final static int BIT_128 = 1 << 7;
    private final static int BIT_256 = 1 << 8;
    private final static int BIT_512 = 1 << 9;
    private final static int BIT_1024 = 1 << 10;
    private final static int BIT_2048 = 1 << 11;

    private void onLoadTimeout(AdLoader adLoader) {
        long methodStart = System.currentTimeMillis();
        this.reporter.loadAd(this);
        if (this.isTimeout.get()) {
            runOnWorker(new KeyValueInfo(500,
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long methodEnd = System.currentTimeMillis();
        long costTime = methodEnd - methodStart;
        if (costTime > 1716205786996L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setInvalid(AdSlotManager instance, boolean z) {
        long methodStart = System.currentTimeMillis();
        instance.invalid = z;
        long methodEnd = System.currentTimeMillis();
        long costTime = methodEnd - methodStart;
        if (costTime > 1716205786996L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static String getSlotName(AdSlotManager instance) {
        long methodStart = System.currentTimeMillis();
        String str = instance.adId;
        long methodEnd = System.currentTimeMillis();
        long costTime = methodEnd - methodStart;
        if (costTime > 1716205786996L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static Handler getMainHandler(AdSlotManager instance) {
        long methodStart = System.currentTimeMillis();
        Handler handler = instance.mainHandler;
        long methodEnd = System.currentTimeMillis();
        long costTime = methodEnd - methodStart;
        if (costTime > 1716205786996L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

}
