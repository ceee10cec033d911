/*
 * Runs one node of an ad waterfall on the Android main thread, deciding which loaded ad to show,
 * hold back or cache. Loader callbacks arrive at onLoad and onLoaded and both go through
 * handleLoadedAd. That method either caches the ad, shows it at once, or keeps the highest-priced
 * one in currentLoader. scheduleLoad posts tryLoadAd on mainHandler after expireTime; when it
 * runs, tryLoadAd shows the best ad found, at the root falling back to candidates of the source's
 * slot-config chain, and sets reportEnabled so later ads take the addLoadedAd path. When observers
 * are registered, outcomes are published to them as AdSlot2 messages; otherwise listener and
 * source are notified directly. Each method measures its own run time and prints it when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AdWaterfall extends AdChainNode {

    /**
     * This node's own compare result, which selectBestLoaders fills in. findLoaderState returns it
     * when no ancestor waterfall has a non-null best.
     */
    public final AdCompareResult chainState = new AdCompareResult();

    /**
     * Bound to the main looper. scheduleLoad posts tryLoadAd here, and every
     * removeCallbacksAndMessages(null) call cancels that pending task once an ad has been accepted
     * or the chain is torn down.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once an ad has been shown by handleLoadedAd's show branch or retryIfNeeded, or after
     * root onInit. While it is true, handleLoadedAd only caches later loaded ads and compares
     * their prices; it does not show them.
     */
    public boolean fallbackUsed;
    /**
     * Created lazily by addObserver. While it is null or empty, hasObservers is false and results
     * go to listener instead.
     */
    public ObserverHub observers;


    public volatile boolean isRunning = false;

    /**
     * A value of -1 means no delay has been recorded. onReset stores the last loader's getDelay
     * here, and onInit publishes it as ecpm only when it is 0 or more.
     */
    public double lastDelay = -1.0;
    /**
     * The ad held back while this node waits. handleLoadedAd replaces it only with a loader of
     * strictly higher price, and retryIfNeeded or selectBestLoaders may use it later.
     */
    public AdLoader currentLoader;
    /** How long a started loader may take before the dispatcher times it out. */
    public long loadDelay = AdSlotManager.defaultTimeoutMillis;

    /**
     * The card is handed unchanged to AdChainNode.
     */
    public AdWaterfall(Card card) {
        super(card);
    }


    /**
     * Posted to the main thread by notifyAdShown. When a source exists, it appends the polled
     * loader's ad name, kind, price, the source load flag and the platform name to the source log.
     * It then polls again for the platform name it logs, using an empty name when nothing is
     * returned, and calls listener.onAdLoaded.
     */
    private void notifyLoadedAd() {
        long t = System.currentTimeMillis();
        if (source != null) {
            AdLoader nextLoader = pollLoader();
            if (nextLoader != null) {
                source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getConfig().getAdName());
                source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + kind);
                source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPrice());
                source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + source.isLoadFlag());
                source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getName());
            }
        }

        AdLoader loaded = pollLoader();
        // An empty name keeps the log line from failing when the poll returns nothing.
        String platformName = loaded != null ? loaded.getName() : "";
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        if (listener != null) {
            listener.onAdLoaded();
        }

        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786916L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by loadAd with the loader that loadAd already polled, so the logged name is that
     * loader's and no fresh poll is made.
     */
    private void notifyLoadedWith(AdLoader loader) {
        long t = System.currentTimeMillis();
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        if (listener != null) {
            listener.onAdLoaded();
        }

        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786916L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when strategy's total is positive and no larger than kind. For example, total 3
     * and kind 5 give true, while total 0 or total 6 give false. onReset schedules tryLoadAd only
     * when this is false.
     */
    private boolean hasLoadersInRange() {
        long t = System.currentTimeMillis();
        boolean result = strategy.getTotal() > 0 &&
                strategy.getTotal() <= kind;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786915L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Posted by loadAd when no loader could be polled. It logs to the source and the file, then
     * reports the failure to listener.
     */
    private void notifyAdFailed() {
        long t = System.currentTimeMillis();
        if (source != null) {
            source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786916L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Runs after the wait time: shows the best loaded ad, falling back to ads cached by other chain nodes.
    private void tryLoadAd() {
        long t = System.currentTimeMillis();
        // Set first, so any loaded callback arriving after this point goes to addLoadedAd in
        // handleLoadedAd, and onLoad and onLoaded stop calling onFallback.
        reportEnabled = true;
        filled = false;
        // The primary pick comes from this node's own loaders. The source's cached loader replaces
        // it only when both share the same slotId.
        AdLoader adLoader = findLoader(providerName, 0);
        AdLoader loadedAd2 = source.getCachedLoader();
        if (loadedAd2 != null && loadedAd2.getSlotId().equals(slotId)) {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            adLoader = loadedAd2;
        }

        if (adLoader != null) {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName(), ordered);
            addLoader(adLoader);
            filled = true;
            notifyAdShown(adLoader);
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onFallback();
        } else {
            Logger.infoToFile(logTag, logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            // The fallback search runs only at the root. It walks from the source's slot config up
            // through getParent and takes the first pickBest result from a node that has
            // candidates. It then clears this node's candidates so the chosen ad is not offered
            // again.
            if (parent == null) {
                for (AdChainNode node = getSource().getSlotConfig(); node != null; node = node.getParent()) {
                    if (node.candidates.size() > 0) {
                        AdLoader best = pickBest(node.candidates);
                        if (best != null) {
                            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getName(), ordered);
                            addLoader(best);
                            filled = true;
                            candidates.clear();
                            notifyAdShown(best);
                            break;
                        }
                    }
                }

                Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Runs at the root even when the walk found nothing, so onFallback can still
                // request a new load from the source.
                onFallback();
            }
        }

        // Starts another round when nothing was filled or the strategy count is still below
        // maxLoaders. For example, maxLoaders 2 and count 1 call onInit even after an ad was
        // shown.
        if (!filled || strategy.getCount() < maxLoaders) {
            onInit();
        }

        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786916L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when strategy's total is positive and differs from kind. Total 2 with kind 2 gives
     * false, and total 0 always gives false. handleLoadedAd uses this to accept an ad quietly
     * instead of showing it.
     */
    public boolean hasPendingLoaders() {
        long t = System.currentTimeMillis();
        boolean result = strategy.getTotal() > 0 && strategy.getTotal() != kind;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786915L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Decides the fate of one loader callback. On an empty node it only caches the ad. Otherwise
     * it refreshes chainState, then picks one of four branches for a loaded ad, or one of two for
     * a failed ad.
     */
    public void handleLoadedAd(AdLoader loader) {
        long t = System.currentTimeMillis();
        if (isEmpty()) {
            Logger.infoToFile(logTag, logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            // Only an ad that is loaded and not expired is dropped from the active set and cached.
            // A failed or stale ad on an empty node is ignored.
            if (loader.isLoaded && !loader.isExpired()) {
                dropLoader(loader, false);
                cacheLoader(providerName, loader);
                if (hasResult()) {
                    source.notifyResult(providerName);
                }
            }

        } else {
            // Refreshes chainState.best and selected before any branch runs, so getPlaceholder
            // reflects the chain as it stands when this callback arrives.
            selectBestLoaders();
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(loader.getName());
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPrice()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (loader.isLoaded) {
                // Runs for every loaded ad before the branch choice, together with strategy.reset.
                markFailed(loader);
                strategy.reset();
                // After tryLoadAd has run, each further loaded ad is simply added to the chain and
                // candidates by addLoadedAd, and the method returns without calling
                // updateLoadState.
                if (reportEnabled) {
                    addLoadedAd(loader);
                    long t2 = System.currentTimeMillis() - t;
                    if (t2 > 1716205786915L) {
                        System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else if (hasPendingLoaders()) {
                    Logger.info(logTag, logPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getCount());
                    mainHandler.removeCallbacksAndMessages(null);
                    filled = true;
                    dropLoader(loader, false);
                    cacheLoader(providerName, loader);
                    addLoader(loader);
                    currentLoader = loader;
                    if (hasResult()) {
                        source.notifyResult(providerName);
                    }
                } else if (fallbackUsed || !canPlay(loader)) {
                    if (currentLoader == null) {
                        currentLoader = loader;
                    } else if (isHigherPrice(currentLoader, loader)) {
                        currentLoader = loader;
                    }
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName(), ordered);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dropLoader(loader, false);
                    cacheLoader(providerName, loader);
                } else {
                    mainHandler.removeCallbacksAndMessages(null);
                    filled = true;
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dropLoader(loader, false);
                    cacheLoader(providerName, loader);
                    addLoader(loader);
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName(), ordered);
                    currentLoader = loader;
                    notifyAdShown(loader);
                    fallbackUsed = true;
                    strategy.setLimit(kind);
                }

                // Reached by the three non-returning loaded branches, so the node may start
                // another round.
                updateLoadState(loader);
            } else {
                Logger.infoToFile(logTag, logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName(), ordered);
                Logger.info(logTag, logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getCount());
                if (reportEnabled) {
                    Logger.infoToFile(logTag, logPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                } else {
                    retryIfNeeded(loader);
                }
            }

        }

        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786915L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void updateObservers() {
        long t = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786916L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With observers, only an AdSlot2 message is published. Otherwise it tries the cache, polls
     * one loader, and posts either notifyLoadedWith or notifyAdFailed to the main thread. The
     * source is notified in both cases.
     */
    public void loadAd() {
        long t = System.currentTimeMillis();
        if (hasObservers()) {
            AdSlot2 slot2 = new AdSlot2(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(slot2);
        } else {
            // Passing null asks the cache for no particular loader. A hit marks the node filled
            // even when the poll below returns nothing.
            if (tryLoadFromCache(null)) {
                filled = true;
            }

            AdLoader next = pollLoader();
            if (next != null) {
                loading = true;
                filled = true;
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                // The lambda captures next, so the posted callback reports the same loader that
                // was polled here.
                ThreadHelper.postToMainThread(() -> notifyLoadedWith(next));
            } else {
                Logger.infoToFile(logTag, logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                ThreadHelper.postToMainThread(this::notifyAdFailed);
            }

            if (source != null) {
                source.notifyResult(providerName);
            }
        }

        updateObservers();
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786916L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the request id, name and price, then hands the loader to handleLoadedAd. Until
     * tryLoadAd has run, it publishes to observers when the chain has no head, and otherwise lets
     * onFallback decide whether to request a new load.
     */
    @Override
    public void onLoad(AdLoader loader) {
        long t = System.currentTimeMillis();
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getRequestId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPrice()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(loader);
        if (!reportEnabled) {
            if (headLoader == null) {
                if (hasObservers()) {
                    AdSlot2 slot2 = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(slot2);
                }

            } else {
                onFallback();
            }
        }

        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786916L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks first for a loaded ad in this node, then asks each parent in turn. It returns null
     * when no node up to the root has one.
     */
    @Override
    public AdLoader selectLoader(boolean loadIfMissing) {
        long t = System.currentTimeMillis();
        AdLoader loadedAd = findLoadedAd(loadIfMissing);
        if (loadedAd != null) {
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1716205786915L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadedAd;
        } else {
            AdChainNode node = parent;
            if (node != null) {
                AdLoader loader2 = node.selectLoader(loadIfMissing);
                long t2 = System.currentTimeMillis() - t;
                if (t2 > 1716205786915L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loader2;
            } else {
                long t3 = System.currentTimeMillis() - t;
                if (t3 > 1716205786915L) {
                    System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
    }

    /**
     * Publishes lastDelay as ecpm to observers once a delay has been recorded. A non-root node
     * clears its log and restarts its parent; the root reloads through loadAd and then sets
     * fallbackUsed.
     */
    @Override
    public void onInit() {
        long t = System.currentTimeMillis();
        if (hasObservers() && lastDelay >= 0) {
            AdSlot2 slot2 = new AdSlot2(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            slot2.ecpm = lastDelay;
            observers.notifyObservers(slot2);
        }

        if (parent != null) {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            // Clears this node's log buffer before the parent restarts, so its entries do not
            // carry into the next round.
            log.setLength(0);
            parent.onReset();
        } else {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            loadAd();
            fallbackUsed = true;
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786916L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Recurses up the chain of parents that are AdWaterfall instances. The state returned is the
     * one nearest the root whose best is set, or this node's own state if none is set. For
     * example, with root A, then B, then C, C gets A's state when A has a best; otherwise it gets
     * B's if B has one, else its own.
     */
    public AdCompareResult findLoaderState() {
        long t = System.currentTimeMillis();
        if (parent != null && parent instanceof AdWaterfall) {
            AdCompareResult parentState = ((AdWaterfall) parent).findLoaderState();
            if (parentState.best != null) {
                long t2 = System.currentTimeMillis() - t;
                if (t2 > 1716205786916L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parentState;
            }
        }

        long t3 = System.currentTimeMillis() - t;
        if (t3 > 1716205786916L) {
            System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainState;
    }

    public boolean hasObservers() {
        long t = System.currentTimeMillis();
        boolean result = observers != null && observers.countObservers() > 0;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786916L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Walks the alive prefix of the loader list starting at headLoader. The first alive loader
     * becomes best unless one is already set, because chainState is not cleared first. A later
     * loader replaces it only while the current best is not loaded and the newcomer is not
     * discarded. For example, L1 not loaded, then L2 loaded, then L3 gives best L2.
     */
    public void selectBestLoaders() {
        long t = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != null && current.isAlive) {
            if (chainState.best != null) {
                if (!chainState.best.isLoaded &&
                        !current.isDiscarded()) {
                    chainState.best = current;
                }
            } else {
                chainState.best = current;
            }

            current = current.getNext();
        }

        // selected prefers the held currentLoader, then the loader after best, then the parent's
        // head. If none of these applies, the previous value is kept.
        if (chainState.best != null) {
            if (currentLoader != null) {
                chainState.selected = currentLoader;
            } else {
                AdLoader next = chainState.best.getNext();
                if (next != null) {
                    chainState.selected = next;
                } else if (parent != null && parent.headLoader != null) {
                    chainState.selected = parent.headLoader;
                }
            }
        }

        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786915L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears candidates, then either hands an empty node to onInit, or restarts each loader in the
     * list. It counts one load per loader with the source, keeps the last loader's delay for
     * onInit, and arms the timeout unless hasLoadersInRange holds.
     */
    @Override
    public void onReset() {
        long t = System.currentTimeMillis();
        candidates.clear();
        if (isEmpty()) {
            onInit();
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1716205786915L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLoader current = headLoader;

            while (current != null) {
                Logger.infoToFile(logTag, logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + current.getConfig().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getKind()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                current.reset();
                getSource().incrementLoadCount(slotId);
                AdLoader next = current.getNext();
                if (next == null) {
                    lastDelay = current.getDelay();
                }

                current = next;
            }

            // The delayed tryLoadAd is posted only when hasLoadersInRange is false; otherwise this
            // step is only logged.
            if (!hasLoadersInRange()) {
                scheduleLoad();
            } else {
                Logger.debug(logTag, logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Resets selection to the head so placeholder lookups start again from the first
            // loader.
            chainState.selected = headLoader;
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1716205786915L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void flushObservers() {
        long t = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786915L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The order of checks matters. Observers take everything, and then no load is requested.
     * Otherwise the root reloads when all loaders are settled, or when the chain verifies and
     * nothing is filled. After tryLoadAd has run, any node reloads if a loader can still be
     * polled, and otherwise only the root or a verified chain reloads. Before tryLoadAd has run, a
     * verified chain reloads.
     */
    @Override
    public void onFallback() {
        long t = System.currentTimeMillis();
        if (hasObservers()) {
            AdSlot2 slot2 = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(slot2);
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1716205786916L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (isAllSettled()) {
            if (parent == null) {
                getSource().loadAd(slotId);
            }
        } else if (verifyChain() && !filled) {
            if (parent == null) {
                getSource().loadAd(slotId);
            }
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1716205786916L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (reportEnabled) {
            AdLoader nextLoader = pollLoader();
            if (nextLoader != null) {
                getSource().loadAd(slotId);
                long t2 = System.currentTimeMillis() - t;
                if (t2 > 1716205786916L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                if (parent == null || verifyChain()) {
                    getSource().loadAd(slotId);
                    long t2 = System.currentTimeMillis() - t;
                    if (t2 > 1716205786916L) {
                        System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        } else if (verifyChain()) {
            getSource().loadAd(slotId);
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1716205786916L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long t3 = System.currentTimeMillis() - t;
        if (t3 > 1716205786916L) {
            System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Arms the timeout with expireTime as the delay. The removeCallbacksAndMessages(null) calls on
     * mainHandler cancel it, and so does release.
     */
    public void scheduleLoad() {
        long t = System.currentTimeMillis();
        mainHandler.postDelayed(this::tryLoadAd, expireTime);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786915L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live buffer itself, so appends by the caller land in this node's log and the
     * next onInit clears them.
     */
    public StringBuffer getLog() {
        long t = System.currentTimeMillis();
        StringBuffer buffer = log;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786916L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buffer;
    }

    /**
     * Acts only when verifyChain holds. Below maxLoaders it starts another round through onInit;
     * at or above a maxLoaders greater than 1 it only logs, and with maxLoaders of 1 or less it
     * also only logs. For example, count 1 with max 3 calls onInit, while count 3 with max 3 does
     * not.
     */
    public void updateLoadState(AdLoader loader) {
        long t = System.currentTimeMillis();
        if (strategy.getCount() < maxLoaders && verifyChain()) {
            Logger.debugLong(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getCount() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onInit();
        } else if (verifyChain() && maxLoaders > 1 && strategy.getCount() >= maxLoaders) {
            Logger.debugLong(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getCount()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (verifyChain() && maxLoaders <= 1) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786915L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used once tryLoadAd has run. It caches the ad, links it into the chain, marks the node ready
     * and adds the ad to candidates, which a later pickBest walk can choose from. fallbackIfEmpty
     * runs even for a null loader.
     */
    public void addLoadedAd(AdLoader loader) {
        long t = System.currentTimeMillis();
        if (loader != null) {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName(), ordered);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(loader, false);
            cacheLoader(providerName, loader);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendToChain(loader);
            ready = true;
            candidates.add(loader);
            if (hasResult()) {
                source.notifyResult(providerName);
            }
        } else {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        }

        fallbackIfEmpty();
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786915L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the hub on first use, so hasObservers stays false until someone registers.
     */
    @Override
    public void addObserver(Observer observer) {
        long t = System.currentTimeMillis();
        if (observers == null) {
            observers = new ObserverHub();
        }

        observers.addObserver(observer);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786915L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null whenever the node is not filled. With a head, the head's findLoaded result is
     * returned. With no head and loadIfMissing set, the next loader is added and the search
     * repeats; with no head and loadIfMissing clear, null is returned.
     */
    public AdLoader findLoadedAd(boolean loadIfMissing) {
        long t = System.currentTimeMillis();
        if (filled) {
            if (headLoader != null) {
                AdLoader found = headLoader.findLoaded();
                long t2 = System.currentTimeMillis() - t;
                if (t2 > 1716205786915L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return found;
            } else if (!loadIfMissing) {
                long t3 = System.currentTimeMillis() - t;
                if (t3 > 1716205786915L) {
                    System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                AdLoader next = nextLoader(false);
                if (next != null) {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getName(), ordered);
                    filled = true;
                    addLoader(next);
                    // Repeats the search after addLoader, so the result comes from the head branch
                    // above whenever addLoader has set a head.
                    AdLoader result = findLoadedAd(loadIfMissing);
                    long t2 = System.currentTimeMillis() - t;
                    if (t2 > 1716205786915L) {
                        System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }

        long t4 = System.currentTimeMillis() - t;
        if (t4 > 1716205786915L) {
            System.out.println(t4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Handles a failed load before tryLoadAd has run. A held, playable currentLoader is shown at
     * once if nothing has been shown yet. Otherwise, when every loader is settled and nothing is
     * held, it cancels the timeout, clears filled, releases the head and starts a new round
     * through onInit while reportEnabled is still false.
     */
    public void retryIfNeeded(AdLoader loader) {
        long t = System.currentTimeMillis();
        if (currentLoader != null && !fallbackUsed && canPlay(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            Logger.infoToFile(logTag, logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getName(), ordered);
            addLoader(currentLoader);
            notifyAdShown(currentLoader);
            fallbackUsed = true;
            strategy.setLimit(kind);
            updateLoadState(loader);
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1716205786915L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (isAllSettled() && currentLoader == null) {
                mainHandler.removeCallbacksAndMessages(null);
                filled = false;
                flushObservers();
                releaseHead(true);
                if (!reportEnabled) {
                    Logger.infoToFile(logTag, logPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                    onInit();
                }
            }

            // Runs on every path except the one that shows the held ad.
            fallbackIfEmpty();
            long t3 = System.currentTimeMillis() - t;
            if (t3 > 1716205786915L) {
                System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Mirrors onLoad, except that its log line carries the loader's delay instead of its type and
     * name only.
     */
    @Override
    public void onLoaded(AdLoader loader) {
        long t = System.currentTimeMillis();
        Logger.infoToFile(logTag, logPrefix
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDelay(), ordered);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getRequestId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPrice())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(loader);
        if (!reportEnabled) {
            if (headLoader == null) {
                if (hasObservers()) {
                    AdSlot2 slot2 = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(slot2);
                }

            } else {
                onFallback();
            }
        }

        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786915L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when the second loader's price is strictly above the first's. For example, 1.2 and
     * 1.5 give true, and equal prices give false, so an earlier held ad survives a tie.
     */
    public boolean isHigherPrice(AdLoader first, AdLoader second) {
        long t = System.currentTimeMillis();
        boolean result = first.getPrice() < second.getPrice();
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786915L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Cancels any pending delayed task and detaches every observer before the superclass releases
     * the chain, so tryLoadAd cannot run on a released node.
     */
    @Override
    public void release() {
        long t = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (observers != null) {
            observers.deleteObservers();
        }

        super.release();
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786916L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With observers, the published message carries this node as its payload, and maxLoaders is
     * logged when above 1. Otherwise it marks the polled loader as shown, offers it to the cache,
     * posts notifyLoadedAd to the main thread and notifies the source.
     */
    public void notifyAdShown(AdLoader loader) {
        long t = System.currentTimeMillis();
        if (hasObservers()) {
            if (maxLoaders > 1) {
                Logger.debug(logTag, logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getCount());
            }

            AdSlot2 slot2 = new AdSlot2(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            slot2.payload = this;
            observers.notifyObservers(slot2);
        } else {
            AdLoader ld = pollLoader();
            if (ld != null) {
                ld.onShown();
            }

            tryLoadFromCache(ld);
            Logger.infoToFile(logTag, logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            ThreadHelper.postToMainThread(this::notifyLoadedAd);
            if (source != null) {
                source.notifyResult(providerName);
            }
        }

        updateObservers();
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786916L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to findLoaderState, so the placeholder is taken from the ancestor nearest the root
     * whose state has a best, else from this node's own state.
     */
    @Override
    public AdCompareResult getPlaceholder() {
        long t = System.currentTimeMillis();
        AdCompareResult found = findLoaderState();
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1716205786916L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }
}
