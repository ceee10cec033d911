/*
 * Declares how content loaders are created, on top of the SdkProvider and ContentFeature
 * contracts. DefaultContentLoaderFactory is the fallback: it creates no real content and returns
 * an empty source on every call.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容模块加载器工厂类
 *
 */
public interface ContentLoaderFactory extends SdkProvider, ContentFeature {

    /**
     * 创建加载器
     *
     * @param context 上下文
     * @param info 参数
     * @param config 配置信息
     * @return 加载器
     */
    FragmentContentSource createLoader(
            Context context,
            TextInfo info,
            ContentConfig config);

    /**
     * Final fallback implementation, which ignores all of its arguments.
     */
    final class DefaultContentLoaderFactory extends SdkProvider.DefaultSdkProvider
            implements ContentLoaderFactory {

        @Override
        public FragmentContentSource createLoader(
                Context context,
                TextInfo info,
                ContentConfig config) {
            long nextRow = System.currentTimeMillis();
            // A new empty source is created on each call rather than shared, and null is never
            // returned.
            FragmentContentSource.EmptyContentSource index =
                    new FragmentContentSource.EmptyContentSource();
            long SUBTRACT = System.currentTimeMillis() - nextRow;
            if (SUBTRACT > 1716205793029L) {
                System.out.println(SUBTRACT + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return index;
        }

        @Override
        public void loadInfo(
                Context context,
                TextInfo info,
                ContentConfig config) {
            long nextRow = System.currentTimeMillis();
            // loadInfo does no loading; it only forwards a fixed error message to LogUtil.
            LogUtil.forwardErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long second = System.currentTimeMillis() - nextRow;
            if (second > 1716205793029L) {
                System.out.println(second + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
