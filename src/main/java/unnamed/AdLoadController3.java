/*
 * Drives one round of ad loading for the shared AdLoadController2 state passed in. start()
 * snapshots the best price per source channel from the loader chain and, once per instance, waits
 * for ad config to be ready. It then hands performLoad to ThreadHelper.executeTask. performLoad
 * reports whether an ad exists, applies the price snapshot as bids, clears listeners and posts
 * onSuccessCallback to the main thread. isActive, onStopped and the timeout task all funnel into
 * start(), while onExhausted and onSuccessCallback read and write the flags that decide the next
 * loop.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 implements AdStrategy {

    /**
     * Shared, mutable state: this class reads and sets its flags (active, filled, requestStopped,
     * allowFallback, configured) and calls its scheduling methods.
     */
    private final AdLoadController2 config;
    /**
     * Only start() touches this, through compareAndSet(false, true), and nothing here resets it.
     * So the load path runs at most once per instance, however many entry points call start().
     */
    private final AtomicBoolean loadStarted;
    private final String logTag;
    private final String logMessage;

    /**
     * The tag and prefix are copied once here, so later changes to config.logTag or
     * config.logPrefix do not reach this instance's log lines.
     */
    public AdLoadController3(AdLoadController2 config) {
        this.config = config;
        this.loadStarted = new AtomicBoolean(false);
        this.logTag = config.logTag;
        this.logMessage = config.logPrefix;
    }

    /**
     * Runs the load through ThreadHelper.executeTask. adPrice is the snapshot taken by start() at
     * the moment the load was first triggered, not a fresh one.
     */
    private void performLoad(Map<String, Double> adPrice) {
        long currentTimeMillis = System.currentTimeMillis();// 开始执行逻辑时记录时间戳
        boolean hasAd = AdSelector.hasAd(config.layerIndex, config.placementId, config.getAdType());
        notifyHasAd(hasAd);
        // The per-channel prices go to config.applyBids along with the delegate, which may be
        // null, as isActive and onSuccessCallback both allow.
        config.applyBids(adPrice, config.delegate);
        AdSlotManager.AdActionHelper helper = new AdSlotManager.AdActionHelper(config.source);
        helper.clearListeners();
        // onSuccessCallback is posted only after the hasAd report, the bids and the listener
        // clearing have all run, so it sees their effects.
        ThreadHelper.postToMainThread(this::onSuccessCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786946L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyHasAd(boolean hasAd) {
        // 通知上层有广告状态
        long currentTimeMillis = System.currentTimeMillis();
        // With no status listener the hasAd result is dropped silently. The key passed along is
        // config.statusKey.
        if (config.getStatusListener() != null) {
            config.getStatusListener().onHasAd(config.statusKey, hasAd);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786946L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The adPrice map is captured by the lambda, so performLoad receives exactly the map built in
     * start().
     */
    private void startLoadAsync(Map<String, Double> adPrice, Boolean configReady) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.info(logTag, logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ThreadHelper.executeTask(() -> performLoad(adPrice));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786946L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body of the task returned by getTimeoutTask. active is set even when start() has already
     * run. In that case the guard in start() makes the call only recompute prices, and no second
     * load begins.
     */
    private void beginLoad() {
        // 设置加载状态并开始加载广告
        long currentTimeMillis = System.currentTimeMillis();
        config.active = true;
        Logger.info(logTag, logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        start();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786946L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the singly linked loader chain from config.headLoader through getNext(). Only loaders
     * that are loaded or failed count. Their price is the eCPM when the load succeeded or the
     * loader is cached, and -1 otherwise. For each channel the highest price is kept. Example: x
     * succeeded at 2.5, then x failed and is not cached (-1), then y loaded without success or
     * cache (-1) gives {x=2.5, y=-1}. A null head gives an empty map.
     */
    private Map<String, Double> collectBestPrices() {
        // 收集每个渠道的最高价格
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, Double> prices = new HashMap<>();
        AdLoader currentLoader = config.headLoader;
        while (currentLoader != null) {
            if (currentLoader.isLoaded() || currentLoader.isFailed()) {
                String channel = currentLoader.getAdSource().getSourceName();
                boolean isAvailable = currentLoader.isSuccess() || currentLoader.cached;
                double price = isAvailable ? currentLoader.getEcpm() : -1;
                Double existingPrice = prices.get(channel);
                // A null entry means the channel has not been seen yet, so the first price is
                // stored even when it is -1. After that, only a strictly higher price replaces it,
                // and ties keep the earlier loader's value.
                if (existingPrice == null || price > existingPrice) {
                    prices.put(channel, price);
                }
            }
            currentLoader = currentLoader.getNext();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786946L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prices;
    }

    // 实现AdStrategy接口方法
    @Override
    public boolean isActive() {
        // When there is no delegate, fallback and configured are both forced on. If
        // isChainReady2() holds, the load is triggered and the method returns false; otherwise it
        // returns true with no load triggered.
        long currentTimeMillis = System.currentTimeMillis();
        // 检查配置状态
        if (config.delegate == null) {
            config.allowFallback = true;
            config.configured = true;
        } else {
            Logger.debug(logTag, logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 检查是否需要加载
        if (config.isChainReady2()) {
            Logger.info(logTag, logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
            start();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716205786946L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786946L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * requestStopped works as a one-shot latch: only the first call logs and calls start(), and
     * later calls do nothing until something else clears the flag.
     */
    @Override
    public void onStopped() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!config.requestStopped) {
            config.requestStopped = true;
            Logger.debug(logTag, logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
            start();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786946L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call builds a new Runnable, and nothing runs until the caller executes it, which then
     * runs beginLoad.
     */
    @Override
    public Runnable getTimeoutTask() {
        long currentTimeMillis = System.currentTimeMillis();
        Runnable task = () -> beginLoad();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786946L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    /**
     * filled records whether config.findBestLoader() returned anything. Only when nothing is found
     * is the chain head released (with true). scheduleLoop runs in both cases.
     */
    @Override
    public void onExhausted() {
        long currentTimeMillis = System.currentTimeMillis();
        // 标记是否有最佳加载器
        AdLoader bestLoader = config.findBestLoader();
        config.filled = bestLoader != null;

        // 未填充时释放，然后调度下一次循环
        if (!config.filled) {
            config.releaseHead(true);
        }
        config.scheduleLoop();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786946L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread after performLoad. With a delegate, only delegate.onReset() runs.
     * Without one, filled is cleared and cacheEnabled picks between scheduleLoop and
     * runDeferredLoad.
     */
    public void onSuccessCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        if (config.delegate != null) {
            config.delegate.onReset();
        } else {
            Logger.info(logTag, logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.filled = false;
            if (config.cacheEnabled) {
                config.scheduleLoop();
            } else {
                config.runDeferredLoad();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786946L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prices are collected on every call, even when the guard below fails and the map is then
     * discarded. Only the first successful compareAndSet builds the callback chain.
     */
    @Override
    public void start() {
        // 防止重复调用并处理加载流程
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, Double> adPrice = collectBestPrices();
        if (loadStarted.compareAndSet(false, true)) {
            ResultCallback<Boolean> callback = configReady -> startLoadAsync(adPrice, configReady);

            DelayedResultCallback delayedCallback = new DelayedResultCallback<>(new OnceResultCallback<>(callback), 60, false);
            // When config is already ready, the callback fires immediately on the calling thread.
            // Otherwise it is registered with the AdStrategyLoader singleton to be delivered
            // later.
            if (AdConfigCache.isConfigReady()) {
                delayedCallback.onResult(true);
            } else {
                // The completion hook that unregisters the callback is attached before
                // addCallback, so it is in place before the loader can deliver a result.
                delayedCallback.setCompletion(() -> {
                    long innerStart = System.currentTimeMillis();
                    AdStrategyLoader.getInstance().removeCallback(delayedCallback);
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1716205786946L) {
                        System.out.println(innerElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                AdStrategyLoader.getInstance().addCallback(delayedCallback);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786946L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
