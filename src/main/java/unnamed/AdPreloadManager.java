/*
 * Preloads ads for the positions in a fetched preload config and tracks which keys are mid-load so
 * the same key is not requested twice at once. fetchConfig fetches the config once, and
 * handlePreload caps the number of starting loads at queueSize. Each started load's callback drops
 * its config from pendingConfigs and pulls the next config from the same list, so every slot works
 * through the list as a chain. When pendingConfigs drains with forceLoad set, startPreload hands
 * queueSize to AdPositionCache a single time. preload(AdChainNode) shares the same loading-key set
 * but does not continue any list.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理器
 * 负责管理广告预加载的整个流程，包括加载状态控制、预加载队列管理、加载完成后的处理等
 * 支持多位置广告预加载，加载队列大小由预加载配置决定
 */
public class AdPreloadManager {
    /**
     * Tag passed to most Logger calls in this class.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Plain HashSet, so every read and write goes through rwLock. It mixes keys from preloadConfig
     * (video id, else main id) and from preload (provider name), so equal strings from the two
     * paths block each other.
     */
    private final Set<String> loadingPositions = new HashSet<>();
    /**
     * Configs whose load has been issued and has not reported back. Callbacks remove from it and
     * log its size and contents while new configs are added, which is why a copy-on-write list is
     * used. checkPreload tests its emptiness before starting the whole preload.
     */
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();


    /**
     * Guards only loadingPositions; the atomics and pendingConfigs need no lock.
     */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();

    /**
     * Set once by startPreload and never cleared in this class.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Set when fetchConfig starts a request and cleared only by that request's onFailure, so after
     * a successful fetch it stays true.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);


    /**
     * Gates the one-time BottomAdPoolCache clear in startBidProcessing and is never reset here.
     */
    private final AtomicBoolean bidStarted = new AtomicBoolean(false);


    /**
     * Defaults to 3 until handlePreload copies adLoadQueueSize from the config. It caps the first
     * loads there and is the value passed to AdPositionCache.startLoading.
     */
    private int queueSize = 3;

    /**
     * Lazy holder: the JVM creates INSTANCE when this nested class is first used, so one instance
     * exists and is built only on demand.
     */
    public static class InstanceHolder {
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        private InstanceHolder() {
        }

