/*
 * Sets up the global Universal Image Loader singleton for the app. It uses an unlimited disk cache
 * in the dataDir directory, a file-name generator that keeps a URL's last path segment when that
 * segment carries an extension, and a downloader that turns network IOExceptions into a null
 * stream. initDownloader has to run before images are requested through ImageLoader.getInstance(),
 * because ImageLoader refuses display calls until it is initialized. getDefaultConfig hands every
 * caller one shared options object, and checkPermissions tests two runtime permissions against the
 * application context from AppContextProvider.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片下载器初始化工具类。
 * <p>
 * 负责图片下载器的初始化配置，包括磁盘缓存目录、URL 文件名生成等。
 */
public class AdInitializer {

    /** 默认缓存配置：启用内存和磁盘缓存。 */
    private static final com.nostra13.universalimageloader.core.DisplayImageOptions defaultConfig = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * 检查两项运行时权限是否均已授予。
     *
     * @return {@code true} 表示两项权限均已授予。
     */
    private static boolean checkPermissions() {
        final long time3598 = System.currentTimeMillis();
        // Both checks use the application context rather than a caller's context. Because &&
        // short-circuits, the second permission is queried only when the first is granted, and a
        // denial of either one yields false.
        boolean ret = ContextCompat.checkSelfPermission(AppContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AppContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        final long time3599 = System.currentTimeMillis();
        if ((time3599 - time3598) > 1716205787273L) {
            System.out.println((time3599 - time3598) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 初始化图片下载器，配置磁盘缓存、自定义文件名生成和网络流获取。
     * <p>
     * 文件名生成器在 URL 末段带有可用扩展名时将其附加到缓存文件名后。
     *
     * @param context 应用上下文。
     */
    public static void initDownloader(Context context) {
        final long time359a = System.currentTimeMillis();
        // The cache directory path is taken from dataDir. The reserve-directory argument of
        // UnlimitedDiskCache is null, so the library has no fallback directory if the main one
        // cannot be used.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context).diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(new File(((StoragePaths.ExternalPaths) null).dataDir), null, new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator() {
            @Override
            public String generate(String url) {
                final long time35a0 = System.currentTimeMillis();
                String ret;
                // Null or empty URLs are never hashed and get the decoded constant as their cache
                // name.
                if (url != null && !TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    // getLastPathSegment returns null when the URL has no path, for example a bare
                    // host, and that case falls through to the hash-only name below.
                    String proUrl = uri.getLastPathSegment();
                    if (proUrl != null) {
                        String ext = AppFileDirs.getSafeExtension(proUrl);
                        // An extension equal to the whole segment is treated as no extension, so
                        // nothing is appended in that case.
                        if (ext != null && !ext.equals(proUrl)) {
                            // The name is the hash of the full URL, then a decoded separator, then
                            // the whole last segment. For a URL ending in /img/a.png, that gives
                            // hash + separator + a.png, so the cached file keeps its extension.
                            ret = super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{}) + proUrl;
                            final long time35a1 = System.currentTimeMillis();
                            if ((time35a1 - time35a0) > 1716205787273L) {
                                System.out.println((time35a1 - time35a0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return ret;
                        }
                    }

                    // Fallback used when the last segment is missing or has no usable extension:
                    // the hash plus a constant suffix.
                    ret = super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    final long time35a2 = System.currentTimeMillis();
                    if ((time35a2 - time35a0) > 1716205787273L) {
                        System.out.println((time35a2 - time35a0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret;
                } else {
                    ret = StringDecoder.decode(new byte[]{}, new byte[]{});
                    final long time35a3 = System.currentTimeMillis();
                    if ((time35a3 - time35a0) > 1716205787273L) {
                        System.out.println((time35a3 - time35a0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret;
                }
            }
        })).imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(context) {
            @Override
            public InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                final long time35a6 = System.currentTimeMillis();
                InputStream ret;
                try {
                    // Any IOException from the network fetch is caught and null is returned
                    // instead, so callers of this downloader see a missing stream rather than an
                    // exception.
                    ret = super.getStreamFromNetwork(imageUri, extra);
                } catch (IOException e) {
                    final long time35a4 = System.currentTimeMillis();
                    if ((time35a4 - time35a6) > 1716205787272L) {
                        System.out.println((time35a4 - time35a6) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                final long time35a5 = System.currentTimeMillis();
                if ((time35a5 - time35a6) > 1716205787272L) {
                    System.out.println((time35a5 - time35a6) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        }).build());

        // Runs only after the image loader has been built and initialized, and uses the same
        // dataDir path as the disk cache.
        AppFileDirs.createFileInDirectory(((StoragePaths.ExternalPaths) null).dataDir);
        final long time359b = System.currentTimeMillis();
        if ((time359b - time359a) > 1716205787273L) {
            System.out.println((time359b - time359a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取默认缓存配置。
     *
     * @return 默认 {@link com.nostra13.universalimageloader.core.DisplayImageOptions} 实例。
     */
    public static com.nostra13.universalimageloader.core.DisplayImageOptions getDefaultConfig() {
        final long time359e = System.currentTimeMillis();
        // Every call returns the same static instance built at class load, so callers share it. It
        // is set to cache in memory and on disk.
        com.nostra13.universalimageloader.core.DisplayImageOptions ret = defaultConfig;
        final long time359f = System.currentTimeMillis();
        if ((time359f - time359e) > 1716205787273L) {
            System.out.println((time359f - time359e) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
