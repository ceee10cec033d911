package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotManager {
    private static final int FLAG_256 = 256;
    private static final int FLAG_512 = 512;
    private static final int FLAG_8 = 8;
    private static final int FLAG_1 = 1;
    private static final int FLAG_16 = 16;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_4 = 4;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_128 = 128;
    private static final int FLAG_2 = 2;
    private static final int FLAG_64 = 64;
    private static final int FLAG_32 = 32;
    @Deprecated
    public static final String DEPRECATED_KEY = StaticLoader.decode(new byte[]{},
            new byte[]{});
    public static long defaultTimeoutMillis = 5000L;
    private long loadStartTime;
    private boolean preloaded;
    public String adPosition;
    private long requestTime;
    private LoadCallback loadCallback;
    private AdLoader currentLoader;
    private String vAdPosId;
    private AdParams adParams;
    private String adPositionTypeName;
    private long lastRequestTime;
    private int adPositionType;
    private List<AdSource> adSources = new CopyOnWriteArrayList<>();
    private final AtomicBoolean busy = new AtomicBoolean();
    private Context context;
    private final String slotKey;
    private final String positionId;

    public static class PositionConfigCallback implements PositionConfigListener {
        private final String slotKey;
        private final AdSlotManager manager;

        PositionConfigCallback(String slotKey, AdSlotManager manager) {
            this.slotKey = slotKey;
            this.manager = manager;
        }

        @Override
        public void onPositionConfig(PositionConfigBean bean) {
            long currentTimeMillis = System.currentTimeMillis();
            AdSlotManager owner = manager;
            if (owner != null && !owner.isCancelled()) {
                if (AdSlotManager.getLoadCallback(manager) != null) {
                    AdSlotManager.getLoadCallback(manager).recordLogMessage(bean);
                }
                AdSlotManager.setVAdPosId(manager, bean.getVAdPosId());
                AdSlotManager.setAdPositionType(manager, bean.getAdPositionType());
                AdSlotManager.setAdPositionTypeName(manager, bean.getAdPositionTypeName());
                AdSlotManager.getAdReporter(manager).reportStart(bean, slotKey);
                if (!manager.isFlag64Set() && !manager.isFlag1024Set()) {
                    AdSlotManager owner2 = manager;
                    owner2.adPosition = owner2.getUnitId();
                } else {
                    manager.adPosition = String.valueOf(bean.getAdPositionType());
                }
                if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                    Logger.info(ReportUploader.emptyText,
                            manager.getPositionKey() + StaticLoader.decode(new byte[]{},
                            new byte[]{}));
                    AdConfigManager.getInstance().markManualRefresh();
                }
                if (manager.isFlag1Set()) {
                    if (!TextUtils.isEmpty(AdSlotManager.getSlotName(manager))) {
                        if (AdCache.getInstance().addRequest(AdSlotManager.getSlotName(manager), manager)) {
                            Logger.verbose(AdSlotManager.getLogTag(manager),
                                    StaticLoader.decode(new byte[]{}, new byte[]{}) + AdSlotManager.getPositionCode(manager)
                                    + StaticLoader.decode(new byte[]{}, new byte[]{}) + AdSlotManager.getSlotName(manager)
                                    + StaticLoader.decode(new byte[]{},
                                    new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1716205786994L) {
                                System.out.println(l + StaticLoader.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return;
                        }
                        Logger.verbose(AdSlotManager.getLogTag(manager),
                                StaticLoader.decode(new byte[]{}, new byte[]{}) + AdSlotManager.getPositionCode(manager)
                                + StaticLoader.decode(new byte[]{}, new byte[]{}) + AdSlotManager.getSlotName(manager)
                                + StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    }
                    AdLoader loader = AdSlotManager.createLoader(manager, bean, false);
                    if (loader != null) {
                        AdSlotManager.beginLoad(manager, bean, loader, slotKey);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716205786994L) {
                            System.out.println(l + StaticLoader.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                }
                if (manager.isFlag8Set() && AdSlotManager.getCachedLoader(manager) != null) {
                    AdSlotManager owner2 = manager;
                    AdSlotManager.launchLoad(owner2, bean, AdSlotManager.getCachedLoader(owner2));
                    Logger.verbose(AdSlotManager.getLogTag(manager),
                            AdSlotManager.getPositionCode(manager) + " " + AdSlotManager.getSlotName(manager) + StaticLoader.decode(new byte[]{}, new byte[]{}));
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716205786994L) {
                        System.out.println(l + StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (manager.isMaskSet128() && AdSlotManager.createLoader(manager, bean, true) != null) {
                    Logger.debug(AdSlotManager.getLogTag(manager),
                            AdSlotManager.getPositionCode(manager) + " " + AdSlotManager.getSlotName(manager) + StaticLoader.decode(new byte[]{}, new byte[]{}));
                    AdSlotManager.getAdReporter(manager).reportFilled(bean);
                    if (AdSlotManager.getListener(manager) != null) {
                        AdSlotManager.getListener(manager).onAdLoaded();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716205786994L) {
                        System.out.println(l + StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                AdSlotManager.getAdReporter(manager).reportLoaded(bean);
                int adPositionType = bean.getAdPositionType();
                int priority = AdConfigManager.getInstance().getSourceById(adPositionType).priority;
                Profile profile = manager.getSlotState(slotKey);
                long lastFillTime = profile.getCount();
                // 配置无广告源时，上报后在主线程回调失败
                if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                    AdEventReport report = AdEventReport.fromPositionConfig(bean);
                    report.setSelectedIndex(manager.hashCode());
                    ReportUploader.applyLimits(report, bean);
                    report.setPlacementId(slotKey);
                    report.setPositionCode(AdSlotManager.getPositionCode(manager));
                    report.setSize(SystemClock.uptimeMillis());
                    if (manager.isFlag2Set()) {
                        report.setHost(StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    } else if (manager.isFlag64Set()) {
                        report.setHost(StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    } else if (manager.isFlag1024Set()) {
                        report.setHost(StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    } else if (manager.isFlag256Set()) {
                        report.setHost(StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    } else if (manager.isMaskSet512()) {
                        report.setHost(StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    } else if (manager.isMaskSet2048()) {
                        report.setHost(StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    } else {
                        report.setHost(bean.isConfigFromCache()
                                ? StaticLoader.decode(new byte[]{}, new byte[]{})
                                : StaticLoader.decode(new byte[]{}, new byte[]{}));
                    }
                    report.setVisible2(bean.isConfigFromCache());
                    if (manager.isFlag64Set()) {
                        report.setSequence(AdSlotManager.getLoadStartTime(manager));
                    } else {
                        report.setSequence(SystemClock.uptimeMillis());
                    }
                    report.setPriority3(0);
                    report.setNsValue(priority);
                    report.setFlagsBinary(manager.getFlagsBinary());
                    if (AdSlotManager.getCachedProvider(manager) != null) {
                        report.setPayload(AdSlotManager.getCachedProvider(manager).getPayload());
                    }
                    ReportUploader.uploadSummaryInfo(report);
                    Logger.verbose(AdSlotManager.getLogTag(manager),
                            AdSlotManager.getPositionCode(manager) + " " + AdSlotManager.getSlotName(manager) + StaticLoader.decode(new byte[]{}, new byte[]{}));
                    ThreadHelper.postToMainThread(() -> reportFailureForPosition(bean));
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716205786994L) {
                        System.out.println(l + StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                long uptimeMillis = SystemClock.uptimeMillis();
                profile.setStamp(uptimeMillis);
                AdEventReport report = AdEventReport.fromPositionConfig(bean);
                report.setPlacementId(slotKey);
                report.setPositionCode(AdSlotManager.getPositionCode(manager));
                report.setRetryLimit(bean.getFillAdTargetNum());
                report.setSize(uptimeMillis);
                if (manager.isFlag2Set()) {
                    report.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlag64Set()) {
                    report.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlag1024Set()) {
                    report.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlag256Set()) {
                    report.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isMaskSet512()) {
                    report.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isMaskSet2048()) {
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
                report.setFlagsBinary(manager.getFlagsBinary());
                if (AdSlotManager.getCachedProvider(manager) != null) {
                    report.setPayload(AdSlotManager.getCachedProvider(manager).getPayload());
                }
                report.setPredictEcpm(manager.getBidPrice());
                ReportUploader.applyLimits(report, bean);
                profile.setTarget(report);
                // 上报汇总信息，包含上次填充时间
                AdEventReport summaryReport = AdEventReport.fromPositionConfig(bean);
                ReportUploader.applyLimits(summaryReport, bean);
                summaryReport.setPlacementId(slotKey);
                summaryReport.setSelectedIndex(manager.hashCode());
                summaryReport.setPositionCode(AdSlotManager.getPositionCode(manager));
                summaryReport.setSize(lastFillTime);
                if (manager.isFlag2Set()) {
                    summaryReport.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlag64Set()) {
                    summaryReport.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlag1024Set()) {
                    summaryReport.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlag256Set()) {
                    summaryReport.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isMaskSet512()) {
                    summaryReport.setHost(StaticLoader.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isMaskSet2048()) {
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
                if (manager.isFlag64Set()) {
                    summaryReport.setSequence(AdSlotManager.getLoadStartTime(manager));
                } else {
                    summaryReport.setSequence(SystemClock.uptimeMillis());
                }
                summaryReport.setPriority3(0);
                summaryReport.setNsValue(nsValue);
                summaryReport.setFlagsBinary(manager.getFlagsBinary());
                if (AdSlotManager.getCachedProvider(manager) != null) {
                    summaryReport.setPayload(AdSlotManager.getCachedProvider(manager).getPayload());
                }
                ReportUploader.uploadSummaryInfo(summaryReport);
                manager.appendLog(StaticLoader.decode(new byte[]{}, new byte[]{}) + AdSlotManager.getAdPositionTypeName(manager));
                manager.appendLog(StaticLoader.decode(new byte[]{}, new byte[]{}) + AdSlotManager.getPositionCode(manager));
                manager.appendLog(StaticLoader.decode(new byte[]{},
                        new byte[]{}) + bean.getCpAdPosId());
                manager.appendLog(StaticLoader.decode(new byte[]{}, new byte[]{})
                        + bean.getVAdPosId());
                manager.appendLog(StaticLoader.decode(new byte[]{}, new byte[]{})
                        + bean.getAdPosName());
                manager.appendLog(StaticLoader.decode(new byte[]{},
                        new byte[]{}) + bean.getStgId());
                Logger.debug(AdSlotManager.getLogTag(manager),
                        StaticLoader.decode(new byte[]{}, new byte[]{}) + AdSlotManager.getAdPositionTypeName(manager)
                        + StaticLoader.decode(new byte[]{}, new byte[]{})
                        + AdSlotManager.getPositionCode(manager) + StaticLoader.decode(new byte[]{}, new byte[]{}));
                Logger.debug(AdSlotManager.getLogTag(manager),
                        StaticLoader.decode(new byte[]{}, new byte[]{}) + AdSlotManager.getAdPositionTypeName(manager)
                        + StaticLoader.decode(new byte[]{}, new byte[]{})
                        + AdSlotManager.getPositionCode(manager) + StaticLoader.decode(new byte[]{}, new byte[]{})
                        + bean.getVAdPosId());
                AdSlotManager.storeConfig(manager, slotKey, bean);
                if (AdSlotManager.getAdChain(manager) == null) {
                    Logger.error(AdSlotManager.getLogTag(manager),
                            StaticLoader.decode(new byte[]{}, new byte[]{}) + AdSlotManager.getAdPositionTypeName(manager)
                            + StaticLoader.decode(new byte[]{}, new byte[]{})
                            + AdSlotManager.getPositionCode(manager) + StaticLoader.decode(new byte[]{},
                            new byte[]{}));
                    ThreadHelper.postToMainThread(() -> reportFailureWithStats());
                    long l1 = System.currentTimeMillis() - currentTimeMillis;
                    if (l1 > 1716205786994L) {
                        System.out.println(l1 + StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                AdSlotManager.setPositionKey(manager, slotKey);
                Logger.debug(AdSlotManager.getLogTag(manager),
                        StaticLoader.decode(new byte[]{},
                        new byte[]{}) + AdSlotManager.getPositionCode(manager));
                AdSlotManager.setPreloaded(manager, false);
                AdSlotManager.getAdChain(manager).fetchResultState();
                int chainCount = manager.countChain();
                AdSlotManager.getMainHandler(manager).removeCallbacksAndMessages(null);
                Handler handler = AdSlotManager.getMainHandler(manager);
                AdSlotManager owner2 = manager;
                // 按广告链长度延迟重置状态
                handler.postDelayed(() -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    AdSlotManager.resetAdState(owner2);
                    long l2 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l2 > 1716205786994L) {
                        System.out.println(l2 + StaticLoader.decode(new byte[]{},
                                new byte[]{}));
                    }
                }, AdSlotManager.getAdChain(manager).getRequestInterval() * chainCount);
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
}
