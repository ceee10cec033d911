package unnamed;

import android.app.Activity;

/**
 * Follows a download for the user (a notification, a callback): UpdateDownloader hands it the download's holder and
 * asks it for the listener of one request.
 */
public abstract class DownloadAction {

    protected DownloadHolder holder;

    public void setHolder(DownloadHolder holder) {
        this.holder = holder;
    }

    /**
     * Called for each request. The listener it returns hears that download's start, progress and
     * end.
     */
    public abstract ProgressListener createNotifier(DiskRequest request, Activity activity);
}
