package unnamed;

import java.io.File;

/**
 * Where a download request's file is kept.
 */
public abstract class DiskCache2 {

    public abstract File getCacheFile(DiskRequest request);

    /**
     * In DiskCacheFiles this returns the same file as getCacheFile.
     */
    public abstract File getCacheFileForRequest(DiskRequest request);
}
