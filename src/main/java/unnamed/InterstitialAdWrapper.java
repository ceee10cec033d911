/*
 * Adapts an interstitial ad slot to the AdNetworkNode base, fixing its capability answers and
 * deciding which loaders join the chain. Its capability checks are constants: caching reports
 * true, support and playability report false, and showing an ad does no work of its own. A loader
 * reaches the base chain only when it reports ready. A shown loader is cached again under
 * providerName before the base class is notified; when observers exist, it is first dropped and
 * then re-added.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class InterstitialAdWrapper extends AdNetworkNode {

    public InterstitialAdWrapper(Card card, PositionConfigBean configBean) {
        super(card, configBean);
        // The prefix joins groupId, the card's second title and kind with decoded separators, and
        // it is built after super returns, so any values the base constructor assigns to those
        // fields are included.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + card.getTitle2() + StringDecoder.decode(new byte[]{}, new byte[]{}) + kind + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isCacheEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Constant true, independent of any loader or configuration state.
        return true;
    }

    @Override
    public void showAd(Activity activity, int event) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Constant false, so this node always reports itself unsupported.
        return false;
    }

    @Override
    public boolean canPlay(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Constant false for every loader passed in.
        return false;
    }

    @Override
    public void appendToChain(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A loader that is not ready is logged with the prefix and the method returns early, so
        // the base chain never receives it; only ready loaders reach super.appendToChain.
        if (!adLoader.isReady())
        {
            Logger.info(logTag, logPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.appendToChain(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyAdShown(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        // With no observers the loader is only cached under providerName; otherwise a note is
        // appended to log, and the loader is dropped with false, cached and added again, in that
        // order.
        if (observers == null) {
            cacheLoader(providerName, adLoader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(adLoader, false);
            cacheLoader(providerName, adLoader);
            addLoader(adLoader);
        }
        // Base notification runs last in both branches, after the local caching is done.
        super.notifyAdShown(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
