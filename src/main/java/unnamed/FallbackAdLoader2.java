package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Ad chain node that checks whether its loaded ad can still be shown. It swaps spent loaders for
 * ones from nextLoader until one passes or none is left, and defers to its parent when it holds no
 * loaded ad. Caching is off, and showing is handed to AdChain.loadAd.
 */
public class FallbackAdLoader2 extends AdNetworkNode {
    public FallbackAdLoader2(Card card, PositionConfigBean positionConfigBean) {
        super(card, positionConfigBean);

        // Joins the inherited groupId and kind with the card's second title and is prepended to
        // this node's log lines.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                groupId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                card.getTitle2() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                kind +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public boolean isSupported() {
        AdLoader adLoader = findLoadedAd(true);
        if (adLoader != null) {
            // An unusable loader is swapped for a replacement and the check is repeated
            if ((adLoader.isShown() || adLoader.isFinished() || adLoader.isCached()) && (adLoader.isInvalid() || AdLoaderEntry.isLoaderExpired(adLoader))) {
                AdLoader nextLoader = nextLoader(adLoader.isCached());
                if (nextLoader == null) {
                    return false;
                }
                Logger.infoToFile(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceInfo(), ordered);
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                disposeLoader(adLoader);
                addLoader(nextLoader);
                // The recursion ends when a replacement passes the check or nextLoader returns
                // null.
                return isSupported();
            }
            return true;
        }
        AdChainNode loaderChain = this.parent;
        if (loaderChain != null) {
            return loaderChain.isSupported();
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int mode) {
        AdChain.loadAd(this, activity, mode);
    }
}
