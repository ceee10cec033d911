/*
 * Holds the process-wide ad configuration: a global config that drives ad display sampling, bid
 * bounds, the white list and per-position settings, plus a map from product id to position id. A
 * full GlobalConfig arrives through loadConfig or refreshConfig, is copied into fields by
 * applyConfig and is saved to AdConfigCache, which the static getters and several instance getters
 * read directly. Separately, requestConfig fetches a strategy catalog, and the loading flag keeps
 * at most one of these fetches in flight; shouldShowAd, refreshIfDue and requestAdLoad all lead to
 * it. The position map is seeded at init from a persisted map or a bundled asset, then overridden
 * by a remote list, and cacheLock guards both maps. Most methods time their own body and print the
 * duration when it passes a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告配置中心，各广告位 id、开关等均在该中心拉取。
 */
public class AdConfigCenter {

    /**
     * Stays null until loadBidType finds the source config; until then getBidType answers 1.
     */
    private Integer bidType;
    /**
     * Position ids that shouldShowAd admits without sampling; each non-null config replaces the
     * list wholesale, and applying a null config resets it to an empty list.
     */
    public List<String> allowedIds;
    /**
     * Read by isWhiteListed; only updated when the applied config carries an adConfig section, so
     * an older list survives a config without one.
     */
    private List<String> whiteList;
    private boolean flagEnabled;
    /**
     * Both bounds are parsed from text in applyConfig and stay null until then; their getters
     * store and return 1 when still null.
     */
    private BigDecimal bidCeil;
    private BigDecimal bidFloor;

    /**
     * Copied from every non-null applied config, even when that config's value is null.
     */
    private String configId;
    private boolean manualRefresh;// 是否正在手动刷新配置

    /**
     * Guards remotePosMap and localPosMap: getPosId and containsPosId read under the read lock,
     * while the asset and remote loaders write under the write lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Filled by loadRemotePosIds; once non-empty it takes precedence over localPosMap for every
     * lookup.
     */
    private final Map<String, String> remotePosMap = new HashMap<>();
    /**
     * Seeded from the persisted map or the bundled asset, and cleared when a non-empty remote list
     * arrives.
     */
    private final Map<String, String> localPosMap = new HashMap<>();
    /**
     * Keyed by position id from the config's posConfigs; entries are added or overwritten but
     * never removed here, so an id dropped from a later config keeps its old entry.
     */
    private final Map<Integer, GlobalConfig.PositionAdType> sourceById = new HashMap<>();

    // 上次拉取配置的时间（elapsedRealtime），拉取失败时为 0
    private long lastFetchTime = -1L;
    // 上次请求成功的时间（elapsedRealtime），请求失败时为 0
    private long lastRequestTime = -1L;
    // 广告展示比例
    public int sampleRate = 100;
    /**
     * Overwritten by every non-null config; getRetryCount turns values below 1 into 3.
     */
    public int retryCount = 3;
    // 为 true 时，由 #runPendingInit 延后加载远端广告位 ids
    private boolean pendingInit = false;
    /**
     * True while a requestConfig fetch is in flight: set by compareAndSet in requestConfig and
     * cleared by both onFetchSuccess and onFetchError, so a second fetch cannot start until the
     * first reports back.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Raised at the start of loadConfig and lowered before either of its branches applies or
     * fetches a config.
     */
    private final AtomicBoolean refreshing = new AtomicBoolean(false);
    // 5 分钟
    private static final long retryDelayMs = 5 * 60 * 1000L;
    //配置 12 小时更新一次
    private static final long refreshIntervalMs = 12 * 60 * 60 * 1000L;
    /**
     * Static and only ever added to, so each ad source key can start requestAdLoad's fetch at most
     * once per process.
     */
    private static final Set<String> loadedKeys = new HashSet<>();

