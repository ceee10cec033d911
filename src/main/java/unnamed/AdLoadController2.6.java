package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController2 extends LoaderChain implements Observer {
    public boolean adReady;
    private double biddingFloor = -1;
    public boolean active;
    public boolean configured;
    private static final int MAX_ATTEMPTS = 25;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    private void handleAdLoaded() {
        long startTime = System.currentTimeMillis();

        AdLoader currentLoader = getFirstAvailable();

        if (source != null && currentLoader != null) {
            source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdSource().getSourceType());
            source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdPositionId());
            source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdPositionType());
            source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + source.isLoadFlag());
            source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderName());
        }

        String loaderName = (currentLoader != null) ? currentLoader.getLoaderName() : "";
        Logger.infoToFile(
                logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{})
        , ordered);

        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786914L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleAdFailed() {
        long startTime = System.currentTimeMillis();

        if (source != null) {
            source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Logger.infoToFile(
                logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
        , ordered);
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786914L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void appendReport(AdWaterfall waterfall) {
        long startTime = System.currentTimeMillis();
        StringBuffer sb = waterfall != null ? waterfall.getLog() : null;
        if (sb != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(sb);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786914L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the new floor price and, when the chain is idle and ready, starts the best loader
     * whose price reaches it.
     */
    private void setBiddingFloor(double floor) {
        long startTime = System.currentTimeMillis();
        biddingFloor = floor;
        if (adReady) {
            Logger.debug(
                    logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716205786914L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (active) {
            Logger.debug(
                    logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716205786914L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!isChainReady2()) {
            Logger.debug(
                    logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716205786914L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdLoader currentLoader = findBestLoader();
        if (currentLoader != null) {
            if (currentLoader.getEcpm() >= floor && floor >= 0) {
                Logger.debug(
                        logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                addLoader(currentLoader);
                processCurrentAd();
            } else {
                Logger.debug(
                        logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        } else {
            Logger.debug(
                    logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786914L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public AdLoader getCachedLoader() {
        long startTime = System.currentTimeMillis();
        if (filled && headLoader != null) {
            AdLoader nextLoader = headLoader.getNextLoader();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716205786913L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return nextLoader;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786913L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }


    @Override
    public void onLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Logger.infoToFile(
                logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
        , ordered);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdPositionType()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cacheEnabled) {
            handleLoader(adLoader);
        } else {
            onLoaderChanged(adLoader);
        }
        if (!active || configured) {
            onFallback();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786914L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
