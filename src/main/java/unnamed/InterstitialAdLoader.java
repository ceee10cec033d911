/*
 * Interstitial-ad node in the AdNetworkNode chain. It reports caching as enabled, but isSupported
 * and canPlay return false for every loader. appendToChain forwards only loaders that have
 * finished loading. When an ad is shown, notifyAdShown stores the loader under providerName before
 * the base class handles the shown event.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 插屏广告加载器
 *
 */
public class InterstitialAdLoader extends AdNetworkNode {

	public InterstitialAdLoader(Card card, PositionConfigBean bean) {
		super(card, bean);
		// The prefix is built once here from groupId, the card's getTitle2() and kind. It is then
		// reused by every log call in this class.
		this.logPrefix = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.groupId + StringDecoder.decode(new byte[] {}, new byte[] {}) + card.getTitle2() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.kind + StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	@Override
	public boolean isCacheEnabled() {
		return true;
	}

	@Override
	public boolean isSupported() {
		return false;
	}

	@Override
	public void showAd(Activity activity, int state) {

	}

	@Override
	public boolean canPlay(AdLoader loader) {
		return false;
	}

	@Override
	public void appendToChain(AdLoader loader) {
		// A loader that has not finished loading is logged and returned early. It never reaches
		// super.appendToChain.
		if (!loader.isLoaded()) {
			Logger.info(logTag, logPrefix + loader + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return;
		}
		super.appendToChain(loader);
	}

	@Override
	public void notifyAdShown(AdLoader loader) {
		Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), ordered);
		// With no observers, the loader is only cached. Otherwise a note is appended to log first.
		// Then the loader is dropped, cached under providerName and added back, in that order.
		if (observers == null) {
			cacheLoader(providerName, loader);
		} else {
			log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
			dropLoader(loader, false);
			cacheLoader(providerName, loader);
			addLoader(loader);
		}
		super.notifyAdShown(loader);
	}

}
