/*
 * Keeps a bottom ad pool topped up. A config from applyConfig or setConfig supplies the position
 * types and their minimum cache counts. load then walks every configured item, one at a time, and
 * requests an ad for each item whose type is below its minimum and not already saturated with
 * in-flight requests. Each request's loaded or failed callback resumes processItems on the same
 * shrinking list. When the list empties, checkAndRetry either schedules a delayed refreshPool or
 * resets the attempt counter. The single shared instance holds the config, registered types,
 * per-type in-flight counts and retry state, so a config must be set before load does anything.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告策略控制器
 * 负责预热底部广告池、依次加载广告位，并实现失败重试调度
 */
public class AdPolicy {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int RETRY_DELAY_MS = 30_000;      // 重试间隔（30秒）
    private static final int DEFAULT_MARGIN = 2;           // 默认预热额外 margin
    /**
     * Starting value of maxAttempts; applyConfig can only raise maxAttempts above this, never
     * lower it.
     */
    public static final int MAX_RETRY_LIMIT = 2;           // 最大重试次数
    /**
     * Eagerly created single instance, so all callers share the config, counters and retry state
     * below.
     */
    private static final AdPolicy INSTANCE = new AdPolicy();

    private BottomAdPoolConfig config;
    /**
     * Set while a delayed retry is pending; load returns early while it is true, and
     * onScheduledRun clears it just before calling refreshPool.
     */
    private boolean running = false;

    /**
     * Retries scheduled in the current round; reset to zero either when the limit is hit or when
     * no registered type needs loading.
     */
    private final AtomicInteger attemptCount = new AtomicInteger(0);
    /**
     * Guards slotCounts only; the atomic fields need no lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Position types taken from the success pool configs only; error-pool types are never added,
     * so checkAndRetry ignores them.
     */
    private final Set<Integer> adPositionTypes = new HashSet<>();
    private int maxAttempts = MAX_RETRY_LIMIT;
    /**
     * In-flight request count per position type, keyed by the type converted to a string.
     */
    private final Map<String, Integer> slotCounts = new HashMap<>();
    /**
     * Set while a walk over pool items is in progress and cleared when the walk reaches an empty
     * list; load refuses to start a second walk while it is set.
     */
    private final AtomicBoolean hasPoolItems = new AtomicBoolean(false);

    // 单例构造私有化
    private AdPolicy() {}

    public static AdPolicy getInstance() {
        return INSTANCE;
    }

    /**
     * 检查高价广告位配置是否过期
     * 过期则先刷新配置再加载广告池，否则直接加载
     */
    public void refreshPool() {
        // Both branches end in load; an expired config is refreshed first, and a failed refresh
        // still falls through to load with the config already held.
        if (isConfigExpired()) {
            Logger.warn(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPositionCache.getInstance().loadConfigFromNetwork(new ResultCallback2() {
                // The refreshed items are not used here; load works from whatever config is
                // currently set.
                public void handleLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> bottomAdPoolConfigItem) {
                    load(); // 配置刷新完成后开始加载广告池
                }

                @Override
                public void onFailure(String errorMessage) {
                    load(); // 刷新失败也继续加载
                }

                @Override
                public void onSuccess(Object o) {
                    // Forwards the untyped result to handleLoaded as a raw list.
                    handleLoaded((List) o);
                }
            });
        } else {
            load(); // 配置未过期，直接加载
        }
    }

    /**
     * 将高价广告位配置转换为底部广告池配置，并注册广告类型
     */
    public void applyConfig(HighEcpmPositionConfigBean bean) {
        if (bean == null) return;

        // Replaces any earlier config wholesale, and registerPositionTypes then rebuilds
        // adPositionTypes from it.
        config = new BottomAdPoolConfig(bean.bottomAdPoolConfigs, bean.errorBottomAdPoolConfigs);
        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerPositionTypes(config);

        // 根据配置动态设定最大尝试次数
        for (int adType : adPositionTypes) {
            int min = getMinCacheCount(adType) + DEFAULT_MARGIN;
            maxAttempts = Math.max(maxAttempts, min);
        }
    }

