/*
 * Decides whether an ad node can serve from its currently loaded ad, and swaps in a replacement
 * loader when that ad has already been shown or has expired. isSupported reads the loaded loader
 * through findLoadedAd. On a swap it disposes the old loader, adds the next one and runs again, so
 * its answer reflects the state after the swap; with no loaded ad it defers to the parent node.
 * showAd hands the whole node to AdChain.loadAd, and caching is reported as off. Each method times
 * itself and prints the elapsed milliseconds with a decrypted suffix only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FallbackAdLoader3 extends AdNetworkNode {

    /**
     * The log prefix joins the group id, the card's second title and the kind with decrypted
     * separator literals, reading groupId and kind as they stand after the super constructor.
     */
    public FallbackAdLoader3(Card card, PositionConfigBean positionCfg) {
        super(card, positionCfg);

        logPrefix = StringCipher.decrypt(new byte[]{},
                new byte[]{}) + groupId + StringCipher.decrypt(new byte[]{},
                new byte[]{}) + card.getTitle2()
                + StringCipher.decrypt(new byte[]{},
                new byte[]{}) + kind
                + StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isCacheEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786932L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        // A null result skips all loader checks and goes to the parent branch below.
        AdLoader loadedLoader = findLoadedAd(true);
        if (loadedLoader != null) {
            // A loader that is not showing, loading or cached still counts as supported: an idle
            // loader reaches the outer else and returns true.
            if (loadedLoader.isShowing() || loadedLoader.isLoading() || loadedLoader.isCached()) {
                if (loadedLoader.hasShown() || AdLoaderEntry.isLoaderExpired(loadedLoader)) {
                    // The replacement is chosen using the old loader's cached flag; for example,
                    // an ad that is cached and already shown asks for nextLoader(true).
                    AdLoader nextLoader = nextLoader(loadedLoader.isCached());
                    if (nextLoader != null) {
                        Logger.infoToFile(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + nextLoader.getSourceName(), ordered);
                        log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));

                        // The old loader is disposed and the new one added before recursing, so
                        // each pass through here replaces one loader and the recursive result is
                        // returned as is.
                        disposeLoader(loadedLoader);
                        addLoader(nextLoader);
                        boolean supported = isSupported();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716205786932L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{},
                                    new byte[]{}));
                        }
                        return supported;
                    } else {
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716205786932L) {
                            System.out.println(l
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716205786932L) {
                        System.out.println(l + StringCipher.decrypt(new byte[]{},
                                new byte[]{}));
                    }
                    return true;
                }
            } else {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716205786932L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
                return true;
            }
        } else {
            // With no loaded ad the parent's answer is used; a node whose parent is null falls
            // through to false.
            if (parent != null) {
                boolean supported = parent.isSupported();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716205786932L) {
                    System.out.println(l
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return supported;
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786932L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int count) {
        long currentTimeMillis = System.currentTimeMillis();
        // The node itself is passed to AdChain, together with the activity and count, rather than
        // any single loader.
        AdChain.loadAd(this, activity, count);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786932L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
