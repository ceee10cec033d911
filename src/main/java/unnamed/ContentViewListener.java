/*
 * Combines SdkProvider and ContentCallback into one listener type, whose nested default
 * implementation answers a content load request only by forwarding an error message.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentViewListener extends SdkProvider, ContentCallback {
	final class DefaultImpl extends SdkProvider.DefaultSdkProvider implements ContentViewListener {
		@Override
		public void loadContent(Activity activity, Config config, ContentConfig contentConfig) {
			long startTime = System.currentTimeMillis();
			LogUtil.forwardErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1716205793031L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}
}