    /**
     * Reads the saved config on every call instead of the fields, so the answer follows the last
     * saved config even before applyConfig has run. It is false with no saved config or no
     * adConfig section, and otherwise the section's enabled flag.
     */
    public static boolean isEnabledByConfig() {
        // Wall-clock start for the timing check repeated at every exit: the elapsed time is
        // printed only when it exceeds the fixed threshold.
        long spanStart = System.currentTimeMillis();

        boolean depSpanRes = false;

        GlobalConfig source = AdConfigCache.loadSourceConfigs();
        if (source != null) {
            GlobalConfig.AdConfig config = source.adConfig;
            if (config == null) {
                long spanMillis = System.currentTimeMillis() - spanStart;
                if (spanMillis > 1716205786967L) {
                    System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            depSpanRes = config.enabled;
        }


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return depSpanRes;
    }

    /**
     * Copies a config into the fields and pushes parts of it to other managers; a null config only
     * resets allowedIds and sampleRate, while the bid bounds, white list, maps and retryCount keep
     * their values.
     */
    private void applyConfig(GlobalConfig config) {
        long spanStart = System.currentTimeMillis();

        if (config != null) {
            allowedIds = config.allowedIds;
            // A missing rate becomes 100, and with 100 every random draw in shouldShowAd passes.
            sampleRate = config.sampleRate != null ? config.sampleRate : 100;
            GlobalConfig.AdConfig adConfig = config.adConfig;
            // Without an adConfig section, whiteList and flagEnabled keep their previous values.
            if (adConfig != null) {
                whiteList = adConfig.whiteList;
                flagEnabled = adConfig.flagEnabled;
            }

            // The BigDecimal constructor throws on null or malformed text, and the catch keeps
            // whatever already parsed. For example, floor "0.5" with ceil "abc" sets bidFloor to
            // 0.5 and leaves bidCeil at its previous value.
            try {
                bidFloor = new BigDecimal(config.bidFloorText);
                bidCeil = new BigDecimal(config.bidCeilText);
            } catch (Exception ignore) {
            }

            String hashedKey = config.hashKey;
            configId = config.configId;
            // Only a non-empty hashKey triggers the source-config reload. loadBidType runs after
            // loadAllConfigs so it reads the reloaded configs, and any exception swallowed here
            // leaves bidType as it was.
            if (!TextUtils.isEmpty(hashedKey)) {
                AdConfigCache.saveAdSourceIdConfigs(hashedKey);
                AdSourceConfigManager.clear();
                try {
                    AdSourceManager.requireInstance().loadAllConfigs();

                    loadBidType();
                } catch (Exception ignore) {
                }
            }

            List<GlobalConfig.PositionAdType> posAdType = config.posConfigs;
            // Merges rather than replaces: later ids overwrite earlier entries with the same id.
            if (posAdType != null && !posAdType.isEmpty()) {
                for (GlobalConfig.PositionAdType pad : config.posConfigs) {
                    sourceById.put(pad.id, pad);
                }
            }

            //更新广告池的配置
            AdCacheManager3.updatePoolConfig(config);
            // Assigned as given; getRetryCount supplies the fallback for values below 1.
            retryCount = config.retryCount;
        } else {
            allowedIds = new ArrayList<>();
            this.sampleRate = 100;
        }

        // Posted for null and non-null configs alike, so subscribers also hear about a failed
        // refresh that had no saved config to fall back on.
        EventBus.getDefault().post(new OwnerValidator(config));

        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reads the bundled JSON asset, whose name comes from StringDecoder, parses it as a list of
     * product-to-position beans, and merges it into localPosMap. loadPosIds runs it on
     * TaskExecutor only when no persisted map exists.
     */
    private void loadAssetPosIds() {
        long spanStart = System.currentTimeMillis();

        String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (json != null) {
            List<AdProdID2PosAdIDBean> result = null;
            try {
                // A parse failure only prints the stack trace; result stays null and the map is
                // left unchanged.
                result = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (result != null) {
                try {
                    // The write lock keeps readers from seeing a half-filled map. The catch
                    // releases it before rethrowing, and the normal path unlocks after the loop,
                    // so the lock is freed on both paths.
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < result.size(); i++) {
                        AdProdID2PosAdIDBean posAdIDBean = result.get(i);
                        // A productID that appears twice keeps the position id from its last
                        // occurrence.
                        localPosMap.put(posAdIDBean.productID, posAdIDBean.positionId);
                    }
                } catch (Throwable e) {
                    cacheLock.writeLock().unlock();
                    long spanMillis = System.currentTimeMillis() - spanStart;
                    if (spanMillis > 1716205786967L) {
                        System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
                cacheLock.writeLock().unlock();
            }
        }


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //根据产品 id 定制广告位 id
    private void loadPosIds() {
        // Prefers the persisted map: if it is non-empty it is merged into localPosMap at once and
        // the asset is not read.
        long spanStart = System.currentTimeMillis();

        Map<String, String> map = AdConfigCache.loadStringMap();
        if (map != null && !map.isEmpty()) {
            localPosMap.putAll(map);

            long spanMillis = System.currentTimeMillis() - spanStart;
            if (spanMillis > 1716205786967L) {
                System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 没有缓存时从 assets 读取
        TaskExecutor.post(() -> {
            // The asset read is asynchronous, so localPosMap can still be empty just after init
            // returns; until it fills, getPosId returns the id it was given.
            loadAssetPosIds();
        });

        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns null when there is no saved config or no adConfig section, so callers must handle a
     * null Double.
     */
    public static Double getRatioValue() {
        long spanStart = System.currentTimeMillis();

        GlobalConfig localConfig = AdConfigCache.loadSourceConfigs();
        if (localConfig != null) {
            GlobalConfig.AdConfig config = localConfig.adConfig;
            if (config != null) {
                Double ratioValue = config.ratio;

                long spanMillis = System.currentTimeMillis() - spanStart;
                if (spanMillis > 1716205786967L) {
                    System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ratioValue;
            }
        }


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looks up one source config by a StringDecoder key; if there is none, bidType is left
     * unchanged and getBidType keeps falling back to 1.
     */
    private void loadBidType() {
        long spanStart = System.currentTimeMillis();

        AdSourceIDConfig config = AdSourceConfigManager.getInstance().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (config != null) {
            this.bidType = config.bidType;
        }


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live map, not a copy; a caller that modifies it must hold the cacheLock write
     * lock, as handleList does.
     */
    public static Map getRemotePosMap(AdConfigCenter center) {
        long spanStart = System.currentTimeMillis();

        Map<String, String> remotePosMap = center.remotePosMap;

        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remotePosMap;
    }

    /**
     * Callback for a successful requestConfig fetch: logs the catalog when logging is on, releases
     * the loading flag, saves the catalog's show counts and stamps the request time.
     */
    private void onFetchSuccess(Catalog catalog) {
        long spanStart = System.currentTimeMillis();

        if (Logger.isEnabled()) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AutoStrategyConverter.serialize(catalog));
        }


        // Cleared before the save, so a requestConfig call can start a new fetch even if
        // saveShowCounts is slow or throws.
        loading.set(false);
        // The request time is stamped after this save and starts the 12-hour window that
        // refreshIfExpired checks.
        AdConfigCache.saveShowCounts(catalog);
        // 以开机后经历的毫秒（含深度睡眠）时间记录最新的请求时间
        lastRequestTime = SystemClock.elapsedRealtime();


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the remote product-to-position list and reports how long it took. The request is
     * asynchronous: this method returns before the map changes.
     */
    private void loadRemotePosIds() {
        long spanStart = System.currentTimeMillis();

        AdPositionConfig report = new AdPositionConfig();
        // The start uptime is recorded through setSize and the end uptime through setSequence in a
        // callback, so one report carries both ends of the request; priority3 is 0 on success and
        // -1 on failure.
        report.setSize(SystemClock.uptimeMillis());
        ConfigManager.getInstance(AppBootstrap.getApplication()).loadAdProdIdMapping(new ResultCallback2() {
            @Override
            public void onSuccess(Object data) {
                long spanStart = System.currentTimeMillis();

                handleList((List) data);

                long spanMillis = System.currentTimeMillis() - spanStart;
                if (spanMillis > 1716205786966L) {
                    System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Applies the remote list; an empty list returns early, sends no timing report and
            // leaves both maps as they were.
            public void handleList(List<AdProdID2PosAdIDBean> list) {
                long spanStart = System.currentTimeMillis();

                if (list.isEmpty()) {
                    long spanMillis = System.currentTimeMillis() - spanStart;
                    if (spanMillis > 1716205786966L) {
                        System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                report.setSequence(SystemClock.uptimeMillis());
                report.setPriority3(0);
                ReportUploader.trackTiming(report);

                try {
                    // The write lock is held across filling the remote map and clearing the local
                    // one, so a reader sees either the old state or the complete new one.
                    getCacheLock(AdConfigCenter.this).writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean posAdIDBean = list.get(i);
                        Map remotePosMap = getRemotePosMap(AdConfigCenter.this);

                        // Entries are merged into the existing remote map, so keys from an earlier
                        // list that are missing from this one remain.
                        remotePosMap.put(posAdIDBean.productID, posAdIDBean.positionId);
                    }

                    Map remotePosMap = getRemotePosMap(AdConfigCenter.this);
                    // The local map is cleared and the remote map persisted through
                    // AdConfigCache.saveStringMap only when the remote map ends up non-empty.
                    if (!remotePosMap.isEmpty()) {
                        Map localPosMap = getLocalPosMap(AdConfigCenter.this);
                        localPosMap.clear();
                        AdConfigCache.saveStringMap(getRemotePosMap(AdConfigCenter.this));
                    }
                } finally {
                    // The finally releases the lock even when saving the map throws.
                    getCacheLock(AdConfigCenter.this).writeLock().unlock();

                    long spanMillis = System.currentTimeMillis() - spanStart;
                    if (spanMillis > 1716205786966L) {
                        System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                long spanStart = System.currentTimeMillis();

                // A failure only sends the report with priority3 -1; the remote map is untouched,
                // so lookups keep using the local map.
                report.setPriority3(-1);
                report.setSequence(SystemClock.uptimeMillis());
                ReportUploader.trackTiming(report);


                long spanMillis = System.currentTimeMillis() - spanStart;
                if (spanMillis > 1716205786966L) {
                    System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Delegates to the holder class, whose instance is created on the first call.
     */
    public static AdConfigCenter getInstance() {
        long spanStart = System.currentTimeMillis();

        AdConfigCenter instance = InstanceHolder.getInstance();

        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private AdConfigCenter() {
        // PRIVATE
    }

    /**
     * Static bridge through which the anonymous callbacks in refreshConfig reach the private
     * applyConfig.
     */
    public static void applyConfigTo(AdConfigCenter center, GlobalConfig config) {
        long spanStart = System.currentTimeMillis();

        center.applyConfig(config);


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live local map; the same locking rule as getRemotePosMap applies.
     */
    public static Map getLocalPosMap(AdConfigCenter center) {
        long spanStart = System.currentTimeMillis();

        Map<String, String> localPosMap = center.localPosMap;

        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localPosMap;
    }

    /**
     * Exposes the instance's lock to the anonymous callback in loadRemotePosIds.
     */
    public static ReadWriteLock getCacheLock(AdConfigCenter center) {
        long spanStart = System.currentTimeMillis();

        ReadWriteLock cacheLock = center.cacheLock;

        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheLock;
    }

    /**
     * Releases the loading flag so a later requestConfig can try again; zeroing lastRequestTime
     * makes refreshIfExpired request on its next call.
     */
    private void onFetchError(VolleyError error) {
        long spanStart = System.currentTimeMillis();

        Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());

        loading.set(false);

        // 如果请求失败，则将时间戳归 0，以便下次可以立即重试。
        lastRequestTime = 0L;


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it stored. The field is -1 before any load, 0 after a failed refresh, and
     * otherwise the elapsedRealtime of the last applied config.
     */
    public static long setLastFetchTime(AdConfigCenter center, long tag) {
        long spanStart = System.currentTimeMillis();

        center.lastFetchTime = tag;

        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    // 上次请求失败或已超过刷新间隔时重新请求
    private void refreshIfExpired() {
        // Requests when the last request failed (0) or when a positive stamp is more than 12 hours
        // (43,200,000 ms) old; the initial -1 never triggers. Example: a stamp of 1,000 ms and a
        // current uptime of 43,201,001 ms give 43,200,001 ms elapsed, which is over the interval,
        // so it requests.
        long spanStart = System.currentTimeMillis();

        if (lastRequestTime == 0 || (lastRequestTime > 0
                && (SystemClock.elapsedRealtime() - lastRequestTime) > refreshIntervalMs)) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestConfig();
        }


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the Runnable in runPendingInit to reach the private loadRemotePosIds.
     */
    public static void loadRemotePosIdsFor(AdConfigCenter center) {
        long spanStart = System.currentTimeMillis();

        center.loadRemotePosIds();


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the entry merged from the latest posConfigs; for an unknown id it falls back to
     * PositionAdType's getDefault.
     */
    public GlobalConfig.PositionAdType getSourceById(int id) {
        long spanStart = System.currentTimeMillis();

        if(sourceById.containsKey(id)){
            GlobalConfig.PositionAdType source = sourceById.get(id);
            long spanMillis = System.currentTimeMillis() - spanStart;
            if (spanMillis > 1716205786967L) {
                System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return source;
        }

        GlobalConfig.PositionAdType source = ((GlobalConfig.PositionAdType) null).getDefault();
        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * An empty or null id is false, and so is an absent or empty white list, so an empty list
     * admits nobody; otherwise the answer is membership in the list.
     */
    public boolean isWhiteListed(String gcId) {
        long spanStart = System.currentTimeMillis();

        if (TextUtils.isEmpty(gcId)) {
            long spanMillis = System.currentTimeMillis() - spanStart;
            if (spanMillis > 1716205786967L) {
                System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (whiteList != null && whiteList.size() > 0) {
            boolean isIn = whiteList.contains(gcId);
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + gcId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isIn);


            long spanMillis = System.currentTimeMillis() - spanStart;
            if (spanMillis > 1716205786967L) {
                System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isIn;
        }

        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * A null bound is replaced by 1 and kept in the field, so every later read returns 1 until
     * applyConfig parses a value.
     */
    public BigDecimal getBidFloor() {
        long spanStart = System.currentTimeMillis();

        if (bidFloor == null) {
            bidFloor = BigDecimal.valueOf(1L);
        }

        BigDecimal result = bidFloor;


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stays false until a config with an adConfig section has been applied.
     */
    public boolean isFlagEnabled() {
        long spanStart = System.currentTimeMillis();

        boolean same = this.flagEnabled;


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return same;
    }

    /**
     * Returns "" when nothing is saved; otherwise it returns the saved field, which can itself be
     * null.
     */
    public String getConfigText() {
        long spanStart = System.currentTimeMillis();

        String configText = "";
        GlobalConfig config = AdConfigCache.loadSourceConfigs();
        if (config != null) {
            configText = config.configText;
        }


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configText;
    }

    /**
     * Fetches a full GlobalConfig through ConfigRepository; success applies and saves it, and
     * failure applies the saved one, so the fields are refreshed either way.
     */
    public void refreshConfig() {
        long spanStart = System.currentTimeMillis();

        ConfigRepository.getInstance(AppBootstrap.getApplication()).fetchConfig(new ResultCallback2() {
            @Override
            public void onSuccess(Object data) {
                long spanStart = System.currentTimeMillis();

                handleLoaded((GlobalConfig) data);

                long spanMillis = System.currentTimeMillis() - spanStart;
                if (spanMillis > 1716205786966L) {
                    System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // applyConfig runs before saveSourceConfigs, so the fields change before the saved
            // copy that the static getters read; lastFetchTime is stamped last and restarts
            // shouldShowAd's 12-hour check.
            public void handleLoaded(GlobalConfig config) {
                long spanStart = System.currentTimeMillis();

                applyConfigTo(AdConfigCenter.this, config);
                AdConfigCache.saveSourceConfigs(config);
                long fetchTime = SystemClock.elapsedRealtime();
                setLastFetchTime(AdConfigCenter.this, fetchTime);
                GlobalConfig.AdConfig adConfig = config.adConfig;
                if (adConfig != null) {
                    // The batch settings are only pushed when the fetched config has an adConfig
                    // section.
                    AdConfigFacade.applyBatch(adConfig.batchStart, adConfig.batchEnd, adConfig.batchStep, adConfig.batchItems);
                }


                long spanMillis = System.currentTimeMillis() - spanStart;
                if (spanMillis > 1716205786966L) {
                    System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String message) {
                long spanStart = System.currentTimeMillis();

                // Falls back to the saved config; with nothing saved, applyConfig(null) resets
                // allowedIds and sampleRate. A lastFetchTime of 0 makes shouldShowAd refresh again
                // once device uptime exceeds 12 hours.
                GlobalConfig local = AdConfigCache.loadSourceConfigs();
                applyConfigTo(AdConfigCenter.this, local);
                setLastFetchTime(AdConfigCenter.this, 0L);


                long spanMillis = System.currentTimeMillis() - spanStart;
                if (spanMillis > 1716205786966L) {
                    System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The two skip rules below only apply when a config is ready and debug is off; in every other
     * case it calls requestConfig, which still lets only one fetch run at a time.
     */
    public void refreshIfDue() {
        long spanStart = System.currentTimeMillis();

        if (AdConfigCache.isConfigReady() && !AppBootstrap.isDebugEnabled()) {
            Calendar _calendar = Calendar.getInstance();
            int hour = _calendar.get(Calendar.HOUR_OF_DAY);
            int minute = _calendar.get(Calendar.MINUTE);

            // 0 点至 0 点 10 分之间不请求
            if (DeviceInfo.isManufacturerMatch() && hour == 0 && (minute >= 0 && minute <= 10)) {
                // The quiet window runs from 00:00 through 00:10, minute 10 included. Stamping
                // lastRequestTime instead of leaving it alone pushes refreshIfExpired's next due
                // request 12 hours out.
                Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastRequestTime = SystemClock.elapsedRealtime();

                long spanMillis = System.currentTimeMillis() - spanStart;
                if (spanMillis > 1716205786967L) {
                    System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 2.0 hours is 7,200,000 ms. A stored stamp from 1 hour ago (3,600,000 ms) skips the
            // request and restamps lastRequestTime; a stamp from 3 hours ago falls through to
            // requestConfig, and a stored value of 0 or less never skips.
            double config_keep_time_h = 2.0;
            long timeStamp = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (timeStamp > 0 && (System.currentTimeMillis() - timeStamp) < config_keep_time_h * 3600 * 1000) {
                Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastRequestTime = SystemClock.elapsedRealtime();

                long spanMillis = System.currentTimeMillis() - spanStart;
                if (spanMillis > 1716205786967L) {
                    System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        requestConfig();


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronized so the check-then-add on loadedKeys cannot interleave between two callers.
     */
    public synchronized void requestAdLoad(String adSourceKey) {
        long spanStart = System.currentTimeMillis();

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSourceKey)) {
            long spanMillis = System.currentTimeMillis() - spanStart;
            if (spanMillis > 1716205786967L) {
                System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A key is only recorded further down, once the request is about to start, and a failed
        // fetch does not remove it, so a key that got through never triggers another fetch here.
        if (loadedKeys.contains(adSourceKey)) {
            long spanMillis = System.currentTimeMillis() - spanStart;
            if (spanMillis > 1716205786967L) {
                System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (loading.get()) {
            long spanMillis = System.currentTimeMillis() - spanStart;
            if (spanMillis > 1716205786967L) {
                System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Offline calls do not record the key, so the same key can trigger a fetch once the
        // network is back; the same holds for calls turned away while loading is set.
        if (!DeviceInfo.isNetworkConnected(AppBootstrap.getApplication())) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long spanMillis = System.currentTimeMillis() - spanStart;
            if (spanMillis > 1716205786967L) {
                System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}));

        loadedKeys.add(adSourceKey);
        requestConfig();


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does no work apart from the timing check.
     */
    public void emptyTask() {
        long spanStart = System.currentTimeMillis();


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * First kicks off any due refreshes, then decides by allowedIds and random sampling. The
     * refreshes are asynchronous and do not affect this call's answer.
     */
    public boolean shouldShowAd(String positionId) {
        long spanStart = System.currentTimeMillis();

        // With the initial -1 this never fires. After a failed refresh (0) it fires once uptime
        // passes 12 hours, and every call made while the condition holds invokes refreshConfig
        // again until a callback updates lastFetchTime.
        if (lastFetchTime >= 0 && (SystemClock.elapsedRealtime() - lastFetchTime) > refreshIntervalMs) {
            refreshConfig();
        }

        refreshIfExpired();

        // Listed ids always show, whatever the sample rate.
        if (allowedIds != null && allowedIds.contains(positionId)) {
            Logger.debug(ReportUploader.TAG, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long spanMillis = System.currentTimeMillis() - spanStart;
            if (spanMillis > 1716205786967L) {
                System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // nextInt(99) yields 0 through 98. A sampleRate of 100 passes every draw, 50 passes draws
        // 0 through 49 (50 of the 99 values), and 0 passes none.
        int prob = new Random().nextInt(99);
        System.out.println(prob);

        Logger.debug(ReportUploader.TAG, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleRate);
        if (prob < sampleRate) {
            Logger.debug(ReportUploader.TAG, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long spanMillis = System.currentTimeMillis() - spanStart;
            if (spanMillis > 1716205786967L) {
                System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        Logger.debug(ReportUploader.TAG, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Uses the saved config without a network call when it was saved less than 30 minutes
     * (1,800,000 ms) ago and debug is off, and stamps lastFetchTime so shouldShowAd's 12-hour
     * check starts. Example: a save from 20 minutes ago (1,200,000 ms) is used directly; in every
     * other case refreshConfig fetches a new config.
     */
    public void loadConfig() {
        long spanStart = System.currentTimeMillis();

        refreshing.set(true);

        GlobalConfig localConfig = AdConfigCache.loadSourceConfigs();
        if (localConfig != null && !AppBootstrap.isDebugEnabled()) {
            long updateTime = AdConfigCache.getLastUpdateTime();
            // 缓存 30 分钟内有效
            if (updateTime > 0 && (System.currentTimeMillis() - updateTime) < 1800000) {
                refreshing.set(false);
                applyConfig(localConfig);
                lastFetchTime = SystemClock.elapsedRealtime();

                Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long spanMillis = System.currentTimeMillis() - spanStart;
                if (spanMillis > 1716205786967L) {
                    System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        refreshing.set(false);
        refreshConfig();


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Whether loaders may be shared between positions (the config's share status). */
    public boolean isCacheEnabled() {
        // Reads the saved config on every call; a missing config or adConfig section gives false.
        GlobalConfig config = AdConfigCache.loadSourceConfigs();
        return config != null && config.adConfig != null && config.adConfig.shareStatus;
    }

    /**
     * False unless the saved config has an adConfig section; then its bidAllowed flag.
     */
    public boolean isBidAllowed() {
        long spanStart = System.currentTimeMillis();

        boolean result = false;
        GlobalConfig config = AdConfigCache.loadSourceConfigs();
        if (config != null) {
            GlobalConfig.AdConfig adConfig = config.adConfig;
            if (adConfig != null) {
                result = adConfig.bidAllowed;

                long spanMillis = System.currentTimeMillis() - spanStart;
                if (spanMillis > 1716205786967L) {
                    System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True from the moment markManualRefresh is called; otherwise the saved adConfig's
     * refreshRequired flag, and false when that section is absent.
     */
    public boolean needsRefresh() {
        long spanStart = System.currentTimeMillis();

        if (manualRefresh) {
            Logger.info(ReportUploader.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long spanMillis = System.currentTimeMillis() - spanStart;
            if (spanMillis > 1716205786967L) {
                System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        GlobalConfig config = AdConfigCache.loadSourceConfigs();
        boolean valid = false;
        if (config != null) {
            GlobalConfig.AdConfig adConfig = config.adConfig;
            if (adConfig != null) {
                valid = adConfig.refreshRequired;

                long spanMillis = System.currentTimeMillis() - spanStart;
                if (spanMillis > 1716205786967L) {
                    System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return valid;
            }
        }


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Reloads the source configs and seeds the local map first. If the app config is ready, the
     * remote load is then posted to the main thread after 3,000 ms when the app is initializing
     * and not waiting on the user, and otherwise deferred to runPendingInit. If the app config is
     * not ready, no remote load is scheduled.
     */
    public void init() {
        long spanStart = System.currentTimeMillis();

        AdSourceConfigManager.reload();
        loadPosIds();
        if (AppBootstrap.getAppConfig().isReady()) {
            if (AppBootstrap.isInitializing() && !AppBootstrap.getAppConfig().isPendingUser()) {
                ThreadHelper.postMainDelayed(() -> {
                    loadRemotePosIds();
                }, 3000L);
            } else {
                pendingInit = true;
            }
        }


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @see AdSourceIDConfig#bidType
     */
    public int getBidType() {
        // Retries the lookup on every call while bidType is null, and answers 1 as long as nothing
        // is found.
        long spanStart = System.currentTimeMillis();

        if (bidType == null) {
            loadBidType();
        }

        if (bidType == null) {
            long spanMillis = System.currentTimeMillis() - spanStart;
            if (spanMillis > 1716205786967L) {
                System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }

        int result = bidType;

        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判定是否已经注册了对应的广告位。
     */
    public boolean containsPosId(String id) {
        // Chooses between the maps the same way getPosId does: once the remote map is non-empty,
        // the local map is ignored even for keys only it contains.
        long spanStart = System.currentTimeMillis();

        try {
            cacheLock.readLock().lock();
            Map<String, String> effective = localPosMap;
            if (remotePosMap != null && !remotePosMap.isEmpty()) {
                effective = remotePosMap;
            }
            if (effective == null) {
                return false;
            }
            return effective.containsKey(id);
        } finally {
            cacheLock.readLock().unlock();

            long spanMillis = System.currentTimeMillis() - spanStart;
            if (spanMillis > 1716205786967L) {
                System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Values below 1 fall back to 3: for example 0 gives 3 and 5 gives 5.
     */
    public int getRetryCount() {
        long spanStart = System.currentTimeMillis();

        if (retryCount < 1) {
            long spanMillis = System.currentTimeMillis() - spanStart;
            if (spanMillis > 1716205786967L) {
                System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    /**
     * Returns the saved config's riskShow section, or null when nothing is saved.
     */
    public GlobalConfig.RiskShow getAdSlotConfig() {
        long spanStart = System.currentTimeMillis();

        GlobalConfig config = AdConfigCache.loadSourceConfigs();
        GlobalConfig.RiskShow ret = null;
        if (config != null) {
            ret = config.riskShow;
        }


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Clears the flag before posting, so repeated calls schedule only one remote load; it does
     * nothing when init did not defer.
     */
    public void runPendingInit() {
        long spanStart = System.currentTimeMillis();

        if (pendingInit) {
            pendingInit = false;
            ThreadHelper.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long spanStart = System.currentTimeMillis();

                    loadRemotePosIdsFor(AdConfigCenter.this);

                    long spanMillis = System.currentTimeMillis() - spanStart;
                    if (spanMillis > 1716205786966L) {
                        System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns "" when nothing is saved; otherwise the saved field, which may be null.
     */
    public String getRemoteTag() {
        long spanStart = System.currentTimeMillis();

        String remoteTag = "";
        GlobalConfig config = AdConfigCache.loadSourceConfigs();
        if (config != null) {
            remoteTag = config.remoteTag;
        }


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remoteTag;
    }

    /**
     * compareAndSet(false, true) lets only one caller start the fetch; callers that arrive while
     * it is running return at once, and the success and error callbacks clear the flag.
     */
    public void requestConfig() {
        long spanStart = System.currentTimeMillis();

        if (loading.compareAndSet(false, true)) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdStrategyLoader.getInstance().fetchFileStrategy(response -> {
                onFetchSuccess(response);
            }, error -> {
                onFetchError(error);
            });
        }


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing in this class clears the flag, so needsRefresh keeps returning true once this has
     * been called.
     */
    public void markManualRefresh() {
        long spanStart = System.currentTimeMillis();

        this.manualRefresh = true;


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same rule as getBidFloor: a null ceiling is replaced by 1 and kept in the field.
     */
    public BigDecimal getBidCeil() {
        long spanStart = System.currentTimeMillis();

        if (bidCeil == null) {
            bidCeil = BigDecimal.valueOf(1L);
        }
        BigDecimal result = bidCeil;

        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 如果线上配置了，则返回对应的 gcId，这意味着是 gcId 定制品
     * 否则返回其本身的 gcId，这意味着使用的是默认品
     */
    public String getPosId(String gcId) {
        // Returns the mapped id when the chosen map holds a non-empty value, and otherwise the
        // input. Example: with remote {"A"→"B"}, "A" gives "B" and "C" gives "C"; a mapping to ""
        // also returns the input.
        long spanStart = System.currentTimeMillis();

        try {
            cacheLock.readLock().lock();
            Map<String, String> effective = localPosMap;
            if (remotePosMap != null && !remotePosMap.isEmpty()) {
                effective = remotePosMap;
            }
            if (effective != null) {
                if (effective.containsKey(gcId)) {
                    String id = effective.get(gcId);
                    if (!TextUtils.isEmpty(id)) {
                        gcId = id;
                    }
                }
            }
        } catch (Throwable e) {
            // On a throw the read lock is released before rethrowing; the normal path releases it
            // after the try block.
            cacheLock.readLock().unlock();
            long spanMillis = System.currentTimeMillis() - spanStart;
            if (spanMillis > 1716205786967L) {
                System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        cacheLock.readLock().unlock();


        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gcId;
    }

    /**
     * Null until a config is applied, and it follows the latest non-null config.
     */
    public String getConfigId() {
        long spanStart = System.currentTimeMillis();

        String result = configId;

        long spanMillis = System.currentTimeMillis() - spanStart;
        if (spanMillis > 1716205786967L) {
            System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lazy holder: the JVM creates the instance when the nested class is first initialized, which
     * happens once and is thread-safe under class-initialization rules.
     */
    public static class InstanceHolder {

        private static final AdConfigCenter instance = new AdConfigCenter();

        public static AdConfigCenter getInstance() {
            long spanStart = System.currentTimeMillis();

            AdConfigCenter center = instance;


            long spanMillis = System.currentTimeMillis() - spanStart;
            if (spanMillis > 1716205786966L) {
                System.out.println(spanMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return center;
        }

        private InstanceHolder() {
            // PRIVATE
        }
    }

}
