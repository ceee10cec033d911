/*
 * Writes crash details to files for debugging. sendReport registers a crash callback with
 * CrashReporter. In debug builds that callback joins the crash info, error name and stack, then
 * writes them through writeExternalFile (MediaStore Downloads, API 29 and up) or writeInternalFile
 * (external storage directory). Each report goes to a new file named with the current time and
 * starts with a date header. InstanceHolder keeps one shared instance, and the static logExternal
 * and logDownloads methods let the anonymous callback reach the private writers.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class FileLogger {
    private static final int BUFFER_SIZE = 524288;

    public static FileLogger getInstance() {
        return FileLogger.InstanceHolder.getInstance();
    }

    /**
     * Static bridge to writeInternalFile, used on devices below API 29.
     */
    public static void logExternal(FileLogger logger, String message) {
        logger.writeInternalFile(message);
    }

    private void writeInternalFile(String message) {
        try {
            // The path is the storage root, then the crashEndpoint folder and a decoded subfolder,
            // then a decoded prefix, the current millis and a decoded suffix. The millis make each
            // crash a new file even though the stream opens in append mode.
            String storagePath = String.valueOf(Environment.getExternalStorageDirectory());
            String path = storagePath + File.separator + ConfigConstants.crashEndpoint + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(path);
            // FileUtils creates any missing parent folders and the file if it does not yet exist.
            FileUtils.createOrExistsFile(file);
            FileOutputStream stream = new FileOutputStream(file, true);
            // replaceAll treats the decoded pattern as a regular expression, and each match
            // becomes a newline.
            this.writeLog(stream, message.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));
            stream.flush();
            stream.close();
        } catch (Exception e) {
        }
    }

    @RequiresApi(
            api = Build.VERSION_CODES.Q
    )
    private void writeExternalFile(String message) {
        String relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigConstants.crashEndpoint + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});

        // Every exception is swallowed, so a failed write never disturbs the crash handling that
        // called it.
        try {
            Uri uri = MediaStoreHelper.findOrCreateDownloadUri(fileName, fileName, relativePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null Uri means no Downloads entry could be found or created, and then nothing is
            // written.
            if (uri != null) {
                ContentResolver resolver = AppUtils3.getApplication().getContentResolver();
                OutputStreamWriter writer = new OutputStreamWriter(new BufferedOutputStream(resolver.openOutputStream(uri)), StandardCharsets.UTF_8);

                try {
                    writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    writer.write((new Date()).toString());
                    writer.write("\n");
                    writer.write(message);
                    writer.flush();
                } catch (IOException e) {
                } finally {
                    // Runs even after a write failure. Errors from close are ignored.
                    try {
                        writer.close();
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    private void writeLog(OutputStream stream, String message) throws IOException {
        // A null message writes nothing. The separator comes from a decoded system property and
        // falls back to a newline when that property is absent.
        if (message != null) {
            String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (lineSeparator == null) {
                lineSeparator = "\n";
            }

            OutputStreamWriter writer = new OutputStreamWriter(stream, StringDecoder.decode(new byte[]{}, new byte[]{}));
            writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
            writer.write((new Date()).toString());
            writer.write(lineSeparator);
            writer.write(message);
            // The writer is flushed but not closed. The caller closes the underlying stream, so
            // this flush is what moves the buffered characters into it.
            writer.flush();
        }
    }

    public void sendReport(String name, String component, String error) {
        // Each call registers a handler with the application, its component id and the device
        // model. The callback returns null, so it supplies no extra map.
        CrashReporter.initCrashReport(AppUtils3.getApplication(), name, DeviceUtils.getComponentId(AppUtils3.getApplication()), Build.MODEL, component, error, DebugConfig.isDebug(), new CrashReporter.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart2(int crashType, String crashInfo, String errName, String errStack) {
                // Files are written only when DebugConfig reports a debug build.
                if (DebugConfig.isDebug()) {
                    String crashLog = crashInfo + "\n" + errName + "\n" + errStack + "\n";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        FileLogger.logDownloads(FileLogger.this, crashLog);
                    } else {
                        FileLogger.logExternal(FileLogger.this, crashLog);
                    }
                }

                return null;
            }
        });
    }

    public static void logDownloads(FileLogger logger, String message) {
        logger.writeExternalFile(message);
    }

    /**
     * INSTANCE is created once, when the JVM first loads this holder. getInstance therefore
     * returns the same object on every call.
     */
    public static class InstanceHolder {
        private static final FileLogger INSTANCE = new FileLogger();

        private InstanceHolder() {
        }

        public static FileLogger getInstance() {
            return INSTANCE;
        }
    }
}
