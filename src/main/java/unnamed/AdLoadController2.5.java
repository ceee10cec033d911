package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController2 extends AdChainNode implements Observer {
    private static final int MAX_ATTEMPTS = 25;

    public AdWaterfall adConfig;
    public boolean active;
    public boolean configured;
    public boolean cacheMode;
    public AdChainNode delegate;

    private boolean cancelled = false;
    private AdLoader cachedLoader;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    private void notifyAdLoaded() {
        long start = System.currentTimeMillis();
        if (source != null) {
            AdLoader selected = pollLoader();
            if (selected != null) {
                source.append(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                selected.getAdController().getPlatformName());
                source.append(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                selected.getAdUnitId());
                source.append(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                selected.getPlacementId());
                source.append(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                source.notifyLoadedAd());
                source.append(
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

    private void handleLoadEvent(AdSlot2 slot) {
        long start = System.currentTimeMillis();
        setBiddingFloor(slot.ecpm);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    private void updateState() {
        long start = System.currentTimeMillis();
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean ready = active || isChainReady2();
        boolean missing = delegate == null;
        boolean needsRefresh = configured && adConfig == null;
        boolean shouldReport = adConfig != null && (adConfig.verifyChain() || adConfig.reportEnabled);
        if (missing || needsRefresh || shouldReport) {
            missing = true;
        }
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ready + StringDecoder.decode(new byte[]{}, new byte[]{}) + missing);
        if (ready && missing) {
            getSource().requestLoad(slotId);
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Map getLoaderStates(AdLoadController2 controller) {
        long start = System.currentTimeMillis();
        Map result = controller.loaderStates;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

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
            if (current == selected) {
                current = current.next();
                continue;
            }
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
        if (headLoader == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205786914L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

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
            if (current.isReady()) {
                current.cancelFor(selected);
                current = current.next();
                continue;
            }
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
        cancelled = true;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786914L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    private void setLoaderActive(AdLoader loader) {
        long start = System.currentTimeMillis();
        loader.setActive(true);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786913L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
