package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController2 extends LoaderChain implements Observer {

    private static final int MAX_ATTEMPTS = 25;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean adReady;

    public boolean active;

    public boolean cacheMode;

    public boolean configured;

    public boolean allowFallback;

    private boolean isLoading;

    public AdLoader currentLoader;

    private AdLoader pendingLoader;

    private AdLoader cachedLoader;

    private boolean isBlocked;

    public LoaderChain delegate;

    private void runWaterfall() {
        long start = System.currentTimeMillis();

        if (adReady) {
            if (this.currentLoader != null) {
                AdLoader head = pollLoader();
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

        AdLoader cached = !isBlocked ? findBestAvailableLoader() : null;

        if (cached == null) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getProviderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getPrice());
        }

        AdLoader replaceSource;
        boolean shouldAttach;

        if (!configured) {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

            // compare the cached loader's eCPM with the bidding results of the delegate chain
            if (cached != null && delegate != null) {
                AdCompareResult result = delegate.compareBidWithPlaceholder();
                AdLoader placeholder = result.placeholder;
                replaceSource = result.replaceSource;

                double cachedPrice = cached.getEcpm();

                if (placeholder != null) {
                    double placeholderEcpm = placeholder.getEcpm();

                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + placeholder.getProviderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + placeholderEcpm);

                    if (!(cachedPrice >= placeholderEcpm)) {
                        if (!placeholder.expired) {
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
                            placeholder = null;
                            shouldAttach = false;
                        }
                    } else {
                        // the cached loader is worth at least as much as the placeholder
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        shouldAttach = true;
                    }
                    replaceSource = placeholder;
                } else if (replaceSource != null) {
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

            if (!shouldAttach) {
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1716205786914L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            shouldAttach = false;
            replaceSource = null;
        }

        if (cached != null) {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

            boolean needAttempt = !source.isFlag64Set();
            boolean flag64 = source.isFlag64Set();
            Double limit = source.getBidLimitEcpm();
            if (flag64) {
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

                    releaseHead(false);

                    filled = true;
                    isLoading = false;

                    if (currentLoader != null) {
                        LoaderChain ownerChain = currentLoader.getChain();
                        if (ownerChain != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            ownerChain.removeFromChain(currentLoader, false);
                        }

                        addLoader(currentLoader);
                    }
                } else {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getBidLimitEcpm(), ordered);
                    needAttempt = true;
                }
            }

            if (needAttempt) {
                if (!shouldAttach && (!configured || !allowFallback)) {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getPrice()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getPrice(), ordered);

                    if (cached.getPrice() >= this.currentLoader.getPrice()) {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

                        AdLoader next = findNextLoader(cached);
                        AdLoader current = this.currentLoader;
                        cached.setNext(next == null || !(next.getPrice() > this.currentLoader.getPrice())
                                ? current : next);

                        if (cached.isLoaded() && cached.isSuccess()) {
                            isLoading = true;
                        }

                        addLoader(cached);
                    } else {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

                        filled = true;

                        if (source.isFlag64Set() && source.getBidLimitEcpm() != null && cached.getEcpm() >= source.getBidLimitEcpm()) {
                            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getBidLimitEcpm(), ordered);

                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                            removeFromChain(cached, false);
                            cached.setNext(null);

                            if (cached.isSuccess()) {
                                if (!cached.expired) {
                                    adReady = true;
                                    pendingLoader = cached;

                                    final AdLoader origin = cached;
                                    mainHandler.postDelayed(() -> startLoadingWith(origin), expireTime);

                                    ((BiddingAdLoader2) cached).startLoad();
                                }
                            } else if (cached.expired) {
                                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

                                cacheLoader(providerName, cached);
                                markFailed(cached);
                            }
                        }

                        if (currentLoader != null) {
                            LoaderChain ownerChain = currentLoader.getChain();
                            if (ownerChain != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                                ownerChain.removeFromChain(currentLoader, false);
                            }
                        }

                        addLoader(currentLoader);
                    }
                } else {
                    if (shouldAttach) {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                    }
                    if (configured && allowFallback) {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                    }

                    AdLoader next = findNextLoader(cached);
                    cached.setNext(replaceSource == null || !replaceSource.cacheable || !replaceSource.expired
                            || next != null && !(replaceSource.getPrice() > next.getPrice()) ? next : replaceSource);

                    if (cached.isLoaded() && cached.isSuccess()) {
                        isLoading = true;
                    }

                    addLoader(cached);
                }
            }
        } else {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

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

            filled = true;

            if (currentLoader != null) {
                LoaderChain ownerChain = currentLoader.getChain();
                if (ownerChain != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    ownerChain.removeFromChain(currentLoader, false);
                }
            }

            addLoader(currentLoader);
        }

        finalizeChain();

        if (isLoading) {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

            AdLoader head = getCachedLoader();

            if (head == null) {
                if (!filled) {
                    Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                head.prepare();
            }

            if (head instanceof BiddingAdLoader2 && head.isLoaded() && head.isSuccess() && !head.expired) {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

                cachedLoader = head;
                adReady = true;

                mainHandler.postDelayed(this::startLoading, expireTime);

                ((BiddingAdLoader2) cachedLoader).startLoad();

                cachedLoader.timer.setLastTime(SystemClock.uptimeMillis());

                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1716205786914L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        AdLoader fallback = pollLoader();
        if (fallback != null) {
            if (fallback.isLoaded() || fallback.isRetrying()) {
                bindNext(fallback, currentLoader);
            }

            fallback.prepare();
        }

        onFallback();

        String leftResult = fallback != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback.getLoaderId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback.getProviderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback.getPrice()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + leftResult, ordered);
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

        refreshLoader(fallback);

        fallback = pollLoader();

        String rightResult = fallback != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback.getLoaderId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback.getProviderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback.getPrice()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + rightResult, ordered);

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
}
