/*
 * Looks up, creates and deletes MediaStore entries in the shared Downloads and Images collections
 * on Android 10 and above. Each lookup queries the collection with a decoded selection, takes the
 * row id from column 0 of the first row and appends it to the collection Uri. The find-or-create
 * methods fall back to inserting a new row built from the file name, MIME type and relative path.
 * deleteDownloadUri reuses findDownloadUri, so it deletes only what that lookup finds. All access
 * goes through the application's ContentResolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * MediaStore.Downloads exists only from API 29, so callers must check the SDK level before
 * touching this class, whose static fields load both collection Uris.
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreHelper {
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * 根据文件名查询图片目录下的文件Uri
     */
    public static Uri findImageUri(String fileName) {
        ContentResolver cr = AppUtils3.getApplication().getContentResolver();
        Cursor cursor = cr.query(
                MediaStoreHelper.imagesUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );

        Uri uri = null;
        // moveToFirst is false for an empty result, leaving uri null; only the first matching row
        // is used even if several match.
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        // Closed whether a row matched or not; a null cursor from the query yields a null result.
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * 获取存储在 Download 目录下的文件的Uri，不存在时新建
     *
     * @return 文件Uri
     */
    public static Uri findOrCreateDownloadUri(
            String fileName,
            String mimeType,
            String relativePath,
            String destinationTag
    ) {
        ContentResolver cr = AppUtils3.getApplication().getContentResolver();
        Cursor cursor = cr.query(
                downloadsUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );

        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        // An existing entry is reused, so a repeated call with the same name does not add a second
        // row as long as the lookup matches the first.
        if (uri != null) {
            return uri;
        }

        // New row: four decoded column keys filled from the arguments; ContentResolver.insert
        // returns the new entry's Uri, or null if the provider refuses it.
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), destinationTag);
        return cr.insert(downloadsUri, values);
    }

    /**
     * 根据文件名返回文件所在Download目录下的Uri
     */
    public static Uri findDownloadUri(String fileName) {
        ContentResolver cr = AppUtils3.getApplication().getContentResolver();
        Cursor cursor = cr.query(
                downloadsUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );

        Uri uri = null;
        // Same first-row lookup as findImageUri but against Downloads; null when nothing matches,
        // which deleteDownloadUri treats as nothing to delete.
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * 获取存储在图片目录下的文件的Uri，不存在时新建
     *
     * @return 文件Uri
     */
    public static Uri findOrCreateImageUri(
            String fileName,
            String mimeType,
            String relativePath
    ) {
        ContentResolver cr = AppUtils3.getApplication().getContentResolver();
        Cursor cursor = cr.query(
                imagesUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );

        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (uri != null) {
            return uri;
        }

        // Unlike the Downloads variant, the fourth value is a fixed decoded constant rather than a
        // caller argument.
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cr.insert(imagesUri, values);
    }

    /**
     * 根据文件名删除存储在 Download目录下的文件
     */
    public static void deleteDownloadUri(String fileName) {
        ContentResolver cr = AppUtils3.getApplication().getContentResolver();
        Uri uri = findDownloadUri(fileName);
        // A missing entry is skipped; delete needs no selection because the Uri already names a
        // single row by its id.
        if (uri != null) {
            cr.delete(uri, null, null);
        }
    }
}
