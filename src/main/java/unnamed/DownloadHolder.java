package unnamed;

import android.app.Activity;

import java.io.File;

/**
 * One download of UpdateDownloader: its request, its config and, once done, its file; getDownloader() gives what
 * installs the file.
 */
public class DownloadHolder {

    private final DiskRequest request;
    private final DownloadConfig config;
    private File file;

    public DownloadHolder(DiskRequest request, DownloadConfig config) {
        this.request = request;
        this.config = config;
    }

    public DiskRequest getRequest() {
        return request;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * Gives a new Installer on each call. Each reads the holder's file at start time, so call it
     * after setFile.
     */
    public Installer getDownloader() {
        return new Installer();
    }

    /** Installs the downloaded file through the config's install creator (none: nothing to install). */
    public class Installer {
        public void start(Activity activity) {
            // Does nothing until a file is set, without an activity, or when the config has no
            // install creator.
            if (file == null || activity == null || config.getInstallCreator() == null) {
                return;
            }
            config.getInstallCreator().install(activity, file);
        }
    }
}
