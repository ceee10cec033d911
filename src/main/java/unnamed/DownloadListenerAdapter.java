/*
 * Wraps a DownloadCallback in a fresh ProgressListener for each request. It maps show to
 * onDownloadStart, progress to onDownloadProgress, success to onDownloadSuccess and errors to
 * onDownloadFailed.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

/**
 * Passes a download's progress on to a DownloadCallback.
 */
public class DownloadListenerAdapter extends DownloadAction {

    private final DownloadCallback callback;

    public DownloadListenerAdapter(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public ProgressListener createNotifier(DiskRequest request, Activity activity) {
        // The request and activity are not used, and every listener forwards to the same callback,
        // so one adapter shared by several downloads mixes their events.
        return new ProgressListener() {
            @Override
            public void show() {
                callback.onDownloadStart();
            }

            @Override
            public void onDownloadProgress(long current, long total) {
                callback.onDownloadProgress(current, total);
            }

            @Override
            public void onSuccess(File file) {
                callback.onDownloadSuccess(file);
            }

            @Override
            public void onError(Throwable error) {
                callback.onDownloadFailed(error);
            }
        };
    }
}
