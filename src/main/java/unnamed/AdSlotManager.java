/*
 * Drives ad requests and display for one ad position, whose id the constructor takes from the
 * TextHolder value either directly or through AdConfigCenter. Entry methods such as
 * restartLoading, setConfig, setLoader or setPositionConfig clear the flags word, set their own
 * bits and call loadAd(). loadAd() tries pooled or handed-in loaders first and otherwise sends a
 * ConfigManager request carrying an AdFailureHandler. That handler's onConfigLoaded starts a
 * loader or builds the adConfig4 chain, then posts a delayed reset that cancelPending removes once
 * the chain callback reports. Display runs through loadAdAsync or requestAd(Activity, int), and
 * every path shares the per-key AdRecord state in configCache.
 */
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
import android.app.Activity;
import android.text.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import android.os.Looper;

public class AdSlotManager {

    /**
     * Key under which pooled loaders for this manager are stored and looked up. loadAd's flag-1
     * branch and onConfigLoaded set it to getUnitId(), or to the position type text under flags 64
     * and 1024. selectAdLoader sets it to the key of the pool its chosen loader came from.
     * notifyResult, getAdProvider and the loader hand-back in onAdLoaded all read it, so it must
     * be set before those run.
     */
    public String adPosition;

    /**
     * Ad position id copied from the position config's getVAdPosId(). getUnitId falls back to
     * positionId while this is empty. The flag-1 paths also use it as the AdCache request key.
     */
    private String adId;
    /**
     * destroy() sets this to null, so code after destroy must not rely on it; cloneManager
     * replaces a null context with the application.
     */
    private Context context;
    /**
     * Created in the constructor for positionId and never replaced. Request timing, strategy
     * binding and failure reporting all go through it.
     */
    private final AdRequestManager reporter;

    /**
     * Holder stored by setListener; dispatchResponse reads its item to decide between the
     * config-loaded and config-failed routes.
     */
    private BottomAdItemHolder listener;

    /**
     * Show parameters for this slot. loadAdAsync replaces it only when given a non-null container,
     * destroy() sets it to null, and cloneManager resets it before handing the same object to the
     * new manager.
     */
    private AdSlotState configProvider;

    /**
     * Either the TextHolder value itself or the id AdConfigCenter maps it to; it is final and is
     * the key for config lookups and reports.
     */
    private final String positionId;

    /**
     * When true, AdFailureHandler.onConfigLoaded ignores results and registerForAds skips
     * AdCache.failAll. loadAd(Activity, int, PositionConfigBean) treats it, together with an
     * active loader, as a request to show that loader again. onConfigLoaded sets it back to false
     * once a chain is built.
     */
    private boolean cancelled;
    /**
     * Value handed to setPositionConfig as expiredTime; dispatchResult writes it into the slot
     * state's count instead of the current uptime.
     */
    private long elapsedTime;
    /**
     * Set to true by cancelPending and by startLoad, and startLoad also sets it on the manager
     * owning a reused loader; isLoadFlag reports it.
     */
    private boolean active;
    /**
     * Uptime stamp of the latest loadAd() pass. setPositionConfig overwrites it with its
     * startTime, and this survives because the flag-64 branch returns before loadAd reassigns it.
     * The mask-4 and flag-64 reports read it through getLoadStartTime as their sequence.
     */
    private long loadStartTime;

    /**
     * Volatile because chain callbacks and callers may run on different threads. loadAd() clears
     * it, and onAdFailed sets it to true only for one specific error message.
     */
    public volatile boolean isRunning;

