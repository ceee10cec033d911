/*
 * Builds Uris for local files and puts them on intents so other apps can open them. On API 24 (N)
 * and above, it uses a FileProvider content Uri whose authority is the package name plus a decoded
 * suffix, and it adds the read grant flag, plus the write flag on request. Below N it uses plain
 * file Uris and adds no flags. createFile makes a file and its missing parent directories.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtils {

    private FileUriUtils() {
    }

    /**
     * The caller supplies the Uri here. The grant flags depend only on the API level, not on the
     * Uri's scheme, and write is only ever granted together with read.
     */
    public static void setIntentData(Intent intent, String mimeType, Uri fileUri, boolean needWritePermission) {
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (needWritePermission) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.setDataAndType(fileUri, mimeType);
    }

    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
            return getProviderUri(context, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Uses the same flag rules as setIntentData but leaves the intent's data untouched.
     */
    public static void addGrantFlags(Intent intent, boolean needPermission) {
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (needPermission) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    /**
     * Combines getFileUri and the flag logic, so the Uri scheme and the grants always match the
     * API level.
     */
    public static void setFileDataAndType(Context context,Intent intent, String mimeType, File file, boolean isFullPermission) {
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
            intent.setDataAndType(getProviderUri(context, file), mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isFullPermission) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), mimeType);
        }
    }

    public static Uri getProviderUri(Context context, File file) {
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // the paths configured for this authority.
        return FileProvider.getUriForFile(context, context.getPackageName()+StringDecoder.decode(new byte[]{}, new byte[]{}), file);
    }

    public static File createFile(String base, String child) {
        // Joins the two parts with the separator; for example, "/data/x" and "a/b.txt" give
        // "/data/x/a/b.txt".
        File file = new File(base + File.separator + child);
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
