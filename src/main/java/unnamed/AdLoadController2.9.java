package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController2 extends LoaderChain implements Observer {


    private static final int MAX_ATTEMPTS = 25;


    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdStrategy adTracker;

    public boolean active;


    public boolean adReady;

    public void handleLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786913L) {
                System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean adReported = loaderStates.get(loader);
        if (loader.failed) {
            boolean needReport = false;
            if (loader.isBidding() && Boolean.TRUE.equals(adReported)) {
                loaderStates.remove(loader);
                needReport = true;
            } else if ((loader.isLoaded() || loader.isCached()) && active) {
                needReport = true;
            }
            if (needReport) {
                Logger.warn(logTag, logTag + StringFog.decrypt(new byte[]{}, new byte[]{}) + loader.getPositionId());
                log.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
                fallbackIfEmpty(loader);
                cacheLoader(providerName, loader);
                if (adReady && source != null) {
                    source.notifyResult(providerName);
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716205786913L) {
                    System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (active) {
            if (loader.isBidding() && loader.hasBidResult() && !loaderStates.containsKey(loader)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                loader.getStatistics().setFinishTime(uptimeMillis);
                if (loader.isBidding()) loader.getStatistics().setBidFinishTime(uptimeMillis);
                Logger.infoToFile(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}), ordered);
                ReportUploader.reportError(loader.getStatistics(), 500, StringFog.decrypt(new byte[]{}, new byte[]{}));
            } else {
                Logger.infoToFile(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}), ordered);
            }
            verifyChain();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786913L) {
                System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (source.isFlag64Set() && loader.isLoaded()) {
            // loaders priced below the source's limit are marked as filtered
            Double filterBidEcpmFactorDouble = source.getBidLimitEcpm();
            if (loader.getEcpm() < filterBidEcpmFactorDouble) {
                loader.biddingFilteredByEcpm = true;
                loader.failed = false;
                loader.skipped = true;
            }
        }
        if (shouldStopWaiting()) {
            mainHandler.removeCallbacksAndMessages(null);
            adTracker.onStopped();
        }
        if (!loaderStates.containsKey(loader) && loader instanceof BiddingAdLoader2 && loader.isLoaded() && loader.isBidding() && !loader.failed && !loader.skipped) {
            loaderStates.put(loader, false);
            scheduleLoader(loader);
            Logger.debug(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringFog.decrypt(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringFog.decrypt(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader2) loader).startLoad();
            loader.loadStat.setStartTime(SystemClock.uptimeMillis());
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786913L) {
                System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            Logger.debug(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringFog.decrypt(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        resultHandler.removeMessages(1, loader);
        loaderStates.remove(loader);
        if (canShowLoader(loader)) {
            if (loader.failed) {
                markFailed(loader);
                log.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
                removeFromChain(loader, false);
                cacheLoader(providerName, loader);
                log.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
                appendToChain(loader);
            }
            AdLoader bidLoader = findBestLoader();
            if (bidLoader != null) {
                bidLoader.setObserver(this);
                Logger.infoToFile(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}) + bidLoader.getPositionId() + StringFog.decrypt(new byte[]{}, new byte[]{}) + bidLoader.getEcpm(), ordered);
                if (!adReady) {
                    log.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
                    removeFromChain(bidLoader, false);
                    addLoader(bidLoader);
                }
            }
            if (isChainReady2()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bidLoader != null) {
                    filled = true;
                    Logger.infoToFile(logTag, logPrefix + bidLoader.getPositionId() + StringFog.decrypt(new byte[]{}, new byte[]{}) + bidLoader.getSource().getName() + StringFog.decrypt(new byte[]{}, new byte[]{}) + bidLoader.getPriority(), ordered);
                }
                scheduleLoop();
            } else {
                Logger.infoToFile(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}), ordered);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786914L) {
                System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isChainReady2()) {
            AdLoader bestLoadder = findBestLoader();
            if (bestLoadder != null) {
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                scheduleLoop();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716205786914L) {
                    System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (isChainReady()) {
            mainHandler.removeCallbacksAndMessages(null);
            Logger.infoToFile(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}), ordered);
            adTracker.onExhausted();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public void startLoading2() {
        long startTime = System.currentTimeMillis();
        onFallback();
        refreshLoader(null);
        AdLoader loader = pollLoader();
        if (loader != null) {
            loading = true;
            Logger.infoToFile(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}), ordered);
            ThreadHelper.postToMainThread(() -> notifyAdLoaded(loader));
        } else {
            Logger.infoToFile(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}) + groupId, ordered);
            Logger.infoToFile(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}), ordered);
            ThreadHelper.postToMainThread(this::handleAdFailed);
        }
        adReady = true;
        if (source != null) source.notifyResult(providerName);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786913L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public boolean hasAvailableLoader() {
        long startTime = System.currentTimeMillis();
        boolean result = findBestAvailableLoader() != null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean canShowLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader.isLoaded() && adLoader.isBidding() && adLoader.hasBidResult() && !adLoader.skipped) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786913L) {
                System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = adLoader.biddingFilteredByEcpm && adLoader.failed;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786913L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
