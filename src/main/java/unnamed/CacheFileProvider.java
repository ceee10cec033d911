/*
 * Supplies DiskCache2 with file locations under one fixed subdirectory of the app's cache storage,
 * using the external cache when Android offers one and the internal cache otherwise. Both
 * overridden lookups pass that subdirectory's path to ByteUtils.deleteFile, recreate it with
 * mkdirs, and return a file named by a fixed prefix followed by the request's file name.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileProvider extends DiskCache2 {

    private File getCacheDirectory() {
        Context context = AppUtils3.getApplication();
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache directory is the fallback.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    @Override
    public File getCacheFile(DiskRequest request) {
        File directory = getCacheDirectory();
        ByteUtils.deleteFile(getCacheDirectory().getAbsolutePath());
        // Runs after the delete call so the directory is created again before the File below is
        // handed out.
        directory.mkdirs();
        return new File(directory, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + request.getFileName());
    }
    @Override
    public File getCacheFileForRequest(DiskRequest request) {
        // Follows the same steps as getCacheFile, so both lookups give the same path for the same
        // request.
        File directory = getCacheDirectory();
        ByteUtils.deleteFile(getCacheDirectory().getAbsolutePath());
        directory.mkdirs();
        return new File(directory, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + request.getFileName());
    }
}
