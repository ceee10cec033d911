package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController2 extends LoaderChain implements Observer {
    private AdStrategy adTracker;
    public AdWaterfall adConfig;
    public boolean configured;
    public boolean active;
    public boolean adReady;
    public LoaderChain delegate;
    private boolean isBlocked;
    private AdLoader cachedLoader;
    private boolean isLoading;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setParent2(LoaderChain chain) {
        long startTime = System.currentTimeMillis();
        this.delegate = chain;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786914L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public LoaderChain getParent2() {
        long startTime = System.currentTimeMillis();
        LoaderChain parent = this.delegate;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786914L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parent;
    }

    public void processLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.active) {
            loader.setBidPrice(0.0D);
        }
        loader.prepare();
        setLoaderActive(loader);
        if (this.cacheEnabled) {
            handleLoader(loader);
        } else {
            onLoaderChanged(loader);
        }
        if (this.active) {
            loader.setLoadMode(2);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786913L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onReset() {
        long startTime = System.currentTimeMillis();
        this.candidates.clear();

        if (!this.adTracker.isActive()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786913L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader current = this.headLoader;
        Logger.info(this.logTag, new StringBuilder()
                .append(this.logPrefix).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.cacheEnabled
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{})).toString());

        while (current != null) {
            String processedState = current.isShown() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    current.isFailed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            current.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.infoToFile(this.logTag,
                    this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            current.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            current.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            current.getPositionInfo().getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            processedState + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    this.ordered);

            current.destroy();
            getSource().releaseSlot(this.slotId);
            current = current.getNext();
        }

        this.mainHandler.postDelayed(this.adTracker.getTimeoutTask(), this.expireTime);
        new ResultHelper.ResultChecker(this.resultSource).execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786913L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStrategy(AdStrategy tracker) {
        long startTime = System.currentTimeMillis();
        this.adTracker = tracker;
        this.closed = tracker instanceof AdLoadController3 || tracker instanceof BiddingController;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786913L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFallback() {
        long startTime = System.currentTimeMillis();
        if (this.cacheEnabled) {
            updateState();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786914L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LoaderChain parent = this.adConfig;
        if (parent != null) {
            if (!this.configured) {
                Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205786914L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!parent.reportEnabled && !parent.verifyChain()) {
                Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205786914L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!this.configured && !this.active) {
            Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786914L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (this.isLoading) {
            if (this.adReady && pollLoader() != null) {
                Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getSource().notifyReady(this.slotId);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205786914L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!this.isBlocked) {
                Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205786914L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (!this.active && !verifyChain()) {
            Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786914L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getSource().notifyReady(this.slotId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786914L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        AdLoader bestLoader = null;

        if (current == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786914L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // scan at most 25 loaders for the usable one with the highest ecpm
        int remainingLoops;
        for (remainingLoops = 25; current != null && remainingLoops > 0; current = current.getNext()) {
            --remainingLoops;

            if (canShowLoader(current) && current.ready && current.valid &&
                    (bestLoader == null && current.ecpm != null ||
                            (current.ecpm != null && current.ecpm > bestLoader.ecpm))) {
                bestLoader = current;
            }
        }

        if (remainingLoops == 0 && Logger.isEnabled()) {
            Logger.debugWithThrowable(this.logTag,
                    this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786914L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    public void scheduleLoop() {
        long startTime = System.currentTimeMillis();
        ThreadUtils.runOnMainThread(this::startLoad, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786913L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
