package unnamed;

import java.io.File;

/**
 * What a caller of a file download hears: its start, progress, the downloaded file or the failure.
 */
public interface DownloadCallback {

    void onDownloadStart();

    /**
     * The values arrive unchanged from the download's progress listener.
     */
    void onDownloadProgress(long curBytes, long totalBytes);

    void onDownloadSuccess(File file);

    void onDownloadFailed(Throwable t);
}
