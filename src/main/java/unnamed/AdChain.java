/*
 * Decides which ad loader should serve a display request for one waterfall slot, and whether a
 * usable ad is ready. isSupported walks forward through loaders until it finds one that is not
 * shown, failed, invalid or expired, or defers to the parent node when nothing is loaded. showAd
 * hands off to the static loadAd. loadAd looks for a loaded ad, then a selector-chosen loader,
 * then the parent, and otherwise reports failure; a usable loader may be swapped for a pooled one
 * before it is reported or shown. The waterfall's candidates list, filled flag, log buffer and
 * listener are shared state that these calls read and change.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdChain extends AdWaterfall {

    /**
     * Returns the loader with the highest score, comparing secondary and then tertiary score only
     * on ties. Because the comparisons are strict less-than, a full tie keeps the earlier loader.
     * An empty list returns null.
     */
    private static AdLoader pickBestLoader(List<AdLoader> list) {
        long start = System.currentTimeMillis();
        AdLoader bestLoader = null;
        for (AdLoader adLoader : list) {
            // Example: the current best is (5,2,1) and the next loader is (5,3,0); primary scores
            // match, 2 < 3, so the next loader becomes best. A later (5,3,0) would not replace it.
            if (bestLoader == null ||
                    (bestLoader.getScore() == adLoader.getScore() ?
                            (bestLoader.getSecondaryScore() == adLoader.getSecondaryScore() ?
                                    bestLoader.getTertiaryScore() < adLoader.getTertiaryScore() :
                                    bestLoader.getSecondaryScore() < adLoader.getSecondaryScore()) :
                            bestLoader.getScore() < adLoader.getScore())) {
                bestLoader = adLoader;
            }
        }

        // Elapsed milliseconds are printed only when they exceed this fixed threshold; every
        // method in this class repeats the same check before each return.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786937L) {
            System.out.println(cost + StringDecoder.str(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    public AdChain(Card card) {
        super(card);
        // Reads groupId and slotId after super(card), so the prefix holds whatever values the
        // superclass constructor left in those fields.
        logPrefix = StringDecoder.str(new byte[]{}, new byte[]{}) + groupId + StringDecoder.str(new byte[]{}, new byte[]{})
                + card.getTitle2() + StringDecoder.str(new byte[]{}, new byte[]{}) + slotId
                + StringDecoder.str(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isSupported() {
        long start = System.currentTimeMillis();

        AdLoader adLoader = findLoadedAd(true);
        if (adLoader != null) {
            if (!adLoader.isShown() && !adLoader.isFailed() &&
                    !adLoader.isInvalid() && !AdLoaderEntry.isLoaderExpired(adLoader)) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716205786937L) {
                    System.out.println(cost + StringDecoder.str(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            // Passes the rejected loader's bidding flag, so the lookup is keyed to the same
            // bidding mode.
            AdLoader next = nextLoader(adLoader.isBidding());
            if (next != null) {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}) + next.getInfo(), ordered);

                log.append(StringDecoder.str(new byte[]{}, new byte[]{}));

                // The rejected loader is disposed before the replacement is added. The recursive
                // call then re-runs findLoadedAd against the updated set rather than trusting the
                // new loader blindly.
                disposeLoader(adLoader);
                addLoader(next);
                boolean b = isSupported();

                long cost = System.currentTimeMillis() - start;
                if (cost > 1716205786937L) {
                    System.out.println(cost + StringDecoder.str(new byte[]{}, new byte[]{}));
                }
                return b;
            }

            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205786937L) {
                System.out.println(cost + StringDecoder.str(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Without any loaded ad here, the answer comes entirely from the parent node, or is false
        // at the root.
        AdChainNode parent = this.parent;
        if (parent != null) {
            boolean b = parent.isSupported();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205786937L) {
                System.out.println(cost + StringDecoder.str(new byte[]{}, new byte[]{}));
            }
            return b;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786937L) {
            System.out.println(cost + StringDecoder.str(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long start = System.currentTimeMillis();
        AdChain.loadAd(this, activity, i);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786937L) {
            System.out.println(cost + StringDecoder.str(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves a loader for display and either reports it, shows a copy of it, or notifies the
     * listener of failure. bestLoader is computed up front from candidates, but it is used only
     * when the found loader turns out invalid or expired.
     */
    public static void loadAd(AdWaterfall adWaterfall, Activity activity, int i) {
        long start = System.currentTimeMillis();

        Logger.info(adWaterfall.logTag, adWaterfall.logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}));

        //获取可用的ads
        AdLoader adLoader = adWaterfall.findLoadedAd(true);

        // 选择最佳的loader实例
        AdLoader bestLoader = pickBestLoader(adWaterfall.candidates);

        // notifyResult runs whenever any candidates exist, regardless of which branch follows.
        if (adWaterfall.candidates.size() > 0) {
            adWaterfall.getSource().notifyResult(adWaterfall.providerName);
        }

        //找不到,尝试重新选择loader
        if (adLoader == null) {

            // Selector output is used only as a fallback, and only its first element is taken; an
            // empty array leaves adLoader null.
            AdLoader[] adLoaderArray = AdLoaderSelector.selectLoaders(adWaterfall.groupId, adWaterfall.source, null, true, false);
            AdLoader strategyLoader = null;
            //取第一个可用的loader
            if (adLoaderArray.length > 0) {
                strategyLoader = adLoaderArray[0];
            }

            if (strategyLoader != null) {
                adLoader = strategyLoader;
                // filled is set only when the selector supplies a loader; the failure branch below
                // sets it back to false.
                adWaterfall.filled = true;

                adWaterfall.addLoader(strategyLoader);

            } else {

                Logger.info(adWaterfall.logTag, adWaterfall.logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}));

            }
        }

        //还是找不到而且有父节点,尝试父节点
        if (adLoader == null && adWaterfall.parent != null) {

            Logger.info(adWaterfall.logTag, adWaterfall.logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}));
            // The whole request, activity and argument included, is handed to the parent; this
            // node reports nothing itself.
            adWaterfall.parent.showAd(activity, i);

        }
        //还是找不到,返回错误
        else if (adLoader == null) {

            Logger.info(adWaterfall.logTag, adWaterfall.logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}));

            adWaterfall.filled = false;

            int code;
            String message;
            // The code is 509 when the source reports the slot as limited, otherwise 500. With no
            // listener, the failure is visible only in the log.
            if (adWaterfall.getSource().isLimited(adWaterfall.slotId)) {
                code = 509;
                message = StringDecoder.str(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                message = StringDecoder.str(new byte[]{}, new byte[]{});
            }
            AdListener2 errorListener = adWaterfall.listener;
            if (errorListener != null) {
                KeyValueInfo info = new KeyValueInfo(code, message);
                errorListener.onAdFailed(info);
            }
        }
        //找到了
        else {
            //让chain接管
            adLoader.setChain(adWaterfall);
            // setChain runs before any checks, so every later path, including a replacement, acts
            // on a loader already tied to this waterfall.
            Logger.info(adWaterfall.logTag, adWaterfall.logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}));

            // When a loader is both invalid and expired, the invalid message wins.
            boolean invalid = adLoader.isInvalid();
            boolean expired = AdLoaderEntry.isLoaderExpired(adLoader);
            //配置项不正确或已经失效
            if (invalid || expired) {

                String message;
                if (invalid) {
                    message = StringDecoder.str(new byte[]{}, new byte[]{});
                } else {
                    message = StringDecoder.str(new byte[]{}, new byte[]{});
                }

                Logger.info(adWaterfall.logTag, adWaterfall.logPrefix + message + StringDecoder.str(new byte[]{}, new byte[]{}) + adLoader.getInfo());
                // A precomputed best candidate is removed from candidates and becomes the
                // replacement. Without one, the bad loader is disposed and popLoader is asked for
                // another with the same bidding flag.
                if (bestLoader != null) {
                    adWaterfall.candidates.remove(bestLoader);

                    Logger.infoToFile(adWaterfall.logTag, adWaterfall.logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}) + bestLoader.getInfo(), adWaterfall.ordered);
                } else {
                    adWaterfall.disposeLoader(adLoader);

                    AdLoader candidateLoader = adWaterfall.popLoader(adLoader.isBidding(), true);
                    // If popLoader hands back the same rejected loader, it is treated as none so
                    // that it is not shown again.
                    if (candidateLoader == adLoader) {
                        candidateLoader = null;
                    }
                    if (candidateLoader != null) {

                        Logger.infoToFile(adWaterfall.logTag, adWaterfall.logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}) + candidateLoader.getInfo(), adWaterfall.ordered);
                    }
                    bestLoader = candidateLoader;
                }

                // With a replacement, the bad loader is dropped, the new one is added, and showAd
                // runs again so the new loader passes through the same checks.
                if (bestLoader != null) {

                    Logger.info(adWaterfall.logTag, adWaterfall.logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}) + bestLoader.getInfo());

                    adWaterfall.log.append(StringDecoder.str(new byte[]{}, new byte[]{}));
                    adWaterfall.dropLoader(adLoader, false);
                    adWaterfall.addLoader(bestLoader);
                    adWaterfall.showAd(activity, i);
                } else {

                    Logger.info(adWaterfall.logTag, adWaterfall.logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}));
                    // Without a replacement, the reason is stored on the loader and the listener
                    // receives code 503 with the invalid-or-expired message.
                    adLoader.setFailReason(StringDecoder.str(new byte[]{}, new byte[]{}) + message);

                    AdListener2 errorListener = adWaterfall.listener;
                    if (errorListener != null) {
                        KeyValueInfo info2 = new KeyValueInfo(503, message);
                        errorListener.onAdFailed(info2);
                    }
                }

                long cost = System.currentTimeMillis() - start;
                if (cost > 1716205786937L) {
                    System.out.println(cost + StringDecoder.str(new byte[]{}, new byte[]{}));
                }
                // The return skips the shared timing check at the end of the method.
                return;

            } else {

                Logger.debug(adWaterfall.logTag, adWaterfall.logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}) + adLoader.getInfo());

                // Pool presence is taken before any swap, and originalLoader keeps the first
                // choice for the routing call after a swap.
                boolean hasLoaded = AdCacheManager3.hasPoolValue(adLoader);
                AdLoader originalLoader = adLoader;
                // Without caching, a single replacement is requested. With caching, obtainLoaders
                // returns an array whose index 0 is the replacement and index 1 is passed to
                // logAndRoute.
                if (!adWaterfall.cacheEnabled) {
                    AdLoader obtainLoader = adWaterfall.obtainLoader(adLoader, hasLoaded);

                    if (obtainLoader != null) {
                        adWaterfall.log.append(StringDecoder.str(new byte[]{}, new byte[]{}));

                        // The displaced loader is cached and announced only when it was never
                        // shown; a shown one is just dropped.
                        adWaterfall.dropLoader(adLoader, adLoader.isShown());
                        adWaterfall.addLoader(obtainLoader);
                        if (!adLoader.isShown()) {
                            adWaterfall.cacheLoader(adWaterfall.providerName, adLoader);
                            adWaterfall.getSource().notifyResult(adWaterfall.providerName);
                        }

                        Logger.debug(adWaterfall.logTag, adWaterfall.logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}) + obtainLoader.getScore()
                                + StringDecoder.str(new byte[]{}, new byte[]{}) + adLoader.getScore() + StringDecoder.str(new byte[]{}, new byte[]{}));
                        adLoader = obtainLoader;
                    } else {
                        // With no replacement, a loader in cooldown is abandoned. A report is
                        // uploaded, an unshown loader is returned to the cache, a shown one is
                        // destroyed, filled becomes false, and the listener gets -500. Outside
                        // cooldown, the current loader is kept.
                        if (AdCacheManager3.isInCooldown(adLoader)) {
                            StringDecoder.str(new byte[]{}, new byte[]{});

                            Logger.warn(adWaterfall.logTag, adWaterfall.logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}));
                            ReportUploader.uploadReport(adLoader.getPositionId(), 1);
                            if (!adLoader.isShown()) {
                                adWaterfall.log.append(StringDecoder.str(new byte[]{}, new byte[]{}));

                                adWaterfall.dropLoader(adLoader, false);

                                adWaterfall.cacheLoader(adWaterfall.providerName, adLoader);
                                adWaterfall.getSource().notifyResult(adWaterfall.providerName);
                            } else {

                                Logger.debug(adWaterfall.logTag, adWaterfall.logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}));
                                adLoader.destroy();
                            }

                            adWaterfall.filled = false;
                            AdListener2 errorListener = adWaterfall.listener;
                            if (errorListener != null) {
                                KeyValueInfo info3 = new KeyValueInfo(-500, StringDecoder.str(new byte[]{}, new byte[]{}));
                                errorListener.onAdFailed(info3);
                            }

                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1716205786937L) {
                                System.out.println(cost + StringDecoder.str(new byte[]{}, new byte[]{}));
                            }
                            return;

                        } else {

                            Logger.debug(adWaterfall.logTag, adWaterfall.logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}));
                        }
                    }
                } else {
                    AdLoader[] obtainLoaders = adWaterfall.obtainLoaders(adLoader, hasLoaded);

                    // A shown loader is destroyed here before it is dropped with false, unlike the
                    // non-cache path, which passes isShown to dropLoader.
                    if (obtainLoaders[0] != null) {
                        if (adLoader.isShown()) {
                            adLoader.destroy();
                        }
                        adWaterfall.log.append(StringDecoder.str(new byte[]{}, new byte[]{}));
                        adWaterfall.dropLoader(adLoader, false);
                        adWaterfall.addLoader(obtainLoaders[0]);

                        if (!adLoader.isShown()) {
                            adWaterfall.cacheLoader(adWaterfall.providerName, adLoader);
                            adWaterfall.getSource().notifyResult(adWaterfall.providerName);
                        }
                        // A cooldown report is uploaded even though a replacement was found.
                        if (AdCacheManager3.isInCooldown(adLoader)) {
                            ReportUploader.uploadReport(adLoader.getPositionId(), 1);
                        }

                        Logger.debug(adWaterfall.logTag, adWaterfall.logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}) + obtainLoaders[0].getScore()
                                + StringDecoder.str(new byte[]{}, new byte[]{}) + adLoader.getScore() + StringDecoder.str(new byte[]{}, new byte[]{}));
                        adLoader = obtainLoaders[0];
                    } else {
                        if (AdCacheManager3.isInCooldown(adLoader)) {
                            StringDecoder.str(new byte[]{}, new byte[]{});

                            Logger.warn(adWaterfall.logTag, adWaterfall.logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}));
                            ReportUploader.uploadReport(adLoader.getPositionId(), 1);
                            if (!adLoader.isShown()) {
                                adWaterfall.log.append(StringDecoder.str(new byte[]{}, new byte[]{}));
                                adWaterfall.dropLoader(adLoader, false);
                                adWaterfall.cacheLoader(adWaterfall.providerName, adLoader);
                                adWaterfall.getSource().notifyResult(adWaterfall.providerName);
                            } else {
                                Logger.debug(adWaterfall.logTag, adWaterfall.logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}));

                                adLoader.destroy();
                            }

                            adWaterfall.filled = false;
                            AdListener2 errorListener = adWaterfall.listener;
                            if (errorListener != null) {
                                KeyValueInfo info4 = new KeyValueInfo(-500, StringDecoder.str(new byte[]{}, new byte[]{}));
                                errorListener.onAdFailed(info4);
                            }

                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1716205786937L) {
                                System.out.println(cost + StringDecoder.str(new byte[]{}, new byte[]{}));
                            }
                            return;

                        } else {
                            Logger.debug(adWaterfall.logTag, adWaterfall.logPrefix + StringDecoder.str(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Routing runs under the same condition that later leads to showing a copy, so
                    // it runs only when a copy will be displayed.
                    if (adWaterfall.getSource() != null && !adWaterfall.getSource().isBelowBidLimit(null, adLoader)) {
                        AdLoaderLogger.logAndRoute(adLoader, originalLoader, obtainLoaders[1]);
                    }
                }

                // At this point adLoader may be the swapped-in loader. When the source is null or
                // the loader is below the bid limit, the result is only reported. Otherwise a copy
                // bound to this waterfall's context, source, config, slot and listener is shown,
                // and the waterfall keeps the original.
                if (adWaterfall.getSource() == null || adWaterfall.getSource().isBelowBidLimit(null, adLoader)) {
                    adWaterfall.reportResult(adLoader);
                } else {

                    AdLoader copiedLoader = adLoader.copy(adWaterfall.context, adWaterfall.getSource(), adWaterfall.config, adWaterfall.slotId, adWaterfall.listener);
                    copiedLoader.setChain(adWaterfall);
                    copiedLoader.show(activity, i);
                }
            }
        }

        // Reached by the selector, parent, plain-failure and display paths; the invalid-or-expired
        // and cooldown paths return earlier.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205786937L) {
            System.out.println(cost + StringDecoder.str(new byte[]{}, new byte[]{}));
        }
    }
}
