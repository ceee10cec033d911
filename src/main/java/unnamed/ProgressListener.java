package unnamed;

import java.io.File;

/**
 * Follows one download: shown when it starts, told its progress, and its end.
 */
public interface ProgressListener {

    void show();

    /**
     * current counts toward total for this one download.
     */
    void onDownloadProgress(long current, long total);

    /**
     * file is the downloaded file.
     */
    void onSuccess(File file);

    void onError(Throwable error);
}
