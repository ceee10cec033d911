/*
 * A mutable holder of the four parts of a download's handling. create makes it empty and setters
 * fill it, so each getter returns null until its setter runs. DownloadHolder's Installer reads the
 * install creator and does nothing when it is null.
 */
package unnamed;

import com.syvetor.basis.net.download.update.NotificationInstallCreator;

/**
 * How UpdateDownloader handles one download: where the file goes, who follows it, how it is checked and installed.
 */
public class DownloadConfig {

    /**
     * The DiskCache2 chooses the file a request is saved to; for example, DiskCacheFiles puts it
     * in a folder named by the md5.
     */
    private DiskCache2 fileCache;
    private DownloadAction downloadListener;
    private NotificationInstallCreator installCreator;
    private FileValidator fileValidator;

    /**
     * Same as new DownloadConfig(), and no part gets a default.
     */
    public static DownloadConfig create() {
        return new DownloadConfig();
    }

    public DiskCache2 getFileCache() {
        return fileCache;
    }

    public void setFileCache(DiskCache2 fileCache) {
        this.fileCache = fileCache;
    }

    public DownloadAction getDownloadListener() {
        return downloadListener;
    }

    public void setDownloadListener(DownloadAction downloadListener) {
        this.downloadListener = downloadListener;
    }

    public NotificationInstallCreator getInstallCreator() {
        return installCreator;
    }

    public void setInstallCreator(NotificationInstallCreator installCreator) {
        this.installCreator = installCreator;
    }

    public FileValidator getFileValidator() {
        return fileValidator;
    }

    public void setFileValidator(FileValidator fileValidator) {
        this.fileValidator = fileValidator;
    }
}
