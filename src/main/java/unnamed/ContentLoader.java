/*
 * Combines the SdkProvider, ContentFeature and ContentCallback contracts and adds an enabled
 * check. The default implementation loads nothing. Its two load methods only pass a decoded
 * message to LogUtil.forwardErrorMessage, and isEnabled returns false. Each method times itself
 * and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoader extends SdkProvider, ContentFeature, ContentCallback {

    boolean isEnabled();

    /**
     * Inherits the provider defaults from SdkProvider.DefaultSdkProvider. None of its methods read
     * the activity, context, text info or configs passed in.
     */
    final class DefaultContentLoader extends SdkProvider.DefaultSdkProvider implements ContentLoader {

        @Override
        public void loadContent(Activity activity, Config config, ContentConfig contentConfig) {
            long enterTs = System.currentTimeMillis();
            LogUtil.forwardErrorMessage(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long durationMs = System.currentTimeMillis() - enterTs;
            if (durationMs > 1716205793030L) {
                System.out.println(durationMs
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean isEnabled() {
            long enterTs = System.currentTimeMillis();
            long durationMs = System.currentTimeMillis() - enterTs;
            if (durationMs > 1716205793030L) {
                System.out.println(durationMs
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Always false, so a caller that checks this first never treats this loader as usable.
            return false;
        }

        @Override
        public void loadInfo(Context context, TextInfo textInfo, ContentConfig contentConfig) {
            long enterTs = System.currentTimeMillis();
            LogUtil.forwardErrorMessage(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long durationMs = System.currentTimeMillis() - enterTs;
            if (durationMs > 1716205793030L) {
                System.out.println(durationMs
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
