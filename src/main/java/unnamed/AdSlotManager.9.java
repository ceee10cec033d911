package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSlotManager {
    private static final int BIT_8 = 8;

    private final String positionId;

    private final AdRequestManager reporter;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private BottomAdItemHolder listener;

    private boolean active;

    private LoaderChain adConfig4;

    public String adPosition;

    private Record adConfig2;

    private AdLoader cachedLoader2;

    private long elapsedTime;

    private long loadStartTime;

    private AdLoader cachedLoader = null;

    // 广告位被使用时，选出命中的加载器并上报展示数据
    public synchronized void loadAd(String event) {
        long _t0 = System.currentTimeMillis();

        Profile adSlot = this.getSlotState(event);
        boolean op1 = adSlot.isEnabled();
        int op2 = adSlot.getDepth();
        int op3 = adSlot.getLevel();
        int op4 = adSlot.getIndex();
        String op5 = adSlot.getName();
        AdPositionConfig target = adSlot.getTarget();
        int op6 = target.getLevel();
        boolean op7 = target.getVisible2();
        String op8 = target.getSource();
        target.setLlTag(reporter.getAdId());

        boolean success;
        if (!op1) {
            AdLoader loaded = getActiveLoader();
            long start = target.getLastUpdated();
            long jj = SystemClock.uptimeMillis();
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
                    winner = loaded.getAdPositionConfig();
                    winner.setIdentifier(loaded.getAdSourceId());
                    if (isMaskSet4()) {
                        winner.setPredictTag(loaded.getAdSourceId());
                        winner.setNote2(loaded.getSourceConfig().getFormat());
                        winner.setThreshold(loaded.getEcpm());
                        winner.setSubtitle(loaded.getAdPositionConfig().getPredictKey());
                        winner.setDuration(loaded.getLoadedTime() - adConfig2.getSerialNo());
                    }
                }
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + winner.getIdentifier() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner.getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner.getBaseValue());
                fillReportStatus(winner, fetchResultState());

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

                if (null != loaded.getAdInstance()) {
                    winner.setSelectedIndex(loaded.getAdInstance().hashCode());
                }
                winner.setOverrideFlag(target.getEnabled2());
                winner.setRank2(op2);
                winner.setIndex(op3);
                winner.setCount2(op4);
                winner.setSubject(op5);
                winner.setRetryLimit(op6);
                winner.setVisible2(op7);
                winner.setSource3(op8);
                long expireTime = adSlot.getStamp();
                long elapsed = jj - expireTime;
                if (elapsed <= 0L) {
                    elapsed = SystemClock.uptimeMillis() - expireTime;
                }
                reporter.setExpireTime(elapsed);

                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + winner.getIdentifier() + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                ReportUploader.uploadFullReport(winner, expireTime, jj, elapsed);
                adSlot.setEnabled(true);
                if (adSlot.isActive()) {
                    adSlot.setActive(false);
                    reporter.onResultReceived(adConfig4);
                }

                AdPositionConfig providerConfig = loaded.getAdPositionConfig();
                BidRecordCache.getInstance().saveBid(true, providerConfig.getAdSource(), loaded.getLoaderKey(), providerConfig.getDepth(), loaded.getAdSourceId(), loaded.getPriority(), providerConfig.getStyle(), providerConfig.getFormat(), false, System.currentTimeMillis());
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
                target.setRank2(op2);
                target.setIndex(op3);
                target.setCount2(op4);
                target.setSubject(op5);
                target.setSequence(SystemClock.uptimeMillis());
                ReportUploader.uploadFullReport(target, start, jj, target.getElapsed());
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

        notifyResult(adPosition);
        if (success) {
            showLoadedAd(null);
        }
        long _t1 = System.currentTimeMillis();
        if (_t1 - _t0 > 1716205786996L) {
            System.out.println((_t1 - _t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearCache() {
        long _t0 = System.currentTimeMillis();
        resetState();

        addFlags(256);
        addFlags(32);

        startLoading();
        long _t1 = System.currentTimeMillis();
        if (_t1 - _t0 > 1716205786995L) {
            System.out.println((_t1 - _t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 按当前分流类型通知对应的加载池
    public void notifyResult(String event) {
        long _t0 = System.currentTimeMillis();
        AdCacheBase pipeline = getAdProvider();
        if (isFlag64Set()) {
            AdLoaderPool.getPrimaryFactory().handleResult(event, pipeline);
        } else if (isFlag1024Set()) {
            AdLoaderPool.getSecondaryFactory().handleResult(event, pipeline);
        } else {
            AdLoaderPool.getQueueFactory().handleResult(event, pipeline);
        }
        long _t1 = System.currentTimeMillis();
        if (_t1 - _t0 > 1716205786996L) {
            System.out.println((_t1 - _t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long _t0 = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = this.highEcpmItem;
        if (item == null) {
            long _t1 = System.currentTimeMillis();
            if (_t1 - _t0 > 1716205786995L) {
                System.out.println((_t1 - _t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = item.bidLimitEcpm;
        long _t1 = System.currentTimeMillis();
        if (_t1 - _t0 > 1716205786995L) {
            System.out.println((_t1 - _t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }

    public void setListener(BottomAdItemHolder item) {
        long _t0 = System.currentTimeMillis();

        resetState();

        this.listener = item;

        addFlags(1024);

        startLoading();
        long _t1 = System.currentTimeMillis();
        if (_t1 - _t0 > 1716205786995L) {
            System.out.println((_t1 - _t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPositionConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long expiredTime, long startTime) {
        long _t0 = System.currentTimeMillis();

        resetState();

        addFlags(64);

        this.highEcpmItem = item;

        this.elapsedTime = expiredTime;

        this.loadStartTime = startTime;

        startLoading();
        long _t1 = System.currentTimeMillis();
        if (_t1 - _t0 > 1716205786995L) {
            System.out.println((_t1 - _t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