        /**
         * Returns the holder's single instance.
         */
        public static AdPreloadManager get() {
            long timestamp = System.currentTimeMillis();
            AdPreloadManager instance = INSTANCE;
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1716205786939L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Delegates to InstanceHolder.get, so both accessors return the same object.
     */
    public static AdPreloadManager getInstance() {
        long timestamp = System.currentTimeMillis();
        AdPreloadManager instance = InstanceHolder.get();
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716205786939L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 启动预加载的公共入口
     * 外部可直接调用，预加载只会启动一次
     */
    public void restartPreload() {
        long timestamp = System.currentTimeMillis();
        // Only forwards to startPreload. Because started is never cleared, every call after the
        // first does nothing, and nothing is actually run a second time.
        startPreload();
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716205786940L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回预加载是否已启动
     *
     * @return 是否已启动
     */
    public boolean getAdLoadDisplayState() {
        long timestamp = System.currentTimeMillis();
        // True once startPreload has won its CAS and asked AdPositionCache to start loading.
        boolean isStarted = started.get();
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716205786940L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isStarted;
    }


    /**
     * 启动竞价处理
     * 使用CAS操作确保只启动一次竞价处理
     * 同时清理底部广告池缓存
     */
    public void startBidProcessing() {
        long timestamp = System.currentTimeMillis();
        // Only the first caller logs and clears the bottom ad pool. Concurrent and later calls see
        // true and skip the block.
        if (bidStarted.compareAndSet(false, true)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            BottomAdPoolCache.getInstance().clear();
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716205786940L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 若广告位配置开启了缓存非空自动竞价，则从缓存中取出加载器，
     * 并把其竞价信息交给复制出的广告位管理器
     *
     * @param slotManager 广告位管理器
     */
    public void applyCachedBid(AdSlotManager slotManager) {
        long timestamp = System.currentTimeMillis();
        // A null manager ends the call with no lookup and no logging.
        if (slotManager == null) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1716205786940L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String positionId = slotManager.getPositionKey();
        // Positions with no cached config skip all bid work silently. The flag check below only
        // logs when it is off.
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);
        if (positionConfig != null) {
            if (positionConfig.isCacheNotEmptyAutoBidding()) {
                AdLoader loader = null;
                // The cache factory is tried first, keyed by retry count, position key and ad unit
                // id. Only if it returns null is the queue factory asked, keyed by unit id.
                AdLoader cachedLoader = AdLoaderPool.getCacheFactory().obtainAd(slotManager.getRetryCount(), slotManager.getPositionKey(), slotManager.getAdUnitId(), false);
                if (cachedLoader != null) {
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loader = cachedLoader;
                } else {
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader queuedLoader = AdLoaderPool.getQueueFactory().getAdLoaderByKey(slotManager.getUnitId());
                    if (queuedLoader != null) {
                        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loader = queuedLoader;
                    } else {
                        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // Neither pool had a loader, so no bid manager is created.
                if (loader == null) {
                    long duration = System.currentTimeMillis() - timestamp;
                    if (duration > 1716205786940L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                // The bid info is set on the manager returned by cloneManager, not on the
                // slotManager passed in.
                AdSlotManager bidSlotManager = AdSlotManager.cloneManager(slotManager);
                // Record carries the chosen loader's position id, source name, eCPM, session id
                // and cache time into the cloned manager's config.
                Record bidInfo = new Record();
                bidInfo.setTitle(loader.getPositionId());
                bidInfo.setCode(loader.getAdSource().getSourceName());
                bidInfo.setPrice(loader.getEcpm());
                bidInfo.setLabel(loader.getSessionId());
                bidInfo.setSerialNo(loader.getCacheTime());
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                bidSlotManager.setConfig(bidInfo);
            } else {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716205786940L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预加载列表中的第一个广告配置
     *
     * @param configs 广告配置列表
     * @param forceLoad 待处理列表清空后是否启动整体预加载
     */
    private void preloadList(List<PreLoadBean.AdConfigBean> configs, boolean forceLoad) {
        long timestamp = System.currentTimeMillis();
        // An empty list ends the chain here without calling checkPreload; the caller's own
        // checkPreload decides whether the whole preload starts.
        if (!configs.isEmpty()) {
            preloadConfig(configs, configs.get(0), forceLoad);
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716205786940L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预加载单个广告配置
     * 检查广告是否已加载或正在加载，避免重复加载
     * 根据是否配置了 vAdPosId 采用不同的加载方式
     *
     * @param configs 广告配置列表
     * @param config 当前广告配置
     * @param forceLoad 待处理列表清空后是否启动整体预加载
     */
    private void preloadConfig(List<PreLoadBean.AdConfigBean> configs, PreLoadBean.AdConfigBean config, boolean forceLoad) {
        long timestamp = System.currentTimeMillis();
        final String mainAdPosId = config.adPosId;
        final String videoAdPosId = config.vAdPosId;
        // The video id takes priority as the key for the pool check and the loading marker. For
        // example, adPosId "a" with vAdPosId "v" gives key "v"; with vAdPosId null or "" the key
        // is "a".
        final String positionId = !TextUtils.isEmpty(videoAdPosId) ? videoAdPosId : mainAdPosId;


        // A key that already has queued ads is dropped from the list without loading, and the next
        // config is tried.
        if (AdLoaderPool.getQueueFactory().hasAds(positionId)) {

            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + mainAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoAdPosId);

            // The config must be removed before recursing, because preloadList always takes the
            // head; otherwise it would pick the same config forever. Recursion depth equals the
            // number of configs skipped in a row.
            configs.remove(config);

            preloadList(configs, forceLoad);
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1716205786940L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        // The key is being loaded, either by another chain or by preload(). It is dropped, and no
        // callback will put it back in the list.
        if (isLoading(positionId)) {

            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + mainAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoAdPosId);

            configs.remove(config);
            preloadList(configs, forceLoad);
        } else {

            // Marked before the request is issued, so later checks for the same key skip it until
            // one of the callbacks below clears the marker.
            markLoading(positionId);
            // The holder is built from the main id even when the video id is used as the loading
            // key.
            TextHolder textHolder = new TextHolder(mainAdPosId);
            // Success and failure do identical bookkeeping, so a failed position is not retried in
            // this pass; the chain simply moves on.
            AdSlotManager slotManager = new AdSlotManager(AppBootstrap.getApplication(), textHolder, new AdSlotState(), new AdListenerLogger() {
                @Override
                public void onAdFailed(String reason) {
                    long timestamp = System.currentTimeMillis();
                    super.onAdFailed(reason);

                    // The marker is cleared first so the key can be loaded again by other paths.
                    removeLoading(positionId);
                    pendingConfigs.remove(config);
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mainAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoAdPosId);
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString());

                    // Continues this chain with the next head of the shared list. That call may
                    // add a new entry to pendingConfigs before the check below runs.
                    preloadList(configs, forceLoad);

                    // pendingConfigs is empty only after the last in-flight load reports back, so
                    // with forceLoad true, startPreload fires after the final callback and not
                    // after earlier ones.
                    checkPreload(forceLoad);
                    long duration = System.currentTimeMillis() - timestamp;
                    if (duration > 1716205786938L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long timestamp = System.currentTimeMillis();
                    super.onAdLoaded();

                    removeLoading(positionId);
                    pendingConfigs.remove(config);
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mainAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoAdPosId);
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString());

                    preloadList(configs, forceLoad);

                    checkPreload(forceLoad);
                    long duration = System.currentTimeMillis() - timestamp;
                    if (duration > 1716205786938L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // The config moves from the source list to pendingConfigs before the manager calls
            // below, so a callback raised from those calls finds an entry to remove.
            configs.remove(config);
            pendingConfigs.add(config);

            // Positions with a video id go through clearCache; all others go through
            // applyFlags256.
            if (!TextUtils.isEmpty(videoAdPosId)) {
                slotManager.clearCache();
            } else {
                slotManager.applyFlags256();
            }

            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + mainAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoAdPosId);
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString());
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716205786940L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记广告位置正在加载
     * 使用写锁确保线程安全
     *
     * @param positionId 广告位置ID
     */
    private void markLoading(String positionId) {
        long timestamp = System.currentTimeMillis();
        // The write lock excludes readers while the HashSet is mutated.
        rwLock.writeLock().lock();
        try {
            loadingPositions.add(positionId);
        } finally {
            rwLock.writeLock().unlock();
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1716205786940L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 移除广告位置加载标记
     * 使用写锁确保线程安全
     *
     * @param positionId 广告位置ID
     */
    private void removeLoading(String positionId) {
        long timestamp = System.currentTimeMillis();
        // Removing a key that is absent leaves the set unchanged, so a callback clearing an
        // already cleared key has no effect.
        rwLock.writeLock().lock();
        try {
            loadingPositions.remove(positionId);
        } finally {
            rwLock.writeLock().unlock();
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1716205786940L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查广告位置是否正在加载
     * 使用读锁确保线程安全
     *
     * @param positionId 广告位置ID
     * @return 是否正在加载
     */
    private boolean isLoading(String positionId) {
        long timestamp = System.currentTimeMillis();
        try {
            // The read lock lets concurrent isLoading calls overlap and excludes only markLoading
            // and removeLoading.
            rwLock.readLock().lock();
            return loadingPositions.contains(positionId);
        } finally {
            rwLock.readLock().unlock();
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1716205786940L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查是否可以开始预加载
     * 如果 forceLoad 为真且待处理配置列表为空，则开始预加载
     *
     * @param forceLoad 待处理列表清空后是否启动整体预加载
     */
    private void checkPreload(boolean forceLoad) {
        long timestamp = System.currentTimeMillis();
        // Three cases: forceLoad with nothing pending starts the whole preload. forceLoad false
        // only logs. forceLoad true with loads still pending only logs and waits for a later
        // callback to test again.
        if (forceLoad && pendingConfigs.isEmpty()) {
            startPreload();
        } else if (!forceLoad) {

            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {

            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716205786940L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始预加载
     * 使用CAS操作确保只开始一次预加载
     */
    private void startPreload() {
        long timestamp = System.currentTimeMillis();
        // The CAS ensures AdPositionCache.startLoading runs once. It uses queueSize as it is at
        // that moment, which is 3 if no config has been handled yet.
        if (started.compareAndSet(false, true)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPositionCache.getInstance().startLoading(queueSize);
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716205786940L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动加载流程
     * 公共方法，外部可直接调用启动加载
     */
    public void startLoad() {
        long timestamp = System.currentTimeMillis();

        // Passes forceLoad true, so the whole preload starts once the config's positions have all
        // reported back.
        fetchConfig(true);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716205786939L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告配置
     * 使用CAS操作避免重复加载，失败时重置标记
     * 调用配置管理器获取预加载配置
     *
     * @param forceLoad 待处理列表清空后是否启动整体预加载
     */
    public void fetchConfig(final boolean forceLoad) {
        long timestamp = System.currentTimeMillis();
        // Only the caller that flips loading from false to true issues the request. Any call while
        // loading is true just logs a warning, including every call after a successful fetch.
        if (loading.compareAndSet(false, true)) {
            Logger2.logStart();
            ConfigManager.getInstance(AppBootstrap.getApplication()).loadPreLoad(new ResultCallback2() {
                // Typed handler; the Object overload below casts its result and forwards here.
                public void onSuccess(PreLoadBean data) {
                    long timestamp = System.currentTimeMillis();
                    handlePreload(data, forceLoad);
                    long duration = System.currentTimeMillis() - timestamp;
                    if (duration > 1716205786938L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    long timestamp = System.currentTimeMillis();
                    // Clearing the flag on failure is the only thing that allows fetchConfig to
                    // request again.
                    loading.set(false);
                    long duration = System.currentTimeMillis() - timestamp;
                    if (duration > 1716205786938L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long timestamp = System.currentTimeMillis();
                    // The cast throws ClassCastException if the result is not a PreLoadBean.
                    onSuccess((PreLoadBean) result);
                    long duration = System.currentTimeMillis() - timestamp;
                    if (duration > 1716205786938L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {

            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716205786939L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理预加载配置
     * 确认已初始化后，按队列大小逐个预加载配置中的广告位
     *
     * @param config 预加载配置
     * @param forceLoad 待处理列表清空后是否启动整体预加载
     */
    private void handlePreload(final PreLoadBean config, final boolean forceLoad) {
        long timestamp = System.currentTimeMillis();
        // Before initialization the config is discarded, queueSize is left unchanged and loading
        // stays set, so a later fetchConfig only warns.
        if (!AppBootstrap.isInitialized()) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1716205786940L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Overwrites the field before any config load can trigger startPreload. A value of 0 or
        // below makes the loop run zero times, so a non-empty list then starts no load and never
        // reaches checkPreload.
        queueSize = config.adLoadQueueSize;

        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueSize);

        // This list is passed to preloadConfig and kept by its callbacks, which remove entries
        // from it as they consume it.
        List<PreLoadBean.AdConfigBean> positionList = config.positionList;
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionList.toString());

        // With no positions no callback will ever run checkPreload, so it is called directly here.
        if (positionList.isEmpty()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkPreload(forceLoad);
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1716205786940L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        // The local copy shadows the field and takes the smaller value. For example, 5 positions
        // with queueSize 3 give 3 starts, and 2 positions give 2.
        int queueSize = positionList.size() < this.queueSize ? positionList.size() : this.queueSize;


        for (int i = 0; i < queueSize; i++) {

            // A single preloadConfig call can consume several configs by skipping pooled or
            // loading keys, so the list may empty early. For example, with 2 positions both
            // already pooled, the first iteration removes both and the second returns here.
            if (positionList.isEmpty()) {
                long duration = System.currentTimeMillis() - timestamp;
                if (duration > 1716205786940L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Always the head, because preloadConfig removes every config it handles.
            PreLoadBean.AdConfigBean renderConfig = positionList.get(0);

            preloadConfig(positionList, renderConfig, forceLoad);
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716205786940L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取配置加载状态
     *
     * @return 是否已开始获取预加载配置
     */
    public boolean isLoadingActive() {
        long timestamp = System.currentTimeMillis();
        // True from the start of a fetch until it fails; it stays true after a success.
        boolean isActive = loading.get();
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716205786940L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isActive;
    }

    /**
     * 立即以完整模式预加载
     *
     * @param tryLoad 要预加载的加载链
     */
    public void preloadNow(AdChainNode tryLoad) {
        long timestamp = System.currentTimeMillis();
        // forceFull true means the position config's empty-cache rules are checked before loading.
        preload(tryLoad, true);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716205786940L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 为加载链复制一个广告位管理器并发起加载，同一广告位同时只加载一次
     *
     * @param adChain 加载链
     * @param forceFull 是否按广告位配置检查缓存自动补充
     */
    public void preload(AdChainNode adChain, boolean forceFull) {
        long timestamp = System.currentTimeMillis();

        // A null chain only logs a warning and returns.
        if (adChain == null) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1716205786940L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The group id is used only to look up the position config; the provider name is the
        // loading-marker key.
        String positionId = adChain.getGroupId();
        String slotValue = adChain.providerName;

        // With forceFull and a config, loading continues only if cacheEmptyAutoPush is on and the
        // chain is empty. Without a config, or without forceFull, no check is made.
        if (forceFull) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotValue, adChain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));


            PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);
            if (positionConfig != null) {

                // The auto-push flag is off, so nothing is loaded.
                if (!positionConfig.isCacheEmptyAutoPush()) {

                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotValue, adChain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - timestamp;
                    if (duration > 1716205786940L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotValue, adChain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The chain still holds ads, so nothing is loaded.
                if (!adChain.isEmpty()) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotValue, adChain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - timestamp;
                    if (duration > 1716205786940L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {

                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotValue, adChain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {

            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotValue, adChain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        // Deduplicates by provider name, so a second call for the same provider while a load is in
        // flight only logs.
        if (isLoading(slotValue)) {

            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotValue, adChain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {

            markLoading(slotValue);

            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotValue, StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));


            // The request runs on a clone of the chain's source manager, while the flag test below
            // reads the original.
            AdSlotManager adSlotRef = adChain.getSource();
            AdSlotManager adSlotManager = AdSlotManager.cloneManager(adSlotRef);

            // These callbacks only clear the marker; unlike preloadConfig, they start no further
            // loads and do not touch pendingConfigs.
            adSlotManager.startRequest(new AdListenerLogger() {
                @Override
                public void onAdFailed(String reason) {
                    long timestamp = System.currentTimeMillis();
                    super.onAdFailed(reason);

                    removeLoading(slotValue);
                    long duration = System.currentTimeMillis() - timestamp;
                    if (duration > 1716205786939L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long timestamp = System.currentTimeMillis();
                    super.onAdLoaded();

                    removeLoading(slotValue);
                    long duration = System.currentTimeMillis() - timestamp;
                    if (duration > 1716205786939L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });



            // Four paths: with flag 8 set, forceFull uses reinitForLoad and otherwise
            // applyFlags32. Without it, forceFull uses applyFlags512 and otherwise refreshLoad.
            // The listener is registered before any of these runs.
            if (adSlotRef.isFlag8Set()) {
                if (forceFull) {
                    adSlotManager.reinitForLoad();
                } else {
                    adSlotManager.applyFlags32();
                }
            } else {
                if (forceFull) {
                    adSlotManager.applyFlags512();
                } else {
                    adSlotManager.refreshLoad();
                }
            }
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716205786940L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
