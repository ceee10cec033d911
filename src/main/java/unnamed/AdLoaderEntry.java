/*
 * Wraps an ad loader with the elapsed-realtime moment it finished loading, and decides how such
 * entries are ordered and when one has expired. Entries are built through create or wrap, and the
 * constructor writes the load time back onto the loader, so that isLoaderExpired can later rebuild
 * a short-lived entry from the loader alone. compareTo ranks entries so that the best candidate
 * sorts first, mostly by higher eCPM. isExpired picks an expiry limit in minutes from the global
 * bid-cache config or from the loader, measures the entry's age against it, and may recheck a
 * ready loader that is the current loader of its chain against the loader's own limit.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * Implements the raw Comparable, so compareTo casts its argument and throws ClassCastException for
 * anything that is not an AdLoaderEntry. A negative result means this entry sorts ahead of the
 * other.
 */
public class AdLoaderEntry implements Comparable {
    public final AdLoader loader;
    private final String tag;
    /**
     * Milliseconds on the SystemClock.elapsedRealtime base, because isExpired and
     * getRemainingMillis subtract it from elapsedRealtime; a wall-clock value here would give
     * nonsense ages.
     */
    private final long loadTime;
    /**
     * Only stored and read back by setInUse and getInUse; nothing in this class consults it when
     * ordering or expiring entries.
     */
    private boolean inUse;

