/*
 * Feed ad loader that hands every constructor argument unchanged to FeedAdWrapper and shows its ad
 * through the inherited showAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdLoaderType12 extends FeedAdWrapper {

	public AdLoaderType12(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem config,
						  AdListener3 listener, AdSlotState adSlotState, String shakeStyle) {
		super(context, adController, config, listener, adSlotState, shakeStyle);
	}

	/**
	 * Shows the ad on the given activity by delegating to showAd, so any display logic and state
	 * live in the superclass.
	 */
	@Override
	public void show(Activity activity) {
		long cpu_s = System.currentTimeMillis();
		showAd(activity);
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205786730L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
