/*
 * Acts as one node in an ad chain: it binds to a head loader, turns that loader's load result into
 * a filled flag plus a success or failure callback posted to the main thread, and at show time
 * picks which loader to display. The shared state that ties the methods together is filled,
 * headLoader and tailLoader, and the loader returned by pollLoader. create must bind the loader
 * before any load callback arrives, and showAd only attempts display once dispatchLoad2 has set
 * filled. At show time an outdated or expired loader is swapped for one from popLoader, a fresh
 * one may be swapped for a replacement from obtainLoader(s), and the chosen loader is copied and
 * shown only when the source's bid limit allows it.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 操作 广告 加载的controller
 * 作为加载广告节点，侦听广告的加载结果
 * 在展示时处理过期广告的替换与缓存
 */
public class AdLoadController extends AdChainNode {

    /**
     * 创建
     *
     * @param card 广告卡片
     */
    public AdLoadController(Card card) {
        super(card);
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        // When debug is enabled a separate segment is decoded; otherwise s is reused, so the
        // prefix keeps the same shape in both modes.
        String s1 = AppBootstrap.isDebugEnabled() ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : s;
        // logPrefix is built once, from groupId, the card summary and kind, and every log call
        // below prepends it, so these values are fixed for the controller's lifetime.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                         card.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + kind + StringDecoder.decode(new byte[]{}, new byte[]{}) + s1 + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Runs on the main thread, posted by dispatchLoad2 after a successful load; the log entry is
     * written even when no listener is set.
     */
    private void notifyAdLoaded() {
        long start = System.currentTimeMillis();

        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        if (listener != null) {
            listener.onAdLoaded();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786934L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted to the main thread by dispatchLoad2 when the loader reports no success; with a null
     * listener the failure is silently dropped.
     */
    private void notifyAdFailed() {
        long start = System.currentTimeMillis();

        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786934L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-dispatches headLoader's current result through onLoaded; if headLoader is null, onLoaded
     * returns at once and nothing is notified.
     */
    private void loadAdTask() {
        long start = System.currentTimeMillis();

        onLoaded(headLoader);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786934L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 侦听广告加载
     *
     * @param first 加载的广告
     */
    private void bindLoader(AdLoader first) {
        long start = System.currentTimeMillis();

        // Both ends of the chain start at first, so a controller created through create always has
        // a non-null head; first itself must be non-null or getChain throws.
        this.headLoader = this.tailLoader = first;
        // The takeover only runs when first is not already owned by an AdLoadController; a loader
        // chained to another controller keeps that chain and is not re-pointed here.
        if (first.getChain() == null || !(first.getChain() instanceof AdLoadController)) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            disposeLoader(first);
            // head and tail are set again after disposeLoader, so on this branch both still
            // reference first when the method returns.
            this.headLoader = first;
            this.tailLoader = first;
            // From here on this controller receives first's load callbacks through onLoad and
            // onLoaded.
            first.setChain(this);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786934L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建
     *
     * @param source 槽位
     * @param first  广告
     * @return 侦听该广告的controller
     */
    public static AdLoadController create(Card source,
                                          AdLoader first) {
        long start = System.currentTimeMillis();

        // The constructor only builds the log prefix; binding happens right after, so callers
        // should use create rather than the constructor alone to get a usable node.
        AdLoadController controller = new AdLoadController(source);
        controller.bindLoader(first);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786934L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    /**
     * Shared handler for onLoad and onLoaded that records the outcome in filled and posts exactly
     * one listener callback per call, unless the chain is empty.
     */
    private void dispatchLoad2(AdLoader loader) {
        long start = System.currentTimeMillis();

        // With an empty chain the result is ignored: filled keeps its old value and no callback is
        // posted.
        if (isEmpty()) {

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786934L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // filled is set synchronously, before the notification is posted, so a showAd call made
        // between this point and the main-thread callback already sees the new state.
        if (loader.loadSucceed) {
            // 加载成功
            filled = true;
            AdLoader nextLoader = pollLoader();
            // The summary of the loader returned by pollLoader is only added to the log; it is the
            // empty string when pollLoader returns null.
            String s = nextLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            nextLoader.getLoadInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";

            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                      loader.getPositionId(), ordered);
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + s, ordered);
            ThreadHelper.postToMainThread(this::notifyAdLoaded);

        } else {
            // 没加载到
            filled = false;
            // A failed load clears filled, so a later showAd takes the not-loaded branch and
            // reports -500.
            ThreadHelper.postToMainThread(this::notifyAdFailed);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786934L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 广告加载回调
     *
     * @param loader 已经加载的广告
     */
    @Override
    public void onLoad(AdLoader loader) {
        long start = System.currentTimeMillis();

        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ordered);
        // Every load callback, even one from a loader other than headLoader, goes through the same
        // dispatch.
        dispatchLoad2(loader);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786934L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns nothing until a load has succeeded. When filled, headLoader's loaded loader wins;
     * only with no headLoader and test mode on does it pull a replacement from nextLoader(false).
     */
    @Override
    public AdLoader selectLoader(boolean isTestMode) {
        long start = System.currentTimeMillis();

        if (filled) {
            if (headLoader != null) {
                AdLoader adLoader = headLoader.getLoadedLoader();

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716205786934L) {
                    System.out.println(
                            elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoader;
            }
            if (!isTestMode) {

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716205786934L) {
                    System.out.println(
                            elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader nextLoader = nextLoader(false);
            if (nextLoader != null) {

                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), ordered);
                addLoader(nextLoader);
                // The value returned is whatever pollLoader yields after the add, not necessarily
                // nextLoader itself.
                AdLoader nextLoader1 = pollLoader();

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716205786934L) {
                    System.out.println(
                            elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // If nextLoader returns null in test mode, control falls through to the final
                // return of null.
                return nextLoader1;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786934L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Performs no initialization work beyond measuring its own duration.
     */
    @Override
    public void onInit() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786934L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-runs dispatch for the head loader so that filled and the listener notification are
     * recomputed after a reset.
     */
    @Override
    public void onReset() {
        long start = System.currentTimeMillis();

        // An empty chain is checked first because headLoader is dereferenced in the log call
        // below.
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786934L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getPositionId());

        // 在主线程重新分发头部广告的加载结果
        ThreadHelper.runOnMainThread(this::loadAdTask, false);

        // The re-dispatch is scheduled rather than run here, so this method returns before filled
        // changes.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786934L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No fallback handling is done by this node.
     */
    @Override
    public void onFallback() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786934L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether the current loader can be used, replacing stale ones along the way.
     */
    @Override
    public boolean isSupported() {
        long start = System.currentTimeMillis();

        /*
         * 判断广告是否适用。当不适用的时候，会判断是否有可替换广告
         * 如果有可替换广告，则会替换掉当前的广告，继续判断
         */
        AdLoader currentLoader = pollLoader();
        // With no current loader the result is false.
        if (currentLoader != null) {

            // Only direct-play, preloaded or priority loaders are checked for staleness; any other
            // loader counts as supported even when outdated.
            if (currentLoader.isDirectPlay() || currentLoader.isPreloaded() || currentLoader.isPriority()) {
                if (currentLoader.isOutdated() || AdLoaderEntry.isLoaderExpired(currentLoader)) {
                    // The replacement search keeps the priority setting of the stale loader.
                    AdLoader nextLoader = nextLoader(currentLoader.isPriority());
                    if (nextLoader != null) {

                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), ordered);
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        disposeLoader(currentLoader);
                        addLoader(nextLoader);
                        // Recurses on the new current loader: for example a preloaded loader A
                        // that is expired is disposed, B is added and checked; if B is fresh the
                        // answer is true. The recursion ends when a usable loader is found or
                        // nextLoader returns null.
                        boolean support = isSupported();

                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716205786934L) {
                            System.out.println(
                                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return support;
                    }

                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716205786934L) {
                        System.out.println(
                                elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A stale loader with no replacement makes the node unsupported; the stale
                    // loader is not disposed on this path.
                    return false;
                }
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786934L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786934L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 展示广告
     * 当前广告过期时，尝试替换为新的广告后再展示
     * 否则按缓存策略获取要展示的广告
     *
     * @param context    上下文
     * @param fixedWidth 展示参数
     */
    @Override
    public void showAd(Activity context, int fixedWidth) {
        // Three cases: nothing loaded (-500 to the handler), loaded but no current loader (506 to
        // the listener or 509 to the handler), or a current loader that is then checked for
        // staleness, possibly replaced, and shown or reported.
        long start = System.currentTimeMillis();

        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        if (filled) {
            // 已经有广告了
            AdLoader loader = pollLoader();
            if (loader == null) {
                // The 506 listener path needs both the source flag and a listener; with the flag
                // set but no listener, control falls through to the 509 handler path.
                if (getSource() != null && getSource().isFlag8Set()) {
                    // 如果打开了标志而且监听器不为空，则直接返回
                    if (listener != null) {
                        listener.onAdShowFailed(
                                new KeyValueInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));

                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716205786934L) {
                            System.out.println(
                                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }

                // 已经有广告而且广告为空，直接返回失败
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                sendToHandler(new KeyValueInfo(509,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716205786934L) {
                    System.out.println(
                            elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The current loader is pointed back at this node before any checks so its callbacks
            // return here.
            loader.setChain(this);

            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            // isLatestLoader holds isOutdated(), so true means the loader is outdated.
            boolean isLatestLoader = loader.isOutdated();
            boolean outdated = AdLoaderEntry.isLoaderExpired(loader);

            if (isLatestLoader || outdated) {
                // 已经不是最新的广告了，需要重新获取
                String expiredType;
                // When both checks are true, the outdated label wins because it is tested first.
                if (isLatestLoader) {
                    expiredType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    expiredType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                Logger.infoToFile(logTag, logPrefix + expiredType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), ordered);
                disposeLoader(loader);
                AdLoader newLoader = popLoader(loader.isPriority(), true);
                // popLoader returning the same loader that was just disposed is treated as no
                // replacement, which keeps the recursive showAd below from looping on that loader.
                if (newLoader == loader) {
                    newLoader = null;
                }

                if (newLoader != null) {
                    // 有新的广告，则删除当前的广告，然后侦听新的广告

                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getPositionId(), ordered);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dropLoader(loader, false);
                    addLoader(newLoader);
                    // Recursion re-runs every check on the new loader; each pass consumes one
                    // replacement, so it stops when popLoader has nothing new.
                    showAd(context, fixedWidth);
                } else {
                    // 没有新的广告啦，直接返回
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                    if (getSource() != null && getSource().isFlag8Set() && listener != null) {
                        // The loader is marked as failed on both exits so its own state reflects
                        // the failed show, but only the handler path carries expiredType in code
                        // 503.
                        loader.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        listener.onAdShowFailed(
                                new KeyValueInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));

                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716205786934L) {
                            System.out.println(
                                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    loader.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + expiredType);
                    sendToHandler(new KeyValueInfo(503, expiredType));
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716205786934L) {
                    System.out.println(
                            elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            // Whether the loader has a pool value is passed to obtainLoader(s) and shapes which
            // replacement they may return.
            boolean isPollAd = AdCacheManager3.hasPoolValue(loader);
            AdLoader resultLoader = null;
            if (!this.cacheEnabled) {
                // 未开启缓存，获取单个替换广告
                resultLoader = obtainLoader(loader, isPollAd);
                // A replacement takes the current loader's place in the chain; the displaced
                // loader is cached and announced only when it is not direct-play.
                if (resultLoader != null) {
                    // 获取到了替换的广告，此时需要播放的是替换的广告，新的广告加入到loader链条中
                    // 原有的广告，加入缓存中
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    disposeLoader(loader);
                    addLoader(resultLoader);

                    if (!loader.isDirectPlay()) {
                        // 不是直接播放那么加入缓存
                        cacheLoader(this.providerName, loader);
                        // getSource() is dereferenced without a null check here, so a displaced
                        // non-direct-play loader requires a source.
                        getSource().notifyResult(this.providerName);
                    }

                    Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // 没有获取到广告，那么播放当前的广告
                    if (AdCacheManager3.isInCooldown(loader)) {
                        // 失败了，有失败cd，则直接返回
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A direct-play loader that cannot be shown is released, since it is not
                        // kept for later use.
                        if (loader.isDirectPlay()) {
                            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.release();
                        }
                        ReportUploader.uploadReport(loader.getReportData(), 1);

                        // filled is cleared so the next showAd reports not-loaded until a new load
                        // succeeds.
                        filled = false;
                        if (listener != null) {
                            listener.onAdShowFailed(new KeyValueInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716205786934L) {
                            System.out.println(
                                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // No replacement and no cooldown: the current loader itself is the one shown.
                    resultLoader = loader;
                }
            } else {
                // The array must have at least two slots: index 0 is the loader to show, index 1
                // the inserted loader passed only to the routing log.
                AdLoader[] loaders = obtainLoaders(loader, isPollAd);
                resultLoader = loaders[0];
                AdLoader insertedLoader = loaders[1];
                if (resultLoader != null) {
                    // In this mode a direct-play loader is released before disposal when a
                    // replacement is used.
                    if (loader.isDirectPlay()) {
                        loader.release();
                    }

                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    disposeLoader(loader);
                    addLoader(resultLoader);

                    if (!loader.isDirectPlay()) {
                        // 不是直接播放那么加入缓存
                        cacheLoader(this.providerName, loader);
                        getSource().notifyResult(this.providerName);
                    }

                    // Unlike the non-cache path, a cooldown report is sent here even when a
                    // replacement was found.
                    if (AdCacheManager3.isInCooldown(loader)) {
                        ReportUploader.uploadReport(loader.getReportData(), 1);
                    }

                    Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // 没有获取到广告，那么播放当前的广告
                    if (AdCacheManager3.isInCooldown(loader)) {
                        // 失败了，有失败cd，则直接返回
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (loader.isDirectPlay()) {
                            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.release();
                        }
                        ReportUploader.uploadReport(loader.getReportData(), 1);

                        filled = false;
                        if (listener != null) {
                            listener.onAdShowFailed(new KeyValueInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716205786934L) {
                            System.out.println(
                                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    resultLoader = loader;
                }

                // Routing is only logged when the same bid-limit test that gates showing below
                // passes.
                if (source != null && !source.isBelowBidLimit(null, resultLoader)) {
                    AdLoaderLogger.logAndRoute(resultLoader, loader, insertedLoader);
                }
            }

            // Without a source, or when the result falls below the bid limit, nothing is shown and
            // the result is reported instead.
            if (source != null && !source.isBelowBidLimit(null, resultLoader)) {
                // show is called on the object returned by copy, bound to this controller's
                // source, config, slot and listener, rather than on resultLoader from the chain.
                resultLoader = resultLoader.copy(context, getSource(), config, slotId, listener);
                resultLoader.setChain(this);
                resultLoader.show(context, fixedWidth);
            } else {
                reportResult(resultLoader);
            }

        } else {
            // 还没有广告加载完毕
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            // Reached when no load has succeeded yet, or after a cooldown failure cleared filled.
            sendToHandler(new KeyValueInfo(-500,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786934L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载回调，分发加载结果
     *
     * @param adLoader 已经加载的广告
     */
    @Override
    public void onLoaded(AdLoader adLoader) {
        long start = System.currentTimeMillis();

        // A null loader is ignored, which also covers loadAdTask running with no headLoader.
        if (adLoader == null) {

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786934L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ordered);
        // Logged and dispatched exactly like onLoad, so both callbacks update filled the same way.
        dispatchLoad2(adLoader);


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786934L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
