package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotManager {

    private final String positionId;
    private final Handler mainHandler;
    private final AtomicBoolean busy = new AtomicBoolean();
    public volatile boolean isRunning;
    private final AdDataStore reporter;
    private AdContainer configProvider;
    private StringBuilder logBuilder;
    private ActionCallback adCallback;
    private int flags = 0;
    private AdConfigStore cachedProvider;
    private AdConstrains adConstrains;
    private AdLoader cachedLoader = null;
    private String adScene;
    private final Map<String, AdRecord> configCache = new ConcurrentHashMap<>();
    private boolean invalid;
    private AdChainNode adConfig4;
    private AdLoader cachedLoader2;
    private String adId;
    private String logTag;
    private int adPositionType;

    public AdErrorListener getAdListener() {
        long _st = System.currentTimeMillis();
        ActionCallback _ret = adCallback;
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
            adCallback.onAdClosed();
        }
        // 关闭后按加载层的标记释放当前加载层
        final AdLoader currentLoader = getActiveLoader();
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
        config.setDepth(config.getDepth() + 1);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag8Set() {
        long _st = System.currentTimeMillis();
        boolean _ret = hasFlag(8);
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
        String _ret = getSlotState(baseKey).getName();
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1716205786996L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public void setCurrentKey(String currentKey) {
        long _st = System.currentTimeMillis();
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
        boolean _ret = hasFlag(4);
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
        if (configCache.containsKey(baseKey)) {
            _ret = configCache.get(baseKey);
        } else {
            AdRecord newConfig = new AdRecord();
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

    public AdContainer getShowParams() {
        long _st = System.currentTimeMillis();
        AdContainer _ret = configProvider;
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
        TaskExecutor.runOnMainThread(this::destroy, false);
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
        double filterPrice = -1;
        if (positionConfigBean != null) {
            filterPrice = positionConfigBean.getBidEcpmLimit();
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + filterPrice);
        boolean _ret;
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
        final AdPositionConfig source = adLoader.getPositionConfig();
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
        boolean _ret = hasFlag(1024);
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
        AdLoader _ret = getAdProvider().createLoader(baseKey, baseKey2, level);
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
    public void applyAdOptions(String baseKey, AdEvent.AdIdHolder idHolder) {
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
            target.setName2(idHolder.description);
            target.setCaption(idHolder.summary);
            target.setWeight3(idHolder.offset);
            target.setRatio(idHolder.rangeStart);
            target.setSource2(idHolder.id);
            target.setRetries(2);
            if (target.getCursor2() > 0) {
                target.setRetries(target.getCursor2());
            } else {
                target.setRetries(2);
            }
            final AdConfig3.AdSlot2 config = idHolder.config;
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

}
