package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Keeps a downloaded file under the app's cache, in a folder named after the download's md5 and under the name the
 * caller gave it.
 */
public class DiskCacheFiles extends DiskCache2 {

    private final String fileName;

    public DiskCacheFiles(String fileName) {
        this.fileName = fileName;
    }

    /** The folder of the download with this md5. */
    public static File getCacheFile(String md5) {
        Context context = AppUtils3.getApplication();
        // The external cache is null when shared storage is unavailable. Falling back to the
        // internal cache keeps a usable folder.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, md5);
    }

    /** The name a file of this key has in its folder. */
    public static String dirFileName(String key) {
        return key;
    }

    @Override
    public File getCacheFile(DiskRequest request) {
        // A request without an md5, or a null fileName, throws NullPointerException from the File
        // constructor.
        File directory = getCacheFile(request.getMd5());
        // Creates the folder before the file is written. The result isn't checked, and an existing
        // folder is fine.
        directory.mkdirs();
        return new File(directory, dirFileName(fileName));
    }

    @Override
    public File getCacheFileForRequest(DiskRequest request) {
        return getCacheFile(request);
    }
}
