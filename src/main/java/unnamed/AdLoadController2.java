package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import android.os.SystemClock;
import android.annotation.SuppressLint;
import java.util.Observable;

public abstract class AdLoadController2 extends AdChainNode implements Observer {
    /**
     * Main-looper handler for this controller's delayed work: the expiry tasks startLoading and
     * startLoadingWith posted by runWaterfall, and the strategy's timeout task posted by onReset.
     * Each removeCallbacksAndMessages(null) on it drops all of them at once, which is how a
     * settled decision stops a pending expiry from running handleLoadResult again.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Main-looper handler that receives the per-bid timers posted by scheduleLoader. It is
     * separate from mainHandler, so the broad clears of mainHandler leave these timers running;
     * only release and removeMessages(1, loader) in handleLoader cancel them.
     */
    public final Handler resultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long ds = System.currentTimeMillis();
            // Only MSG_AD_READY is acted on; any other what-code passes through with no effect.
            switch (msg.what) {
                case MSG_AD_READY: {

                    // scheduleLoader always puts the loader into obj, so this cast holds for every
                    // message it posted.
                    AdLoader adLoader = (AdLoader) msg.obj;
                    // The timer for this bid ran out, so its entry flips from false to true.
                    // isChainReady2 counts a succeeded loader as settled only when its entry is
                    // true, so this write can make the chain ready on the next callback.
                    getLoaderStates(AdLoadController2.this).put(adLoader, true);
                    Logger.infoToFile(logTag, logPrefix +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + adLoader.getSourceName() +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + adLoader.getPositionId() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                            ordered);
                }
                break;
            }

