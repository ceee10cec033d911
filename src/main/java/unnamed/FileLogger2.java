/*
 * Appends text lines to a per-instance log file under the application's storage directory, doing
 * the file work on a background I/O thread from ThreadUtils. Each writeLine call submits its own
 * task. That task looks up the Application, resolves the file, deletes it once its size exceeds
 * maxFileSize, and then appends the line. Failures inside the task reach onFail, which only
 * measures time, so the caller never learns whether a line was written.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

/**
 * 输出日志到文件的工具类，方便记录系统行为。
 */
public class FileLogger2 {
    private static final String dirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fixed at construction. The background task reads it through getFileName when building the
     * file path.
     */
    private final String fileName;

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either falls back to the decoded
     * default name.
     */
    public FileLogger2(@Nullable String str) {
        if (TextUtils.isEmpty(str)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = str;
        }
    }

    /**
     * Static accessor that takes the instance explicitly; a null logger throws
     * NullPointerException.
     */
    public static String getFileName(FileLogger2 logger) {
        long startTime = System.currentTimeMillis();
        String fileName = logger.fileName;
        if (System.currentTimeMillis() - startTime > 1716205787290L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileName;
    }

    /**
     * Returns right after scheduling the task, so the line is written later, off the calling
     * thread.
     */
    public void writeLine(String str) {
        long startTime = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long startTime = System.currentTimeMillis();
                // Without a registered Application there is no storage directory to resolve, so
                // the line is silently dropped.
                Application application = ServiceRegistry.getService(AppHolder.class).getApplication();
                if (application == null) {
                    if (System.currentTimeMillis() - startTime > 1716205787290L) {
                        System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                File file = new File(AppFileDirs.getStorageDir(application, StringDecoder.decode(new byte[]{}, new byte[]{})), getFileName(FileLogger2.this));
                // The size is compared with the limit before the append. A line that pushes the
                // file past 268,435,456 bytes therefore stays, and the deletion happens on the
                // next write. A file of exactly that size is kept.
                long fileSize = AppFileDirs.calculateFileSize(file);
                // start over once the log grows past the size limit
                if (file.exists() && fileSize > FileLogger2.maxFileSize) {
                    AppFileDirs.deleteFile(file.getPath());
                }
                // The true flag appends rather than overwrites, and the added newline keeps one
                // entry per line.
                FileIOUtils.writeFileFromString(file, str + "\n", true);
                if (System.currentTimeMillis() - startTime > 1716205787290L) {
                    System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onCancel() {
                long startTime = System.currentTimeMillis();
                if (System.currentTimeMillis() - startTime > 1716205787290L) {
                    System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(Throwable th) {
                long startTime = System.currentTimeMillis();
                if (System.currentTimeMillis() - startTime > 1716205787290L) {
                    System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object obj) {
                long startTime = System.currentTimeMillis();
                if (System.currentTimeMillis() - startTime > 1716205787290L) {
                    System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        if (System.currentTimeMillis() - startTime > 1716205787290L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 1024 * 1024 * 256 = 268,435,456 bytes, which is 256 MiB; the 256L operand makes the final
     * multiplication a long.
     */
    private static final long maxFileSize = 1024 * 1024 * 256L;
}
