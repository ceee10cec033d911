/*
 * Extends the ad waterfall for one card with a fixed logging prefix and a few overrides. The
 * constructor picks level and suffix strings from the build environment and joins them with the
 * group id, card summary and kind into logPrefix, which later log calls reuse. The waterfall
 * reports itself unsupported and unable to play any loader. It admits only ready loaders into the
 * chain. When an ad is shown, it caches the loader and, if observers exist, moves the loader out
 * of and back into the waterfall before handing off to the superclass.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderAdapter extends AdWaterfall {

    public AdLoaderAdapter(Card card) {
        super(card);
        String suffix = "";
        // level keeps this default unless the sandbox branch below replaces it; the other
        // environments change only suffix.
        String level = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The checks run in order and the first true one wins, so a build reporting both debug and
        // sandbox takes the debug suffix and keeps the default level.
        if (BuildEnv.isDebug()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BuildEnv.isTest()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BuildEnv.isStaging()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BuildEnv.isSandbox()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            level = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // groupId and kind are inherited fields, read here after super(card) has run.
        logPrefix = level + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + card.getSummary() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + kind + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786938L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, whatever the build environment.
        return false;
    }

    @Override
    public void showAd(Activity activity, int timeout) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786938L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canPlay(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786938L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, so no loader counts as playable here.
        return false;
    }

    @Override
    public void appendToChain(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Loaders that are not ready are only logged, not added
        if (!adLoader.isReady()) {
            Logger.info(logTag, logPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205786938L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only ready loaders reach the superclass chain.
        super.appendToChain(adLoader);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716205786938L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyAdShown(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        // Without observers the loader is only cached. With observers it is dropped, then cached,
        // then added back, in that order.
        if (observers == null) {
            cacheLoader(providerName, adLoader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(adLoader, false);
            cacheLoader(providerName, adLoader);
            addLoader(adLoader);
        }
        // The superclass is notified last, after the caching and any re-adding above.
        super.notifyAdShown(adLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786938L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
