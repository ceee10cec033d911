/*
 * Declares a content launcher combining SdkProvider and ContentAncestor, with a default
 * implementation whose launch only forwards an error message.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容广告投放器
 */
public interface ContentLauncher2 extends SdkProvider, ContentAncestor {

    /**
     * 默认实现
     */
    final class DefaultContentLauncher extends SdkProvider.DefaultSdkProvider implements ContentLauncher2 {

        @Override
        public void launch(Activity activity, RequestOptions2 options, ContentConfig config) {
            // No content is launched here; the decoded message goes to LogUtil.forwardErrorMessage
            // instead.
            LogUtil.forwardErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
