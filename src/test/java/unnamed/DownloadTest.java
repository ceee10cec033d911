/*
 * Runs the downloader end to end against a loopback HTTP server, checks the install hand-off
 * through a started activity, and writes text to external storage. Downloads finish on another
 * thread, so the first test polls the main looper until a terminal callback arrives or five
 * seconds pass. The install test reads the started intent straight after calling start. Each test
 * creates its own files under the cache folder named by its md5.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A file download started as the web bridge starts one runs through its listener to its end state; a downloaded app
 * is offered for install. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void downloadReportsStartProgressAndFailsTheAppCheck() throws Exception {
        // The body is 20000 zero bytes. That is large enough to report progress, but the bytes are
        // no app archive, so validation must reject the file.
        byte[] body = new byte[20000];
        // Port 0 lets the system choose a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/f", ex -> {
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        // The server is started before the try, and its finally stops it even when an assertion
        // fails.
        server.start();
        try {
            Robolectric.buildActivity(Activity.class).setup();
            List<String> heard = new ArrayList<>();
            DiskRequest request = new DiskRequest();
            request.setUrl("http://localhost:" + server.getAddress().getPort() + "/f");
            // The md5 names the cache folder, which is where the later getCacheFile("m1") lookup
            // finds the file.
            request.setMd5("m1");
            // as JsBridgeApi.downloadFile builds it
            DownloadConfig config = DownloadConfig.create();
            config.setFileCache(new DiskCacheFiles("a.apk"));
            config.setFileValidator(new FileContentValidator());
            // Each callback only appends its name, so the list keeps the order of events for the
            // first and last assertions.
            config.setDownloadListener(new DownloadListenerAdapter(new DownloadCallback() {
                @Override public void onDownloadStart() { heard.add("start"); }
                @Override public void onDownloadProgress(long cur, long total) { heard.add("progress"); }
                @Override public void onDownloadSuccess(File file) { heard.add("success"); }
                @Override public void onDownloadFailed(Throwable t) { heard.add("failed"); }
            }));
            UpdateDownloader.getInstance().download(request, config);

            // Five-second bound, so a download that never ends fails the test instead of hanging
            // it.
            long deadline = System.currentTimeMillis() + 5000;
            while (!heard.contains("failed") && !heard.contains("success") && System.currentTimeMillis() < deadline) {
                // Robolectric's main looper does not run by itself, so each pass idles it to
                // deliver callbacks posted from the download thread. The sleep gives that thread
                // time to move on.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals("start", heard.get(0));
            assertTrue(heard.contains("progress"));
            // the file came down whole, but it is no app: the check fails it
            assertEquals(20000, new File(DiskCacheFiles.getCacheFile("m1"), "a.apk").length());
            // The loop stops at the first terminal callback, so a final "failed" means that
            // validation, not the transfer, ended the run.
            assertEquals("failed", heard.get(heard.size() - 1));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aDownloadedAppIsOfferedForInstallThroughTheAppsFileProvider() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The file is placed where a download with md5 "m2" would leave it, so the holder can be
        // handed a finished file without any transfer.
        File apk = new File(DiskCacheFiles.getCacheFile("m2"), "b.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[10]);
        // as JsBridgeApi.downloadFile sets it up; the download's end hands the file to its installer
        DownloadConfig config = DownloadConfig.create();
        config.setInstallCreator(new NotificationInstallCreator());
        DownloadHolder holder = new DownloadHolder(new DiskRequest(), config);
        holder.setFile(apk);
        // start takes the activity from which the install intent is launched.
        holder.getDownloader().start(activity);

        Intent install = shadowOf(activity).getNextStartedActivity();
        // An authority equal to the package name shows the file URI was built by the app's own
        // file provider.
        assertEquals(activity.getPackageName(), install.getData().getAuthority());
    }

    /** Text saved, then appended, to a file on external storage is reported as written. */
    @Test
    public void textWrittenToExternalStorageIsReportedAsWritten() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // the folder between storage and file is hidden (""): the name carries its own separator
        assertTrue(AppFileDirs.saveTextToExternal(context, "/note.txt", "one"));
        // The separator is written after the appended text, not before it, which is why the file
        // reads "onetwo\n".
        assertTrue(AppFileDirs.appendTextToExternal(context, "/note.txt", "two", "\n"));
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/note.txt");
        assertEquals("onetwo\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
