package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotManager {
    private static final int FLAG_256 = 256;
    private static final int FLAG_512 = 512;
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
    @Deprecated
    public static final String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static long loadTimeoutMs = 5000L;
    private long lastCheckTime;
    public String adPosition;
    private AdStatTracker statTracker;
    private long loadStartTime;
    private AdLoadTask loadTask;
    private String snapshot;
    private AdLoader cachedLoader2;
    private ActionCallback callback;
    private String typeName;
    private String id;
    private long lastRequestTime;
    private int type;
    private boolean loadFinished = false;
    private Context context;
    private final String sourceKey;
    private final String position;
    private AdContainer adContainer;
    private String logTag;
    private final AtomicBoolean isTimeout;
    private final AdRequestManager requestManager;
    public volatile boolean isRunning = false;

    /**
     * Starts an ad request for this position, reusing a ready or preloaded loader when one is available.
     */
    private void loadAd() {
        long startTime = System.currentTimeMillis();
        if (!AppContextHolder2.isInitialized()) {
            ActionCallback ac = callback;
            if (ac != null) {
                ac.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716205786995L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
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
        GlobalConfig gcs = AdConfigHolder.loadSourceConfigs();
        List<String> excludedList = gcs != null ? gcs.sourceIds : null;
        if (excludedList != null && excludedList.size() > 0) {
            if (excludedList.contains(position)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ActionCallback ac = callback;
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

        requestManager.reset();
        if (isFlag64Set()) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
            ThreadUtils2.getInstance().execute(AdSlotManager.this::postResult);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716205786995L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isFlag1024Set()) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    AdSlotManager.this.postInit();
                }
            };
            ThreadUtils2.getInstance().execute(runnable);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716205786995L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loadStartTime = SystemClock.uptimeMillis();
        PositionConfigBean pcb = AdConfigHolder.getPositionConfig(position);
        int autoPolicy = pcb != null ? pcb.getBidStrategyType() : 0;
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequest.nameOf(autoPolicy));
        String labelStr = AdFrequencyCounter.getSnapshot();
        snapshot = labelStr;

        if (isFlag1Set()) {
            AdEventReport event = new AdEventReport();
            event.setPositionId(position);
            event.setSnapshot(labelStr);
            AdFrequencyCounter.reportInfo(event);
            if (pcb != null) {
                id = pcb.getVAdPosId();
                type = pcb.getAdPositionType();
                typeName = pcb.getAdPositionTypeName();
                requestManager.bindPositionConfig(pcb, labelStr);
                adPosition = getUnitId();

                if (!TextUtils.isEmpty(id)) {
                    if (AdCacheManager.getInstance().addRequest(id, this)) {
                        Logger.verbose(logTag, position + " " + id + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        if ((endTime - startTime) > 1716205786995L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        Logger.verbose(logTag, position + " " + id + StringDecoder.decode(new byte[]{}, new byte[]{}));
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

            if (!isChainReady()) {
                AdLoader loader = getReadyLoader();
                if (loader != null && !loader.isUnavailable() && !isBelowBidLimit(pcb, loader) && !AdLoaderUtil.isLoaderExpired(loader)) {
                    Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) callback.onAdLoaded();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1716205786995L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            String lastShowId = getShowParams() != null ? getShowParams().getAdId() : null;
            requestManager.handleFailure(lastShowId);
            if (pcb != null) {
                id = pcb.getVAdPosId();
                type = pcb.getAdPositionType();
                typeName = pcb.getAdPositionTypeName();
                AdLoader loader = selectAdLoader(pcb, false);
                if (loader != null && !isBelowBidLimit(pcb, loader)) {
                    startLoad(pcb, loader, labelStr);
                    if (!AdRequest.isStateOne(autoPolicy)) {
                        AdRequest request = AdRequest.builder().setTitle(sourceKey)
                                .setKey(position)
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


        if (isFlag8Set()) {
            if (pcb != null) {
                id = pcb.getVAdPosId();
                type = pcb.getAdPositionType();
                typeName = pcb.getAdPositionTypeName();
                adPosition = getUnitId();

                AdLoader loader = cachedLoader2;
                if (loader != null) {
                    startLoadWithoutSource(pcb, loader);
                    Logger.verbose(logTag, position + " " + id + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716205786995L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (isMaskSet128()) {
            if (pcb != null) {
                id = pcb.getVAdPosId();
                AdLoader loader = selectAdLoader(pcb, true);
                if (loader != null && !isBelowBidLimit(pcb, loader)) {
                    Logger.debug(logTag, position + " " + id + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    requestManager.bindAutoStrategy(pcb);
                    if (callback != null) callback.onAdLoaded();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1716205786995L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        // none of the shortcuts applied: start a regular request
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getSlotState(labelStr).setCount(SystemClock.uptimeMillis());
        AdRequest request = AdRequest.builder().setTitle(sourceKey)
                .setKey(position)
                .setLabel(labelStr)
                .setWeight(getBidPrice())
                .setCount(getBlockReason())
                .setPriority(autoPolicy)
                .setComponent(new AdFailureHandler(this, labelStr))
                .setEnabled(adContainer != null && adContainer.isRewarded())
                .build();
        ConfigManager.getInstance(context).loadPosition(request);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786996L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
