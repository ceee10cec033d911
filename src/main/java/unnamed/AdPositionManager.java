/*
 * Decides which ad request configuration applies to an ad id, using a position strategy that init
 * loads into memory in the background and that later calls read. resolveAd, resolveAdById and
 * isAdAllowed first map an ad id to a position type with getPositionType. That method checks
 * AdConfigCache first and then the adIds of the strategy's positions. They then check that type
 * against the shared config field. markShown writes a persistent MMKV flag for type 5, and
 * isNewUser reads that flag, so once type 5 has been shown, resolveAd stops granting its new-user
 * configuration. Every method wraps its body in the same elapsed-time check.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 广告位管理器
 *
 */
public class AdPositionManager implements AdPositionService {
    public static final boolean ENABLED = true;
    /**
     * Used as the log tag in loadConfig.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 本地持久化标识（MMKV）：为 true 时不再视为“新用户”
    private static final String KEY_FLAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 单例实例
    private static AdPositionService instance;
    // 当前内存中的广告位策略配置
    private volatile AdPositionConfig2 config;
    // 配置加载器
    private final CacheLoader configLoader = new CacheLoader();

    /**
     * 判断是否是“新用户”
     * <p>
     * 判定规则：当且仅当 LaunchTracker.isFirstLaunch 为 true，且持久化标记 KEY_FLAG 未被写入
     *
     * @param adId 广告id
     * @return true 是新用户，false 不是新用户
     */
    private boolean isNewUser(String adId) {
        long startTime = System.currentTimeMillis();
        try {
            // Uses the same store arguments as markShown, which writes KEY_FLAG.
            MMKV mmkv = MmkvProvider.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean flagSet = mmkv.getBoolean(KEY_FLAG, false);
            // A missing key reads as false. The result is therefore true only on a first launch
            // before markShown has ever been called with type 5. The adId argument does not affect
            // it.
            return LaunchTracker.isFirstLaunch && !flagSet;
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            // The same pattern closes every method: it measures the elapsed milliseconds of the
            // body and prints them only when they exceed this fixed threshold.
            if (duration > 1716205786815L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断给定类型是否在当前策略中存在
     * <p>
     * 仅基于内存配置。
     *
     * @param type 广告位类型
     * @return true 存在，false 不存在
     */
    private boolean hasPosition(int type) {
        long startTime = System.currentTimeMillis();
        try {
            // A null or disabled config gives false even if positions are listed. Otherwise it
            // returns on the first position whose type matches.
            if (null != config && config.enabled) {
                for (AdPositionConfig2.AdPosition position : config.positions) {
                    if (type == position.positionType) {
                        return true;
                    }
                }
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716205786815L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * 查找指定类型广告位的配置，若无匹配则返回新建的默认对象
     *
     * @param type 广告位类型
     * @return AdPosition 配置（若未命中则返回仅含默认字段的对象）
     */
    private AdPositionConfig2.AdPosition findPositionConfig(int type) {
        long startTime = System.currentTimeMillis();
        try {
            AdPositionConfig2.AdPosition temp = null;
            if (config != null && config.enabled) {
                for (AdPositionConfig2.AdPosition position : config.positions) {
                    if (type == position.positionType) {
                        temp = position;
                        break;
                    }
                }
            }
            // Never returns null, so callers can call toRequest directly. On a miss, the fields
            // are whatever the AdPosition constructor sets.
            return null != temp ? temp : new AdPositionConfig2.AdPosition();
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716205786815L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 加载配置策略
     *
     * @param context 应用上下文
     */
    private void loadConfig(Context context, long startTime) {
        long startTime2 = System.currentTimeMillis();
        try {
            //加载广告策略配置
            config = configLoader.loadStrategy(context);
            // startTime comes from init, so this logged time includes the wait before the task
            // ran. startTime2 times only this method.
            Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startTime));
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime2;
            if (duration > 1716205786815L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查广告位类型是否可用（总开关与存在性），不关心用户是否新用户
     *
     * @param type 广告位类型
     * @return true 可用，false 不可用
     */
    private boolean isPositionEnabled(int type) {
        long startTime = System.currentTimeMillis();
        try {
            // hasPosition applies the same null and enabled guard, so this returns exactly what
            // hasPosition(type) returns.
            return null != config && config.enabled && hasPosition(type);
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716205786815L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取单例
     *
     * @return AdPositionService 实例
     */
    public static AdPositionService getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // Creates the instance lazily without loading anything. init must still be called
            // before lookups can match.
            if (null == instance) {
                instance = new AdPositionManager();
            }
            return instance;
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716205786815L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 根据 adId 解析其广告位类型
     * <p>
     * 优先使用 AdConfigCache.loadPositionConfig(adId) 返回的 PositionConfigBean 的广告位类型，
     * 否则遍历策略的 positions[].adIds 进行匹配；未命中返回 0
     *
     * @param adId 广告id
     * @return 广告位类型
     */
    private int getPositionType(String adId) {
        long startTime = System.currentTimeMillis();
        try {
            // A cached bean takes precedence over the strategy and is used even when the strategy
            // is disabled. If an id appears in both, the bean's type is returned.
            PositionConfigBean positionConfigBean = AdConfigCache.loadPositionConfig(adId);
            if (positionConfigBean != null) {
                return positionConfigBean.getAdPositionType();
            }
            if (config != null && config.enabled) {
                for (AdPositionConfig2.AdPosition position : config.positions) {
                    List<String> adIds = position.adIds;
                    if (adIds != null) {
                        for (String id : adIds) {
                            // Returns the type of the first position, in list order, whose adIds
                            // contain this id. When nothing matches, the result is 0, which
                            // resolveAdById also treats as "resolve from the id".
                            if (id.equals(adId)) {
                                return position.positionType;
                            }
                        }
                    }
                }
            }
            return 0;
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716205786815L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 根据 adId 解析最终的广告请求配置（PositionConfigHolder）
     * <p>
     * 逻辑概览：
     * 1) 若 userForNew 为 false 则直接返回默认禁用配置
     * 2) 通过 adId → 广告位 type（getPositionType）
     * 3) 判定条件：
     * a. type == 5
     * b. 当前用户满足“新用户”（isNewUser）
     * c. 广告位在策略中存在（isPositionEnabled）
     * 4) 若满足，则返回策略中对应广告位的配置；否则返回默认禁用配置
     *
     * @param adId       广告id
     * @param userForNew 为 false 时直接返回禁用配置
     * @return PositionConfigHolder 请求配置
     */
    @NonNull
    @Override
    public PositionConfigHolder resolveAd(String adId, boolean userForNew) {
        long startTime = System.currentTimeMillis();
        try {
            // This default, with caching off, is returned on every path that does not qualify.
            PositionConfigHolder result = new PositionConfigHolder();
            result.cacheEnabled = false;
            // Returns before any type lookup or MMKV read when the caller does not ask for
            // new-user handling.
            if (!userForNew) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            int finalPosition = getPositionType(adId);
            boolean isNewFivePos = finalPosition == 5;
            // 满足“新用户 + type=5 + 配置中存在该位”才视为新用户位
            boolean newUser = isNewUser(adId);
            boolean enabled = isPositionEnabled(finalPosition);
            // Example: the id resolves to type 5, this is the first launch, the flag is unset, and
            // the enabled strategy has a type-5 position, so the strategy's configuration is
            // returned. If the id resolves to type 3, or the flag was already written, the default
            // is returned.
            boolean isNew = isNewFivePos && newUser && enabled;
            if (isNew) {
                // enabled already proved that the position exists, so this lookup finds the
                // strategy entry rather than the default object.
                result = findPositionConfig(finalPosition).toRequest(true);
            }
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isNewFivePos + StringDecoder.decode(new byte[]{}, new byte[]{}) + newUser + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled);
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), (isNew ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716205786815L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 标记为已展示：当且仅当广告位类型为 5 时，写入持久标识
     *
     * @param adId 广告id
     * @param type 广告位类型
     */
    @Override
    public void markShown(String adId, int type) {
        long startTime = System.currentTimeMillis();
        try {
            // Other types do nothing. Once the flag is written it persists, so isNewUser stays
            // false on later calls.
            if (5 == type) {
                MMKV mmkv = MmkvProvider.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mmkv.putBoolean(KEY_FLAG, true);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716205786815L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 根据 adId 以及 positionType 决定最终的广告请求配置
     *
     * @param adId          广告id
     * @param positionType  广告位类型，为 0 时按 adId 解析
     * @return PositionConfigHolder 请求配置
     */
    @NonNull
    @Override
    public PositionConfigHolder resolveAdById(String adId, int positionType) {
        long startTime = System.currentTimeMillis();
        try {
            // 0 means the caller gave no type, so it is resolved from the id. If that also yields
            // 0, only a strategy position with type 0 would match.
            if (positionType == 0) {
                positionType = getPositionType(adId);
            }
            // Unlike resolveAd, there is no type-5 or new-user condition here. Any existing
            // position in an enabled strategy yields its configuration.
            if (hasPosition(positionType)) {
                return findPositionConfig(positionType).toRequest(true);
            }
            PositionConfigHolder result = new PositionConfigHolder();
            result.cacheEnabled = false;
            return result;
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716205786815L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 初始化：异步加载策略，记录耗时
     *
     * @param context 上下文
     */
    @Override
    public void init(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            long startTime2 = System.currentTimeMillis();
            // Lookups that run before the loader finishes see this empty placeholder rather than
            // null. Calling init again resets config and starts a new load.
            config = new AdPositionConfig2();
            // Loading runs through ThreadHelper, and startTime2 is passed so that the debug log in
            // loadConfig measures from this point.
            ThreadHelper.executeTask(() -> loadConfig(context, startTime2));
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716205786815L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 根据 adId 判定是否允许展示
     * <p>
     * 仅判定：广告位是否“启用且存在”。
     *
     * @param adId 广告位ID
     * @return true 可展示；false 不可展示
     */
    @Override
    public boolean isAdAllowed(String adId) {
        long startTime = System.currentTimeMillis();
        try {
            // Uses the same id-to-type resolution as the other entry points. It checks only that
            // the strategy is enabled and contains that type, not the new-user state.
            return isPositionEnabled(getPositionType(adId));
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716205786815L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
