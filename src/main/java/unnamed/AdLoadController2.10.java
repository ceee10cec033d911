package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class AdLoadController2 extends AdChainNode implements Observer {
    public boolean configured;
    public AdChainNode delegate;
    public boolean active;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaded(AdLoader loader) {
        long lastTime = System.currentTimeMillis();
        Logger.infoToFile(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                logPrefix, loader.getIndex(), loader.positionId,
                loader.getSourceName(), loader.getAdSource().getSourceType()), ordered);

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (cacheEnabled) {
            handleLoader(loader);
        } else {
            onLoaderChanged(loader);
        }
        if (active && !configured) {
        } else {
            onFallback();
        }

        setLoaderActive(loader);

        long costTime = System.currentTimeMillis() - lastTime;
        if (costTime > 1716205786913L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void runDeferredLoad() {
        long lastTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(this::runWaterfall, false);
        long costTime = System.currentTimeMillis() - lastTime;
        if (costTime > 1716205786913L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long lastTime = System.currentTimeMillis();
        super.release();
        if (delegate != null) {
            delegate.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        resultHandler.removeCallbacksAndMessages(null);
        long costTime = System.currentTimeMillis() - lastTime;
        if (costTime > 1716205786914L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isChainReady2() {
        long lastTime = System.currentTimeMillis();
        AdLoader middleLoader = headLoader;
        // bounded walk over the chain; a stack trace is logged if the limit is reached
        int maxCount = 25;
        while (middleLoader != null && maxCount > 0) {
            Boolean loaded = loaderStates.get(middleLoader);
            if (!middleLoader.isLoadSucceeded() || !Boolean.TRUE.equals(loaded)) {
                if (!middleLoader.loadFinished) {
                    long costTime = System.currentTimeMillis() - lastTime;
                    if (costTime > 1716205786913L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            maxCount--;
            middleLoader = middleLoader.getNextLoader();
        }
        if (maxCount == 0) {
            if (Logger.isEnabled()) {
                Logger.debugWithThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }
        long costTime = System.currentTimeMillis() - lastTime;
        if (costTime > 1716205786913L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void update(Observable observable, Object event) {
        long lastTime = System.currentTimeMillis();
        if (!(event instanceof AdEvent)) {
            long costTime = System.currentTimeMillis() - lastTime;
            if (costTime > 1716205786914L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdEvent msg = (AdEvent) event;

        String key = msg.slotId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cacheEnabled) {
                scheduleLoop();
            } else {
                runDeferredLoad();
            }
            onFallback();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            appendReport(msg.payload);
            applyConfig(msg.payload);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg.ecpm);

            ThreadHelper.postToMainThread(() -> handleLoadEvent(msg));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (cacheEnabled) {
                scheduleLoop();
            } else {
                runDeferredLoad();
            }
        }
        long costTime = System.currentTimeMillis() - lastTime;
        if (costTime > 1716205786914L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void bindNext(AdLoader current, AdLoader before);
}