    private AdLoaderEntry(AdLoader loader, long loadTime) {
        this.loader = loader;
        this.loadTime = loadTime;
        // Copying the stamp onto the loader lets isLoaderExpired recover it later without holding
        // this entry.
        loader.setLoadTime(loadTime);
        this.inUse = false;
        // Per-position log tag passed to every Logger.debug call in isExpired.
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * Holds only for a non-null loader whose priority is exactly zero; any other priority counts
     * as not ready. Both compareWith and isExpired branch on this.
     */
    private boolean isReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean isReady = loader != null && loader.getPriority() == 0;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205786963L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    /**
     * The caller must pass loadTime on the elapsedRealtime base; the value is also stored on the
     * loader by the constructor.
     */
    public static AdLoaderEntry create(AdLoader loader, long loadTime) {
        long startTime = System.currentTimeMillis();
        AdLoaderEntry entry = new AdLoaderEntry(loader, loadTime);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205786963L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * Stamps the entry with the current elapsedRealtime, for a loader that has just finished
     * loading.
     */
    public static AdLoaderEntry wrap(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoaderEntry entry = create(loader, SystemClock.elapsedRealtime());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205786963L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * A null loader, or one whose stored load time is zero (never stamped by this class), is
     * reported as not expired. Otherwise a temporary entry is built from the stored time, and
     * isExpired judges it exactly as it would a held entry.
     */
    public static boolean isLoaderExpired(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null || loader.getLoadTime() == 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716205786963L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The constructor writes the same load time back onto the loader, so this temporary entry
        // leaves the loader's stamp unchanged.
        boolean result = create(loader, loader.getLoadTime()).isExpired();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205786963L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setInUse(boolean state) {
        long startTime = System.currentTimeMillis();
        this.inUse = state;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205786963L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int compareTo(Object other) {
        long startTime = System.currentTimeMillis();
        int result = this.compareWith((AdLoaderEntry) other);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205786963L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns 0 only for the very same loader instance or on a full tie. Otherwise the rules are
     * tried in order: a shared loader type, then readiness, then eCPM.
     */
    public int compareWith(AdLoaderEntry other) {
        long startTime = System.currentTimeMillis();
        AdLoader thisLoader = this.loader;
        AdLoader otherLoader = other.loader;

        if (thisLoader == otherLoader) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716205786963L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // When both loaders are bidding, both cache or both preload, higher eCPM comes first: eCPM
        // 5.0 against 3.0 returns -1, so this entry sorts ahead.
        if ((thisLoader.isBiddingType() && otherLoader.isBiddingType()) ||
                (thisLoader.isCacheType() && otherLoader.isCacheType()) ||
                (thisLoader.isPreloadType() && otherLoader.isPreloadType())) {

            double thisPrice = thisLoader.getEcpm();
            double otherPrice = otherLoader.getEcpm();

            if (thisPrice > otherPrice) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716205786963L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (thisPrice < otherPrice) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716205786963L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                // Equal eCPM falls back to load time, with the earlier-loaded entry first (1000
                // against 2000 gives -1), and then to the loaders' hash codes.
                int result = loadTime != other.getLoadTime() ? Long.compare(loadTime, other.getLoadTime()) : Integer.compare(thisLoader.hashCode(), otherLoader.hashCode());
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716205786963L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        // Reached only when the two loaders share none of the three types.
        boolean thisReady = isReady(thisLoader);
        boolean otherReady = isReady(otherLoader);

        // When neither has priority zero, the lower priority value wins, then the lower weight,
        // then the hash code. Priority 1 against 2 returns -1.
        if (!thisReady && !otherReady) {
            if (thisLoader.getPriority() < otherLoader.getPriority()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716205786963L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (thisLoader.getPriority() > otherLoader.getPriority()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716205786963L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            if (thisLoader.getWeight() < otherLoader.getWeight()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716205786963L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (thisLoader.getWeight() > otherLoader.getWeight()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716205786963L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            int result = Integer.compare(thisLoader.hashCode(), otherLoader.hashCode());
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716205786963L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // At least one side has priority zero. Here readiness itself does not decide the order,
        // only eCPM descending: a ready entry at 2.0 still sorts after a not-ready one at 4.0.
        // Swapping the arguments to Double.compare gives the descending order.
        double thisPrice = thisLoader.getEcpm();
        double otherPrice = otherLoader.getEcpm();

        int result = thisPrice != otherPrice ? Double.compare(otherPrice, thisPrice) : Integer.compare(thisLoader.hashCode(), otherLoader.hashCode());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205786963L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the global config on every call, so changes to the bid-cache settings take effect
     * without rebuilding entries.
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean isReady = isReady(loader);
        int expireTimeLimitForChoice;

        GlobalConfig expireConfig = AdConfigCache.loadSourceConfigs();
        // The bid-cache time replaces the loader's own expiry only for a ready loader, and only
        // when the config, its adConfig and bidCacheStatus are all present and true and
        // bidCacheTime is positive. The int cast drops any fraction of bidCacheTime.
        if (isReady && expireConfig != null && expireConfig.adConfig != null && expireConfig.adConfig.bidCacheStatus) {
            if (expireConfig.bidCacheTime > 0) {
                expireTimeLimitForChoice = (int) expireConfig.bidCacheTime;
            } else {
                expireTimeLimitForChoice = loader.getExpireMinutes();
            }
        } else {
            expireTimeLimitForChoice = loader.getExpireMinutes();
        }

        // The boundary is inclusive. An entry loaded exactly 600000 ms ago, against a 10-minute
        // limit, is already expired.
        long duration = SystemClock.elapsedRealtime() - loadTime;
        boolean isExpired = duration >= TimeUnit.MINUTES.toMillis(expireTimeLimitForChoice);
        Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(this.hashCode())
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReady
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (duration / 1000) // seconds
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireTimeLimitForChoice
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdChainNode adChainConfig = loader.getChain();

        // Only an entry that is both ready and expired under the chosen limit gets the baseline
        // recheck. Any other outcome is final here.
        if (isExpired && isReady) {
            boolean isBaseline;
            // With no chain, or a chain in any of the listed modes, only the target chain can mark
            // the loader as baseline. For any other chain, the target chain is preferred and the
            // loader's own chain is used when no target chain is set.
            if (adChainConfig == null || adChainConfig.isBiddingMode() || adChainConfig.isPriorityMode() || adChainConfig.isWeightMode() ||
                    adChainConfig.isParallelMode() || adChainConfig.isSerialMode() || adChainConfig.isPoolMode()) {
                isBaseline = loader.getTargetChain() != null && loader.getTargetChain().isCurrentLoader(loader);
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isBaseline);
            } else {
                AdChainNode chainToUseForDisplay;
                if (loader.getTargetChain() != null) {
                    chainToUseForDisplay = loader.getTargetChain();
                } else {
                    chainToUseForDisplay = loader.getChain();
                }
                isBaseline = chainToUseForDisplay != null && chainToUseForDisplay.isCurrentLoader(loader);
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isBaseline);
            }

            // baseline loaders are checked against their own expiry instead of the configured one
            if (isBaseline) {
                // This recheck can also clear an expiry. With bidCacheTime 5, expireMinutes 30 and
                // an age of 10 minutes, the first test says expired, but 600000 < 1800000, so a
                // baseline loader is kept.
                int expireMinutes = loader.getExpireMinutes();
                isExpired = duration >= TimeUnit.MINUTES.toMillis(expireMinutes);
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + isExpired);
            } else {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireTimeLimitForChoice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // A non-baseline result stands unchanged; this branch only logs when the entry did
            // expire.
            if (isExpired) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireTimeLimitForChoice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205786963L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isExpired;
    }

    /**
     * Uses only the loader's own expiry minutes, never the bid-cache time, so it can disagree with
     * isExpired for ready loaders. With 30 minutes and 12 elapsed it returns 1080000, and it is
     * clamped at 0 once past the limit.
     */
    public long getRemainingMillis() {
        long startTime = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime() - loadTime;
        // Widening to long before multiplying keeps large minute counts from overflowing int
        // arithmetic.
        long result = Math.max(0, (long) loader.getExpireMinutes() * 60 * 1000 - elapsed);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205786963L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The elapsedRealtime stamp given at creation, also used by compareWith as its load-time
     * tiebreak.
     */
    public long getLoadTime() {
        long startTime = System.currentTimeMillis();
        long result = loadTime;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205786963L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getInUse() {
        long startTime = System.currentTimeMillis();
        boolean result = inUse;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205786963L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + '}'
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (loader.getChain() == null ? "" : loader.getChain().getGroupId())
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205786963L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
