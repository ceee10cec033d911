/*
 * Shows a full-screen ad by choosing one AdLoader from the queue and candidate list that the base
 * controller holds. isSupported checks the loader at the head of the queue. If that loader is
 * shown, failed, invalid or expired, it swaps in a replacement and checks again. showAd polls a
 * loader, or asks AdLoaderSelector when the queue is empty. It then either replaces an unusable
 * loader and calls itself again, or picks a confirm loader and shows a copy of it. Every path
 * shares the inherited log buffer, logPrefix, filled flag, candidates list and providerName cache
 * key, and bindNext moves loaders between that cache and the queue.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FullScreenAdController extends AdLoadController2 {

    /**
     * groupId and slotId are read after super(card) returns, so the base constructor must have set
     * them. Every later log line starts with this prefix.
     */
    public FullScreenAdController(Card card) {
        super(card);
        logPrefix = StringCipher.decode(new byte[]{}, new byte[]{}) + groupId + StringCipher.decode(new byte[]{}, new byte[]{}) + card.getTitle2() + StringCipher.decode(new byte[]{}, new byte[]{}) + slotId + StringCipher.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true only when the polled loader is not shown, not failed, not invalid and not
     * expired. Any other loader is traded for nextLoader's result and the whole check runs again.
     * The recursion stops when nextLoader returns null (false) or when a usable loader reaches the
     * head (true).
     */
    @Override
    public boolean isSupported() {
        // Each exit path measures the time since this start. It prints the duration only when the
        // time exceeds the fixed threshold, and the result does not change either way.
        long startTime = System.currentTimeMillis();
        AdLoader loader = pollLoader();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786933L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A loader that fails any one of these four tests counts as unusable. The check does not
        // care which test failed.
        if (loader.isShown() || loader.isFailed() || loader.isInvalid() || AdLoaderEntry.isLoaderExpired(loader)) {
            // The current loader cannot be used, try the next one
            AdLoader nextLoader = nextLoader(loader.isBidding());
            if (nextLoader == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786933L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Logger.infoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), ordered);
            log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            // The rejected loader is disposed before the replacement is added. The recursive call
            // then checks the updated queue instead of the same loader again.
            disposeLoader(loader);
            addLoader(nextLoader);
            boolean result = isSupported();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786933L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786933L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Finds a loader and then takes one of four endings. It sends error 509 or 500 when no loader
     * exists. It replaces an invalid or expired loader and calls itself again, or sends 503 when
     * no replacement exists. It returns early with -500 during cooldown. Otherwise it shows a copy
     * of the confirm loader, or reports that loader's result.
     */
    @Override
    public void showAd(Activity activity, int id) {
        long startTime = System.currentTimeMillis();
        Logger.infoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), ordered);
        AdLoader primaryLoader = pollLoader();
        // The fallback asks for loaders of this group and source and keeps only the first one.
        // filled becomes true only when this fallback finds something.
        if (primaryLoader == null) {
            AdLoader[] loaders = AdLoaderSelector.selectLoaders(groupId, this.source, null, true, false);
            if (loaders.length > 0) {
                primaryLoader = loaders[0];
            }
            if (primaryLoader != null) {
                this.filled = true;
                addLoader(primaryLoader);
            } else {
                Logger.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        AdLoader nextLoader = null;
        // The first candidate is only read here, not removed. It becomes the preferred replacement
        // if the primary loader turns out unusable.
        if (candidates.size() > 0) {
            nextLoader = candidates.get(0);
        }

        if (primaryLoader == null) {
            Logger.infoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), ordered);
            this.filled = false;
            int errorCode;
            String errorMsg;
            // Limited slots report 509 and everything else reports 500. In both cases the handler
            // gets the error and nothing is shown.
            if (getSource().isLimited(slotId)) {
                errorCode = 509;
                errorMsg = StringCipher.decode(new byte[]{}, new byte[]{});
            } else {
                errorCode = 500;
                errorMsg = StringCipher.decode(new byte[]{}, new byte[]{});
            }
            sendToHandler(new KeyValueInfo(errorCode, errorMsg));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786933L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            AdLoader showLoader = primaryLoader;
            // The loader is chained to this controller before any check, so its callbacks reach
            // this controller.
            showLoader.setChain(this);
            Logger.infoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), ordered);
            // isLoaded holds the isInvalid() result. When a loader is both invalid and expired,
            // msg takes the invalid text.
            boolean isLoaded = showLoader.isInvalid();
            boolean isExpired = AdLoaderEntry.isLoaderExpired(showLoader);
            if (isLoaded || isExpired) {
                String msg = isLoaded ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{});
                Logger.infoToFile(logTag, logPrefix + msg + StringCipher.decode(new byte[]{}, new byte[]{}) + showLoader.getPositionId(), ordered);
                // The first candidate is preferred. Without one, the loader is disposed and
                // popLoader is asked for another loader of the same bidding kind. A popped loader
                // that is the same object is ignored, so it cannot replace itself.
                if (nextLoader != null) {
                    AdLoader secondLoader = nextLoader;
                    Logger.infoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + secondLoader.getPositionId(), ordered);
                } else {
                    disposeLoader(showLoader);
                    AdLoader fallbackLoader = popLoader(showLoader.isBidding(), true);
                    if (fallbackLoader == showLoader) {
                        fallbackLoader = null;
                    }
                    if (fallbackLoader != null) {
                        nextLoader = fallbackLoader;
                        Logger.infoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), ordered);
                    }
                }
                // The bad loader is dropped and the replacement queued, then showAd runs again.
                // Without a replacement, the loader is marked show-failed and 503 is sent with the
                // same msg.
                if (nextLoader != null) {
                    log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    dropLoader(showLoader, false);
                    addLoader(nextLoader);
                    showAd(activity, id);
                } else {
                    Logger.infoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), ordered);
                    showLoader.markShowFailed(StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                    sendToHandler(new KeyValueInfo(503, msg));
                }
            } else {
                Logger.debug(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + showLoader.getPositionId());
                // This pool check is passed to obtainLoader or obtainLoaders. It does not change
                // the path through this method.
                boolean isRound = AdCacheManager3.hasPoolValue(showLoader);
                AdLoader confirmLoader;
                // With caching off, only a single obtainLoader result is used. With caching on,
                // obtainLoaders returns a pair: index 0 is the confirm loader and index 1 the
                // unconfirmed one.
                if (!cacheEnabled) {
                    // A negative comparison replaces showLoader with the first candidate before
                    // obtainLoader runs.
                    if (compareLoaders(showLoader, nextLoader) < 0) {
                        log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                        disposeLoader(nextLoader);
                        addLoader(nextLoader);
                        showLoader = nextLoader;
                    }
                    confirmLoader = obtainLoader(showLoader, isRound);
                    // A confirm loader takes showLoader's place in the queue. An unshown
                    // showLoader goes into the providerName cache and the source is notified, so
                    // it can be reused later.
                    if (confirmLoader != null) {
                        log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                        dropLoader(showLoader, showLoader.isShown());
                        addLoader(confirmLoader);
                        if (!showLoader.isShown()) {
                            cacheLoader(this.providerName, showLoader);
                            getSource().notifyResult(this.providerName);
                        }
                        Logger.debug(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + confirmLoader.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}) + showLoader.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // With no confirm loader and showLoader in cooldown, the attempt is
                        // abandoned. filled is cleared and a report is uploaded. The loader is
                        // cached if unshown and destroyed if already shown, and the listener gets
                        // -500.
                        if (AdCacheManager3.isInCooldown(showLoader)) {
                            StringCipher.decode(new byte[]{}, new byte[]{});
                            Logger.warn(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                            this.filled = false;
                            ReportUploader.uploadReport(showLoader.getPositionId(), 1);
                            if (!showLoader.isShown()) {
                                cacheLoader(this.providerName, showLoader);
                                getSource().notifyResult(this.providerName);
                            } else {
                                Logger.debug(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                                showLoader.destroy();
                            }
                            AdListener2 listener = this.listener;
                            if (listener != null) {
                                listener.onError(new KeyValueInfo(-500, StringCipher.decode(new byte[]{}, new byte[]{})));
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716205786933L) {
                                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        Logger.debug(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                        // Outside cooldown, showLoader itself is shown when obtainLoader finds
                        // nothing better.
                        confirmLoader = showLoader;
                    }
                } else {
                    // The returned array must hold at least two entries, because both indexes are
                    // read.
                    AdLoader[] loaders = obtainLoaders(showLoader, isRound);
                    confirmLoader = loaders[0];
                    AdLoader unconfirmedLoader = loaders[1];
                    if (confirmLoader != null) {
                        // A loader that was already shown is destroyed before it is dropped. An
                        // unshown one is cached below instead.
                        if (showLoader.isShown()) {
                            showLoader.destroy();
                        }
                        log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                        dropLoader(showLoader, false);
                        addLoader(confirmLoader);
                        if (!showLoader.isShown()) {
                            cacheLoader(this.providerName, showLoader);
                            getSource().notifyResult(this.providerName);
                        }
                        // In this branch cooldown only triggers the report, and the show still
                        // goes ahead.
                        if (AdCacheManager3.isInCooldown(showLoader)) {
                            ReportUploader.uploadReport(showLoader.getPositionId(), 1);
                        }
                        Logger.debug(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + confirmLoader.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}) + showLoader.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // This repeats the cooldown exit of the other branch: clear filled,
                        // upload, cache or destroy, send -500, then return.
                        if (AdCacheManager3.isInCooldown(showLoader)) {
                            StringCipher.decode(new byte[]{}, new byte[]{});
                            Logger.warn(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                            this.filled = false;
                            ReportUploader.uploadReport(showLoader.getPositionId(), 1);
                            if (!showLoader.isShown()) {
                                cacheLoader(this.providerName, showLoader);
                                getSource().notifyResult(this.providerName);
                            } else {
                                Logger.debug(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                                showLoader.destroy();
                            }
                            AdListener2 listener = this.listener;
                            if (listener != null) {
                                listener.onError(new KeyValueInfo(-500, StringCipher.decode(new byte[]{}, new byte[]{})));
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716205786933L) {
                                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        Logger.debug(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                        confirmLoader = showLoader;
                    }
                    // The pair is routed only when the source exists and the bid limit does not
                    // block the confirm loader.
                    if (getSource() != null && !getSource().isBelowBidLimit(null, confirmLoader)) {
                        AdLoaderLogger.logAndRoute(confirmLoader, showLoader, unconfirmedLoader);
                    }
                }
                // A copy built with this controller's context, source, config, slotId and listener
                // is shown, not confirmLoader itself. When the source is null or its bid limit
                // blocks the loader, only reportResult runs.
                if (getSource() != null && !getSource().isBelowBidLimit(null, confirmLoader)) {
                    AdLoader clone = confirmLoader.copy(context, getSource(), config, slotId, this.listener);
                    clone.setChain(this);
                    clone.show(activity, id);
                } else {
                    reportResult(confirmLoader);
                }
            }
        }
        // This timing check runs after every path that does not return early.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786933L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * adLoader must be non-null, while nextAdLoader may be null. nextAdLoader is first detached
     * from whichever node owns it, then cached if unshown. An unshown adLoader ends up both in the
     * cache and back in this controller's queue.
     */
    @Override
    public void bindNext(AdLoader adLoader, AdLoader nextAdLoader) {
        long startTime = System.currentTimeMillis();
        if (nextAdLoader != null) {
            if (nextAdLoader.getOwnerNode() != null) {
                log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                nextAdLoader.getOwnerNode().disposeLoader(nextAdLoader);
            }
            if (!nextAdLoader.isShown()) {
                cacheLoader(this.providerName, nextAdLoader);
            }
        }
        if (!adLoader.isShown()) {
            log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            // Disposing before addLoader means adLoader is not held twice in the queue.
            disposeLoader(adLoader);
            cacheLoader(this.providerName, adLoader);
            addLoader(adLoader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786933L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