    /**
     * High-ecpm config item handed to setPositionConfig. dispatchResult routes it to
     * AdFailureHandler, and getBidLimitEcpm reads its limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    public AdSlotManager(Context context, @NonNull TextHolder config) {
        // Delegates to the four-argument constructor with no show state and no listener, so only
        // the listeners added later through addListener receive events besides the chain itself.
        this(context, config, null, null);
    }

    /**
     * Runs on the main thread after postInit (the flag-1024 path of loadAd). Without a holder or
     * item it fails the request through adCallback; otherwise it feeds the holder's item into the
     * same AdFailureHandler path that a ConfigManager result would take.
     */
    private void dispatchResponse() {
        long methodStart = System.currentTimeMillis();
        Logger.debug(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (listener != null && listener.getItem() != null) {
            // The report snapshot string keys the slot state, and the same key goes to
            // AdFailureHandler so that its onConfigFailed and onConfigLoaded read back the stamp
            // written on the next line.
            String requestKey = ReportUploader.getSnapshot();
            // Stamps the current uptime as the request start; onConfigFailed subtracts it to
            // compute requestCostTime, and onConfigLoaded reports it as the last fill time.
            getSlotState(requestKey).setCount(SystemClock.uptimeMillis());
            if (listener.getItem().isSuccess()) {
                new AdFailureHandler(this, requestKey).onConfigLoaded(listener.getItem());
            } else {
                // A failed item is reported with code -1 and the item's own error message,
                // matching what dispatchResult does for the high-ecpm item.
                new AdFailureHandler(this, requestKey).onConfigFailed(-1,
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

    /**
     * Static bridge that AdFailureHandler calls after a chain is built. Despite its name it runs
     * reportChainState, which stores the chain kind name in the slot state for str.
     */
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

    /**
     * Collects up to three candidates from the primary, tertiary and queue pools and picks one by
     * priority with pickBetterLoader. The boolean z means peek only: when false the chosen loader
     * is marked used. The primary pool is keyed by getRequestCountText(), the tertiary by
     * getRetryCount() plus position key and ad unit id, and the queue by getUnitId(). Callers are
     * loadAd() (flag 1 and mask 128) and AdFailureHandler.onConfigLoaded. A null result makes them
     * fall through to a regular request.
     */
    private AdLoader selectAdLoader(PositionConfigBean layoutItem, boolean z) {
        long methodStart = System.currentTimeMillis();
        String adUnitId = getUnitId();
        String adKey1 = getRequestCountText();
        String adKey2 = getRetryCount();
        AdSlotState config = getShowParams();
        // Expired show parameters switch off the primary pool for this call, although the tertiary
        // and queue pools are still consulted.
        boolean z2 = config != null && config.isExpired();
        AdLoader primaryLoader = null;
        // The primary pool is read only when the show parameters are not expired and
        // AdPositionCache allows this position for the config.
        if (!z2 && AdPositionCache.getInstance().isPositionAllowed(positionId, layoutItem)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            primaryLoader = AdLoaderPool.getPrimaryFactory().getLoader(adKey1, false);
            if (primaryLoader != null) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSourceName());
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getEcpm());
            } else {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When the primary pool has nothing, a preload is asked for under the same key so
                // that a later call can find one.
                AdPositionCache.getInstance().preloadPosition(adKey1);
            }
        } else {
            if (z2) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The tertiary pool is queried in every case. isAlternativeLoader uses adUnitId instead of
        // the position key, and it decides below whether a tertiary-only result may be returned.
        AdLoader tertiaryLoader = AdLoaderPool.getTertiaryFactory().obtainAd(adKey2, getPositionKey(), getAdUnitId(), false);
        boolean isAlternativeLoader = AdLoaderPool.getTertiaryFactory().isCached(adUnitId, adKey2);
        if (tertiaryLoader != null) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tertiaryLoader.getSourceName());
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tertiaryLoader.getEcpm());
        } else {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader queueLoader = null;
        // The queue pool takes part only when the position config enables caching.
        if (layoutItem.isEnableCache()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            queueLoader = AdLoaderPool.getQueueFactory().getAdLoaderByKey(adUnitId);
            if (queueLoader != null) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueLoader.getSourceName());
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueLoader.getEcpm());
            } else {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Order matters because pickBetterLoader keeps its first argument on a tie. Example:
        // primary 5 against tertiary 5 gives primary, and the queue loader is then compared first
        // against that winner. So with queue 5 the queue loader wins, while a tertiary 7 would
        // beat a queue 5.
        AdLoader pickLoader = pickBetterLoader(primaryLoader, tertiaryLoader);
        // Example with primary 3, tertiary 7 and queue 7: the first pick gives tertiary because 3
        // >= 7 is false, and this pick gives queue because 7 >= 7 is true.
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
            // The peek calls (loadAd's mask-128 branch and the matching check in onConfigLoaded)
            // pass true so that the loader stays unused in its pool.
            if (!z) {
                pickLoader.markUsed();
            }

            // adPosition follows the pool the winner came from, so later notifyResult and pool
            // hand-backs use that same key.
            if (pickLoader.isPrimaryCache()) {
                adPosition = adKey1;
            } else if (pickLoader.isTertiaryCache()) {
                adPosition = adKey2;
            } else {
                adPosition = adUnitId;
            }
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

    /**
     * Runs on the main thread through refreshAsync. Setting busy first makes isBusy() true, so
     * loadAd(), showAd, both requestAd overloads and AdFailureHandler stop acting. busy is set
     * nowhere else, so the manager is not reused after this; cloneManager builds a replacement.
     * After that it detaches the primary listener and may release the active loader. Finally it
     * clears context and configProvider.
     */
    private void destroy() {
        long methodStart = System.currentTimeMillis();
        Logger.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.busy.set(true);
        if (this.adCallback != null) {
            this.adCallback.setPrimaryListener(null);
        }
        AdLoader loader = getActiveLoader();
        if (loader != null) {
            // The active loader is left alone when AdCache refuses canRequest for this manager,
            // and it is also kept when the loader itself reports that it cannot be released.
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

    /**
     * Despite its name this writes adPositionTypeName and returns the value given; onConfigLoaded
     * passes bean.getAdPositionTypeName().
     */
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

    /**
     * Returns adPositionTypeName, not the adPosition field; the instance getAdPosition() calls
     * this too, and findBestLoader uses the result as its pool lookup key.
     */
    public static String getAdPosition(AdSlotManager instance) {
        long methodStart = System.currentTimeMillis();
        String str = instance.adPositionTypeName;
        long methodEnd = System.currentTimeMillis();
        long costTime = methodEnd - methodStart;
        if (costTime > 1716205786996L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes adPositionType, the number whose text form keys the primary and tertiary pools; the
     * return value is the one given.
     */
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


    /**
     * Per-key slot records, created lazily by getSlotState. Keys are report snapshots, event names
     * and slot ids, so one manager can hold many records.
     */
    private final Map<String, AdRecord> configCache = new ConcurrentHashMap<>();
    /**
     * Set to true once a loader is handed to the screen in loadAd(Activity, int,
     * PositionConfigBean). From then on getActiveLoader falls back to findBestLoader when the
     * chain yields nothing usable, and isReady reports this value.
     */
    private boolean displayed = false;

    /**
     * Log prefix built from a constant and positionId; setCurrentKey can replace it, and requestAd
     * passes it to the chain as adTag.
     */
    private String logTag;
    /**
     * Set to true by the chain callback's onAdClosed. requestAd(String, PositionConfigBean) reads
     * it to skip the debug warning about a live previous loader, then clears it.
     */
    private boolean invalid;
    private String adPositionTypeName;
    /**
     * TextHolder given to the constructor. It is passed to AdChainFactory as the chain callback
     * and reused by cloneManager.
     */
    private TextHolder adConfig;
    private AdRecord adRecord;
    /**
     * Debug-only text log built by appendLog and read by getLogText; it is created on first use.
     */
    private StringBuilder logBuilder;

    @Deprecated
    public static final String logTag2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Numeric position type from config; its decimal text keys the primary and tertiary pools, and
     * getStatus returns it directly.
     */
    private int adPositionType;

    private String adScene;
    /**
     * Callback chain built by startRequest during construction. Every load result and failure of
     * this manager passes through its overrides before reaching the listeners.
     */
    private AdListenerChain adCallback;

    /**
     * Pool chosen lazily by getAdProvider. Once set it is returned as is, so flags or adPosition
     * changing later do not move this manager to another pool.
     */
    private AdLoaderPool cachedProvider;
    private AdLoader currentLoader;
    /**
     * Loader most recently shown through loadAd(Activity, int, PositionConfigBean). showLoadedAd
     * attaches it to the chain, and loadAd(String) prefers it when it belongs to the event's
     * position and bids higher.
     */
    private AdLoader cachedLoader = null;
	/**
	 * Extra listeners registered through addListener and handed to the callback chain together
	 * with the constructor's listener; the CopyOnWriteArrayList lets them be added while callbacks
	 * iterate.
	 */
	private List<AdListener3> listeners = new CopyOnWriteArrayList<>();

    private long lastCheckTime;

    public static long timeoutMillis = 5000L;

    private long lastRequestTime;
    /**
     * Guard that lets one request pass loadAd's flag-1 branch at a time. cancelPending (from
     * onAdLoaded or onAdFailed) and registerForAds (from the delayed reset) set it back to false,
     * and onLoadTimeout checks it to report a stalled request.
     */
    private final AtomicBoolean isTimeout;
    /**
     * Set only by destroy(); isBusy() reads it, and nearly every entry path returns early while it
     * is set.
     */
    private final AtomicBoolean busy = new AtomicBoolean();
    /**
     * Bitmask of request modes. Most entry methods call resetState and then addFlags, and hasFlag
     * tests it. The FLAG_* constants list which entry sets which bit.
     */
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

    /**
     * Reached through preloadAd. The reporter is told to load first, and when a request is still
     * guarded by isTimeout, a KeyValueInfo with code 500 is posted to reportRequest on the main
     * thread.
     */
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

    /**
     * Static bridge used by the callback chain's onAdClosed override; returns the value given.
     */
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

    /**
     * Returns adId; AdFailureHandler uses it as the AdCache request key in the flag-1 path.
     */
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

    /**
     * Gives AdFailureHandler the handler it clears and then uses to post the delayed resetAdState.
     */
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

    /**
     * Bit 512, checked by isMaskSet512 and set by applyFlags512 and reinitForLoad.
     */
    private static final int FLAG_512 = 512;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private boolean shown;
    /**
     * Result listener installed by requestAd(Activity, int) while the position config is not yet
     * cached. AdFailureHandler forwards each config result to it before doing its own work, which
     * is how a waiting show request continues.
     */
    private AdConfig4 adConfig3;

    /**
     * Head of the current loader chain. requestAd(String, PositionConfigBean) builds it, while
     * startLoad and startLoadWithoutSource create it from a single loader. Walking getParent()
     * from it visits every node, which isChainReady, countChain and reportChainState rely on.
     */
    private AdChainNode adConfig4;
    /**
     * Loader handed to setLoader. loadAd's flag-8 branch and onConfigLoaded launch it without a
     * pool lookup; the static getCachedLoader returns it.
     */
    private AdLoader cachedLoader2;

    //--------------------------------加载和选择广告------------------------------------

    private void showLoadedAd(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // The local copy keeps one loader through the checks, although the lines below read the
        // field again.
        AdLoader cachedLoader = this.cachedLoader;
        AdChainNode adConfig4;
        if (cachedLoader != null && (adConfig4 = this.adConfig4) != null) {
            // Attaches the shown loader to the current chain and then stores its position in that
            // chain as its index. This runs after a show when the slot state is enabled, and after
            // loadAd(String) has reported.
            cachedLoader.setChain(adConfig4);
            if (this.cachedLoader.getChain() != null) {
                AdLoader loader = this.cachedLoader;
                loader.setIndex(loader.getChain().indexOf(loader));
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
     * 取 getPriority() 较大的加载器，相等时取第一个
     */
    private AdLoader pickBetterLoader(AdLoader adLoader2, AdLoader cachedLoader) {
        // Both arguments null gives null and a single null gives the other. Because the comparison
        // uses >=, the first argument wins a tie, so callers pass first the candidate that should
        // win ties.
        long startTime = System.currentTimeMillis();
        AdLoader result;
        // 0. 空值检查
        if (cachedLoader == null)
            result = adLoader2;
        else if (adLoader2 == null)
            result = cachedLoader;
        else
            result = adLoader2.getPriority() >= cachedLoader.getPriority() ? adLoader2 : cachedLoader;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786996L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static bridge through which AdFailureHandler.onConfigLoaded builds the loader chain.
     */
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
        // Removing every callback also drops the delayed resetAdState that onConfigLoaded posted,
        // so once the chain reports loaded or failed, the reset timer no longer fires.
        mainHandler.removeCallbacksAndMessages(null);
        // Clearing the guard lets the next loadAd() pass its single-request check.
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
        // A destroyed manager shows nothing. Without a chain the call also does nothing, so
        // loadAdAsync has no effect before a chain exists.
        if (!isBusy()) {
            AdChainNode adConfig4 = this.adConfig4;
            if (adConfig4 != null) {
                // The request time is stamped with the chain's slot id before the chain is asked
                // to show, so the reporter has it when show events arrive.
                reporter.markRequestTime(this, positionId, adConfig4.getSlotId());
                ReportUploader.reportKeyValue(positionId, this.adConfig4.getSlotId());
                this.adConfig4.showAd(activity, i);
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
        // Returns cachedLoader2, the loader given to setLoader, not the last shown loader that the
        // instance getCachedLoader() returns.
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
                    new byte[]{}) + adLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getAdType()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.isBidding()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getPriority()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getWeight()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.isLoaded()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adScene);
        }

        // 3. 按广告位创建两种加载器
        String adPos = getAdPosition();
        AdLoader adLoader3;
        AdLoader adLoader2;
        // getAdPosition() returns the type name, which is null until a position config has been
        // applied. In that case neither pool lookup runs and only the selector candidate remains.
        if (adPos != null) {
            // Level 0 and level 1 are two separate lookups in the provider pool for the same type
            // name and ad scene.
            adLoader2 = createLoader(adPos, adScene, 0);
            if (adLoader2 != null) {
                Logger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getSourceName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.getPositionId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.getAdType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.isBidding()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.getPriority()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.getWeight()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.isLoaded()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adScene);
            }

            adLoader3 = createLoader(adPos, adScene, 1);
            if (adLoader3 != null) {
                Logger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader3.getSourceName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader3.getPositionId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader3.getAdType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader3.isBidding()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader3.getPriority()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader3.getWeight()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader3.isLoaded()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adScene);
            }
        } else {
            adLoader3 = null;
            adLoader2 = null;
        }

        // 4. 比较各加载器的 getPriority()，选更高者
        if (adLoader3 == null || adLoader2 != null && adLoader2.getPriority() > adLoader3.getPriority()) {
            adLoader3 = adLoader2;
        }
        // The pool winner replaces the selector result unless the selector's priority is strictly
        // higher. Example: selector 5 against pool 7 gives the pool loader, 7 against 7 also gives
        // the pool loader, and 8 against 7 keeps the selector's.
        if (adLoader3 != null && (adLoader == null || !(adLoader.getPriority() > adLoader3.getPriority()))) {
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
        // The report always runs on the main thread, even when a chain callback arrives on another
        // thread.
        ThreadHelper.postToMainThread(() -> reportRequest(shBean));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786995L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Single-bit flag values, each tested through an isFlag or isMask accessor. 1 is set by
     * restartLoading, 2 by refreshLoad and by applyFlags128, 256, 512 and 2048, and 4 by
     * setConfig. 8 comes from setLoader, 16 from applyMask16 and 32 from applyFlags32,
     * reinitForLoad and clearCache. 64 is setPositionConfig's bit, 128 is applyFlags128's, 256 is
     * applyFlags256's and clearCache's, 512 is applyFlags512's and reinitForLoad's, 1024 is
     * setListener's and 2048 is applyFlags2048's.
     */
    private static final int FLAG_256 = 256;
    private static final int FLAG_8 = 0x0008;
    private static final int FLAG_1 = 1;
    private static final int FLAG_16 = 16;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_4 = 4;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_128 = 128;
    private static final int FLAG_2 = 2;
    private static final int FLAG_64 = 64;
    private static final int FLAG_32 = 32;
    public static long loadTimeoutMs = 5000L;
    private String snapshot;
    private boolean loadFinished = false;

    /**
     * Starts an ad request for this position, reusing a ready or preloaded loader when one is available.
     */
    private void loadAd() {
        long startTime = System.currentTimeMillis();
        // Before the app bootstrap is initialised no request is attempted, and the caller gets an
        // immediate failure.
        if (!AppBootstrap.isInitialized()) {
            AdListenerChain ac = adCallback;
            if (ac != null) {
                ac.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716205786995L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A destroyed manager logs and stops. Otherwise both run markers are cleared so this pass
        // starts fresh.
        if (isBusy()) {
            Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716205786995L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            isRunning = false;
            loadFinished = false;
        }
        GlobalConfig gcs = AdConfigCache.loadSourceConfigs();
        // Positions listed in the global source configs are refused before any pool or network
        // work, with a failure sent to the callback.
        List<String> excludedList = gcs != null ? gcs.sourceIds : null;
        if (excludedList != null && excludedList.size() > 0) {
            if (excludedList.contains(positionId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdListenerChain ac = adCallback;
                if (ac != null) {
                    ac.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716205786995L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // The reporter is reset before any branch, so every branch below starts from clean request
        // state.
        reporter.reset();
        // The high-ecpm item from setPositionConfig is replayed on a background task and then
        // posted to the main thread as dispatchResult; no pool or network request is made.
        if (isFlag64Set()) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            ThreadHelper.executeTask(AdSlotManager.this::postResult);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716205786995L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The holder item from setListener follows the same two-hop route, ending in
        // dispatchResponse on the main thread.
        if (isFlag1024Set()) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    AdSlotManager.this.postInit();
                }
            };
            ThreadHelper.executeTask(runnable);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716205786995L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loadStartTime = SystemClock.uptimeMillis();
        // The position config may not be cached yet; then the bid strategy falls back to 0, the
        // shortcut branches skip their pool work, and the regular request at the end runs.
        PositionConfigBean pcb = AdConfigCache.getPositionConfig(positionId);
        int autoPolicy = pcb != null ? pcb.getBidStrategyType() : 0;
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + Settings2.nameOf(autoPolicy));
        // This snapshot label keys the slot state for this request and goes to AdFailureHandler,
        // so every report of one request shares it.
        String labelStr = ReportUploader.getSnapshot();
        snapshot = labelStr;

        // Flag 1 (restartLoading): reuse a live chain loader or a pooled loader when possible, and
        // otherwise drop through to the request at the end.
        if (isFlag1Set()) {
            AdPositionConfig event = new AdPositionConfig();
            event.setPositionId(positionId);
            event.setSnapshot(labelStr);
            ReportUploader.uploadSummaryInfo(event);
            if (pcb != null) {
                adId = pcb.getVAdPosId();
                adPositionType = pcb.getAdPositionType();
                adPositionTypeName = pcb.getAdPositionTypeName();
                reporter.bindPositionConfig(pcb, labelStr);
                adPosition = getUnitId();

                if (!TextUtils.isEmpty(adId)) {
                    // A true result from AdCache.addRequest under adId ends this call without
                    // starting a load; a false result continues to the guarded section below.
                    if (AdCache.getInstance().addRequest(adId, this)) {
                        Logger.verbose(logTag, positionId + " " + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        if ((endTime - startTime) > 1716205786995L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        Logger.verbose(logTag, positionId + " " + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // only one request may pass this point
            if (!isTimeout.compareAndSet(false, true)) {
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716205786995L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // While part of the chain is still unsettled, an active loader that is available, not
            // expired and not below the bid limit is reported as loaded immediately instead of
            // starting again.
            if (!isChainReady()) {
                AdLoader loader = getActiveLoader();
                if (loader != null && !loader.isUnavailable() && !isBelowBidLimit(pcb, loader) && !loader.isExpired()) {
                    Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adCallback != null) adCallback.onAdLoaded();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1716205786995L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // The show parameters' ad id (null without parameters) goes to the reporter's failure
            // handling before a pooled loader is tried.
            String lastShowId = getShowParams() != null ? getShowParams().getAdId() : null;
            reporter.handleFailure(lastShowId);
            if (pcb != null) {
                adId = pcb.getVAdPosId();
                adPositionType = pcb.getAdPositionType();
                adPositionTypeName = pcb.getAdPositionTypeName();
                // Passing false marks the chosen loader used so another request cannot take it.
                AdLoader loader = selectAdLoader(pcb, false);
                if (loader != null && !isBelowBidLimit(pcb, loader)) {
                    startLoad(pcb, loader, labelStr);
                    // Unless the bid strategy is in state one, a position request is still sent
                    // after starting the pooled loader. This request carries no AdFailureHandler
                    // component, unlike the one at the end.
                    if (!Settings2.isStateOne(autoPolicy)) {
                        Settings2 request = Settings2.builder().setTitle(configKey)
                                .setKey(positionId)
                                .setLabel(labelStr)
                                .setWeight(getBidPrice())
                                .setCount(getBlockReason())
                                .setPriority(autoPolicy)
                                .build();
                        ConfigManager.getInstance(context).loadPosition(request);
                    }
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1716205786995L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }


        // Flag 8 (setLoader): with a cached config the handed-in loader is started at once. The
        // branch returns even when no loader was given; without a config it drops through to the
        // regular request.
        if (isFlag8Set()) {
            if (pcb != null) {
                adId = pcb.getVAdPosId();
                adPositionType = pcb.getAdPositionType();
                adPositionTypeName = pcb.getAdPositionTypeName();
                adPosition = getUnitId();

                AdLoader loader = cachedLoader2;
                if (loader != null) {
                    startLoadWithoutSource(pcb, loader);
                    Logger.verbose(logTag, positionId + " " + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716205786995L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Mask 128: a peek that leaves the pooled loader unused and only announces loaded when one
        // passes the bid limit; otherwise the regular request follows.
        if (isMaskSet128()) {
            if (pcb != null) {
                adId = pcb.getVAdPosId();
                AdLoader loader = selectAdLoader(pcb, true);
                if (loader != null && !isBelowBidLimit(pcb, loader)) {
                    Logger.debug(logTag, positionId + " " + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reporter.bindAutoStrategy(pcb);
                    if (adCallback != null) adCallback.onAdLoaded();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1716205786995L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        // none of the shortcuts applied: start a regular request
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stamps the request start under the snapshot label; AdFailureHandler reads it back as the
        // start of its cost time and as the last fill time.
        getSlotState(labelStr).setCount(SystemClock.uptimeMillis());
        // The request carries a new AdFailureHandler for this label as its component, and that
        // handler's onConfigLoaded and onConfigFailed continue the flow. The enabled flag is true
        // only when show parameters exist and report rewarded.
        Settings2 request = Settings2.builder().setTitle(configKey)
                .setKey(positionId)
                .setLabel(labelStr)
                .setWeight(getBidPrice())
                .setCount(getBlockReason())
                .setPriority(autoPolicy)
                .setComponent(new AdFailureHandler(this, labelStr))
                .setEnabled(configProvider != null && configProvider.isRewarded())
                .build();
        ConfigManager.getInstance(context).loadPosition(request);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786996L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	/**
	 * Record handed to setConfig. getBidPrice reads its price, and the mask-4 branches of
	 * loadAd(String) read its label, title, price, code and serial number. setConfig is the only
	 * entry that sets bit 4 and it stores this record at the same time.
	 */
	private Record adConfig2;


	/**
	 * Starts a loader taken from a pool. The Card gathers owner, listener, context, show state,
	 * strategy id, position type and the label passed as modelId. AdLoadController.create then
	 * wraps it around the loader as the new adConfig4, and onReset on that controller is the last
	 * step.
	 */
	private void startLoad(PositionConfigBean cfg, AdLoader loader, String modelId) {
		long s = System.currentTimeMillis();

		// 1. 构建广告卡片
		Card card = new Card();
		card.setOwner(this);
		card.setSummary(positionId);
		card.setListener(adCallback);
		card.setContext(context);
		card.setParent(configProvider);
		card.setTitle2(cfg.getStgId());
		card.setSize(cfg.getAdPositionType());
		card.setUrl(modelId);
		// Resource type 0 maps to card position 0 and every other type to 1.
		card.setPosition(loader.getResourceType() == 0 ? 0 : 1);

		// A pooled loader may belong to another manager. That manager is marked active, and its
		// own flags decide how the loader's position config is labelled.
		AdSlotManager chained2 = loader.getSlotManager();
		if (chained2 != null) {
			chained2.active = true;
			// With neither bit 4 nor bit 64 set on the owning manager, only the host is set,
			// chosen by whether the config came from the local cache. With bit 64, the module and
			// position fields are copied from cfg instead. With bit 4 alone nothing is changed.
			if (!chained2.isMaskSet4() && !chained2.isFlag64Set()) {
				if (cfg.isLocalCacheConfig()) {
					loader.getAdPositionConfig().setHost(StringDecoder.decode(
							new byte[] {},
							new byte[] {}));
				} else {
					loader.getAdPositionConfig().setHost(StringDecoder.decode(
							new byte[] {},
							new byte[] {}));
				}
			} else if (chained2.isFlag64Set()) {
				loader.getAdPositionConfig().setPrefix(cfg.getModuleId());
				loader.getAdPositionConfig().setSummary(cfg.getModuleName());
				loader.getAdPositionConfig().setAdPosName(cfg.getAdPosName());
				loader.getAdPositionConfig().setAdPositionType(cfg.getAdPositionType());
				loader.getAdPositionConfig().setAdPositionTypeName(cfg.getAdPositionTypeName());
			}
		}

		// 2. 创建加载控制器 + 启动
		adConfig4 = AdLoadController.create(card, loader);
		active = true;
		appendLog(StringDecoder.decode(new byte[] {},
				new byte[] {}) + loader.getAdSource().getSourceName());
		appendLog(StringDecoder.decode(new byte[] {},
				new byte[] {}) + loader.getResourceType());
		appendLog(StringDecoder.decode(new byte[] {},
				new byte[] {}) + loader.getLoadState());
		appendLog(StringDecoder.decode(
				new byte[] {},
				new byte[] {}));
		appendLog(StringDecoder.decode(new byte[] {},
				new byte[] {}) + loader.getExtraInfo());

		// The reporter binds the auto strategy here, while startLoadWithoutSource binds the plain
		// strategy.
		reporter.bindAutoStrategy(cfg);
		adConfig4.onReset();
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * Called on a background task by loadAd's flag-64 branch; it hands dispatchResult to the main
	 * thread.
	 */
	private void postResult() {
		long s = System.currentTimeMillis();
		ThreadHelper.postToMainThread(() -> dispatchResult());
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * Same Card setup as startLoad but for a loader handed in directly. The url comes from the
	 * loader's own model id. The owning manager's flags and the active field are not touched.
	 */
	private void startLoadWithoutSource(PositionConfigBean cfg, AdLoader loader) {
		long s = System.currentTimeMillis();
		Card card = new Card();
		card.setOwner(this);
		card.setSummary(positionId);
		card.setListener(adCallback);
		card.setContext(context);
		card.setParent(configProvider);

		card.setTitle2(cfg.getStgId());
		card.setSize(cfg.getAdPositionType());
		card.setPosition(loader.getResourceType() == 0 ? 0 : 1);
		card.setUrl(loader.getModelId());

		adConfig4 = AdLoadController.create(card, loader);
		appendLog(StringDecoder.decode(new byte[] {},
				new byte[] {}) + loader.getAdSource().getSourceName());
		appendLog(StringDecoder.decode(new byte[] {},
				new byte[] {}) + loader.getResourceType());
		appendLog(StringDecoder.decode(new byte[] {},
				new byte[] {}) + loader.getLoadState());
		appendLog(StringDecoder.decode(
				new byte[] {},
				new byte[] {}));
		appendLog(StringDecoder.decode(new byte[] {},
				new byte[] {}) + loader.getExtraInfo());

		reporter.bindStrategy(cfg);
		adConfig4.onReset();
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * Called on a background task by loadAd's flag-1024 branch; it hands dispatchResponse to the
	 * main thread.
	 */
	private void postInit() {
		long s = System.currentTimeMillis();
		ThreadHelper.postToMainThread(() -> dispatchResponse());
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * Writes adId; onConfigLoaded calls it with bean.getVAdPosId().
	 */
	public static String setPositionKey2(AdSlotManager adSlotManager, String key) {
		long s = System.currentTimeMillis();
		adSlotManager.adId = key;
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return key;
	}

	/**
	 * Returns adConfig3, the result listener AdFailureHandler forwards to first.
	 */
	public static AdConfig4 getResultListener(AdSlotManager adSlotManager) {
		long s = System.currentTimeMillis();
		AdConfig4 adConfig3 = adSlotManager.adConfig3;
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return adConfig3;
	}

	public static AdRequestManager getAdReporter(AdSlotManager adSlotManager) {
		long s = System.currentTimeMillis();
		AdRequestManager reporter = adSlotManager.reporter;
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return reporter;
	}

	/**
	 * Walks the chain from its head through getParent() and classifies it by whether any node has
	 * two or more loaders and whether the head is an AdLoadController2. One of four names is
	 * stored in the slot state for key, and getSlotTag and loadAd(String) read it back.
	 */
	private void reportChainState(String key) {
		long s = System.currentTimeMillis();
		AdChainNode head = adConfig4;
		boolean waterfall = head instanceof AdLoadController2;

		// 遍历加载链，记录是否存在单个/多个加载器的节点
		boolean hasSingle = false, hasMulti = false;
		for (AdChainNode p = head; p != null; p = p.getParent()) {
			// Example: nodes with loader counts 1 and 3 set both flags and end the walk; only
			// hasMulti affects the chosen name, and hasSingle serves only to stop early.
			if (p.countLoaders() < 2)
				hasSingle = true;
			else
				hasMulti = true;
			if (hasSingle && hasMulti)
				break;
		}

		String name =
				(hasMulti) ? waterfall ? StringDecoder.decode(new byte[] {},
						new byte[] {})
						: StringDecoder.decode(new byte[] {},
								new byte[] {})
						: waterfall ? StringDecoder.decode(new byte[] {},
								new byte[] {})
								: StringDecoder.decode(new byte[] {},
										new byte[] {});

		getSlotState(key).setName(name);
		long e = System.currentTimeMillis();
        if (e - s > 1716205786995L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * 分发高价广告位配置结果；没有结果时通知加载失败。
	 */
	private void dispatchResult() {
		// The high-ecpm item is passed to onConfigLoaded as a position config. Before that, the
		// stored elapsedTime is written as the slot's start stamp in place of the current uptime.
		long s = System.currentTimeMillis();

		if (highEcpmItem != null) {
			String key = ReportUploader.getSnapshot();
			getSlotState(key).setCount(elapsedTime);
			if (highEcpmItem.isSuccess()) {
				new AdFailureHandler(this, key).onConfigLoaded(highEcpmItem);
			} else
				new AdFailureHandler(this, key).onConfigFailed(-1,
						highEcpmItem.errorMsg);
		} else {
			if (adCallback != null)
				adCallback.onAdFailed(StringDecoder.decode(new byte[] {},
						new byte[] {}));

		}
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * Returns displayed, true once a loader has been shown.
	 */
	public static boolean isReady(AdSlotManager adSlotManager) {
		long s = System.currentTimeMillis();
		boolean displayed = adSlotManager.displayed;
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return displayed;
	}

	public static boolean isCancelled(AdSlotManager adSlotManager) {
		long s = System.currentTimeMillis();
		boolean cancelled = adSlotManager.cancelled;
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return cancelled;
	}

	/**
	 * Returns positionId; reports and AdFailureHandler use it as the position code.
	 */
	public static String getPositionCode(AdSlotManager adSlotManager) {
		long s = System.currentTimeMillis();
		String positionId = adSlotManager.positionId;
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return positionId;
	}

	/**
	 * Static bridge through which onConfigLoaded's flag-8 branch starts the handed-in loader.
	 */
	public static void launchLoad(AdSlotManager adSlotManager, PositionConfigBean positionConfigBean, AdLoader loader) {
			long s = System.currentTimeMillis();
		adSlotManager.startLoadWithoutSource(positionConfigBean, loader);
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * Static bridge through which the chain callback's onAdLoaded and onAdFailed clear pending
	 * timers and the request guard.
	 */
	public static void runDeferredSetup(AdSlotManager adSlotManager) {
		long s = System.currentTimeMillis();
		adSlotManager.cancelPending();
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * Runs when the delayed reset from onConfigLoaded fires, that is, when the chain has neither
	 * loaded nor failed within its expire time. The request guard is released, and unless the
	 * manager is cancelled, every AdCache request for it is failed.
	 */
	private void registerForAds() {
		long s = System.currentTimeMillis();
		isTimeout.compareAndSet(true, false);
		if (!cancelled)
			AdCache.getInstance().failAll(this);
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * Static bridge through which onConfigLoaded's flag-1 branch starts a pooled loader.
	 */
	public static void beginLoad(AdSlotManager adSlotManager, PositionConfigBean positionConfigBean, AdLoader loader,
			String str) {
			long s = System.currentTimeMillis();
		adSlotManager.startLoad(positionConfigBean, loader, str);
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * 组装广告位信息并上报事件。
	 */
	private void reportAdPosition(PositionConfigBean cfg, int mode) {
			// Builds the failure report for loadAd(Activity, int, PositionConfigBean) when no
			// usable loader was found. Show-state fields are added when present, and position
			// fields come from cfg or, when cfg is null, from the cached config. The event is
			// reported under code 701 with the reporter's state.
			long s = System.currentTimeMillis();
		AdPositionConfig cfg1 = new AdPositionConfig();
		AdSlotState provider = configProvider;
		if (provider != null) {
			cfg1.setAdId(provider.getAdId());
			cfg1.setPositionId(positionId);
			cfg1.setAuthor(configProvider.getAdId());
			cfg1.setPayload(configProvider.getJson());

		}

		if (cfg == null) {
			cfg = AdConfigCache.getPositionConfig(positionId);

		}
		if (cfg != null) {
			cfg1.setCpAdPosId(cfg.getCpAdPosId());
			cfg1.setVAdPosId(cfg.getVAdPosId());
			cfg1.setVadPosName(cfg.getVadPosName());
			cfg1.setAdPosName(cfg.getAdPosName());
			cfg1.setAdPositionType(cfg.getAdPositionType());
			cfg1.setAdPositionTypeName(cfg.getAdPositionTypeName());
			cfg1.setGroup(StringDecoder.decode(new byte[] {}, new byte[] {}));
			// The caller's mode (the UI theme) is carried as decimal text in the target field.
			cfg1.setTarget(String.valueOf(mode));
			cfg1.setHost(StringDecoder.decode(new byte[] {}, new byte[] {}));
			cfg1.setStgId(cfg.getStgId());
			cfg1.setNote(cfg.getStgName());
			cfg1.setSubtitle2(cfg.getCrowdId());
			cfg1.setPrefix(cfg.getModuleId());
			cfg1.setSummary(cfg.getModuleName());
			cfg1.setPriority2(cfg.getEcpmLimit());
			cfg1.setAdScene(adScene);
		}

		ReportUploader.reportEvent(cfg1, fetchResultState(), 701,
				StringDecoder.decode(new byte[] {}, new byte[] {}));
			long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	private void reportRequest(KeyValueInfo meta) {
			long s = System.currentTimeMillis();
		// getActiveLoader may fall back to findBestLoader once an ad has been displayed, so the
		// reported loader can come from a pool rather than the chain.
		reporter.handleLoadResult(this, getActiveLoader(), meta);

		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	private void addFlags(int code) {
			long s = System.currentTimeMillis();
		// Bits are only ever added here. Example: flags 2, then addFlags(128), gives 130, which
		// getFlagsBinary prints as 10000010.
		this.flags = flags | code;

			long e = System.currentTimeMillis();
        if (e - s > 1716205786995L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	private void fillReportStatus(AdPositionConfig params, ResponseInfo responseInfo) {
			long s = System.currentTimeMillis();
		// Level index by flags, in this order: bit 4 gives 3 and bit 64 gives 4. With bit 2 or 32,
		// bit 256 gives 1, bit 512 or 2048 gives 2, and anything else gives 0. Example: clearCache
		// (256|32) gives 1, applyFlags512 (512|2) gives 2, and restartLoading (1) gives 0.
		params.setLlTag(responseInfo.getBody());

		if (isMaskSet4()) {
			params.setLevelIndex(3);
		} else if (isFlag64Set()) {
			params.setLevelIndex(4);
		} else if (isStateBitTwo() || isStateBitThirtyTwo()) {
			if (isFlag256Set()) {
				params.setLevelIndex(1);
			} else if (isMaskSet512()) {
				params.setLevelIndex(2);
			} else if (isMaskSet2048()) {
				params.setLevelIndex(2);
			} else {
				params.setLevelIndex(0);
			}
		} else {
			params.setLevelIndex(0);
		}
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * Static bridge used by the chain callback's loadAdWithParams to queue the report on the main
	 * thread.
	 */
	public static void applyResponse(AdSlotManager adSlotManager, KeyValueInfo meta) {
		long s = System.currentTimeMillis();
		adSlotManager.runOnWorker(meta);
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public static AdChainNode getAdChain(AdSlotManager adSlotManager) {
		long s = System.currentTimeMillis();
		AdChainNode loaderChain = adSlotManager.adConfig4;
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return loaderChain;
	}

    /**
     * Static bridge through which adConfig3's onConfigLoaded resumes the show request once the
     * config arrives.
     */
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

    /**
     * Static bridge to selectAdLoader; force is its peek-only argument.
     */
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
        // A config with neither an ad config nor a bid strategy builds no chain, and the old chain
        // is kept.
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
        if (this.adConfig4 != null) {
            if (AppBootstrap.isDebugEnabled()) {
                final AdLoader adLoader = getActiveLoader();
                if (adLoader != null && !adLoader.isDestroyed() && !invalid) {
                    Logger.error(logTag, StringFog.decode(new byte[]{}, new byte[]{}));
                    Logger.error(logTag, StringFog.decode(new byte[]{}, new byte[]{}));
                    // debug 模式下 toast 提示
                    ToastUtils.showShort(StringFog.decode(new byte[]{}, new byte[]{}));
                }
            }
            // The closed marker only suppresses the warning for the chain it belonged to, so it is
            // cleared for the next one.
            invalid = false;
            this.adConfig4.release();
        }
        final long offset = SystemClock.uptimeMillis() - lastRequestTime;
        // The chain is asked to bid when any of bits 64, 4, 32, 16 or 1024 is set; applyMask16
        // exists to add bit 16 before such a request.
        final boolean isBidStrategy = isFlag64Set() || isMaskSet4() || isStateBitThirtyTwo() || isMaskSet16() || isFlag1024Set();
        AdChainFactory.AdRequestParams adChainParams = new AdChainFactory.AdRequestParams();
        adChainParams.posName = s;
        adChainParams.adTag = logTag;
        adChainParams.useBidding = isBidStrategy;
        adChainParams.context = context;
        adChainParams.sourceConfig = this;
        adChainParams.positionConfig = mAdBean;
        adChainParams.callback = adConfig;
        adChainParams.requestTime = offset;
        // buildChain may return null. AdFailureHandler then sees no chain and reports failure
        // through reportFailureWithStats.
        this.adConfig4 = AdChainFactory.buildChain(adChainParams);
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

    /**
     * Builds a fresh manager from a used one, typically after destroy. It keeps the context, or
     * the application when that is null, and resets the old show state before handing the same
     * object over. The new manager starts with flags 0, no busy mark and no listener, so listeners
     * added with addListener are not carried over.
     */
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
        Logger.info(StringFog.decode(new byte[]{}, new byte[]{}), StringFog.decode(new byte[]{}, new byte[]{}) + positionId + StringFog.decode(new byte[]{}, new byte[]{}) + (adConfig4 != null) + StringFog.decode(new byte[]{}, new byte[]{}) + cancelled + StringFog.decode(new byte[]{}, new byte[]{}) + this);
        // With flags 0 no entry method has run, so there is nothing to show; a missing config or a
        // destroyed manager also ends the call.
        if (isBusy() || flags == 0 || positionConfig2 == null) {
            long endCallTime = System.currentTimeMillis();
            long callCost = endCallTime - startCallTime;
            if (callCost > 1716205786996L) {
                System.out.println(callCost + StringFog.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = getActiveLoader();
        // A cancelled manager with an active loader shows that loader again through the chain via
        // showAd2, without selecting a new one.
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
        // A missing or destroyed loader, or a bidding loader below the bid limit, sends the
        // request down the failure path at the end.
        final boolean needCallError = loader == null || loader.isDestroyed() || isBelowBidLimit(positionConfig2, loader);
        if (!needCallError) {
            Logger.info(StringFog.decode(new byte[]{}, new byte[]{}), StringFog.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringFog.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionId() + StringFog.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringFog.decode(new byte[]{}, new byte[]{}) + loader.isBidding() + StringFog.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringFog.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringFog.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + StringFog.decode(new byte[]{}, new byte[]{}) + adScene);
            if (loader.isBidding()) {
                // Bidding loaders are copied for this activity, scene and callback, and the copy
                // joins the current chain; a null copy also ends in the failure path.
                loader = loader.copy(activity, this, this.configProvider, this.adScene, this.adCallback);
                if (loader != null && this.adConfig4 != null) {
                    loader.setLoaderChain(this.adConfig4);
                }
            }
            if (loader != null) {
                reporter.markRequestTime(this, positionId, adScene);
                this.displayed = true;
                this.cachedLoader = loader;
                String reportKey;
                if (this.adConfig4 != null) {
                    reportKey = this.adConfig4.getSlotId();
                } else {
                    // Without a chain, the ad scene stands in as the report and slot-state key.
                    reportKey = getAdScene();
                }
                ReportUploader.reportKeyValue(positionId, reportKey);
                loader.show(activity, uiTheme);
                AdRecord state = getSlotState(reportKey);
                // showLoadedAd runs only when the slot state for the report key is already
                // enabled, which loadAd(String) sets after its report.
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
        // The failure is reported as an event and sent to the callback with code 701.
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
        // True only when every bit of the mask is set. Example: flags 6 (binary 110) with mask 2
        // gives true, and with mask 1 gives false.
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
        // cancel comes before destroy so the loader stops its work before its resources go; a null
        // loader is ignored.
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
        // Most entry methods call this first so the bits of an earlier mode do not mix with the
        // new one; applyMask16 adds without it.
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

    // Bits kept in flags
    private static final int FLAG_LOADER = 8;
    private static final int FLAG_SOURCE_LOG = 1;
    private static final int FLAG_BIT11 = 2048;
    private static final int FLAG_CONFIG = 4;
    private static final int FLAG_BIT10 = 1024;
    private static final int FLAG_BIT7 = 128;
    private static final int FLAG_BIT1 = 2;
    private static final int FLAG_PRIMARY_POOL = 64;
    private static final int FLAG_BIT5 = 32;


    private void clearFlags(int flags) {
        long startTime = System.currentTimeMillis();
        this.flags = this.flags & (~flags);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetAdState(AdSlotManager slotManager) {
        long startTime = System.currentTimeMillis();
        // Static bridge used by the runnable onConfigLoaded posts with a delay.
        slotManager.registerForAds();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adId as stored, possibly empty or null, unlike getUnitId which falls back to
     * positionId.
     */
    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String adId = this.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    public String getPositionKey() {
        long startTime = System.currentTimeMillis();
        String positionId = this.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public String getRequestCount() {
        long startTime = System.currentTimeMillis();
        // Example: type 3 gives "3"; before any config the field is 0, so the pool key is "0".
        String value = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // the primary pool's key: the same position-type text
    public String getRequestCountText() {
        return getRequestCount();
    }

    /**
     * Returns adPositionTypeName through the static getter, not the adPosition field; use
     * adPosition() for the pool key.
     */
    public String getAdPosition() {
        return getAdPosition(this);
    }

    public boolean isFlag1Set() {
        long startTime = System.currentTimeMillis();
        boolean set = hasFlag(FLAG_1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public boolean isFlag256Set() {
        long startTime = System.currentTimeMillis();
        boolean set = hasFlag(FLAG_256);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public boolean isFlag64Set() {
        long startTime = System.currentTimeMillis();
        boolean set = hasFlag(FLAG_64);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Switches the manager to bit 8 and stores the loader before loadAd(). With a cached config it
     * starts at once; otherwise onConfigLoaded launches it when the config arrives.
     */
    public void setLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        resetState();
        addFlags(8);
        cachedLoader2 = adLoader;
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Without a chain the answer is false; otherwise the chain decides whether the loader is its
     * current one.
     */
    public boolean tryAcceptLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdChainNode chain = adConfig4;
        if (chain != null) {
            boolean current = chain.isCurrentLoader(adLoader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786996L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return current;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public String getAdTag() {
        long startTime = System.currentTimeMillis();
        String logTag = this.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * No chain counts as ready. Otherwise every node reached through getParent() must report all
     * settled, and the first one that does not gives false.
     */
    public boolean isChainReady() {
        long startTime = System.currentTimeMillis();
        AdChainNode chain = adConfig4;
        if (chain == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786996L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        while (chain != null) {
            if (!chain.isAllSettled()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786996L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            chain = chain.getParent();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public BaseAdController getLoaderInfo() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        BaseAdController controller = loader != null ? loader.getAdController() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    /**
     * Switches the manager to bit 4 and stores the record before loadAd(), so getBidPrice and the
     * mask-4 reports see it during this request.
     */
    public void setConfig(Record record) {
        long startTime = System.currentTimeMillis();
        resetState();
        addFlags(4);
        adConfig2 = record;
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAd(Activity activity, int adPositionType) {
        long startTime = System.currentTimeMillis();
        // A destroyed manager, or one no entry method has prepared (flags 0), ignores show
        // requests.
        if (isBusy() || flags == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786996L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(positionId);
        if (positionConfigBean == null) {
            // Without a cached config the show waits: AdFailureHandler calls this listener first
            // when the config request finishes, and that resumes the show or fails the callback.
            adConfig3 = new AdConfig4() {

                @Override
                public void onConfigLoaded(PositionConfigBean config) {
                    long startTime = System.currentTimeMillis();
                    invokeLoadAd(AdSlotManager.this, activity, adPositionType, config);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205786993L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onConfigFailed(int code, String message) {
                    long startTime = System.currentTimeMillis();
                    if (getListener(AdSlotManager.this) != null) {
                        KeyValueInfo keyValueInfo = new KeyValueInfo();
                        keyValueInfo.setCode(code);
                        keyValueInfo.setMessage(message);
                        getListener(AdSlotManager.this).loadAdWithParams(keyValueInfo);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205786993L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // A cancelled manager receives no further config results, so the waiting request fails
            // at once with code 701.
            if (cancelled) {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                adConfig3.onConfigFailed(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            }
        } else {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            // With a cached config the show proceeds directly on the calling thread.
            loadAd(activity, adPositionType, positionConfigBean);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void requestAdWithCallback(Activity activity, AdSlotState slotState) {
        long startTime = System.currentTimeMillis();
        // The type -1 goes to the chain's showAd; the given show state replaces the stored one
        // only when not null.
        loadAdAsync(activity, -1, slotState);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getAdScene() {
        long startTime = System.currentTimeMillis();
        String adScene = this.adScene;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adScene;
    }

    public void startRequest(AdListener3 listener) {
        long startTime = System.currentTimeMillis();
        // Wraps the given listener and the listeners list. The overrides add this manager's
        // bookkeeping before or after the inherited behaviour.
        adCallback = new AdListenerChain(listener, listeners) {

            private void reportLoaderReady() {
                long startTime = System.currentTimeMillis();
                // Runs on the main thread after a release, handing the current active loader to
                // the reporter.
                getAdReporter(AdSlotManager.this).onLoaderReady(AdSlotManager.this, AdSlotManager.this.getActiveLoader());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void loadAdWithParams(KeyValueInfo keyValueInfo) {
                long startTime = System.currentTimeMillis();
                Logger2.logSource(getPositionCode(AdSlotManager.this), keyValueInfo);
                // Every load result is queued for reporting before the listeners see it.
                applyResponse(AdSlotManager.this, keyValueInfo);
                super.loadAdWithParams(keyValueInfo);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onAdReleased() {
                long startTime = System.currentTimeMillis();
                Logger2.logMessage(getPositionCode(AdSlotManager.this));
                ThreadHelper.postToMainThread(() -> {
                    reportLoaderReady();
                });
                super.onAdReleased();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                // The closed marker keeps requestAd(String, PositionConfigBean) from warning about
                // this loader when the next chain replaces it.
                setInvalid(AdSlotManager.this, true);
                super.onAdClosed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onAdFailed(String errorMessage) {
                long startTime = System.currentTimeMillis();
                Logger.debug(getLogTag(AdSlotManager.this), AdSlotManager.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdSlotManager.this.isFlag1Set()) {
                    Logger2.logAdPosition(getPositionCode(AdSlotManager.this), errorMessage);
                }
                // Clearing timers and the guard on failure keeps the delayed reset from failing
                // the request a second time.
                runDeferredSetup(AdSlotManager.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorMessage)) {
                    AdSlotManager.this.isRunning = true;
                }
                super.onAdFailed(errorMessage);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AdLoader activeLoader = AdSlotManager.this.getActiveLoader();
                Logger.debug(getLogTag(AdSlotManager.this), AdSlotManager.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (activeLoader != null ? activeLoader.getEcpm() : -1));
                // A bidding loader below the bid limit is turned into a failure here, so listeners
                // never get onAdLoaded for it.
                if (AdSlotManager.this.isBelowBidLimit(null, activeLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205786993L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (AdSlotManager.this.isFlag1Set()) {
                    Logger2.logLoader(getPositionCode(AdSlotManager.this), AdSlotManager.this.getActiveLoader());
                }

                runDeferredSetup(AdSlotManager.this);
                super.onAdLoaded();
                // After destroy, a loaded ad that is neither expired nor displayed and has a
                // nonzero cache count is put back into the primary pool (bit 64) or the queue
                // pool. It goes under adPosition, where selectAdLoader can find it later.
                if (AdSlotManager.this.isBusy() && activeLoader != null && !activeLoader.isExpired() && !activeLoader.isDisplayed() && activeLoader.getCacheCount() != 0) {
                    if (AdSlotManager.this.isFlag64Set()) {
                        AdLoaderPool.getPrimaryFactory().putLoader(AdSlotManager.this.adPosition, activeLoader);
                    } else {
                        AdLoaderPool.getQueueFactory().putAd(AdSlotManager.this.adPosition, activeLoader);
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addListener(AdListener3 listener) {
        long startTime = System.currentTimeMillis();
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts the nodes reached through getParent(), starting from getParent2() when the head is an
     * AdLoadController2. Example: a plain head with two parents gives 3. onConfigLoaded multiplies
     * the chain's expire time by this count to get the reset delay.
     */
    public int countChain() {
        long startTime = System.currentTimeMillis();
        int count = 0;
        AdChainNode iterator = adConfig4;
        if (iterator instanceof AdLoadController2) {
            iterator = ((AdLoadController2) iterator).getParent2();
        }
        while (iterator != null) {
            iterator = iterator.getParent();
            count++;
        }
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }


    public boolean isMaskSet128() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_128);
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Switches the manager to bits 512 and 32 and loads; fillReportStatus then gives level index
     * 2.
     */
    public void reinitForLoad() {
        long startTime = System.currentTimeMillis();
        resetState();
        addFlags(1 << 9);
        addFlags(1 << 5);
        loadAd();
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasLoadedAd() {
        long startTime = System.currentTimeMillis();
        boolean isRequestCompleted = getActiveLoader() != null && getActiveLoader().isRequestCompleted();
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isRequestCompleted;
    }

    @Deprecated
    public void applyAdConfig() {
        long startTime = System.currentTimeMillis();
        // Debug builds show a short toast before the reporter records an error for the show
        // state's ad id, or null without show state.
        if (AppBootstrap.isDebugEnabled()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        reporter.reportError(configProvider != null ? configProvider.getAdId() : null);
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int countLoadedAds(String slotId) {
        long startTime = System.currentTimeMillis();
        // Returns the slot's index, which incrementLoadCount raises by one per call.
        int count = getSlotState(slotId).getIndex();
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public void loadAdAsync(Activity activity, int type, AdSlotState container) {
        long startTime = System.currentTimeMillis();
        if (container != null) {
            configProvider = container;
        }
        // The show always runs on the main thread, even when called from elsewhere.
        ThreadHelper.postToMainThread(() -> showAd(activity, type));
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isMaskSet512() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_512);
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isNotBlocked() {
        long startTime = System.currentTimeMillis();
        // Without a chain or with an unsupported chain the answer is false; otherwise only the bid
        // limit of the active loader decides.
        if (adConfig4 != null) {
            if (adConfig4.isSupported()) {
                boolean notBlocked = !isBelowBidLimit(null, getActiveLoader());
                if (System.currentTimeMillis() - startTime > 1716205786996L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return notBlocked;
            }
            if (System.currentTimeMillis() - startTime > 1716205786996L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public AdRequestState fetchResultState() {
        long startTime = System.currentTimeMillis();
        AdRequestState resultState = reporter.getAdState();
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultState;
    }

    public void restartLoading() {
        long startTime = System.currentTimeMillis();
        Logger.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetState();
        // Switches the manager to bit 1, the pool-reuse mode of loadAd().
        addFlags(1);
        loadAd();
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void loadAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        loadAdAsync(activity, -1, null);
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLoaderPriority(String slotId, int priority) {
        long startTime = System.currentTimeMillis();
        AdRecord state = getSlotState(slotId);
        // The level set here is reported as the winner's index in loadAd(String).
        state.setLevel(priority);
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void preloadAd() {
        long startTime = System.currentTimeMillis();
        // Passes the active loader, although onLoadTimeout decides only from the reporter and the
        // request guard.
        onLoadTimeout(getActiveLoader());
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isMaskSet16() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_16);
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Double getBidPrice() {
        long startTime = System.currentTimeMillis();
        // Without a record from setConfig there is no price, and null goes into the request's
        // weight.
        if (this.adConfig2 == null) {
            if (System.currentTimeMillis() - startTime > 1716205786995L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double price = this.adConfig2.getPrice();
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    public void refreshLoad() {
        long startTime = System.currentTimeMillis();
        resetState();
        // Switches the manager to bit 2 alone, which leaves fillReportStatus at level index 0 and
        // getBlockReason at -1.
        addFlags(2);
        loadAd();
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void storeLoader(String cacheKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // May create the pool on first use, keyed by adPosition at that moment.
        getAdProvider().addLoader(cacheKey, loader);
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isMaskSet2048() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_2048);
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void applyMask16() {
        long startTime = System.currentTimeMillis();
        // Adds bit 16 without resetting the other flags and without loading; its only shown effect
        // is turning on bidding in the next requestAd(String, PositionConfigBean).
        addFlags(1 << 4);
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderPool getAdProvider() {
        long startTime = System.currentTimeMillis();
        if (this.cachedProvider != null) {
            if (System.currentTimeMillis() - startTime > 1716205786996L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this.cachedProvider;
        }

        // Pool kind by flags at the first call: bit 64 gives the primary pool, bit 1024 the
        // secondary pool, and anything else the auxiliary pool, each keyed by adPosition.
        if (isFlag64Set()) {
            this.cachedProvider = (AdLoaderPool) AdLoaderPool.newPrimaryPool(this.adPosition);
        } else if (isFlag1024Set()) {
            this.cachedProvider = (AdLoaderPool) AdLoaderPool.newSecondaryPool(this.adPosition);
        } else {
            this.cachedProvider = (AdLoaderPool) AdLoaderPool.newAuxiliaryPool(this.adPosition);
        }
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.cachedProvider;
    }

    public NativeAdBase getLoaderResult() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        if (loader != null) {
            NativeAdBase result = loader.getLoadResult();
            if (System.currentTimeMillis() - startTime > 1716205786996L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /** Whether the position has reached its show frequency limit (the slot then answers 509, not no-fill). */
    public boolean isLimited(String slotId) {
        // The frequency check is keyed by positionId.
        return !AdFrequencyController.getInstance().isAllowed(getPositionKey());
    }

    public boolean isSlotReady(String slotId) {
        long startTime = System.currentTimeMillis();
        boolean ready = getSlotState(slotId).isDone();
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public AdLoader getActiveLoader() {
        long startTime = System.currentTimeMillis();
        // The chain supplies the first choice; without a chain there is none.
        AdLoader loader = adConfig4 != null ? adConfig4.pollLoader() : null;

        if (loader != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadStatus()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig4.getSlotId()
            );
        }

        // After a show, a missing or invalid chain loader is replaced by findBestLoader's pick, so
        // callers like reportRequest and notifyAdClosed can get a pooled loader.
        if (displayed && (loader == null || loader.isInvalid())) {
            loader = findBestLoader();
        }
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public boolean isMaskSet4() {
        long startTime = System.currentTimeMillis();
        // Tests the same bit 4 as isFlag4Set.
        boolean result = hasFlag(FLAG_4);
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLogText() {
        long startTime = System.currentTimeMillis();
        // Outside debug builds appendLog stores nothing, so this returns an empty string there.
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String text = logBuilder.toString();
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public String getRetryCount() {
        long startTime = System.currentTimeMillis();
        // Produces the same text as getRequestCount; it serves as the tertiary pool key.
        String string = String.valueOf(this.adPositionType);
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public void setSlotFlag(String slotId, boolean isNewlyLaunched) {
        long startTime = System.currentTimeMillis();
        AdRecord state = getSlotState(slotId);
        AdPositionConfig adUnitBean = state.getTarget();
        // The value stored here is copied into the winner's override flag in loadAd(String).
        adUnitBean.setEnabled2(isNewlyLaunched);
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoadFlag() {
        long startTime = System.currentTimeMillis();
        boolean active = this.active;
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    public AdLoader selectBestLoader(boolean isTimeoutLoader, boolean isFailLoader) {
        long startTime = System.currentTimeMillis();
        String unitId = getUnitId();
        String countText = getRequestCountText();
        String retryCount = getRetryCount();
        String requestCount = getRequestCount();
        List<AdLoader> loaderList = new ArrayList<>();
        if (isTimeoutLoader) {
            // The primary pool joins only when asked, while the tertiary and queue pools are
            // always added, so the list has at least two entries and get(0) has an element.
            loaderList.add(AdLoaderPool.getPrimaryFactory().getLoader(countText, isFailLoader));
        }
        loaderList.add(AdLoaderPool.getTertiaryFactory().obtainAd(retryCount, getPositionKey(), getAdUnitId(), isFailLoader));
        loaderList.add(AdLoaderPool.getQueueFactory().buildAd(unitId, isFailLoader));
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(this.positionId);

        if (AdPolicy.getInstance().isAllowedPosition(this.positionId, positionConfig)) {
            // The secondary pool joins only when AdPolicy allows this position for its config.
            loaderList.add(AdLoaderPool.getSecondaryFactory().getLoader(requestCount));
        }
        // the first loader after sorting is the preferred one
        Collections.sort(loaderList, new AdLoaderComparator());
        AdLoader adLoader2 = loaderList.get(0);
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader2;
    }

    public AdListener2 getAdListener() {
        long _st = System.currentTimeMillis();
        AdListenerChain _ret = adCallback;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786995L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * 判断槽位状态是否启用
     *
     * @return 槽位状态的启用标记
     */
    public boolean isSlotReady2(String baseKey) {
        long _st = System.currentTimeMillis();
        boolean _ret = getSlotState(baseKey).isEnabled();
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public String getUnitId() {
        long _st = System.currentTimeMillis();
        // Example: adId null or "" gives positionId; otherwise adId is the unit id.
        if (TextUtils.isEmpty(adId)) {
            String _ret = positionId;
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1716205786995L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _ret;
        }
        String _ret = adId;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786995L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * 通知广告关闭
     */
    public void notifyAdClosed() {
        long _st = System.currentTimeMillis();
        if (adCallback != null) {
            // The callback goes first, and its onAdClosed override marks the manager invalid
            // before the loader may be released.
            adCallback.onAdClosed();
        }
        // 关闭后按加载层的标记释放当前加载层
        final AdLoader currentLoader = getActiveLoader();
        // Only loaders that mark themselves releasable on close are cancelled and destroyed here.
        if (currentLoader != null && currentLoader.isReleasableOnClose()) {
            releaseLoader(currentLoader);
        }
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void incrementCount(String baseKey) {
        long _st = System.currentTimeMillis();
        final AdRecord config = getSlotState(baseKey);
        // The depth is reported as the winner's rank in loadAd(String).
        config.setDepth(config.getDepth() + 1);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag8Set() {
        long _st = System.currentTimeMillis();
        boolean _ret = hasFlag(FLAG_8);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786995L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * 以二进制字符串返回 {@link #flags}
     */
    public String getFlagsBinary() {
        long _st = System.currentTimeMillis();
        // Example: flags 2|128 gives "10000010"; failure and summary reports carry this text.
        String _ret = Integer.toBinaryString(flags);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786995L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * 获取槽位标识
     *
     * @param baseKey 默认槽位key
     * @return 槽位标识
     */
    public String getSlotTag(String baseKey) {
        long _st = System.currentTimeMillis();
        // Returns the chain kind name stored by reportChainState, or whatever the record holds
        // before that.
        String _ret = getSlotState(baseKey).getName();
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public void setCurrentKey(String currentKey) {
        long _st = System.currentTimeMillis();
        // Changes the log tag for later logs and the adTag of the next chain.
        this.logTag = currentKey;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786995L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getStoredTime(String baseKey) {
        long _st = System.currentTimeMillis();
        long _ret = reporter.getStartTime(baseKey);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * {@link #flags} 为 4 的位置为 1
     */
    public boolean isFlag4Set() {
        long _st = System.currentTimeMillis();
        boolean _ret = hasFlag(FLAG_4);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786995L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * 不带展示容器加载广告
     *
     * @param activity 展示所在Activity
     */
    public void showAd2(Activity activity, int flags) {
        long _st = System.currentTimeMillis();
        // The parameter shadows the flags field; it is passed on as the show type and does not
        // touch the bitmask.
        loadAdAsync(activity, flags, null);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取槽位状态，不存在时创建并缓存
     *
     * @param baseKey 默认槽位key
     * @return 槽位状态
     */
    public AdRecord getSlotState(String baseKey) {
        long _st = System.currentTimeMillis();
        AdRecord _ret;
        // ConcurrentHashMap rejects null keys, so baseKey must not be null.
        if (configCache.containsKey(baseKey)) {
            _ret = configCache.get(baseKey);
        } else {
            AdRecord newConfig = new AdRecord();
            // A new record takes its visibility from AdConfigCenter at creation time; later
            // changes there do not update records already cached.
            newConfig.setVisible(AdConfigCenter.getInstance().shouldShowAd(positionId));
            configCache.put(baseKey, newConfig);
            _ret = newConfig;
        }
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786995L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * 槽位索引加 1
     *
     * @param baseKey 默认槽位key
     */
    public void incrementLoadCount(String baseKey) {
        long _st = System.currentTimeMillis();
        final AdRecord config = getSlotState(baseKey);
        // countLoadedAds reads this index, and loadAd(String) reports it as the winner's count.
        config.setIndex(config.getIndex() + 1);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置后设置 2048 与 2 标记位并加载
     */
    public void applyFlags2048() {
        long _st = System.currentTimeMillis();
        resetState();
        addFlags(2048);
        addFlags(2);
        loadAd();
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786995L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdChainNode getSlotConfig() {
        long _st = System.currentTimeMillis();
        AdChainNode _ret = adConfig4;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public AdSlotState getShowParams() {
        long _st = System.currentTimeMillis();
        AdSlotState _ret = configProvider;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * 异步执行 {@link #destroy()}
     */
    public void refreshAsync() {
        long _st = System.currentTimeMillis();
        // Once destroy runs, busy stays set, so this manager stops handling requests.
        ThreadHelper.runOnMainThread(this::destroy, false);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置后设置 32 标记位并加载
     */
    public void applyFlags32() {
        long _st = System.currentTimeMillis();
        resetState();
        addFlags(32);
        loadAd();
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786995L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断竞价加载层的 ecpm 是否低于广告位配置的竞价下限
     */
    public boolean isBelowBidLimit(PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long _st = System.currentTimeMillis();
        // Null or non-bidding loaders are never below the limit.
        if (adLoader == null || !adLoader.isBidding()) {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1716205786996L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (positionConfigBean == null) {
            positionConfigBean = AdConfigCache.getPositionConfig(positionId);
        }
        // Without any config the limit stays at -1, so any ecpm of zero or more passes.
        double filterPrice = -1;
        if (positionConfigBean != null) {
            filterPrice = positionConfigBean.getBidEcpmLimit();
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + filterPrice);
        boolean _ret;
        // Example: ecpm 1.5 against a limit of 2.0 is below; exactly 2.0 is not, because the test
        // is strict.
        if (adLoader.getEcpm() < filterPrice) {
            _ret = true;
        } else {
            _ret = false;
        }
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }


    /**
     * 判断是否正在处理
     *
     * @return true:正在处理，false:空闲
     */
    public boolean isBusy() {
        long _st = System.currentTimeMillis();
        // True only after destroy(), which is the only writer of busy.
        boolean _ret = busy.get();
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * 将加载层的广告信息同步到槽位状态
     *
     * @param baseKey  默认槽位key
     * @param adLoader 广告层
     */
    public void syncAdInfo(String baseKey, AdLoader adLoader) {
        long _st = System.currentTimeMillis();
        final AdRecord config = getSlotState(baseKey);
        final AdPositionConfig target = config.getTarget();
        final AdPositionConfig source = adLoader.getAdPositionConfig();
        // Without a target record for the key nothing is copied; onConfigLoaded stores the target,
        // so before that this is a no-op.
        if (target != null) {
            target.setLegacyId(source.getLegacyCode());
            target.setModuleTag(source.getModuleTag());
            target.setKeyword(source.getFormat());
            target.setIdentifier(source.getIdentifier());
            target.setWeight(source.getBaseValue());
            target.setScale2(source.getValueOrDefault());
            target.setActive(source.isEnabled());
        }
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回槽位类型
     *
     * @return 槽位类型
     */
    public int getStatus() {
        long _st = System.currentTimeMillis();
        int _ret = adPositionType;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786995L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * {@link #flags} 为 1024 的位置为 1
     */
    public boolean isFlag1024Set() {
        long _st = System.currentTimeMillis();
        boolean _ret = hasFlag(FLAG_1024);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786995L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * 通过广告配置存储创建广告加载层
     *
     * @return 广告加载层
     */
    public AdLoader createLoader(String baseKey, String baseKey2, int level) {
        long _st = System.currentTimeMillis();
        // Delegates to the lazily chosen pool; level picks the variant findBestLoader compares.
        AdLoader _ret = getAdProvider().findLoaderByPlacement(baseKey, baseKey2, level);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * 重置后设置 512 与 2 标记位并加载
     */
    public void applyFlags512() {
        long _st = System.currentTimeMillis();
        resetState();
        addFlags(512);
        addFlags(2);
        loadAd();
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786995L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告加载层
     *
     * @return 广告加载层
     */
    public AdLoader getCachedLoader() {
        long _st = System.currentTimeMillis();
        // Returns the loader last shown, not the one given to setLoader that the static
        // getCachedLoader returns.
        AdLoader _ret = cachedLoader;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * 按已设置的标记位返回对应的类型码，均未设置时返回 -1
     */
    public int getBlockReason() {
        long _st = System.currentTimeMillis();
        // Bit 4 is tested first through isFlag4Set and then again through isMaskSet4, so a 4 gives
        // 2 and the 3 is never returned. Example: flags 512|32 give 5, 256|32 give 4, and bits 1,
        // 2, 8, 16, 32, 64 or 128 alone give -1.
        if (isFlag4Set()) {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1716205786996L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (isMaskSet4()) {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1716205786996L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (isFlag256Set()) {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1716205786996L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }
        if (isMaskSet512()) {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1716205786996L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
        if (isFlag1024Set()) {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1716205786996L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        if (isMaskSet2048()) {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1716205786996L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * 重置后设置 2 与 128 标记位并加载
     */
    public void applyFlags128() {
        long _st = System.currentTimeMillis();
        resetState();
        addFlags(2);
        addFlags(128);
        loadAd();
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786995L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置后设置 256 与 2 标记位并加载
     */
    public void applyFlags256() {
        long _st = System.currentTimeMillis();
        resetState();
        addFlags(256);
        addFlags(2);
        loadAd();
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786995L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用广告配置到指定槽位
     *
     * @param baseKey 默认槽位key
     * @param idHolder   广告配置信息
     */
    public void applyAdOptions(String baseKey, AdSelector.AdResult idHolder) {
        long _st = System.currentTimeMillis();
        if (idHolder == null) {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1716205786996L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final AdRecord slotConfig = getSlotState(baseKey);
        final AdPositionConfig target = slotConfig.getTarget();
        if (target != null) {
            // The description, summary, offset, start value and id of the result fill the target's
            // name, caption, weight, ratio and source.
            target.setName2(idHolder.description);
            target.setCaption(idHolder.summary);
            target.setWeight3(idHolder.offset);
            target.setRatio(idHolder.rangeStart);
            target.setSource2(idHolder.id);
            target.setRetries(2);
            // Example: a cursor of 3 gives 3 retries; a cursor of 0 or less gives 2.
            if (target.getCursor2() > 0) {
                target.setRetries(target.getCursor2());
            } else {
                target.setRetries(2);
            }
            final Catalog.Group2 config = idHolder.config;
            if (config != null) {
                target.setLevel(config.getPriority());
                target.setRouteFromCoords(config.getLevel(), config.getSize());
            }
        }
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 广告位被使用时，选出命中的加载器并上报展示数据
    public synchronized void loadAd(String event) {
        long _t0 = System.currentTimeMillis();

        // Reads every slot field first so the report carries the values as they were when the slot
        // was used.
        AdRecord adSlot = this.getSlotState(event);
        boolean slotEnabled = adSlot.isEnabled();
        int slotDepth = adSlot.getDepth();
        int slotLevel = adSlot.getLevel();
        int slotIndex = adSlot.getIndex();
        String slotName = adSlot.getName();
        AdPositionConfig target = adSlot.getTarget();
        int targetLevel = target.getLevel();
        boolean targetVisible = target.getVisible2();
        String targetSource = target.getSource();
        // The reporter's current ad id is stored on the target before either report branch.
        target.setLlTag(reporter.getAdId());

        boolean success;
        // Only the first call for an event reports; both branches set the slot enabled, so later
        // calls with the same key skip to notifyResult.
        if (!slotEnabled) {
            AdLoader loaded = getActiveLoader();
            long start = target.getLastUpdated();
            long uptimeNow = SystemClock.uptimeMillis();
            // 缓存的加载器属于本广告位且价格更高时，改用缓存的加载器
            if (null != cachedLoader && cachedLoader.getPositionId().equals(event)) {
                if (null == loaded || loaded.getEcpm() < cachedLoader.getEcpm()) {
                    loaded = cachedLoader;
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded.getAdSourceId());
                }
            }
            if (null != loaded) {
                AdPositionConfig winner;
                // 缓存广告来自其他广告位时，沿用本广告位自身的配置
                if (loaded.isCached() && !loaded.getPositionId().equals(event)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    winner = target;
                    if (isMaskSet4()) {
                        target.setPredictTag(target.getIdentifier());
                        target.setNote2(target.getFormat());
                        target.setThreshold(target.getBaseValue());
                        target.setSubtitle(target.getPredictKey());
                        target.setDuration(SystemClock.elapsedRealtime() - adConfig2.getSerialNo());
                    }
                } else {
                    // Otherwise the loader's config is reported, with its source id as identifier,
                    // and under bit 4 its ecpm, format and load time.
                    winner = loaded.getAdPositionConfig();
                    winner.setIdentifier(loaded.getAdSourceId());
                    if (isMaskSet4()) {
                        winner.setPredictTag(loaded.getAdSourceId());
                        winner.setNote2(loaded.getAdPositionConfig().getFormat());
                        winner.setThreshold(loaded.getEcpm());
                        winner.setSubtitle(loaded.getAdPositionConfig().getPredictKey());
                        winner.setDuration(loaded.getLoadedTime() - adConfig2.getSerialNo());
                    }
                }
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + winner.getIdentifier() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner.getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner.getBaseValue());
                // Level index and status tag come from the flags and the reporter's state, as in
                // fillReportStatus.
                fillReportStatus(winner, fetchResultState());

                // Under bit 4 the setConfig record supplies label, title, price and code; this
                // relies on setConfig having stored it.
                if (isMaskSet4()) {
                    winner.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    winner.setKey2(adConfig2.getLabel());
                    winner.setHost2(adConfig2.getTitle());
                    winner.setScale(adConfig2.getPrice());
                    winner.setLabelKey(adConfig2.getCode());
                } else if (isFlag64Set()) {
                    winner.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024Set()) {
                    winner.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag256Set()) {
                    winner.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isMaskSet512()) {
                    winner.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isMaskSet2048()) {
                    winner.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (null != loaded.getSlotManager()) {
                    winner.setSelectedIndex(loaded.getSlotManager().hashCode());
                }
                // Slot-level values captured at the start are copied onto the winner so the report
                // describes this slot, not the loader's origin.
                winner.setOverrideFlag(target.getEnabled2());
                winner.setRank2(slotDepth);
                winner.setIndex(slotLevel);
                winner.setCount2(slotIndex);
                winner.setSubject(slotName);
                winner.setRetryLimit(targetLevel);
                winner.setVisible2(targetVisible);
                winner.setSource3(targetSource);
                // Elapsed time since the stamp onConfigLoaded stored. Example: stamp 1000 and
                // uptime 4000 give 3000. A result of zero or less is computed again from a fresh
                // uptime reading.
                long expireTime = adSlot.getStamp();
                long elapsed = uptimeNow - expireTime;
                if (elapsed <= 0L) {
                    elapsed = SystemClock.uptimeMillis() - expireTime;
                }
                reporter.setExpireTime(elapsed);

                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + winner.getIdentifier() + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                ReportUploader.uploadFullReport(winner, expireTime, uptimeNow, elapsed);
                adSlot.setEnabled(true);
                // The reporter is told about the chain result only once per activation, because
                // the slot's active mark is cleared here.
                if (adSlot.isActive()) {
                    adSlot.setActive(false);
                    reporter.onResultReceived(adConfig4);
                }

                AdPositionConfig providerConfig = loaded.getAdPositionConfig();
                // The winner's bid is saved as a record with the current wall-clock time.
                BidRecordCache.getInstance().saveBid(true, providerConfig.getAdSource(), loaded.getLoaderKey(), String.valueOf(providerConfig.getDepth()), loaded.getAdSourceId(), loaded.getPriority(), providerConfig.getStyle(), providerConfig.getFormat(), false, System.currentTimeMillis());
            } else {
                // 没有可用的加载器，按本广告位自身的配置上报
                fillReportStatus(target, fetchResultState());
                if (isMaskSet4()) {
                    target.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag64Set()) {
                    target.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024Set()) {
                    target.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag256Set()) {
                    target.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isMaskSet512()) {
                    target.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isMaskSet2048()) {
                    target.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                target.setSelectedIndex(this.hashCode());
                target.setRank2(slotDepth);
                target.setIndex(slotLevel);
                target.setCount2(slotIndex);
                target.setSubject(slotName);
                target.setSequence(SystemClock.uptimeMillis());
                ReportUploader.uploadFullReport(target, start, uptimeNow, target.getElapsed());
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getElapsed());
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                reporter.setExpireTime(target.getElapsed());
                adSlot.setEnabled(true);
                if (adSlot.isActive()) {
                    adSlot.setActive(false);
                    reporter.onResultReceived(adConfig4);
                }
            }
            success = true;
        } else {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            success = false;
        }

        // Runs whether or not a report was made, so the pools are notified on every call.
        notifyResult(adPosition);
        if (success) {
            // After a report the last shown loader is attached to the current chain.
            showLoadedAd(null);
        }
        long _t1 = System.currentTimeMillis();
        if (_t1 - _t0 > 1716205786996L) {
            System.out.println((_t1 - _t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearCache() {
        long _t0 = System.currentTimeMillis();
        // Despite its name this reloads with bits 256 and 32, which gives level index 1 and block
        // reason 4.
        resetState();

        addFlags(256);
        addFlags(32);

        loadAd();
        long _t1 = System.currentTimeMillis();
        if (_t1 - _t0 > 1716205786995L) {
            System.out.println((_t1 - _t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 按当前分流类型通知对应的加载池
    public void notifyResult(String event) {
        long _t0 = System.currentTimeMillis();
        AdCacheBase pipeline = getAdProvider();
        // Uses the same pool choice as getAdProvider: bit 64 goes to the primary factory, bit 1024
        // to the secondary factory, and anything else to the queue factory.
        if (isFlag64Set()) {
            AdLoaderPool.getPrimaryFactory().storeLoaders(event, pipeline);
        } else if (isFlag1024Set()) {
            AdLoaderPool.getSecondaryFactory().addAllLoaders(event, pipeline);
        } else {
            AdLoaderPool.getQueueFactory().loadCachedAds(event, pipeline);
        }
        long _t1 = System.currentTimeMillis();
        if (_t1 - _t0 > 1716205786996L) {
            System.out.println((_t1 - _t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long _t0 = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = this.highEcpmItem;
        // Without a high-ecpm item the limit is null.
        if (item == null) {
            long _t1 = System.currentTimeMillis();
            if (_t1 - _t0 > 1716205786995L) {
                System.out.println((_t1 - _t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = item.getBidEcpmLimit();
        long _t1 = System.currentTimeMillis();
        if (_t1 - _t0 > 1716205786995L) {
            System.out.println((_t1 - _t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }

    public void setListener(BottomAdItemHolder item) {
        long _t0 = System.currentTimeMillis();

        // Switches the manager to bit 1024, whose loadAd() branch replays the holder's item
        // through postInit and dispatchResponse.
        resetState();

        this.listener = item;

        addFlags(1024);

        loadAd();
        long _t1 = System.currentTimeMillis();
        if (_t1 - _t0 > 1716205786995L) {
            System.out.println((_t1 - _t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPositionConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long expiredTime, long startTime) {
        long _t0 = System.currentTimeMillis();

        // Switches the manager to bit 64. The item, the expired time (later used as the slot start
        // stamp) and the load start time are all stored before loadAd() reads them.
        resetState();

        addFlags(64);

        this.highEcpmItem = item;

        this.elapsedTime = expiredTime;

        this.loadStartTime = startTime;

        loadAd();
        long _t1 = System.currentTimeMillis();
        if (_t1 - _t0 > 1716205786995L) {
            System.out.println((_t1 - _t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 配置键
     */
    private final String configKey;

    /**
     * 广告位类型的文本形式
     */
    public String getAdPositionTypeText() {
        long longTimeLookupStart = System.currentTimeMillis();
        // Same decimal text of the position type as getRequestCount.
        String typeText = String.valueOf(adPositionType);
        long longTimeLookupEnd = System.currentTimeMillis() - longTimeLookupStart;
        if (longTimeLookupEnd > 1716205786995L) {
            System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeText;
    }

    /**
     * 位置标识
     */
    public String adPosition() {
        long longTimeLookupStart = System.currentTimeMillis();
        // Returns the adPosition field, the pool key, unlike getAdPosition().
        String adPosition = AdSlotManager.this.adPosition;
        long longTimeLookupEnd = System.currentTimeMillis() - longTimeLookupStart;
        if (longTimeLookupEnd > 1716205786995L) {
            System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosition;
    }

    /**
     * 是否设置了状态位 2
     */
    public boolean isStateBitTwo() {

        long longTimeLookupStart = System.currentTimeMillis();
        // Bit 2, set by refreshLoad and by the applyFlags methods other than applyFlags32.
        boolean flag2 = hasFlag(FLAG_2);
        long longTimeLookupEnd = System.currentTimeMillis() - longTimeLookupStart;
        if (longTimeLookupEnd > 1716205786995L) {
            System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag2;
    }

    /**
     * 追加一行日志
     *
     * @param logContent 日志内容
     * @return 完整的日志内容
     */
    public String appendLog(String logContent) {

        long longTimeLookupStart = System.currentTimeMillis();
        // 1. 非调试模式直接返回
        if (!AppBootstrap.isDebugEnabled()) {
            String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
            long longTimeLookupEnd = System.currentTimeMillis() - longTimeLookupStart;
            if (longTimeLookupEnd > 1716205786995L) {
                System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 2. 初始化日志构建器
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }

        // 3. 追加日志
        logBuilder.append(logContent);
        // Each entry ends with a newline. Example: "a" then "b" returns "a\nb\n".
        logBuilder.append("\n");
        String finalLog = logBuilder.toString();
        long longTimeLookupEnd = System.currentTimeMillis() - longTimeLookupStart;
        if (longTimeLookupEnd > 1716205786995L) {
            System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalLog;
    }

    /**
     * 是否设置了状态位 32
     */
    public boolean isStateBitThirtyTwo() {

        long longTimeLookupStart = System.currentTimeMillis();
        // Bit 32, set by applyFlags32, reinitForLoad and clearCache.
        boolean flag32 = hasFlag(FLAG_32);
        long longTimeLookupEnd = System.currentTimeMillis() - longTimeLookupStart;
        if (longTimeLookupEnd > 1716205786995L) {
            System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag32;
    }

    /**
     * 广告请求管理
     *
     * @param context      上下文
     * @param adConfig     广告配置持有者
     * @param configProvider     广告位状态回调
     */
    public AdSlotManager(Context context, @NonNull TextHolder adConfig, AdSlotState configProvider) {
        // Delegates with no listener, so only listeners added later through addListener are
        // notified besides the chain.
        this(context, adConfig, configProvider, null);
    }

    /**
     * 广告请求管理
     *
     * @param context        上下文
     * @param adConfig       广告配置持有者
     * @param configProvider       广告位状态回调
     * @param listener       广告位监听器
     */
    public AdSlotManager(Context context, @NonNull TextHolder adConfig, AdSlotState configProvider, AdListener3 listener) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());

        // When AdConfigCenter knows the value as a config key, positionId is looked up from it;
        // otherwise the value itself is the position id and configKey stays null.
        if (AdConfigCenter.getInstance().containsPosId(adConfig.getValue())) {
            this.configKey = adConfig.getValue();
            this.positionId = AdConfigCenter.getInstance().getPosId(configKey);
        } else {
            this.configKey = null;
            this.positionId = adConfig.getValue();
        }

        this.configProvider = configProvider;

        // The callback chain is built before logTag, isTimeout and reporter are assigned; its
        // overrides read those fields only when they run.
        startRequest(listener);
        this.adConfig = adConfig;   // 广告配置持有者
        this.logTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionId;
        this.isTimeout = new AtomicBoolean(false);
        // The reporter is bound to the final positionId, so it is created after the id is
        // resolved.
        this.reporter = new AdRequestManager(positionId);
        this.isRunning = false;
    }

    /**
     * 广告接口助手
     */
    public static final class AdActionHelper {
        /**
         * Exposes a few reporter and slot operations of one manager to outside code.
         */
        private final AdSlotManager manager;

        public AdActionHelper(AdSlotManager m) {
            this.manager = m;
        }

        public void updatePrice(double price, String bidType, String code) {
            long start = System.currentTimeMillis();

            AdPositionConfig b = manager.getSlotState(code).getTarget();
            if (b != null) {
                // The same price fills ratio and weight3, and the bid type fills caption and
                // name2, the fields applyAdOptions fills from a selector result.
                b.setRatio(price);
                b.setWeight3(price);
                b.setCaption(bidType);
                b.setName2(bidType);
            }

            // 计时
            long longTimeLookupEnd = System.currentTimeMillis() - start;
            if (longTimeLookupEnd > 1716205786993L) {
                System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void addListener(AdSelector.AdResult result) {
            long startTime = System.currentTimeMillis();
            // Despite its name this hands the selector result to the reporter's applyAdId.
            getAdReporter(manager).applyAdId(result);
            long longTimeLookupEnd = System.currentTimeMillis() - startTime;
            if (longTimeLookupEnd > 1716205786993L) {
                System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void clearListeners() {
            long startTime = System.currentTimeMillis();

            // Despite its name this only marks the reporter failed; no listener is removed.
            getAdReporter(manager).setStatusFailed();
            long longTimeLookupEnd = System.currentTimeMillis() - startTime;
            if (longTimeLookupEnd > 1716205786993L) {
                System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void notifyLoadFinished() {
            long startTime = System.currentTimeMillis();

            // Marks the reporter ready.
            getAdReporter(manager).setStatusReady();
            long longTimeLookupEnd = System.currentTimeMillis() - startTime;
            if (longTimeLookupEnd > 1716205786993L) {
                System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isReady() {
            long startTime = System.currentTimeMillis();
            // Reports whether the manager has displayed a loader.
            boolean ready = AdSlotManager.isReady(manager);
            long longTimeLookupEnd = System.currentTimeMillis() - startTime;
            if (longTimeLookupEnd > 1716205786993L) {
                System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }
    }

    /**
     * Receives the config result of one request. adKey is the report snapshot label of that
     * request, and owner is the manager it continues. loadAd(), dispatchResponse and
     * dispatchResult create it, and its results go first to the owner's adConfig3, when present.
     */
    public static class AdFailureHandler implements AdConfig4 {
        private final String adKey;
        private final AdSlotManager owner;

        public AdFailureHandler(AdSlotManager owner1, String adKey1) {
            this.adKey = adKey1;
            this.owner = owner1;
        }

        private void reportFailureForPosition(PositionConfigBean config) {
            long startTime = System.currentTimeMillis();

            // Fails the callback with the position name plus a suffix, after logging the name.
            owner.appendLog(config.getAdPosName());
            if (getListener(owner) != null) {
                getListener(owner).onAdFailed(
                    config.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }

            long longTimeLookupEnd = System.currentTimeMillis() - startTime;
            if (longTimeLookupEnd > 1716205786994L) {
                System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void reportFailureMessage(String msg) {
            long startTime = System.currentTimeMillis();

            // Appends the message to the debug log, then passes it unchanged to the callback as
            // the failure reason.
            owner.appendLog(msg);
            if (getListener(owner) != null) {
                getListener(owner).onAdFailed(msg);
            }

            long longTimeLookupEnd = System.currentTimeMillis() - startTime;
            if (longTimeLookupEnd > 1716205786994L) {
                System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void reportFailureWithStats() {
            long startTime = System.currentTimeMillis();

            // Under bit 4 the slot report of loadAd(String) is made before failing, so flag-4
            // requests are reported even without a chain.
            if (owner.isMaskSet4()) {
                Logger.info(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.loadAd(adKey);
            }

            if (getListener(owner) != null) {
                getListener(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosition(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionCode(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long longTimeLookupEnd = System.currentTimeMillis() - startTime;
            if (longTimeLookupEnd > 1716205786994L) {
                System.out.println(longTimeLookupEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onConfigFailed(int eventCode, String eventMessage) {
            long time = System.currentTimeMillis();
            // Results for a destroyed manager are dropped.
            if (this.owner == null || this.owner.isBusy()) {
                long cost = System.currentTimeMillis() - time;
                if (cost > 1716205786994L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // A waiting show request learns about the failure first.
            if (getResultListener(this.owner) != null) {
                getResultListener(this.owner).onConfigFailed(eventCode, eventMessage);
            }

            AdRecord slot = owner.getSlotState(adKey);
            // The start stamp written when the request began; requestCostTime is measured from it.
            long loadStartTime = slot.getCount();


            // Code -2 gets a longer block of error logs; other codes get one line.
            if (eventCode == -2) {
                Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionCode(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventCode + " " + eventMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.error(null, getPositionCode(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventCode + " " + eventMessage);
            }
            // Example: stamp 10000 and uptime 10750 give a cost of 750 ms.
            long requestCostTime = SystemClock.uptimeMillis() - loadStartTime;
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionCode(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestCostTime);
            AdPositionConfig adReportData = new AdPositionConfig();
            adReportData.setSelectedIndex(owner.hashCode());
            adReportData.setAdKey(adKey);
            adReportData.setPositionCode(getPositionCode(owner));
            adReportData.setSize(loadStartTime);

            // Under bit 4 the sequence is the manager's load start time rather than the current
            // uptime.
            if (owner.isMaskSet4()) {
                adReportData.setSequence(AdSlotManager.getLoadStartTime(owner));
            } else {
                adReportData.setSequence(SystemClock.uptimeMillis());
            }

            if (owner.isFlag64Set()) {
                adReportData.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isMaskSet4()) {
                adReportData.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024Set()) {
                adReportData.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag256Set()) {
                adReportData.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isMaskSet512()) {
                adReportData.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isMaskSet2048()) {
                adReportData.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                adReportData.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            adReportData.setPriority3(eventCode);
            adReportData.setLabel2(eventMessage);
            adReportData.setFlagsBinary(owner.getFlagsBinary());
            if (AdSlotManager.getConfigProvider(owner) != null) {
                adReportData.setPayload(AdSlotManager.getConfigProvider(owner).getJson());
            }
            ReportUploader.uploadSummaryInfo(adReportData);

            AdStatsManager.getInstance(AdSlotManager.getContext(owner)).reportAdStatus(3, AdSlotManager.getPositionCode(owner), "", "", eventMessage);
            // Stats are recorded with status 3, and the callback failure is delivered on the main
            // thread.
            ThreadHelper.postToMainThread(() -> reportFailureMessage(eventMessage));
            long cost = System.currentTimeMillis() - time;
            if (cost > 1716205786994L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onConfigLoaded(PositionConfigBean bean) {
            long currentTimeMillis = System.currentTimeMillis();
            // Results are ignored when the manager is cancelled; the busy check of onConfigFailed
            // is not made here.
            if (owner != null && !isCancelled(owner)) {
                if (getResultListener(owner) != null) {
                    // A waiting show request is handed the config before this request continues.
                    getResultListener(owner).onConfigLoaded(bean);
                }
                AdSlotManager.setPositionKey2(owner, bean.getVAdPosId());
                AdSlotManager.setPriority(owner, bean.getAdPositionType());
                AdSlotManager.setAdUnitId(owner, bean.getAdPositionTypeName());
                AdSlotManager.getAdReporter(owner).bindPositionConfig(bean, adKey);
                // Bits 64 and 1024 key the pools by the position type text; other modes use
                // getUnitId().
                if (!owner.isFlag64Set() && !owner.isFlag1024Set()) {
                    AdSlotManager owner2 = owner;
                    owner2.adPosition = owner2.getUnitId();
                } else {
                    owner.adPosition = String.valueOf(bean.getAdPositionType());
                }
                // Auto or bid strategy configs ask AdConfigCenter for a manual refresh.
                if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                    Logger.info(ReportUploader.emptyText,
                            owner.getPositionKey() + StaticLoader.decode(new byte[]{},
                            new byte[]{}));
                    AdConfigCenter.getInstance().markManualRefresh();
                }
                // Bit 1: as in loadAd(), an AdCache request under adId or a pooled loader ends the
                // handling here.
                if (owner.isFlag1Set()) {
                    if (!TextUtils.isEmpty(AdSlotManager.getSlotName(owner))) {
                        if (AdCache.getInstance().addRequest(AdSlotManager.getSlotName(owner), owner)) {
                            Logger.verbose(AdSlotManager.getLogTag(owner),
                                    StaticLoader.decode(new byte[]{}, new byte[]{}) + AdSlotManager.getPositionCode(owner)
                                    + StaticLoader.decode(new byte[]{}, new byte[]{}) + AdSlotManager.getSlotName(owner)
                                    + StaticLoader.decode(new byte[]{},
                                    new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1716205786994L) {
                                System.out.println(l + StaticLoader.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return;
                        }
                        Logger.verbose(AdSlotManager.getLogTag(owner),
                                StaticLoader.decode(new byte[]{}, new byte[]{}) + AdSlotManager.getPositionCode(owner)
                                + StaticLoader.decode(new byte[]{}, new byte[]{}) + AdSlotManager.getSlotName(owner)
                                + StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    }
                    AdLoader loader = AdSlotManager.invokeSelectAdLoader(owner, bean, false);
                    if (loader != null) {
                        AdSlotManager.beginLoad(owner, bean, loader, adKey);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716205786994L) {
                            System.out.println(l + StaticLoader.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                }
                // Bit 8 with a handed-in loader starts it directly.
                if (owner.isFlag8Set() && AdSlotManager.getCachedLoader(owner) != null) {
                    AdSlotManager owner2 = owner;
                    AdSlotManager.launchLoad(owner2, bean, AdSlotManager.getCachedLoader(owner2));
                    Logger.verbose(AdSlotManager.getLogTag(owner),
                            AdSlotManager.getPositionCode(owner) + " " + AdSlotManager.getSlotName(owner) + StaticLoader.decode(new byte[]{}, new byte[]{}));
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716205786994L) {
                        System.out.println(l + StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Bit 128 peeks at the pools without marking a loader used and reports loaded when
                // one exists.
                if (owner.isMaskSet128() && AdSlotManager.invokeSelectAdLoader(owner, bean, true) != null) {
                    Logger.debug(AdSlotManager.getLogTag(owner),
                            AdSlotManager.getPositionCode(owner) + " " + AdSlotManager.getSlotName(owner) + StaticLoader.decode(new byte[]{}, new byte[]{}));
                    AdSlotManager.getAdReporter(owner).bindAutoStrategy(bean);
                    if (AdSlotManager.getListener(owner) != null) {
                        AdSlotManager.getListener(owner).onAdLoaded();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716205786994L) {
                        System.out.println(l + StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                AdSlotManager.getAdReporter(owner).bindStrategy(bean);
                int adPositionType = bean.getAdPositionType();
                // Source priority for this position type, reported as nsValue.
                int priority = AdConfigCenter.getInstance().getSourceById(adPositionType).priority;
                AdRecord profile = owner.getSlotState(adKey);
                // Start stamp of this request, read before the stamp below replaces it; the
                // summary report carries it.
                long lastFillTime = profile.getCount();
                // 配置无广告源时，上报后在主线程回调失败
                if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                    AdPositionConfig report = AdPositionConfig.fromPositionConfig(bean);
                    report.setSelectedIndex(owner.hashCode());
                    ReportUploader.applyLimits(report, bean);
                    report.setPlacementId(adKey);
                    report.setPositionCode(AdSlotManager.getPositionCode(owner));
                    report.setSize(SystemClock.uptimeMillis());
                    if (owner.isStateBitTwo()) {
                        report.setHost(StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isFlag64Set()) {
                        report.setHost(StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isFlag1024Set()) {
                        report.setHost(StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isFlag256Set()) {
                        report.setHost(StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isMaskSet512()) {
                        report.setHost(StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    } else if (owner.isMaskSet2048()) {
                        report.setHost(StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    } else {
                        report.setHost(bean.isConfigFromCache()
                                ? StaticLoader.decode(new byte[]{}, new byte[]{})
                                : StaticLoader.decode(new byte[]{}, new byte[]{}));
                    }
                    report.setVisible2(bean.isConfigFromCache());
                    if (owner.isFlag64Set()) {
                        report.setSequence(AdSlotManager.getLoadStartTime(owner));
                    } else {
                        report.setSequence(SystemClock.uptimeMillis());
                    }
                    report.setPriority3(0);
                    report.setNsValue(priority);
                    report.setFlagsBinary(owner.getFlagsBinary());
                    if (AdSlotManager.getConfigProvider(owner) != null) {
                        report.setPayload(AdSlotManager.getConfigProvider(owner).getJson());
                    }
                    ReportUploader.uploadSummaryInfo(report);
                    Logger.verbose(AdSlotManager.getLogTag(owner),
                            AdSlotManager.getPositionCode(owner) + " " + AdSlotManager.getSlotName(owner) + StaticLoader.decode(new byte[]{}, new byte[]{}));
                    ThreadHelper.postToMainThread(() -> reportFailureForPosition(bean));
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716205786994L) {
                        System.out.println(l + StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // The new stamp is the one loadAd(String) measures elapsed time from.
                long uptimeMillis = SystemClock.uptimeMillis();
                profile.setStamp(uptimeMillis);
                AdPositionConfig report = AdPositionConfig.fromPositionConfig(bean);
                report.setPlacementId(adKey);
                report.setPositionCode(AdSlotManager.getPositionCode(owner));
                report.setRetryLimit(bean.getFillAdTargetNum());
                report.setSize(uptimeMillis);
                if (owner.isStateBitTwo()) {
                    report.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag64Set()) {
                    report.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag1024Set()) {
                    report.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag256Set()) {
                    report.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isMaskSet512()) {
                    report.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isMaskSet2048()) {
                    report.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else {
                    report.setHost(bean.isConfigFromCache()
                            ? StaticLoader.decode(new byte[]{}, new byte[]{})
                            : StaticLoader.decode(new byte[]{}, new byte[]{}));
                }
                long nsValue = priority;
                report.setNsValue(nsValue);
                report.setVisible2(bean.isConfigFromCache());
                report.setLocked(bean.isUsePresetCache());
                report.setSource3(bean.getUseLocalStgReason());
                report.setFlagsBinary(owner.getFlagsBinary());
                if (AdSlotManager.getConfigProvider(owner) != null) {
                    report.setPayload(AdSlotManager.getConfigProvider(owner).getJson());
                }
                report.setPredictEcpm(owner.getBidPrice());
                ReportUploader.applyLimits(report, bean);
                // The target stored here is what loadAd(String), syncAdInfo, applyAdOptions and
                // setSlotFlag later read and fill.
                profile.setTarget(report);
                // 上报汇总信息，包含上次填充时间
                AdPositionConfig summaryReport = AdPositionConfig.fromPositionConfig(bean);
                ReportUploader.applyLimits(summaryReport, bean);
                summaryReport.setPlacementId(adKey);
                summaryReport.setSelectedIndex(owner.hashCode());
                summaryReport.setPositionCode(AdSlotManager.getPositionCode(owner));
                summaryReport.setSize(lastFillTime);
                if (owner.isStateBitTwo()) {
                    summaryReport.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag64Set()) {
                    summaryReport.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag1024Set()) {
                    summaryReport.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag256Set()) {
                    summaryReport.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isMaskSet512()) {
                    summaryReport.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isMaskSet2048()) {
                    summaryReport.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else {
                    boolean configFromCache = bean.isConfigFromCache();
                    byte[] bs = new byte[1];
                    String host;
                    if (configFromCache) {
                        bs[0] = 29;
                        host = StaticLoader.decode(bs, new byte[]{});
                    } else {
                        bs[0] = 28;
                        host = StaticLoader.decode(bs, new byte[]{});
                    }
                    summaryReport.setHost(host);
                }
                summaryReport.setVisible2(bean.isConfigFromCache());
                summaryReport.setSource3(bean.getUseLocalStgReason());
                if (owner.isFlag64Set()) {
                    summaryReport.setSequence(AdSlotManager.getLoadStartTime(owner));
                } else {
                    summaryReport.setSequence(SystemClock.uptimeMillis());
                }
                summaryReport.setPriority3(0);
                summaryReport.setNsValue(nsValue);
                summaryReport.setFlagsBinary(owner.getFlagsBinary());
                if (AdSlotManager.getConfigProvider(owner) != null) {
                    summaryReport.setPayload(AdSlotManager.getConfigProvider(owner).getJson());
                }
                ReportUploader.uploadSummaryInfo(summaryReport);
                owner.appendLog(StaticLoader.decode(new byte[]{}, new byte[]{}) + AdSlotManager.getAdPosition(owner));
                owner.appendLog(StaticLoader.decode(new byte[]{}, new byte[]{}) + AdSlotManager.getPositionCode(owner));
                owner.appendLog(StaticLoader.decode(new byte[]{},
                        new byte[]{}) + bean.getCpAdPosId());
                owner.appendLog(StaticLoader.decode(new byte[]{}, new byte[]{})
                        + bean.getVAdPosId());
                owner.appendLog(StaticLoader.decode(new byte[]{}, new byte[]{})
                        + bean.getAdPosName());
                owner.appendLog(StaticLoader.decode(new byte[]{},
                        new byte[]{}) + bean.getStgId());
                Logger.debug(AdSlotManager.getLogTag(owner),
                        StaticLoader.decode(new byte[]{}, new byte[]{}) + AdSlotManager.getAdPosition(owner)
                        + StaticLoader.decode(new byte[]{}, new byte[]{})
                        + AdSlotManager.getPositionCode(owner) + StaticLoader.decode(new byte[]{}, new byte[]{}));
                Logger.debug(AdSlotManager.getLogTag(owner),
                        StaticLoader.decode(new byte[]{}, new byte[]{}) + AdSlotManager.getAdPosition(owner)
                        + StaticLoader.decode(new byte[]{}, new byte[]{})
                        + AdSlotManager.getPositionCode(owner) + StaticLoader.decode(new byte[]{}, new byte[]{})
                        + bean.getVAdPosId());
                // Builds the chain; a null chain is reported through reportFailureWithStats on the
                // main thread.
                AdSlotManager.callRequestAd(owner, adKey, bean);
                if (AdSlotManager.getAdChain(owner) == null) {
                    Logger.error(AdSlotManager.getLogTag(owner),
                            StaticLoader.decode(new byte[]{}, new byte[]{}) + AdSlotManager.getAdPosition(owner)
                            + StaticLoader.decode(new byte[]{}, new byte[]{})
                            + AdSlotManager.getPositionCode(owner) + StaticLoader.decode(new byte[]{},
                            new byte[]{}));
                    ThreadHelper.postToMainThread(() -> reportFailureWithStats());
                    long l1 = System.currentTimeMillis() - currentTimeMillis;
                    if (l1 > 1716205786994L) {
                        System.out.println(l1 + StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Stores the chain kind name for this request's key.
                AdSlotManager.setPositionKey(owner, adKey);
                Logger.debug(AdSlotManager.getLogTag(owner),
                        StaticLoader.decode(new byte[]{},
                        new byte[]{}) + AdSlotManager.getPositionCode(owner));
                // The request is live again, so cancelled is cleared before the chain is reset.
                AdSlotManager.setCancelled(owner, false);
                AdSlotManager.getAdChain(owner).onReset();
                int chainCount = owner.countChain();
                // Earlier timers are removed so only this request's reset remains.
                AdSlotManager.getMainHandler(owner).removeCallbacksAndMessages(null);
                Handler handler = AdSlotManager.getMainHandler(owner);
                AdSlotManager owner2 = owner;
                // 按广告链长度延迟重置状态
                handler.postDelayed(() -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    AdSlotManager.resetAdState(owner2);
                    long l2 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l2 > 1716205786994L) {
                        System.out.println(l2 + StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    }
                }, AdSlotManager.getAdChain(owner).getExpireTime() * chainCount);
                long l1 = System.currentTimeMillis() - currentTimeMillis;
                if (l1 > 1716205786994L) {
                    System.out.println(l1 + StaticLoader.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716205786994L) {
                System.out.println(l
                        + StaticLoader.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    @Deprecated
    public static final String DEPRECATED_KEY = StaticLoader.decode(new byte[]{},
            new byte[]{});
    public static long defaultTimeoutMillis = 5000L;
    private boolean preloaded;
    private long requestTime;
    private String vAdPosId;
    private List<AdSource> adSources = new CopyOnWriteArrayList<>();


}