    /**
     * 加载当前广告池数据（带运行状态与数据检查）
     */
    public void load() {
        // The checks run in order: no config, a walk already in progress, then a pending delayed
        // retry. Any one of them skips this load entirely.
        if (config == null) {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (isPoolReady()) {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (isRunning()) {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Success items come before error items, and the whole list is handed to processItems,
        // which consumes it from the front.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = collectItems(config);
        if (!items.isEmpty()) {
            processItems(items);
        } else {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置配置并注册广告类型
     */
    public void setConfig(BottomAdPoolConfig config) {
        if (config == null) return;

        this.config = config;
        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerPositionTypes(config);
    }

    /**
     * 判断指定广告位是否允许请求
     * 根据广告位配置中的排除列表过滤
     */
    public boolean isAllowedPosition(String countryId, PositionConfigBean bean) {
        GlobalConfig globalConfig = AdConfigCache.loadSourceConfigs();
        // With no item or no usable global pool config, the position is allowed by default.
        if (bean == null || globalConfig == null || globalConfig.basePoolConfigs == null || globalConfig.basePoolConfigs.size() == 0) {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // Builds a dump of every pool's type and id list, only when debug is enabled; it does not
        // affect the result.
        if (AppBootstrap.isDebugEnabled()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (GlobalConfig.PoolConfig poolConfig : globalConfig.basePoolConfigs) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(poolConfig.positionType);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (poolConfig.positionIdList != null) {
                    for (String str : poolConfig.positionIdList) {
                        stringBuilder.append(str).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger.debug(LOG_TAG, stringBuilder.toString());
        }

        int adPositionType = bean.getAdPositionType();
        // The first pool whose type matches decides the answer. An empty or null id list allows
        // the position, and otherwise it is allowed only when countryId is absent from the list.
        for (GlobalConfig.PoolConfig poolConfig : globalConfig.basePoolConfigs) {
            if (adPositionType == poolConfig.positionType) {
                if (poolConfig.positionIdList == null || poolConfig.positionIdList.isEmpty()) {
                    Logger.debug(LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
                boolean available = !poolConfig.positionIdList.contains(countryId);
                Logger.debug(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + countryId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + available);
                return available;
            }
        }
        Logger.debug(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A type with no matching pool is allowed.
        return true;
    }

    // 启动延迟重试任务
    private void scheduleDelayed(long delayMillis) {
        // running is set before posting, so any load call during the delay is rejected until
        // onScheduledRun clears it.
        running = true;
        ThreadHelper.postMainDelayed(this::onScheduledRun, delayMillis);
        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (delayMillis / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 延迟到期后重置调度状态并重新刷新广告池
    private void onScheduledRun() {
        running = false;
        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshPool();
    }

    // 调度重试或清空计数
    private void scheduleRetry() {
        // The count is incremented before the comparison, so with maxAttempts 2 the first call
        // schedules a retry after 30 seconds. The second call reaches 2, resets the counter and
        // schedules nothing.
        int attempts = attemptCount.incrementAndGet();
        if (attempts >= maxAttempts) {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxAttempts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            attemptCount.set(0);
            return;
        }
        scheduleDelayed(RETRY_DELAY_MS);
        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + attempts + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxAttempts);
    }

    // 是否正在处理广告池项
    private boolean isPoolReady() {
        return hasPoolItems.get();
    }

    // 缓存数量是否低于最小缓存数量
    private boolean shouldLoad(int adType) {
        // Example: cached 1 with minimum 3 gives true; a minimum of 0 gives false for any
        // non-negative cached count.
        int cached = getCachedCount(adType);
        int min = getMinCacheCount(adType);
        boolean result = cached < min;
        Logger.debug(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached + StringDecoder.decode(new byte[]{}, new byte[]{}) + min + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        return result;
    }

    // 当前是否正在调度
    private boolean isRunning() {
        return running;
    }

    // 获取缓存中的广告数量
    private int getCachedCount(int adType) {
        return AdLoaderPool.getSecondaryFactory().getCount(String.valueOf(adType), false);
    }

    // 获取该广告类型的最小缓存数量
    private int getMinCacheCount(int adType) {
        // The success list is searched first, so a type listed in both lists takes its minimum
        // from the success entry.
        if (config != null && config.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : config.poolConfigs) {
                if (adType == item.getAdPositionType()) {
                    int min = item.minCacheAdCount;
                    Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + min);
                    return min;
                }
            }
        }

        // A type found only in the error list, or in neither list, yields 0. That makes shouldLoad
        // false and isSlotFull true for that type.
        if (config != null && config.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem errorItem : config.errorPoolConfigs) {
                if (adType == errorItem.getAdPositionType()) {
                    Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorItem.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorItem.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return 0;
                }
            }
        }

        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    // 收集所有成功/失败广告项
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectItems(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();

        // Null or empty lists are skipped, so the result can be empty but never null.
        if (config.poolConfigs != null && !config.poolConfigs.isEmpty()) {
            items.addAll(config.poolConfigs);
        }

        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty()) {
            items.addAll(config.errorPoolConfigs);
        }

        return items;
    }

    // 加载第一个可用广告，递归处理剩余
    private void processItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        // Reaching an empty list ends the walk: the busy flag is cleared before checkAndRetry, so
        // a later load can start again.
        if (items == null || items.isEmpty()) {
            hasPoolItems.set(false);
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkAndRetry();
            return;
        }

        hasPoolItems.set(true);
        processFirstItem(items);
    }

    /**
     * Handles only the head of the list. Further progress comes either from an ad callback or from
     * the direct recursive call when the head is skipped.
     */
    private void processFirstItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        BottomAdPoolConfig.BottomAdPoolConfigItem item = items.get(0);
        int adType = item.getAdPositionType();
        String poolId = item.getAdPoolId();

        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        String typeKey = String.valueOf(adType);
        // Two conditions gate a request: the cache must be under its minimum, and in-flight
        // requests for this type must still be under that same minimum.
        boolean allowed = shouldLoad(adType);

        if (allowed && !isSlotFull(typeKey, adType)) {
            // Reserves an in-flight slot before the request starts; both callbacks release it.
            incrementCount(typeKey);

            TextHolder holder = new TextHolder(poolId);
            final AdSlotManager adSlotProxy = new AdSlotManager(AppBootstrap.getApplication(), holder, new AdSlotState(), new AdListenerLogger() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The slot is released before moving on, so the next item of the same type
                    // sees the lower in-flight count.
                    AdPolicy.this.decrementCount(typeKey);
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
                    AdPolicy.this.processItems(items); // 加载成功继续下一个
                }

                @Override
                public void onAdFailed(String msg) {
                    super.onAdFailed(msg);
                    AdPolicy.this.decrementCount(typeKey);
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
                    AdPolicy.this.processItems(items); // 即使失败也继续
                }
            });
            // After the listener is attached, the item is removed from the shared list, so the
            // callback's processItems call starts from the next item.
            adSlotProxy.setListener(new BottomAdItemHolder(item));

            // 标记当前广告项为已处理
            items.remove(item);

            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        } else {
            String reason = !allowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

            // 当前广告不可请求，移除并继续下一个
            items.remove(item);
            // A skipped item recurses immediately without waiting for a callback, so a long run of
            // skipped items is processed in one call chain.
            processItems(items);
        }
    }

    // 若所有广告项处理完成，判断是否需要重试
    private void checkAndRetry() {
        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needLoad = false;
        // Every registered type is checked, with no early exit, so each shouldLoad result is
        // logged. One type still below its minimum is enough to schedule a retry.
        for (int type : adPositionTypes) {
            if (shouldLoad(type)) {
                needLoad = true;
            }
        }

        if (needLoad) {
            scheduleRetry();
        } else {
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A fully stocked pool starts the next round of retries from zero.
            attemptCount.set(0);
        }
    }

    // 缓存位置类型，供后续重试使用
    private void registerPositionTypes(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.SuccessPositionConfigItem> keys = config.poolConfigs;
        // Cleared first, so types from an earlier config do not survive a new one.
        adPositionTypes.clear();
        if (keys != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : keys) {
                int type = item.getAdPositionType();
                adPositionTypes.add(type);
                Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        }
    }

    // 判断该广告位进行中的请求数是否已达最小缓存数量
    private boolean isSlotFull(String key, int adType) {
        lock.readLock().lock();
        try {
            // A key that has never been seen counts as zero in-flight requests.
            int count = slotCounts.containsKey(key) ? slotCounts.get(key) : 0;
            int min = getMinCacheCount(adType);
            return count >= min;
        } finally {
            lock.readLock().unlock();
        }
    }

    // 增加广告请求计数，防止重复
    private void incrementCount(String key) {
        lock.writeLock().lock();
        try {
            // The first increment for a key stores 1.
            int count = slotCounts.containsKey(key) ? slotCounts.get(key) + 1 : 1;
            slotCounts.put(key, count);
        } finally {
            lock.writeLock().unlock();
        }
    }

    // 减少请求计数，完成后释放控制
    private void decrementCount(String key) {
        lock.writeLock().lock();
        try {
            // Clamped at zero, so an extra release cannot drive the count negative.
            int count = Math.max(0, slotCounts.get(key) - 1);
            slotCounts.put(key, count);
        } finally {
            lock.writeLock().unlock();
        }
    }

    // 校验当前配置是否已过期
    private boolean isConfigExpired() {
        // Expiry is decided by the position cache from the locally stored high-eCPM config.
        HighEcpmPositionConfigBean configBean = AdConfigCache.loadHighEcpmConfig();
        return AdPositionCache.getInstance().isConfigExpired(configBean);
    }

}