            long time = System.currentTimeMillis() - ds;
            if (time > 1716205786913L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    /**
     * The what-code for resultHandler timers; scheduleLoader posts with the literal 1, which
     * equals this value.
     */
    public static final int MSG_AD_READY = 1; // 返回广告标志
    /**
     * When set, decision passes proceed without a verified chain: startLoad and runWaterfall skip
     * their wait, onFallback notifies the source, and processLoader zeroes the bid price and sets
     * load mode 2. handleLoader and onLoaderChanged instead take a report-and-return branch while
     * it is set.
     */
    public boolean active;
    /**
     * Set once a result has been handed out: a winner posted, a pending bid started or a fallback
     * attempted. startLoad, runWaterfall and setBiddingFloor return early while it is true;
     * handleLoadResult clears it so another pass can run.
     */
    public boolean adReady;
    /**
     * Set only through setStrategy. onInit, onReset and handleLoader call into it without a null
     * check, so setStrategy must run before any of them.
     */
    private AdStrategy adTracker;
    /**
     * Waterfall from the last configure call; null until then or when the event carried none.
     * onFallback and updateState read its reportEnabled flag and its verifyChain result.
     */
    public AdWaterfall adConfig;
    /**
     * Lets a pass with no usable cached bid fall back to startLoading2. In runWaterfall and
     * startLoad it also lets a configured pass take the bid without comparing it to currentLoader.
     */
    public boolean allowFallback;
    /**
     * Guard for finalizeChain. It is set after the first full sweep and never cleared in this
     * class, so the cancel-and-select sweep happens at most once per controller.
     */
    private boolean cancelled = false;
    /**
     * True when configure received no waterfall, or one whose head loader is null.
     */
    public boolean emptyWaterfall;
    /**
     * Bidding loader the controller waits on after a pass hands it out. startLoading passes it to
     * handleLoadResult when its expiry fires, and onLoaderChanged treats callbacks for it
     * specially.
     */
    private AdLoader cachedLoader;
    /**
     * Set true by configure and never cleared here. While it is false, runWaterfall only goes on
     * when the delegate comparison says to attach, and startLoad only when the best bid reaches
     * biddingFloor.
     */
    public boolean configured;
    /**
     * Waterfall loader that a bid must beat; configure sets it to the waterfall head. When no bid
     * wins, several branches move it out of its owner chain and into this one.
     */
    public AdLoader currentLoader;
    /**
     * Parent chain set by setParent2. An unconfigured runWaterfall asks it for a placeholder to
     * price the cached bid against, updateState treats a null value as missing, and release
     * releases it as well.
     */
    public AdChainNode delegate;
    /**
     * Set by handleLoadResult. While true, runWaterfall does not look for a cached bid, and
     * onFallback stops deferring during isLoading.
     */
    public boolean isBlocked = false;
    /**
     * Marks that a pass picked a loader that already holds a loaded result. runWaterfall then
     * takes the cached-bid route, startLoad records cachedLoader, and onFallback defers its
     * notification until adReady or isBlocked changes.
     */
    private boolean isLoading;
    public boolean requestStopped;
    public static final int INVALID_INDEX = -1;
    /**
     * Bid started by runWaterfall when it reached the bid limit but lost to currentLoader.
     * onLoaderChanged catches its callback and clears it when it is available; otherwise
     * startLoadingWith runs handleLoadResult with it when the expiry fires.
     */
    private AdLoader pendingLoader;
    /**
     * Step limit for the walks that count their steps (findBestLoader, isChainReady2). Reaching it
     * logs a stack trace through Logger.debugWithThrowable when logging is enabled.
     */
    private static final int MAX_ATTEMPTS = 25;
    /**
     * State of bids handleLoader has started: false while the scheduleLoader timer runs, true once
     * it fires. A missing key means the bid was never started or has already settled: handleLoader
     * removes the entry when the loader reports back, and a failed bid whose entry is true is
     * dropped and cached.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private double bestEcpm = -1.0;

    /** Hears whether a layer's config has an ad; the chain's listener hears it when it is one. */
    public interface StatusListener {
        void onHasAd(String key, boolean hasAd);
    }

    /**
     * Holds slotId as it stood right after the superclass constructor ran; the copy does not
     * follow later changes to slotId.
     */
    public final String statusKey;

    public AdLoadController2(Card params) {
        super(params);
        this.statusKey = slotId;
    }

    /**
     * Stores the waterfall delivered by update and runs one decision pass at once: runWaterfall
     * when bidding is set, startLoad otherwise. If the chain does not verify and fallback is off,
     * it only logs and leaves the decision to a later callback.
     */
    private void configure(AdWaterfall config) {
        long startTime = System.currentTimeMillis();
        this.adConfig = config;
        configured = true;
        // A null waterfall leaves currentLoader as it was; only the non-null branch replaces it.
        if (config == null) {
            emptyWaterfall = true;
        } else {
            // currentLoader becomes the waterfall's head loader, and the waterfall counts as empty
            // when that head is null.
            emptyWaterfall = (currentLoader = config.headLoader) == null;
        }
        // allowFallback lets the pass run even when verifyChain fails; without it an unverified
        // chain waits.
        if (!verifyChain() && !allowFallback) {
            Logger.infoToFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), ordered);
        } else if (bidding) {
            runWaterfall();
        } else {
            startLoad();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716205786914L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the loader chain (at most MAX_ATTEMPTS steps); true only if every loader
    // has finished and none of them succeeded.
    private boolean allLoadersFailed() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.headLoader;
        int remaining = MAX_ATTEMPTS;
        while (loader != null && remaining > 0) {
            if (loader.finished) {
                if (loader.succeeded) {
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1716205786914L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
                remaining--;
                loader = loader.getNext();
                continue;
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1716205786914L) {
                System.out.println(time
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (remaining == 0 && Logger.isEnabled()) {
            Logger.debugWithThrowable(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), new Throwable());
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716205786914L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void handleLoadSuccess() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = findBestLoader();
        if (loader != null) {
            if (loader.isBidding() || loader.isFromCache()) {
                bindNext(loader, currentLoader);
            }
            loader.markUsed();
        }
        String empty = "";
        String details = loader != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        Logger.infoToFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + details, ordered);
        Logger.infoToFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}), ordered);
        mainHandler.removeCallbacksAndMessages(null);
        setLoaderActive(loader);
        AdLoader winner = findBestLoader();
        String winnerDetails = winner != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + winner.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + winner.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + winner.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        Logger.infoToFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerDetails, ordered);
        ThreadHelper.postToMainThread(() -> reportAdLoaded());
        adReady = true;
        AdListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        AdLoader last = findBestLoader();
        String positionId = last != null ? last.getPositionId() : empty;
        Logger.infoToFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716205786913L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted from startLoading2 only when the chain still has a head. It logs that loader's
     * position id and tells the listener an ad loaded; the loader must be non-null.
     */
    private void handleAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Logger.infoToFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        AdListener2 callback = this.listener;
        if (callback != null) {
            callback.onAdLoaded();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716205786914L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean cacheMode;

    /**
     * Bidding decision pass, posted to the main thread by runDeferredLoad. It picks the
     * highest-priced showable bid and decides whether it replaces currentLoader. It then rewires
     * the next links so the loser stays reachable as a follow-up. Finally it either hands the
     * result out at once or, for a cached bid, starts it and posts startLoading to expire it after
     * expireTime.
     */
    private void runWaterfall() {
        long start = System.currentTimeMillis();

        // A result is already out, so nothing is decided again; at most currentLoader goes back to
        // its owner chain.
        if (adReady) {
            if (this.currentLoader != null) {
                AdLoader head = pollLoader();
                // currentLoader is still the head here, so it is what was handed out and stays in
                // place.
                if (head != null && head == this.currentLoader) {
                    long end = System.currentTimeMillis();
                    long cost = end - start;
                    if (cost > 1716205786914L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // hand the current loader back to the chain that owns it
                if (this.currentLoader.getChain() != null) {
                    this.currentLoader.getChain().cacheLoader(providerName, this.currentLoader);
                    if (this.currentLoader.getSlotManager() != null) {
                        this.currentLoader.getSlotManager().notifyResult(providerName);
                    }
                }
            }
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1716205786914L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Unless the controller is active, in cache mode or verified, the pass waits for more
        // loader results.
        if (!active && !cacheMode && !verifyChain()) {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1716205786914L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // isBlocked is set by handleLoadResult, so once a handed-out loader has gone back through
        // it, later passes ignore cached bids and fall to the waterfall.
        AdLoader cached = !isBlocked ? findBestAvailableLoader() : null;

        if (cached == null) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getProviderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getPrice());
        }

        AdLoader replaceSource;
        boolean shouldAttach;

        // Before configure has run there is no currentLoader to compare with. The cached bid is
        // therefore priced against the delegate chain, and the pass goes on only if that
        // comparison says to attach.
        if (!configured) {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

            // compare the cached loader's eCPM with the bidding results of the delegate chain
            if (cached != null && delegate != null) {
                // The delegate returns up to two loaders: a placeholder, and a replaceSource to
                // fall back on.
                AdCompareResult result = delegate.getPlaceholder();
                AdLoader placeholder = result.placeholder;
                replaceSource = result.replaceSource;

                double cachedPrice = cached.getEcpm();

                if (placeholder != null) {
                    double placeholderEcpm = placeholder.getEcpm();

                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + placeholder.getProviderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + placeholderEcpm);

                    // Written as a negation, so a NaN eCPM on either side also counts as the
                    // cached bid losing to the placeholder.
                    if (!(cachedPrice >= placeholderEcpm)) {
                        if (!placeholder.expired) {
                            // The cached bid lost to a live placeholder. With no replaceSource it
                            // still attaches, leaving replaceSource null. Otherwise it attaches
                            // only if it reaches the replaceSource price. Example: cached 3.0
                            // against placeholder 5.0 and replaceSource 2.0 attaches and keeps the
                            // 2.0 loader; cached 1.0 does not attach.
                            if (replaceSource == null) {
                                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                                placeholder = null;
                                shouldAttach = true;
                            } else {
                                double candidateEcpm = replaceSource.getEcpm();

                                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + replaceSource.getProviderName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidateEcpm);

                                if (cachedPrice >= candidateEcpm) {
                                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    placeholder = replaceSource;
                                    shouldAttach = true;
                                } else {
                                    placeholder = null;
                                    shouldAttach = false;
                                }
                            }
                        } else {
                            // An expired placeholder that the cached bid did not beat ends the
                            // comparison with no attach.
                            placeholder = null;
                            shouldAttach = false;
                        }
                    } else {
                        // the cached loader is worth at least as much as the placeholder
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        shouldAttach = true;
                    }
                    // Whatever the branches left in placeholder becomes replaceSource for the
                    // setNext choice further down. That is the placeholder itself when the cached
                    // bid beat it.
                    replaceSource = placeholder;
                } else if (replaceSource != null) {
                    // No placeholder: the cached bid attaches only if it reaches replaceSource's
                    // eCPM. For example 2.5 against 2.0 attaches and keeps replaceSource, while
                    // 1.5 drops it.
                    double candidateEcpm = replaceSource.getEcpm();

                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + replaceSource.getProviderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidateEcpm);

                    if (cachedPrice >= candidateEcpm) {
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        shouldAttach = true;
                    } else {
                        replaceSource = null;
                        shouldAttach = false;
                    }
                } else {
                    replaceSource = null;
                    shouldAttach = false;
                }
            } else {
                replaceSource = null;
                shouldAttach = false;
            }

            // Not attaching before configure means no decision yet; a later callback or configure
            // runs another pass.
            if (!shouldAttach) {
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1716205786914L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            // Once configured, the delegate is not consulted; the comparison with currentLoader
            // below decides instead.
            shouldAttach = false;
            replaceSource = null;
        }

        // A showable cached bid exists, so the pass decides between it and currentLoader.
        if (cached != null) {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

            // Without flag 64 on the source there is no bid limit, and the cached bid always goes
            // to the comparison below. With the flag, a price under the limit settles on
            // currentLoader and skips the comparison.
            boolean needAttempt = !source.isFlag64Set();
            boolean flag64 = source.isFlag64Set();
            Double limit = source.getBidLimitEcpm();
            if (flag64) {
                // Example: limit 2.0 and cached price 1.5 take this branch, so the bid is set
                // aside and currentLoader is moved into this chain. A null limit, or a price of
                // 2.0 or more, goes to the normal comparison.
                if (limit != null && cached.getPrice() < limit) {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + cached.tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + source.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

                    // attach every loaded loader of the cached chain to the cached loader
                    for (AdLoader loader = cached; loader != null; loader = loader.getNext()) {
                        if (loader.isLoaded()) {
                            if (loader.isSuccess()) {
                                loader.attachTo(cached);
                            } else if (loader.cacheable && loader.expired) {
                                loader.attachTo(cached);
                            }
                        }
                    }

                    // The chain head is released before filled is set and currentLoader is added
                    // back below.
                    releaseHead(false);

                    filled = true;
                    // Clearing isLoading keeps the cached-bid route after finalizeChain from
                    // running, so this pass ends through the waterfall hand-out.
                    isLoading = false;

                    // currentLoader is dropped from the chain that owns it before addLoader puts
                    // it here; with no owner chain it is only added.
                    if (currentLoader != null) {
                        AdChainNode ownerChain = currentLoader.getChain();
                        if (ownerChain != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            ownerChain.dropLoader(currentLoader, false);
                        }

                        addLoader(currentLoader);
                    }
                } else {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getBidLimitEcpm(), ordered);
                    // A null limit or a price at or above the limit goes back to the normal
                    // comparison.
                    needAttempt = true;
                }
            }

            if (needAttempt) {
                // A pass that reaches here without attaching is always configured, since
                // unconfigured ones returned above. This test therefore amounts to !allowFallback,
                // and the cached bid must then beat currentLoader on price.
                if (!shouldAttach && (!configured || !allowFallback)) {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getPrice()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getPrice(), ordered);

                    // Ties go to the bid: an equal price still replaces currentLoader.
                    if (cached.getPrice() >= this.currentLoader.getPrice()) {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

                        // The bid takes over and the runner-up becomes its next link. Example:
                        // with currentLoader at 3.0, a next best of 3.5 becomes the bid's next
                        // link. A next best of 2.0, or none at all, links the bid to
                        // currentLoader.
                        AdLoader next = findNextLoader(cached);
                        AdLoader current = this.currentLoader;
                        cached.setNext(next == null || !(next.getPrice() > this.currentLoader.getPrice())
                                ? current : next);

                        // A bid that already holds a successful load switches the end of the pass
                        // to the cached-bid route.
                        if (cached.isLoaded() && cached.isSuccess()) {
                            isLoading = true;
                        }

                        addLoader(cached);
                    } else {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

                        // The bid lost to currentLoader, so the waterfall loader is used; the
                        // losing bid may still be started on its own below.
                        filled = true;

                        // Even when it loses, a bid whose eCPM reaches the source's limit is
                        // detached from the chain and kept as pendingLoader.
                        if (source.isFlag64Set() && source.getBidLimitEcpm() != null && cached.getEcpm() >= source.getBidLimitEcpm()) {
                            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getBidLimitEcpm(), ordered);

                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                            // After dropLoader, setNext(null) leaves the detached bid with no
                            // follow-up loader.
                            dropLoader(cached, false);
                            cached.setNext(null);

                            if (cached.isSuccess()) {
                                if (!cached.expired) {
                                    adReady = true;
                                    // The bid is started now. If its callback comes back
                                    // available, onLoaderChanged cancels this timeout and caches
                                    // it; otherwise startLoadingWith runs handleLoadResult with it
                                    // after expireTime.
                                    pendingLoader = cached;

                                    final AdLoader origin = cached;
                                    mainHandler.postDelayed(() -> startLoadingWith(origin), expireTime);

                                    ((BiddingAdLoader2) cached).startLoad();
                                }
                            } else if (cached.expired) {
                                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

                                // An expired bid that did not succeed is not started: it is cached
                                // under providerName and passed to markFailed.
                                cacheLoader(providerName, cached);
                                markFailed(cached);
                            }
                        }

                        // currentLoader is moved from its owner chain into this one so it heads
                        // the hand-out.
                        if (currentLoader != null) {
                            AdChainNode ownerChain = currentLoader.getChain();
                            if (ownerChain != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                                ownerChain.dropLoader(currentLoader, false);
                            }
                        }

                        addLoader(currentLoader);
                    }
                } else {
                    // This branch runs when the comparison attached the bid before configure, or
                    // when a configured controller allows fallback.
                    if (shouldAttach) {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                    }
                    if (configured && allowFallback) {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                    }

                    AdLoader next = findNextLoader(cached);
                    // The next link is replaceSource only when it is non-null, cacheable and
                    // expired, and either no next best exists or it is priced above it; otherwise
                    // it is the next best from findNextLoader. Example: a cacheable, expired
                    // replaceSource at 5.0 against a next best of 4.0 is picked; at 3.0 the 4.0
                    // loader is picked.
                    cached.setNext(replaceSource == null || !replaceSource.cacheable || !replaceSource.expired
                            || next != null && !(replaceSource.getPrice() > next.getPrice()) ? next : replaceSource);

                    if (cached.isLoaded() && cached.isSuccess()) {
                        isLoading = true;
                    }

                    addLoader(cached);
                }
            }
        } else {
            // No showable bid: either fall back or settle on currentLoader.
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

            // With fallback on, startLoading2 hands out whatever heads the chain and ends the
            // pass.
            if (allowFallback) {
                startLoading2();

                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1716205786914L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId, ordered);

            // filled lets getCachedLoader and selectLoader return the head's next loader from now
            // on.
            filled = true;

            if (currentLoader != null) {
                AdChainNode ownerChain = currentLoader.getChain();
                if (ownerChain != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    ownerChain.dropLoader(currentLoader, false);
                }
            }

            addLoader(currentLoader);
        }

        // Runs after the chain has been rearranged. It cancels other loaded loaders in favour of
        // the one getCachedLoader now returns, and does its work at most once.
        finalizeChain();

        // Cached-bid route: the chosen loader already holds a loaded result, so the pass hands it
        // out and arms the expiry timer.
        if (isLoading) {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

            AdLoader head = getCachedLoader();

            // A null head with filled unset only logs a warning. The instanceof test below then
            // fails and the pass goes on to the waterfall hand-out.
            if (head == null) {
                if (!filled) {
                    Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                head.prepare();
            }

            // Only a successful, unexpired BiddingAdLoader2 is handed out this way; anything else
            // goes on to the waterfall hand-out below.
            if (head instanceof BiddingAdLoader2 && head.isLoaded() && head.isSuccess() && !head.expired) {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

                cachedLoader = head;
                adReady = true;

                // If nothing clears mainHandler within expireTime, startLoading runs
                // handleLoadResult with cachedLoader, which clears adReady and schedules another
                // pass.
                mainHandler.postDelayed(this::startLoading, expireTime);

                ((BiddingAdLoader2) cachedLoader).startLoad();

                // Records the uptime at which the cached bid was started.
                cachedLoader.timer.setLastTime(SystemClock.uptimeMillis());

                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1716205786914L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Waterfall hand-out: the polled head is prepared and, when it already has a result or is
        // retrying, bound ahead of currentLoader.
        AdLoader fallback = pollLoader();
        if (fallback != null) {
            if (fallback.isLoaded() || fallback.isRetrying()) {
                bindNext(fallback, currentLoader);
            }

            fallback.prepare();
        }

        // onFallback runs while adReady is still false, because the early return at the top
        // already excluded a true value.
        onFallback();

        String leftResult = fallback != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback.getLoaderId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback.getProviderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback.getPrice()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + leftResult, ordered);
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

        // refreshLoader sets the polled loader as head again, and a null loader leaves the chain
        // as it is. The second poll then logs what heads the chain now.
        refreshLoader(fallback);

        fallback = pollLoader();

        String rightResult = fallback != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback.getLoaderId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback.getProviderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback.getPrice()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + rightResult, ordered);

        // reportAdLoaded is posted to the main thread. adReady is set right away, so any pass that
        // starts before the post runs returns early.
        ThreadHelper.postToMainThread(this::reportAdLoaded);

        adReady = true;

        if (source != null) {
            source.notifyResult(providerName);
        }

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716205786914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called through startLoading, startLoadingWith and onLoaderChanged. It appends the loader, if
     * any, back to the chain, clears the result flags and sets isBlocked so the next runWaterfall
     * ignores cached bids. It then schedules a fresh pass: startLoad when cacheEnabled is set,
     * runWaterfall otherwise.
     */
    private void handleLoadResult(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendToChain(loader);
        }

        // Clearing adReady reopens the early-return gates in startLoad and runWaterfall for the
        // pass scheduled below.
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

    /**
     * Posted after a pass hands out a winner. It writes the head loader's details to the source
     * log, logs its name and tells the listener an ad loaded. With no head it still notifies the
     * listener, using an empty name in the log.
     */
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
                + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        if (listener != null) listener.onAdLoaded();
        // report when this call took longer than the threshold
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786914L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Lowest eCPM a bid must reach before an unconfigured startLoad uses it. It is -1 until
     * setBiddingFloor stores a value, and any negative value blocks that path.
     */
    private double biddingFloor = -1.0;

    /**
     * Decision pass used when cacheEnabled is set, run on the main thread through scheduleLoop. It
     * weighs the best showable loader by eCPM (findBestLoader) and by bid price
     * (findBestAvailableLoader) against currentLoader, or against biddingFloor before configure.
     * It puts the winner into the chain and then calls startLoading.
     */
    private void startLoad() {
        long start = System.currentTimeMillis();
        // A result is already out, so the source is told again and the pass stops.
        if (this.adReady) {
            Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getSource() != null) {
                getSource().notifyResult(this.providerName);
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205786914L) {
            	System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Without active or a verified chain the pass waits, logging at the bottom of the method.
        if (this.active || verifyChain()) {
            boolean hasBidding;
            boolean useCurrent;
            Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Two rankings are taken: findBestAvailableLoader by bidPrice, and findBestLoader by
            // eCPM among ready, valid loaders within at most 25 steps.
            AdLoader findBestRealtimeLoader = findBestAvailableLoader();
            AdLoader findBestBiddingLoader = findBestLoader();
            if (findBestBiddingLoader == null) {
                Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestBiddingLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestBiddingLoader.getEcpm());
            }
            if (!this.configured) {
                Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                double bestEcpm;
                // Before configure, a bid wins only against biddingFloor. Example: floor 2.0 with
                // a best eCPM of 2.5 goes on. A floor of -1 (never set), or an eCPM of 1.8, waits.
                if (this.biddingFloor >= 0.0d && findBestBiddingLoader != null && (bestEcpm = findBestBiddingLoader.getEcpm()) >= this.biddingFloor) {
                    Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.biddingFloor + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    hasBidding = true;
                } else {
                    hasBidding = false;
                }
                if (!hasBidding) {
                    Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716205786914L) {
                    	System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                useCurrent = false;
            } else {
                boolean hasRealtime = findBestRealtimeLoader != null;
                // After configure, currentLoader is kept when fallback is off and its bid eCPM
                // beats the eCPM of the best bid-price loader. Example: a currentLoader bid eCPM
                // of 3.0 against 2.4 keeps currentLoader.
                useCurrent = hasRealtime && !this.allowFallback && this.currentLoader.getBidEcpm() > findBestRealtimeLoader.getEcpm();
                if (useCurrent) {
                    Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getBidEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestRealtimeLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                } else if (!hasRealtime) {
                    Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                hasBidding = false;
            }
            // The kept currentLoader is marked filled and moved from its owner node into this
            // chain.
            if (useCurrent) {
                Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getBidEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestRealtimeLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                this.filled = true;
                AdChainNode rootNode = this.currentLoader.getOwnerNode();
                if (rootNode != null) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    rootNode.dropLoader(this.currentLoader, false);
                }
                addLoader(this.currentLoader);
            } else if (hasBidding) {
                // The floor-beating bid goes into the chain; a cached, loaded one also sets
                // isLoading for the step below.
                if (findBestBiddingLoader.isCacheEnabled() && findBestBiddingLoader.hasLoadedAd()) {
                    this.isLoading = true;
                }
                addLoader(findBestBiddingLoader);
            } else if (isChainReady2() || this.active) {
                if (findBestBiddingLoader != null) {
                    Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                    // A configured controller with fallback takes the best bid without comparing
                    // it to currentLoader.
                    if (this.configured && this.allowFallback) {
                        Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                        if (findBestBiddingLoader.isCacheEnabled() && findBestBiddingLoader.hasLoadedAd()) {
                            this.isLoading = true;
                        }
                        addLoader(findBestBiddingLoader);
                    } else {
                        Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestBiddingLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), this.ordered);
                        // Otherwise the bid needs at least currentLoader's eCPM, and ties go to
                        // the bid.
                        if (findBestBiddingLoader.getEcpm() >= this.currentLoader.getEcpm()) {
                            Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                            if (findBestBiddingLoader.isCacheEnabled() && findBestBiddingLoader.hasLoadedAd()) {
                                this.isLoading = true;
                            }
                            addLoader(findBestBiddingLoader);
                        } else {
                            // The bid lost, so currentLoader is moved into this chain and used.
                            Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                            this.filled = true;
                            if (this.currentLoader != null) {
                                AdChainNode rootNodeBidding = this.currentLoader.getOwnerNode();
                                if (rootNodeBidding != null) {
                                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    rootNodeBidding.dropLoader(this.currentLoader, false);
                                }
                            }
                            addLoader(this.currentLoader);
                        }
                    }
                } else {
                    // No usable bid at all: fall back if allowed, else settle on currentLoader.
                    Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                    if (this.allowFallback) {
                        startLoading2();
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1716205786914L) {
                        	System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId, this.ordered);
                    this.filled = true;
                    if (this.currentLoader != null) {
                        AdChainNode rootNode2 = this.currentLoader.getOwnerNode();
                        if (rootNode2 != null) {
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            rootNode2.dropLoader(this.currentLoader, false);
                        }
                    }
                    addLoader(this.currentLoader);
                }
            } else {
                Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716205786914L) {
                	System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // When a loaded, cached bid was chosen, filled follows whether any showable bid still
            // exists. The loader getCachedLoader returns becomes cachedLoader when it is a cached
            // BiddingAdLoader2 holding an ad.
            if (this.isLoading) {
                this.filled = findBestLoader() != null;
                AdLoader curr = getCachedLoader();
                if ((curr instanceof BiddingAdLoader2) && curr.isCacheEnabled() && curr.hasLoadedAd()) {
                    this.cachedLoader = curr;
                }
            }
            // startLoading runs handleLoadResult with cachedLoader (null when nothing was cached),
            // which clears adReady and filled and schedules the next pass.
            startLoading();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205786914L) {
            	System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786914L) {
        	System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by onLoaderChanged when the handed-out bid came back usable. It writes the head
     * loader's platform, ad unit, placement and description to the source log, then logs and
     * notifies the listener. The head is looked up again for the description used in the listener
     * log.
     */
    private void notifyAdLoaded() {
        long start = System.currentTimeMillis();
        if (source != null) {
            AdLoader selected = pollLoader();
            if (selected != null) {
                source.appendLog(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                selected.getAdController().getPlatformName());
                source.appendLog(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                selected.getAdUnitId());
                source.appendLog(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                selected.getPlacementId());
                source.appendLog(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                source.isLoadFlag());
                source.appendLog(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                selected.getDescription());
            }
        }

        if (listener != null) {
            String description = "";
            AdLoader selected = pollLoader();
            if (selected != null) {
                description = selected.getDescription();
            }
            String message = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    description + StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.infoToFile(logTag, message, ordered);
            listener.onAdLoaded();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main-thread side of the floor event from update: the slot's ecpm becomes the new bidding
     * floor.
     */
    private void handleLoadEvent(AdSlot2 slot) {
        long start = System.currentTimeMillis();
        setBiddingFloor(slot.ecpm);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Expiry and hand-off step. Entering cache mode makes onLoaderChanged only collect later
     * callbacks for cachedLoader into candidates, and lets runWaterfall go on without a verified
     * chain. handleLoadResult then appends cachedLoader, when set, back to the chain and schedules
     * a new pass.
     */
    private void startLoading() {
        long start = System.currentTimeMillis();
        cacheMode = true;
        String message = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.infoToFile(logTag, message, ordered);
        handleLoadResult(cachedLoader);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as startLoading, but for the loader captured when runWaterfall started a pending bid,
     * so a later change of cachedLoader does not affect which loader is appended.
     */
    private void startLoadingWith(AdLoader loader) {
        long start = System.currentTimeMillis();
        cacheMode = true;
        String message = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.infoToFile(logTag, message, ordered);
        handleLoadResult(loader);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onFallback's path when cacheEnabled is set. It asks the source to refresh its load when the
     * chain is ready, or the controller active, and the config side counts as missing.
     */
    private void updateState() {
        long start = System.currentTimeMillis();
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean ready = active || isChainReady2();
        // missing ends true when there is no delegate, when configure ran without a waterfall, or
        // when the waterfall verifies or reports. Example: with a delegate set, not yet configured
        // and no waterfall, the chain can be ready but not missing, so nothing is refreshed.
        boolean missing = delegate == null;
        boolean needsRefresh = configured && adConfig == null;
        boolean shouldReport = adConfig != null && (adConfig.verifyChain() || adConfig.reportEnabled);
        if (missing || needsRefresh || shouldReport) {
            missing = true;
        }
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ready + StringDecoder.decode(new byte[]{}, new byte[]{}) + missing);
        if (ready && missing) {
            getSource().refreshLoad();
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // puts the loader picked again at the head of this chain (none: the chain keeps its head)
    private void refreshLoader(AdLoader loader) {
        if (loader != null) {
            setHead(loader);
        }
    }

    /**
     * The listener counts as a StatusListener only when it implements the interface; otherwise
     * this returns null, so callers must check.
     */
    public StatusListener getStatusListener() {
        return listener instanceof StatusListener ? (StatusListener) listener : null;
    }

    /**
     * Static accessor used by resultHandler. It returns the live map, so writes through it change
     * this controller's state.
     */
    public static Map getLoaderStates(AdLoadController2 controller) {
        long start = System.currentTimeMillis();
        Map result = controller.loaderStates;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Arms the per-bid timer: after expireTime, resultHandler marks the loader true in
     * loaderStates. handleLoader cancels it with removeMessages(1, loader) when the loader reports
     * back before then.
     */
    private void scheduleLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        Message message = Message.obtain(resultHandler, 1, loader);
        resultHandler.sendMessageDelayed(message, expireTime);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // A loaded, ready loader that outbids the best so far is taken at once;
    // otherwise the highest-priced filled and stopped loader is returned.
    private AdLoader findNextLoader(AdLoader selected) {
        long start = System.currentTimeMillis();
        if (headLoader == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205786914L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader best = null;
        AdLoader current = headLoader;
        while (current != null) {
            // The loader being placed is never chosen as its own follow-up.
            if (current == selected) {
                current = current.next();
                continue;
            }
            // A loaded, ready loader with a bidPrice ends the search at once if it is the first
            // candidate or beats the best so far; later loaders are not examined.
            if (current.isLoaded() && current.isReady()) {
                if (best == null && current.bidPrice != null) {
                    best = current;
                    break;
                }
                if (current.bidPrice != null && current.bidPrice > best.bidPrice) {
                    best = current;
                    break;
                }
            }
            // Otherwise only filled and stopped loaders compete. The highest bidPrice wins, ties
            // keep the earlier loader, and a null bidPrice is never chosen. Example: filled,
            // stopped loaders at 2.0 then 2.5 return the 2.5 one.
            if (!current.filled || !current.stopped) {
                current = current.next();
                continue;
            }
            if (best == null && current.bidPrice != null) {
                best = current;
            } else if (current.bidPrice != null && current.bidPrice > best.bidPrice) {
                best = current;
            }
            current = current.next();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * True when the chain is empty, or when every loader is filled, not stopped, and not loaded,
     * ready and expired all at once. The first loader outside that returns false. onLoaderChanged
     * and handleLoader use a true result to clear timeouts and restart or exhaust the strategy.
     */
    private boolean isChainComplete() {
        long start = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != null) {
            if (!current.isLoaded() || !current.isReady() || !current.isExpired()) {
                if (current.filled) {
                    if (current.stopped) {
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1716205786914L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                    current = current.next();
                    continue;
                }
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716205786914L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205786914L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Runs once per controller, and only when filled yields a selected loader. Every other loaded
     * loader that is either ready, or filled and stopped, is cancelled in favour of the selected
     * one. The head is then released and the selected loader added back.
     */
    private void finalizeChain() {
        long start = System.currentTimeMillis();
        if (cancelled) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205786914L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty chain leaves cancelled false, so a later pass can still run the sweep.
        if (headLoader == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205786914L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // getCachedLoader is null unless filled is set, so passes that have not filled skip the
        // sweep and leave it for later.
        AdLoader selected = getCachedLoader();
        if (selected == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205786914L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader current = headLoader;
        while (current != null) {
            if (current == selected) {
                current = current.next();
                continue;
            }
            if (!current.isLoaded()) {
                current = current.next();
                continue;
            }
            // A loaded, ready loader is cancelled whatever its filled or stopped state.
            if (current.isReady()) {
                current.cancelFor(selected);
                current = current.next();
                continue;
            }
            // A loaded loader that is not ready is cancelled only when it is both filled and
            // stopped.
            if (!current.filled || !current.stopped) {
                current = current.next();
                continue;
            }
            current.cancelFor(selected);
            current = current.next();
        }

        releaseHead(false);
        addLoader(selected);
        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Set only after a full sweep; the early returns above leave it false.
        cancelled = true;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Highest bidPrice among loaders canShowLoader accepts. Loaders with no bidPrice are skipped
     * and ties keep the earlier one, so showable loaders at 1.0, null and 1.0 return the first. An
     * empty chain gives null.
     */
    private AdLoader findBestAvailableLoader() {
        long start = System.currentTimeMillis();
        if (headLoader == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205786914L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader best = null;
        AdLoader current = headLoader;
        while (current != null) {
            if (!canShowLoader(current)) {
                current = current.next();
                continue;
            }
            if (best == null && current.bidPrice != null) {
                best = current;
            } else if (current.bidPrice != null && current.bidPrice > best.bidPrice) {
                best = current;
            }
            current = current.next();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Marks the loader active; the loader must be non-null.
     */
    private void setLoaderActive(AdLoader loader) {
        long start = System.currentTimeMillis();
        loader.setActive(true);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786913L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleAdLoaded() {
        long startTime = System.currentTimeMillis();

        AdLoader currentLoader = pollLoader();

        if (source != null && currentLoader != null) {
            source.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdController().getPlatformName());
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

        if (listener != null) {
            listener.onAdLoaded();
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
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786914L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Copies the waterfall's own log into this controller's log between two markers; a null
     * waterfall or log adds nothing. update calls it before configure, so the report lands before
     * anything the configure pass appends.
     */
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
        // The floor is stored even on the early returns below, so a later unconfigured startLoad
        // still uses it.
        biddingFloor = floor;
        // A result already out, an active controller or a chain still waiting all stop here
        // without starting anything.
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
            // A negative floor never starts a loader. Example: floor 1.2 with a best eCPM of 1.5
            // adds that loader and calls startLoading; an eCPM of 1.0 only logs.
            if (currentLoader.getEcpm() >= floor && floor >= 0) {
                Logger.debug(
                        logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                addLoader(currentLoader);
                startLoading();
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


    /**
     * Returns the loader after the head, as getNextLoader reports it, only once a pass has set
     * filled; otherwise null.
     */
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


    /**
     * Loader callback: logs and records the loader's name and position type, then routes it to
     * handleLoader or onLoaderChanged by cacheEnabled. onFallback follows unless the controller is
     * active and not yet configured.
     */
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

    /**
     * Returns a loader only when filled is set. With a head, that is the head's next loader. With
     * no head and autoCreate, a new loader from nextLoader(false) is added and returned through
     * pollLoader. Otherwise the result is null.
     */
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

    /**
     * Starts the strategy. It is also reached from onLoaderChanged when isChainComplete reports
     * true.
     */
    @Override
    public void onInit() {
        long t = System.currentTimeMillis();
        this.adTracker.start();
        long temp = System.currentTimeMillis() - t;
        if (temp > 1716205786913L) {
            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback handler used when cacheEnabled is not set. The checks run in order: the handed-out
     * bid, the pending bid, active reporting, showable loaders, a verified chain, then completion.
     * The first matching case usually ends the call.
     */
    public void onLoaderChanged(AdLoader loader) {
        long t = System.currentTimeMillis();
        if (isEmpty()) {
            long temp = System.currentTimeMillis() - t;
            if (temp > 1716205786913L) {
                System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // cachedLoader was handed out by a pass, and its callback decides whether it is really
        // used.
        if (this.cachedLoader != null && loader == this.cachedLoader) {
            if (cacheMode) {
                Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                // In cache mode the result is only collected into candidates, and only when it is
                // finished, succeeded and available.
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
                // A finished, successful handed-out bid settles the slot. Pending expiry tasks are
                // cancelled first, so startLoading cannot run handleLoadResult again.
                this.mainHandler.removeCallbacksAndMessages(null);
                if (loader.available) {
                    markFailed(loader);
                    // The bid is bound ahead of currentLoader, then the head is refreshed and
                    // logged before the listener is told through notifyAdLoaded.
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
                    // adReady makes later passes return early until handleLoadResult clears it.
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
                    // Succeeded but not available: the bid goes back through handleLoadResult, and
                    // the checks below still run for this loader.
                    handleLoadResult(this.cachedLoader);
                }
            }
        }
        // The pending bid started by runWaterfall. When available, it is cached under providerName
        // and the expiry is cancelled. When not, the expiry stays armed, and startLoadingWith
        // handles the bid when it fires.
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
        // While active, a succeeded, monitored loader that has not been reported gets its check
        // and success times stamped and is reported with code 500. After configure,
        // fallbackIfEmpty runs.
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
        // A showable loader: the best bid-price loader is moved into this chain. When the chain
        // verifies, timeouts are cleared and runWaterfall is scheduled.
        if (this.canShowLoader(loader)) {
            if (loader.available) {
                this.markFailed(loader);
            }
            AdLoader nextLoader = this.findBestAvailableLoader();
            if (nextLoader != null) {
                Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.dropLoader(nextLoader, false);
                addLoader(nextLoader);
            }
            // filled is set only when a best loader was found, so getCachedLoader stays null
            // otherwise.
            if (verifyChain()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (nextLoader != null) {
                    filled = true;
                    Logger.infoToFile(this.logTag, this.logPrefix + nextLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdId(), this.ordered);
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
        // This loader is not showable, but the chain verifies and another loader is: runWaterfall
        // is scheduled with filled set.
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
        // Nothing is left to wait for: timeouts are cleared, the head released and the strategy
        // restarted.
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

    /**
     * The chain set here is the one an unconfigured runWaterfall asks for a placeholder, and
     * release releases it too.
     */
    public void setParent2(AdChainNode chain) {
        long startTime = System.currentTimeMillis();
        this.delegate = chain;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786914L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdChainNode getParent2() {
        long startTime = System.currentTimeMillis();
        AdChainNode parent = this.delegate;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786914L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parent;
    }

    /**
     * Starts a loader directly: it is prepared and activated, then routed like a loader callback.
     * An active controller zeroes the bid price before routing and sets load mode 2 after it.
     */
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

    /**
     * Clears candidates and, when the strategy is active, resets every loader in the chain,
     * bumping the source's load count for slotId once per loader (3 loaders give 3 increments). It
     * then arms the strategy's timeout after expireTime and schedules startLoad.
     */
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
                            current.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            processedState + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    this.ordered);

            current.reset();
            getSource().incrementLoadCount(this.slotId);
            current = current.getNext();
        }

        this.mainHandler.postDelayed(this.adTracker.getTimeoutTask(), this.expireTime);
        scheduleLoop();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786913L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The strategy this controller loads by; the chain factory binds each loader's stats to it. */
    public AdStrategy getCallback() {
        return adTracker;
    }

    /**
     * Also sets closed, which is true only for an AdLoadController3 or BiddingController strategy.
     */
    public void setStrategy(AdStrategy tracker) {
        long startTime = System.currentTimeMillis();
        this.adTracker = tracker;
        this.closed = tracker instanceof AdLoadController3 || tracker instanceof BiddingController;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786913L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether to tell the source a result is ready, keyed by slotId; with cacheEnabled it
     * defers to updateState. Otherwise it waits for one of two states: configured with a waterfall
     * that reports or verifies, or, with no waterfall, configured or active. It defers while
     * isLoading unless a result is out, and requires active or a verified chain.
     */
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

        AdChainNode parent = this.adConfig;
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
            // A cached-bid pass that has already produced a head notifies at once.
            if (this.adReady && pollLoader() != null) {
                Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getSource().notifyResult(this.slotId);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205786914L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Still loading and not blocked: wait until handleLoadResult sets isBlocked.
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
        getSource().notifyResult(this.slotId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786914L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Highest eCPM among loaders that are showable, ready and valid and carry an eCPM. Ties keep
     * the earlier loader and at most 25 loaders are looked at. Example: eCPMs 1.0, 2.0 (not ready)
     * and 1.5 return the 1.5 loader.
     */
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
        for (remainingLoops = MAX_ATTEMPTS; current != null && remainingLoops > 0; current = current.getNext()) {
            --remainingLoops;

            if (canShowLoader(current) && current.ready && current.valid &&
                    (bestLoader == null && current.hasEcpm ||
                            (current.hasEcpm && current.ecpm > bestLoader.ecpm))) {
                bestLoader = current;
            }
        }

        // remainingLoops reaches 0 after 25 steps whether or not the chain ended there, and a
        // stack trace is then logged when debugging is enabled.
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

    /**
     * Runs startLoad through ThreadHelper on the main thread; it is the cache-mode counterpart of
     * runDeferredLoad.
     */
    public void scheduleLoop() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(this::startLoad, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786913L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback handler used when cacheEnabled is set. A failed loader that needs reporting is
     * dropped and cached, and an active controller only reports. Otherwise the bid-limit filter is
     * applied and a newly loaded bid is started with its timer. A settled result moves the best
     * loader to the front and schedules startLoad.
     */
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
            // A failed bid whose timer already fired, or a loaded or cached loader while active,
            // is taken out of the chain and cached under providerName.
            if (loader.isBidding() && Boolean.TRUE.equals(adReported)) {
                loaderStates.remove(loader);
                needReport = true;
            } else if ((loader.isLoaded() || loader.isCached()) && active) {
                needReport = true;
            }
            if (needReport) {
                Logger.warn(logTag, logTag + StringFog.decrypt(new byte[]{}, new byte[]{}) + loader.getPositionId());
                log.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
                dropLoader(loader, false);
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
            // While active, a bid with a result that never got a timer has its finish times
            // stamped and is reported with code 500.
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
            // Example: limit 2.0 and eCPM 1.5 mark the loader filtered and skipped with failed
            // cleared, so canShowLoader returns false for it.
            if (filterBidEcpmFactorDouble != null && loader.getEcpm() < filterBidEcpmFactorDouble) {
                loader.biddingFilteredByEcpm = true;
                loader.failed = false;
                loader.skipped = true;
            }
        }
        // Once every loader has settled, pending timeouts are cleared and the strategy is told it
        // stopped.
        if (isAllSettled()) {
            mainHandler.removeCallbacksAndMessages(null);
            adTracker.onStopped();
        }
        // First report of a loaded BiddingAdLoader2 bid: it is recorded as waiting, the expireTime
        // timer is armed, the bid is started and its start time stamped. Its next report passes
        // this block because the key is now present.
        if (!loaderStates.containsKey(loader) && loader instanceof BiddingAdLoader2 && loader.isLoaded() && loader.isBidding() && !loader.failed && !loader.skipped) {
            loaderStates.put(loader, false);
            scheduleLoader(loader);
            Logger.debug(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringFog.decrypt(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringFog.decrypt(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader2) loader).startLoad();
            loader.loadStat.setStartTime(SystemClock.uptimeMillis());
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786913L) {
                System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            Logger.debug(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringFog.decrypt(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        // From the second report on, the timer and the map entry are dropped, so isChainReady2 no
        // longer finds this loader in loaderStates.
        resultHandler.removeMessages(1, loader);
        loaderStates.remove(loader);
        if (canShowLoader(loader)) {
            // A showable loader flagged failed is marked, dropped, cached under providerName and
            // appended back to the chain.
            if (loader.failed) {
                markFailed(loader);
                log.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
                dropLoader(loader, false);
                cacheLoader(providerName, loader);
                log.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
                appendToChain(loader);
            }
            AdLoader bidLoader = findBestLoader();
            if (bidLoader != null) {
                // The best loader is claimed by this chain, and it moves to the front only while
                // no result is out.
                bidLoader.setChain(this);
                Logger.infoToFile(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}) + bidLoader.getPositionId() + StringFog.decrypt(new byte[]{}, new byte[]{}) + bidLoader.getEcpm(), ordered);
                if (!adReady) {
                    log.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
                    dropLoader(bidLoader, false);
                    addLoader(bidLoader);
                }
            }
            // Timers are cleared and startLoad scheduled only once every loader has settled.
            if (isChainReady2()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bidLoader != null) {
                    filled = true;
                    Logger.infoToFile(logTag, logPrefix + bidLoader.getPositionId() + StringFog.decrypt(new byte[]{}, new byte[]{}) + bidLoader.getSourceName() + StringFog.decrypt(new byte[]{}, new byte[]{}) + bidLoader.getPriority(), ordered);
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
        // Not showable, but the chain has settled and a best loader exists: mark filled and
        // schedule startLoad.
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
        // Nothing is left: timeouts are cleared and the strategy is told the chain is exhausted.
        if (isChainComplete()) {
            mainHandler.removeCallbacksAndMessages(null);
            Logger.infoToFile(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}), ordered);
            adTracker.onExhausted();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Fallback hand-out: runs onFallback, then posts handleAdLoaded with the head, or
     * handleAdFailed when there is none. adReady is set and the source notified in both cases, so
     * later passes return early until handleLoadResult clears it.
     */
    public void startLoading2() {
        long startTime = System.currentTimeMillis();
        onFallback();
        refreshLoader(null);
        AdLoader loader = pollLoader();
        if (loader != null) {
            loading = true;
            Logger.infoToFile(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}), ordered);
            ThreadHelper.postToMainThread(() -> handleAdLoaded(loader));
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


    /**
     * True when at least one showable loader carries a non-null bidPrice.
     */
    public boolean hasAvailableLoader() {
        long startTime = System.currentTimeMillis();
        boolean result = findBestAvailableLoader() != null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A loader counts as showable when it is a loaded bid with a result that was not skipped, or
     * when it was filtered by eCPM and is failed. Example: a loaded bid filtered by handleLoader
     * (skipped, failed cleared) fails both tests.
     */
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

    /**
     * Loader-loaded callback. It logs index, position, source and platform, appends source and
     * eCPM to the log, and routes the loader like onLoad, with the same onFallback condition. It
     * then marks the loader active.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaded(AdLoader loader) {
        long lastTime = System.currentTimeMillis();
        Logger.infoToFile(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                logPrefix, loader.getIndex(), loader.positionId,
                loader.getSourceName(), loader.getAdController().getPlatformName()), ordered);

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

    /**
     * Runs runWaterfall through ThreadHelper on the main thread; it is the counterpart of
     * scheduleLoop when cacheEnabled is not set.
     */
    public void runDeferredLoad() {
        long lastTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(this::runWaterfall, false);
        long costTime = System.currentTimeMillis() - lastTime;
        if (costTime > 1716205786913L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the superclass state and the delegate chain, then drops every pending task on both
     * handlers so no expiry or bid timer runs afterwards.
     */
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

    /**
     * True when each loader, followed through getNextLoader, has either finished loading or
     * succeeded with its loaderStates entry true. The first loader that is neither returns false,
     * so a succeeded bid whose timer has not fired and that is not finished keeps the chain not
     * ready. An empty chain is ready.
     */
    public boolean isChainReady2() {
        long lastTime = System.currentTimeMillis();
        AdLoader middleLoader = headLoader;
        // bounded walk over the chain; a stack trace is logged if the limit is reached
        int maxCount = MAX_ATTEMPTS;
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
        // After 25 steps the walk stops and, with logging enabled, records a stack trace; the
        // chain is then reported ready.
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

    /**
     * Observer entry for slot events; only AdSlot2 events count. Its slotId selects one of four
     * actions: schedule a pass and run onFallback, take a new waterfall (report, then configure),
     * post a new bidding floor to the main thread, or schedule a pass only. Keys are compared in
     * order and the first match wins.
     */
    @Override
    public void update(Observable observable, Object event) {
        long lastTime = System.currentTimeMillis();
        if (!(event instanceof AdSlot2)) {
            long costTime = System.currentTimeMillis() - lastTime;
            if (costTime > 1716205786914L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdSlot2 msg = (AdSlot2) event;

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
            // appendReport runs before configure, so the waterfall's log is copied before the
            // decision pass starts.
            appendReport(msg.payload);
            configure(msg.payload);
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

    /**
     * Supplied by subclasses. Callers pass the loader taking the lead first and currentLoader
     * second, whenever a bid or cached result moves ahead of it.
     */
    public abstract void bindNext(AdLoader current, AdLoader before);
}
