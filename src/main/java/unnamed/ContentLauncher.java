/*
 * Declares a launcher contract that combines SdkProvider and ContentAncestor with an enabled flag,
 * and supplies a default implementation that launches nothing. In that default, launch only
 * forwards an error message through LogUtil and isEnabled reports false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher extends SdkProvider, ContentAncestor {
    boolean isEnabled();

    final class DefaultContentLauncher extends SdkProvider.DefaultSdkProvider implements ContentLauncher {
        @Override
        public void launch(Activity activity, RequestOptions2 requestOptions, ContentConfig contentConfig) {
            long currentTimeMillis = System.currentTimeMillis();
            // No activity is started here. All three arguments are ignored, and only a decoded
            // message is forwarded.
            LogUtil.forwardErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205793031L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean isEnabled() {
            long currentTimeMillis = System.currentTimeMillis();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205793031L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returns a constant false whatever the state, so the default launcher never reports
            // itself enabled.
            return false;
        }
    }
}
