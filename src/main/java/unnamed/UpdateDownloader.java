/*
 * Downloads a request's file on BackgroundExecutor and reports back on the main thread through one
 * Handler. download links the config's DownloadAction to a ProgressListener, but only when both
 * the action and a top activity exist. The worker then picks the cache file, fetches into it, runs
 * the validator and stores the file on the holder. If there is a listener, the success goes to it;
 * if not, the holder's downloader starts on the top activity and failures are dropped.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a request's file in the background into the config's file cache, tells the config's listener its
 * progress, checks the file with the config's validator, and installs it when no listener takes over.
 */
public class UpdateDownloader {

    private static final UpdateDownloader instance = new UpdateDownloader();

    /**
     * Every progress, success and error callback is posted here, so listeners run on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UpdateDownloader getInstance() {
        return instance;
    }

    public void download(DiskRequest request, DownloadConfig config) {
        DownloadHolder holder = new DownloadHolder(request, config);
        Activity activity = ActivityUtils.getTopActivity();
        DownloadAction action = config.getDownloadListener();
        ProgressListener listener = null;
        // Without both a DownloadAction and a top activity there is no listener, so the download
        // runs with no progress or error reports.
        if (action != null && activity != null) {
            action.setHolder(holder);
            listener = action.createNotifier(request, activity);
        }
        final ProgressListener progress = listener;
        if (progress != null) {
            mainHandler.post(progress::show);
        }
        BackgroundExecutor.getInstance().execute(() -> {
            try {
                // If the config gives no file cache, a new CacheFileProvider picks the file.
                DiskCache2 cache = config.getFileCache() != null ? config.getFileCache() : new CacheFileProvider();
                File file = cache.getCacheFile(request);
                fetch(request.getUrl(), file, progress);
                FileValidator validator = config.getFileValidator();
                if (validator != null) {
                    validator.setFile(file);
                    try {
                        validator.validate();
                    } catch (Exception e) {
                        // An optional validator's failure is ignored and the file is kept; a
                        // required validator's failure reaches the catch below as a download
                        // error.
                        if (!validator.isOptional()) {
                            throw e;
                        }
                    }
                }
                // The file is stored on the holder before the main-thread post that may start the
                // downloader with it.
                holder.setFile(file);
                mainHandler.post(() -> {
                    if (progress != null) {
                        progress.onSuccess(file);
                    } else {
                        // With no listener, the holder's downloader starts at once on whichever
                        // activity is on top at that moment.
                        holder.getDownloader().start(ActivityUtils.getTopActivity());
                    }
                });
            } catch (Throwable t) {
                if (progress != null) {
                    mainHandler.post(() -> progress.onError(t));
                }
            }
        });
    }

    private void fetch(String url, File file, ProgressListener progress) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            // getContentLength returns -1 when the server sends no length, and progress is then
            // never posted.
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long current = 0;
                int lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    // Progress is posted only when the whole percent changes: for a 1,000,000-byte
                    // file, each read of up to 8192 bytes moves about 0.8 percent, so many reads
                    // post nothing.
                    int percent = total > 0 ? (int) (current * 100 / total) : -1;
                    if (progress != null && total > 0 && percent != lastPercent) {
                        lastPercent = percent;
                        final long now = current;
                        mainHandler.post(() -> progress.onDownloadProgress(now, total));
                    }
                }
                out.flush();
            } finally {
                // The output stream closes before the input stream, and the connection is
                // disconnected whether or not the copy succeeded.
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
