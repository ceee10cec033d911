/*
 * Appends timestamped log lines to one file under the Downloads folder, using a background thread.
 * log checks DebugConfig and then queues writeLogAsync on a single-thread executor, so lines are
 * written one at a time in the order they were queued. On Android Q and later, the worker goes
 * through a MediaStore URI: it rewrites the existing content and then adds the new line. On older
 * releases it appends straight to a File path, and deletes the file first if the file is larger
 * than MAX_FILE_SIZE.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileWriter {
  /**
   * Holds 512 * 1024 = 524,288 chars per read when existing log content is copied.
   */
  private static final int BUFFER_SIZE = 512 * 1024;
  /**
   * Built once when the class loads, with the current milliseconds in the middle, so every write
   * in that run goes to the same file.
   */
  private static final String logFileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * Relative location passed to MediaStore on Q and later; it names the same crashEndpoint folder
   * as the File path used on older releases.
   */
  private static final String logDir =
    Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigConstants.crashEndpoint + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * 512 * 1024 * 1024 = 536,870,912 bytes.
   */
  public static final long MAX_FILE_SIZE = 512L * 1024L * 1024L;
  private static ExecutorService executor;

  private static void writeLogAsync(String logLevel, String tag, String message) {
    // Created on the first write and then reused for every later line.
    if (executor == null) {
      executor = Executors.newSingleThreadExecutor();
    }
    executor.execute(() -> {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Scoped storage: copy the existing content and append the new line through MediaStore
        Uri logFileUri = MediaStoreHelper.findOrCreateDownloadUri(
          logFileName, logFileName, logDir, StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // When no URI can be found or created, the line is dropped.
        if (logFileUri != null) {
          ContentResolver resolver = AppUtils3.getApplication().getContentResolver();
          InputStream logFile = null;
          InputStreamReader reader = null;
          OutputStreamWriter writer = null;
          try {
            logFile = resolver.openInputStream(logFileUri);
            // When the stream is missing or reports at least MAX_FILE_SIZE bytes available, reader
            // stays null, so the old content is not carried over and the file starts again with
            // only the new line.
            if (logFile == null || logFile.available() >= MAX_FILE_SIZE) {
              logFile = null;
            } else {
              reader = new InputStreamReader(logFile, StandardCharsets.UTF_8);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          try {
            // Mode "rw" is used when old content will be written back, and "w" otherwise; if
            // opening fails, writer stays null and nothing is written.
            writer = new OutputStreamWriter(
              new BufferedOutputStream(resolver.openOutputStream(logFileUri, reader != null ? "rw" : "w")), StandardCharsets.UTF_8
            );
          } catch (Exception ignored) {}
          if (writer != null) {
            // The decoded format string takes four values in this order: timestamp, level, tag and
            // message.
            String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), logLevel, tag, message);
            try {
              char[] buffer = new char[BUFFER_SIZE];
              int len = 0;
              if (reader != null) {
                // Writes the old content back first, so the file ends up as the previous lines
                // followed by the new one.
                while ((len = reader.read(buffer)) != -1) {
                  writer.write(buffer, 0, len);
                }
              }
              writer.write(log);
            } catch (IOException ignored) {
            } finally {
              try {
                // Closing the writer flushes the BufferedOutputStream; if the close fails, that
                // error is ignored.
                writer.close();
              } catch (IOException ignored) {}
              if (reader != null) {
                try {
                  reader.close();
                } catch (IOException ignored) {}
              }
            }
          }
        }
      } else {
        File logFile = new File(
          Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS
            + File.separator + ConfigConstants.crashEndpoint + File.separator + logFileName
        );
        // getFileSize returns -1 for anything that is not a regular file, so only a real file over
        // the limit is deleted.
        if (logFile.exists() && getFileSize(logFile) > MAX_FILE_SIZE) {
          FileUtils.delete(logFile);
        }
        // The true flag appends the line to the end of the file.
        FileIOUtils.writeFileFromString(
          logFile,
          String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), logLevel, tag, message),
          true
        );
      }
    });
  }

  private static String getTimestamp() {
    long timestamp = System.currentTimeMillis();
    // Values shorter than 13 digits are treated as seconds
    if (String.valueOf(timestamp).length() < 13) {
      timestamp *= 1000;
    }
    // A new formatter is created on each call, so no SimpleDateFormat instance is shared.
    return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(timestamp));
  }

  private static long getFileSize(File file) {
    // Returns -1 for a missing path or a directory.
    if (!FileUtils.isFile(file)) {
      return -1;
    }
    return file.length();
  }

  public static void log(String tag, String message) {
    // When logging is disabled, nothing is queued; the level passed on is a decoded constant.
    if (DebugConfig.isLogEnabled()) {
      writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }
  }
}
