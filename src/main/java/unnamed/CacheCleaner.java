/*
 * Measures, formats and clears an Android app's cache, keeping no state of its own, so its methods
 * can be called in any order. getCacheSize adds up the file lengths under a subpath of the app
 * cache directory and turns the total into text with formatSize. clearAppCache deletes that same
 * subtree. The two Glide methods differ in threading: the disk clear is moved off the main thread,
 * while the memory clear runs only on it.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheCleaner {
    public CacheCleaner() {
    }

    /**
     * Walks the tree recursively, adding file lengths and descending into each subdirectory. A
     * null listFiles result counts as zero. An exception at one level is caught there, so that
     * level returns only the bytes it had counted so far.
     */
    private long calculateDirSize(File dir) throws Exception {
        long byteCount = 0;
        try {
            File[] files = dir.listFiles();
            if (files != null){
                for (File file : files) {
                    // 如果下面还有文件
                    if (file.isDirectory()) {
                        byteCount = byteCount + calculateDirSize(file);
                    } else {
                        byteCount = byteCount + file.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteCount;
    }

    /**
     * Deletes depth first, so children are gone before their directory is checked for emptiness.
     * Children always get true. The top path is removed only when containFolder is true and
     * nothing is left in it. delete() results are ignored, so true means only that no exception
     * escaped.
     */
    private boolean deleteFileOrDir(String path, boolean containFolder) {
        try {
            File dirFile = new File(path);
            if (dirFile.isDirectory()) {
                File[] files = dirFile.listFiles();
                for (File file : files) {
                    deleteFileOrDir(file.getAbsolutePath(), true);
                }
            }
            if (containFolder) {
                if (!dirFile.isDirectory()){
                    dirFile.delete();
                } else {
                    if (dirFile.listFiles().length == 0){
                        dirFile.delete();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Divides by 1024 step by step and uses the first unit whose value is below 1024. For example,
     * 1536 bytes gives kiloByte 1.5, which is not below 1, and megaByte about 0.0015, so the
     * result is "1.50" plus that branch's suffix. Sizes under 1024 bytes keep double's own text
     * form, such as "500.0".
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Using Double.toString gives BigDecimal the short decimal form, so HALF_UP rounding
            // to two places works on the printed value rather than the full binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Handles 1024^4 bytes and above, with no larger unit after it.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取缓存大小
     */
    public String getCacheSize(Application application) {
        // Any exception while building the path or sizing the directory gives a fixed decoded
        // fallback string instead of a size.
        String cacheSize;
        try {
            // Appends two decoded segments to the cache directory. clearAppCache builds the same
            // path, so the size shown and the directory deleted are the same.
            File cacheFile = new File(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheSize = formatSize(calculateDirSize(cacheFile));
        } catch (Exception e) {
            e.printStackTrace();
            cacheSize = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return cacheSize;
    }

    /**
     * Returns true once the clear is started. On the main thread it runs on a new thread, so true
     * does not mean it has finished, and failures there do not change the result.
     */
    public boolean clearDiskCache2(final Application application) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {//主线程中需另起线程执行
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Off the main thread this does nothing and returns false, so only main-thread callers get an
     * effect.
     */
    public boolean clearMemoryCache(Application application) {
        boolean flag = false;
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {//只能在主线程执行
                Glide.get(application).clearMemory();
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Passes true so the target directory itself is also removed once it is empty.
     */
    public boolean clearAppCache(Application application) {
        return deleteFileOrDir(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }
}
