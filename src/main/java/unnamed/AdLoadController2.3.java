package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController2 extends AdChainNode implements Observer {

    public boolean adReady;
    private boolean isBlocked;

    private void handleLoadResult(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendToChain(loader);
        }

        adReady = false;
        filled = false;
        isBlocked = true;

        if (cacheEnabled) {
            scheduleLoop();
        } else {
            runDeferredLoad();
        }
        // report when this call took longer than the threshold
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786914L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportAdLoaded() {
        long start = System.currentTimeMillis();
        AdLoader loader = pollLoader();
        if (source != null && loader != null) {
            source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdController().getPlatformName());
            source.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getLoadStatus());
            source.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getRetryCount());
            source.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + source.isLoadFlag());
            source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
        }
        String msg = loader != null ? loader.getLoaderName() : "";
        Logger.infoToFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                + StringDecoder.decode(new byte[]{}, new byte[]{}), onLogPrint);
        if (listener != null) listener.onAdLoaded();
        // report when this call took longer than the threshold
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786914L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
