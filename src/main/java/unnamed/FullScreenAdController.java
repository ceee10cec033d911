package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FullScreenAdController extends AdLoadController2 {

    public FullScreenAdController(Card card) {
        super(card);
        logPrefix = StringCipher.decode(new byte[]{}, new byte[]{}) + adType2 + StringCipher.decode(new byte[]{}, new byte[]{}) + card.getTitle() + StringCipher.decode(new byte[]{}, new byte[]{}) + slotKey + StringCipher.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pollLoader();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786933L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if ((loader.lI11ii() || loader.Iil11l1() || loader.iII1i()) && (loader.li1liI() || AdLoaderEntry.isLoaderExpired(loader))) {
            // The current loader cannot be used, try the next one
            AdLoader nextLoader = findLoader(loader.iII1i());
            if (nextLoader == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786933L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Logger.infoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), logLevel);
            logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            releaseLoader(loader);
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

    @Override
    public void showAd(Activity activity, int id) {
        long startTime = System.currentTimeMillis();
        Logger.infoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logLevel);
        AdLoader primaryLoader = pollLoader();
        if (primaryLoader == null) {
            AdLoader[] loaders = AdLoaderSelector.selectLoaders(adType2, this.chain, null, true, false);
            if (loaders.length > 0) {
                primaryLoader = loaders[0];
            }
            if (primaryLoader != null) {
                this.isShowing = true;
                addLoader(primaryLoader);
            } else {
                Logger.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        AdLoader nextLoader = null;
        if (pendingLoaders.size() > 0) {
            nextLoader = pendingLoaders.get(0);
        }

        if (primaryLoader == null) {
            Logger.infoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logLevel);
            this.isShowing = false;
            int errorCode;
            String errorMsg;
            if (getSource().isRestricted(placement)) {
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
            showLoader.liIll(this);
            Logger.infoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logLevel);
            boolean isLoaded = showLoader.li1liI();
            boolean isExpired = AdLoaderEntry.isLoaderExpired(showLoader);
            if (isLoaded || isExpired) {
                String msg = isLoaded ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{});
                Logger.infoToFile(logTag, logPrefix + msg + StringCipher.decode(new byte[]{}, new byte[]{}) + showLoader.getPositionId(), logLevel);
                if (nextLoader != null) {
                    AdLoader secondLoader = nextLoader;
                    Logger.infoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + secondLoader.getPositionId(), logLevel);
                } else {
                    releaseLoader(showLoader);
                    AdLoader fallbackLoader = popLoader(showLoader.iII1i(), true);
                    if (fallbackLoader == showLoader) {
                        fallbackLoader = null;
                    }
                    if (fallbackLoader != null) {
                        nextLoader = fallbackLoader;
                        Logger.infoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), logLevel);
                    }
                }
                if (nextLoader != null) {
                    logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    removeFromChain(showLoader, false);
                    addLoader(nextLoader);
                    showAd(activity, id);
                } else {
                    Logger.infoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logLevel);
                    showLoader.iIill1(StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                    sendToHandler(new KeyValueInfo(503, msg));
                }
            } else {
                Logger.debug(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + showLoader.getPositionId());
                boolean isRound = AdCacheManager3.hasPoolValue(showLoader);
                AdLoader confirmLoader;
                if (!parallelLoad) {
                    if (compareLoaders(showLoader, nextLoader) < 0) {
                        logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                        releaseLoader(nextLoader);
                        addLoader(nextLoader);
                        showLoader = nextLoader;
                    }
                    confirmLoader = obtainLoader(showLoader, isRound);
                    if (confirmLoader != null) {
                        logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                        releaseLoader(showLoader);
                        addLoader(confirmLoader);
                        if (!showLoader.lI11ii()) {
                            recordLoader(this.adSpaceId, showLoader);
                            getSource().notifyLoaderRecorded(this.adSpaceId);
                        }
                        Logger.debug(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + confirmLoader.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}) + showLoader.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}));
                    } else {
                        if (AdCacheManager3.isInCooldown(showLoader)) {
                            StringCipher.decode(new byte[]{}, new byte[]{});
                            Logger.warn(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                            this.isShowing = false;
                            ReportUploader.uploadReport(showLoader.i1il1li(), 1);
                            if (!showLoader.lI11ii()) {
                                recordLoader(this.adSpaceId, showLoader);
                                getSource().notifyLoaderRecorded(this.adSpaceId);
                            } else {
                                Logger.debug(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                                showLoader.ilI1lIi();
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
                } else {
                    AdLoader[] loaders = obtainLoaders(showLoader, isRound);
                    confirmLoader = loaders[0];
                    AdLoader unconfirmedLoader = loaders[1];
                    if (confirmLoader != null) {
                        if (showLoader.lI11ii()) {
                            showLoader.ilI1lIi();
                        }
                        logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                        releaseLoader(showLoader);
                        addLoader(confirmLoader);
                        if (!showLoader.lI11ii()) {
                            recordLoader(this.adSpaceId, showLoader);
                            getSource().notifyLoaderRecorded(this.adSpaceId);
                        }
                        if (AdCacheManager3.isInCooldown(showLoader)) {
                            ReportUploader.uploadReport(showLoader.i1il1li(), 1);
                        }
                        Logger.debug(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + confirmLoader.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}) + showLoader.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}));
                    } else {
                        if (AdCacheManager3.isInCooldown(showLoader)) {
                            StringCipher.decode(new byte[]{}, new byte[]{});
                            Logger.warn(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                            this.isShowing = false;
                            ReportUploader.uploadReport(showLoader.i1il1li(), 1);
                            if (!showLoader.lI11ii()) {
                                recordLoader(this.adSpaceId, showLoader);
                                getSource().notifyLoaderRecorded(this.adSpaceId);
                            } else {
                                Logger.debug(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                                showLoader.ilI1lIi();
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
                    if (chain != null && !chain.isBelowBidLimit(null, confirmLoader)) {
                        AdLoaderLogger.logAndRoute(confirmLoader, showLoader, unconfirmedLoader);
                    }
                }
                if (chain != null && !chain.isBelowBidLimit(null, confirmLoader)) {
                    AdLoader clone = confirmLoader.I1ii(context, getSource(), loaderFactory, placement, this.listener);
                    clone.liIll(this);
                    clone.iliiII(activity, id);
                } else {
                    reportResult(confirmLoader);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786933L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindNext(AdLoader adLoader, AdLoader nextAdLoader) {
        long startTime = System.currentTimeMillis();
        if (nextAdLoader != null) {
            if (nextAdLoader.IllllIII() != null) {
                logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                nextAdLoader.IllllIII().releaseLoader(nextAdLoader);
            }
            if (!nextAdLoader.lI11ii()) {
                recordLoader(this.adSpaceId, nextAdLoader);
            }
        }
        if (!adLoader.lI11ii()) {
            logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            releaseLoader(adLoader);
            recordLoader(this.adSpaceId, adLoader);
            addLoader(adLoader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786933L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
