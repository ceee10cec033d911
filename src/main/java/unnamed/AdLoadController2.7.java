package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController2 extends LoaderChain implements Observer {
    private static final int MAX_ATTEMPTS = 25;

    private AdStrategy adTracker;

    public boolean active;

    public boolean configured;

    public boolean cacheMode;

    public boolean adReady;

    public AdLoader currentLoader;

    // 加载成功后交给 cacheLoader 的加载器
    private AdLoader pendingLoader;

    private AdLoader cachedLoader;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public AdLoader selectLoader(boolean autoCreate) {
        long t = System.currentTimeMillis();
        if (filled) {
            if (this.headLoader != null) {
                AdLoader adLoader = this.headLoader.getNextLoader();
                long temp = System.currentTimeMillis() - t;
                if (temp > 1716205786913L) {
                    System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoader;
            }
            if (!autoCreate) {
                long temp = System.currentTimeMillis() - t;
                if (temp > 1716205786913L) {
                    System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader adLoader = this.nextLoader(false);
            if (adLoader != null) {
                Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId(), this.ordered);
                addLoader(adLoader);
                AdLoader selectedLoader = pollLoader();
                long temp = System.currentTimeMillis() - t;
                if (temp > 1716205786913L) {
                    System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return selectedLoader;
            }
        }
        long temp = System.currentTimeMillis() - t;
        if (temp > 1716205786913L) {
            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onInit() {
        long t = System.currentTimeMillis();
        this.adTracker.start();
        long temp = System.currentTimeMillis() - t;
        if (temp > 1716205786913L) {
            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onLoaderChanged(AdLoader loader) {
        long t = System.currentTimeMillis();
        if (isEmpty()) {
            long temp = System.currentTimeMillis() - t;
            if (temp > 1716205786913L) {
                System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.cachedLoader != null && loader == this.cachedLoader) {
            if (cacheMode) {
                Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                if (loader.isFinished() && loader.isSucceed() && loader.available) {
                    this.candidates.add(loader);
                }
                long temp = System.currentTimeMillis() - t;
                if (temp > 1716205786913L) {
                    System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                return;
            } else if (loader.isFinished() && loader.isSucceed()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (loader.available) {
                    markFailed(loader);
                    this.bindNext(loader, this.currentLoader);
                    AdLoader nextLoader = pollLoader();
                    String nexInfo = (nextLoader != null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nexInfo, this.ordered);
                    Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                    this.refreshLoader(nextLoader);
                    nextLoader = this.pollLoader();
                    nexInfo = (nextLoader != null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nexInfo, this.ordered);
                    ThreadHelper.postToMainThread(() -> this.notifyAdLoaded());
                    this.adReady = true;
                    if (this.source != null) {
                        this.source.notifyResult(this.providerName);
                    }
                    long temp = System.currentTimeMillis() - t;
                    if (temp > 1716205786913L) {
                        System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }

                    return;
                } else {
                    Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId());
                    Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId(), this.ordered);
                    handleLoadResult(this.cachedLoader);
                }
            }
        }
        if (this.pendingLoader != null && loader == pendingLoader) {
            if (loader.available) {
                mainHandler.removeCallbacksAndMessages(null);
                this.cacheLoader(this.providerName, loader);
                this.pendingLoader = null;
                Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
            } else {
                Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
            }
            long temp = System.currentTimeMillis() - t;
            if (temp > 1716205786913L) {
                System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (active) {
            if (loader.isSucceed() && loader.isMonitored() && !loader.reported) {
                long requestTime = SystemClock.uptimeMillis();
                loader.getStatBean().setCheckTime(requestTime);
                if (loader.isSucceed()) {
                    loader.getStatBean().setSucceedTime(requestTime);
                }
                Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                ReportUploader.reportError(loader.getStatBean(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
            }

            if (this.configured) {
                this.fallbackIfEmpty();
            }
            long temp = System.currentTimeMillis() - t;
            if (temp > 1716205786913L) {
                System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.canShowLoader(loader)) {
            if (loader.available) {
                this.markFailed(loader);
            }
            AdLoader nextLoader = this.findBestAvailableLoader();
            if (nextLoader != null) {
                Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.removeFromChain(nextLoader, false);
                addLoader(nextLoader);
            }
            if (verifyChain()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (nextLoader != null) {
                    filled = true;
                    Logger.infoToFile(this.logTag, this.logPrefix + nextLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdInfo().getId(), this.ordered);
                }
                this.runDeferredLoad();
            } else {
                Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
            }

            long temp = System.currentTimeMillis() - t;
            if (temp > 1716205786913L) {
                System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (verifyChain() && hasAvailableLoader()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            this.runDeferredLoad();
            long temp = System.currentTimeMillis() - t;
            if (temp > 1716205786913L) {
                System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        if (isChainComplete()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
            this.releaseHead(true);
            onInit();
        }
        long temp = System.currentTimeMillis() - t;
        if (temp > 1716205786913L) {
            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
