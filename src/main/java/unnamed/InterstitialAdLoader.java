package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 插屏广告加载器
 *
 */
public class InterstitialAdLoader extends PositionAdLoader {

	public InterstitialAdLoader(Card card, PositionConfigBean bean) {
		super(card, bean);
		this.title = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.context + StringDecoder.decode(new byte[] {}, new byte[] {}) + card.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.bean + StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public boolean shouldRetry() {
		return false;
	}

	@Override
	public void onActivityStateChanged(Activity activity, int state) {

	}

	@Override
	public boolean canHandle(AdLoader loader) {
		return false;
	}

	@Override
	public void onLoaderReady(AdLoader loader) {
		if (!loader.isLoaded()) {
			Logger.info(tag, title + loader + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return;
		}
		super.onLoaderReady(loader);
	}

	@Override
	public void startLoading(AdLoader loader) {
		Logger.infoToFile(tag, title + StringDecoder.decode(new byte[] {}, new byte[] {}), logToFile);
		if (loadCallback == null) {
			recordLoader(errorTag, loader);
		} else {
			log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
			markLoader(loader, false);
			recordLoader(errorTag, loader);
			notifyCallback(loader);
		}
		super.startLoading(loader);
	}

}
