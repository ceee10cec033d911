/*
 * Static file and storage helpers for an Android app: reading and writing text and bytes in
 * app-private storage, under the external storage root and in MediaStore entries, copying streams,
 * assets and files, gzip compression and zip extraction, deletion, and size and name utilities.
 * Text written by writeToExternalStorage is read back by readExternalFile from the same path.
 * writeToMediaStore and readUriAsText both find their entry through getMediaFileUri, which creates
 * the entry when it is missing. Many methods are thin wrappers: saveTextToExternal and
 * appendTextToExternal go through writeExternalTextTimed, copyFile goes through copyStreamToFile,
 * and calculateSize and calculateFileSize call each other to walk directory trees. Most methods
 * record their start time and, before returning, print the elapsed milliseconds when these exceed
 * a fixed threshold.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Holds only static helpers and fields set once at class load; expectedValue is private and never
 * reassigned in this class, so calls share no changing state.
 */
public class AppFileDirs {

    /**
     * Joined between the external storage root, a fixed subdirectory name and the file name in
     * writeToExternalStorage and readExternalFile, so both methods build the same path for a given
     * file name.
     */
    public static final String pathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Byte counts filled only by getStorageInfo: totalBytes is block size times block count, and
     * availableBytes is block size times available blocks, e.g. 4096-byte blocks with 1000
     * available give 4,096,000.
     */
    public static class StorageInfo {
        public long totalBytes;
        public long availableBytes;
    }

    /**
     * Reference string for notEqualsExpected; it is decoded once at class load, so every
     * comparison uses that same value.
     */
    private static String expectedValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Removes a file, or a directory together with its direct children. Each child goes through
     * deleteFile, which calls File.delete once, so a child directory that still holds entries
     * survives and the final delete of the parent then returns false; deleteRecursively handles
     * nested trees. Returns false for a null, empty or missing path.
     */
    public static boolean deletePath(String path) {
        long startTime = System.currentTimeMillis();
        try {
            if (path == null || "".equals(path)) {
                return false;
            }
            File file = new File(path);
            if (!file.exists()) {
                return false;
            }
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                int length = files.length;
                for (int i = 0; i < length; i++) {
                    deleteFile(files[i].getAbsolutePath());
                }
            }
            // Runs after the children loop so the directory is empty where possible; File.delete
            // on a non-empty directory returns false.
            boolean delete = file.delete();
            return delete;
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Writes text to a file under a fixed subdirectory of the external storage root and creates
     * missing parent directories first. In append mode the newline argument is added after the
     * content, so two appends of "a" with "\n" leave "a\na\n". In overwrite mode the newline is
     * ignored and the file holds the content alone. Returns true once the write is flushed; an
     * IOException is printed and gives false.
     */
    private static boolean writeToExternalStorage(Context context, String fileName, String content, boolean append, String newline) {

        long startTime = System.currentTimeMillis();

        String externalStorage = Environment.getExternalStorageDirectory().getPath();
        // Same layout as readExternalFile, so text written here can be read back there with the
        // same file name.
        String path = externalStorage + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + fileName;

        FileWriter out = null;
        try {
            File file = new File(path);

            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }

            out = new FileWriter(file, append);
            String contentToWrite = content;
            if (append) {
                contentToWrite += newline;
            }
            out.write(contentToWrite);
            out.flush();
            // Logs the full path together with the exact text written, including any appended
            // newline.
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}) + contentToWrite);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the writer on both the success return and the
            // IOException path.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The result is false when the write failed.
        return false;
    }

    /**
     * Finds or creates a MediaStore Files entry matched by str. The query uses a fixed selection
     * with str as its only argument; when a row exists, its id column is appended to the content
     * Uri for the volume chosen by API level. When nothing matches, a new row is inserted with
     * str, a second fixed value and a relative path under the Documents directory, and the
     * inserted Uri is returned. Any exception is printed and gives null.
     */
    public static Uri getMediaFileUri(Context context, String str) {
        long startTime = System.currentTimeMillis();

        ContentResolver contentResolver = context.getContentResolver();

        // The volume name passed to getContentUri is chosen by API level, one for Android 10 (Q)
        // and later and one for earlier releases; both names come from StringDecoder.
        Uri contentUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{})) : MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(contentUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{str}, null);
            // Only the first matching row is used when several entries match the same value.
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                }
                return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            }

            // Reached only when the query returned no row or a null cursor, so a name with no
            // match leads to one insert per call; readers that only read still create an entry.
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both branches place the relative path under Environment.DIRECTORY_DOCUMENTS; only
            // the decoded key and subfolder strings depend on API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentResolver.insert(contentUri, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally, so it is released whether the method returns an
            // existing Uri, the inserted one or null.
            if (cursor != null) {
                cursor.close();
            }
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Copies source into outFile and replaces any existing file. The source is read to end of
     * stream but not closed here; the caller owns it, as copyFile does. Returns true after the
     * data is flushed and the output is closed, and false on any IOException while opening or
     * writing.
     */
    public static boolean copyStreamToFile(InputStream source, File outFile) {
        long startTime = System.currentTimeMillis();
        try {
            // Deleting first means a shorter source never leaves trailing bytes from an earlier,
            // longer file.
            if (outFile.exists()) {
                outFile.delete();
            }
            FileOutputStream output = new FileOutputStream(outFile);
            try {
                byte[] buffer = new byte[4096];
                while (true) {
                    int bytesRead = source.read(buffer);
                    if (bytesRead < 0) {
                        break;
                    }
                    output.write(buffer, 0, bytesRead);
                }

            } finally {
                // Flushes, then syncs through the file descriptor so the bytes reach storage
                // before close; a failed sync is ignored and does not change the result.
                output.flush();
                try {
                    output.getFD().sync();
                } catch (IOException e) {
                }
                output.close();
            }
            return true;
        } catch (IOException e2) {
            return false;
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the total length in bytes of a file or a directory tree. A plain file returns its
     * own length. For a directory, the filter selects only the top-level entries, and each entry
     * is measured through calculateFileSize, which calls back here with a null filter, so deeper
     * levels are not filtered. Example: a directory with a.txt (10 bytes) and sub/b.txt (5 bytes)
     * gives 15. A null or missing file gives 0.
     */
    public static long calculateSize(File file, FilenameFilter filenameFilter) {
        long startTime = System.currentTimeMillis();
        try {

            long j = 0;
            if (file != null && file.exists()) {
                if (!file.isDirectory()) {

                    return file.length();
                }
                File[] listFiles = file.listFiles(filenameFilter);
                // listFiles returns null when the directory can't be listed; that case adds
                // nothing instead of throwing.
                if (listFiles != null) {
                    for (File file2 : listFiles) {
                        j += calculateFileSize(file2);
                    }
                }
            }
            return j;
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Forwards all arguments to writeExternalTextTimed's target, writeToExternalStorage, adding
     * only timing; saveTextToExternal and appendTextToExternal both go through here.
     */
    private static boolean writeExternalTextTimed(Context context, String str, String str2, boolean z, String str3) {
        long startTime = System.currentTimeMillis();
        try {
            return writeToExternalStorage(context, str, str2, z, str3);
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Root path of primary shared storage; no check is made that it is mounted, which
     * isExternalStorageMounted tests separately.
     */
    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();
        try {
            return Environment.getExternalStorageDirectory().getPath();
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Overwrites the external file named str with str2; the empty newline argument has no effect
     * because append is false.
     */
    public static boolean saveTextToExternal(Context context, String str, String str2) {
        long startTime = System.currentTimeMillis();
        try {
            return writeExternalTextTimed(context, str, str2, false, "");
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the text after the last dot, or "" when there is none. Examples: "a.tar.gz" gives
     * "gz", "file." gives "" and "readme" gives "". The dot may belong to a directory name, so
     * "dir.v1/readme" gives "v1/readme".
     */
    public static String getFileExtension(String str) {
        long startTime = System.currentTimeMillis();
        try {
            int lastIndexOf = str.lastIndexOf('.');
            return lastIndexOf != -1 ? str.substring(lastIndexOf + 1, str.length()) : "";
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Compresses bArr as one gzip stream in memory. The byte array is read only after the finally
     * block has closed the GZIPOutputStream, because close finishes the deflater and writes the
     * gzip trailer; reading it earlier would give an incomplete stream. If writing fails, the
     * exception is printed and whatever bytes were produced are returned.
     */
    public static byte[] gzipCompress(byte[] bArr) {
        long startTime = System.currentTimeMillis();
        GZIPOutputStream gZIPOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();

            gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(bArr);

        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            // The gzip stream closes first; closing the ByteArrayOutputStream afterwards does not
            // affect its contents, so toByteArray still works below.
            if (gZIPOutputStream != null) {
                try {
                    gZIPOutputStream.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return byteArrayOutputStream != null ? byteArrayOutputStream.toByteArray() : null;
    }

    /**
     * Replaces the file at str with bArr. createEmptyFile deletes any existing file and recreates
     * it with its parent directories, then the bytes are written, flushed and closed. Returns true
     * only when every step completed; any failure is printed and gives false, possibly leaving an
     * empty file behind.
     */
    public static boolean writeBytesToFile(byte[] bArr, String str) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            File createEmptyFile = createEmptyFile(str, false);
            FileOutputStream fileOutputStream = new FileOutputStream(createEmptyFile);
            fileOutputStream.write(bArr);
            fileOutputStream.flush();
            fileOutputStream.close();

            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787283L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Reads one string column, looked up by name, from the first row for uri, or returns null when
     * the query gives no row. readUriAsText and writeToMediaStore call it only to build log text,
     * and only when Logger is enabled.
     */
    private static String getDisplayName(Context context, Uri uri) {
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Formats epoch milliseconds with the device's locale-dependent date format and time format
     * for context, joined by a single space; the exact pattern follows user settings such as 12-
     * or 24-hour time.
     */
    public static String formatDateTime(Context context, long j) {
        long startTime = System.currentTimeMillis();
        try {
            DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
            DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
            Date date = new Date(j);

            return dateFormat.format(date) + " " + timeFormat.format(date);
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Extracts every file and directory entry of the zip at str into directory str2. Entries with
     * an empty name, a name containing a fixed marker string, or a path that resolves outside str2
     * are skipped. Directory entries are created with mkdirs; file entries get their parent
     * directories created and are then copied in 1 KB chunks. Exceptions from opening the archive
     * or writing propagate to the caller.
     */
    public static void unzipFile(String str, String str2) throws Exception {
        long startTime = System.currentTimeMillis();
        try {
            ZipFile zipFile = new ZipFile(str);
            File baseDir = new File(str2 + File.separator);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry nextElement = entries.nextElement();
                String name = nextElement.getName();
                if (!TextUtils.isEmpty(name) && !name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String entryPath = str2 + File.separator + name;
                    // Resolved through canonical paths, so an entry "sub/../../x" under /data/out
                    // resolves to /data/x and is skipped rather than written.
                    if (!isInsideDir(baseDir, new File(entryPath))) {
                        continue;
                    }
                    if (nextElement.isDirectory()) {
                        File file = new File(entryPath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                    } else {
                        // The parent is cut at the last separator of the joined path; that
                        // separator is present in every case, because str2 and name are joined
                        // with File.separator.
                        File file2 = new File(entryPath.substring(0, entryPath.lastIndexOf(File.separator)));
                        if (!file2.exists()) {
                            file2.mkdirs();
                        }
                        BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(str2 + File.separator + name));
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(nextElement));
                        byte[] bArr = new byte[1024];
                        int read = bufferedInputStream.read(bArr);
                        while (read != -1) {
                            outputStream.write(bArr, 0, read);
                            read = bufferedInputStream.read(bArr);
                        }
                        outputStream.close();
                    }
                }
            }
            zipFile.close();

        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Tests whether file lies inside dir after both are made canonical, which resolves "." and
     * ".." segments and symbolic links. A separator is appended to the directory path so that
     * /data/out does not accept /data/outside/x, since "/data/outside/x".startsWith("/data/out/")
     * is false. The directory itself, /data/out, is also rejected because its canonical path lacks
     * the trailing separator.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(dirPath);
    }

    /**
     * True when the path exists as a file or a directory. new File(null) throws
     * NullPointerException, which the catch turns into false.
     */
    public static boolean fileExists(String path) {
        long startTime = System.currentTimeMillis();
        try {
            try {
                File file = new File(path);
                return file.exists();
            } catch (Exception e) {
                return false;
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787283L) {
                System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True only when the current external storage state equals a fixed state string; equals is
     * called on the decoded constant, so a null state gives false instead of throwing.
     */
    public static boolean isExternalStorageMounted() {
        long startTime = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787283L) {
                System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Turns bytes into text and inflates them first when they start with the gzip header. bArr
     * must hold at least two bytes: the header check runs before the try, so a shorter array
     * throws. Lines are decoded with a fixed charset and appended without separators, so "a\nb"
     * comes back as "ab". On an error the exception is printed and the text read so far is
     * returned.
     */
    public static String decompressToString(byte[] bArr) {
        long startTime = System.currentTimeMillis();
        // 8075 is the gzip magic number 0x1f8b
        boolean isGzip = readShort(new byte[]{bArr[0], bArr[1]}) == 8075;
        StringBuilder sb = new StringBuilder();
        InputStream byteArrayInputStream;
        try {
            byteArrayInputStream = new ByteArrayInputStream(bArr);
            // Input without the header is decoded directly; only the header test decides whether
            // GZIPInputStream is layered on top.
            if (isGzip) {
                byteArrayInputStream = new GZIPInputStream(byteArrayInputStream);
            }
            // 1000 is the BufferedReader buffer size in chars; it does not limit line length.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(byteArrayInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            byteArrayInputStream.close();
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Resolves a file named str inside a private app directory from Context.getDir with mode 0
     * (MODE_PRIVATE) and returns its absolute path. The directory is created when missing. An
     * existing file is deleted and recreated empty, while a missing one is not created here;
     * copyAssetToFile's FileOutputStream creates it. An IOException is printed and the path is
     * still returned.
     */
    private static String createPrivateFile(Context context, String str) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        File dir = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        String absolutePath = dir.getAbsolutePath();
        File file = new File(absolutePath);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(absolutePath + File.separator + str);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }

        } catch (IOException e2) {
            e2.printStackTrace();
        }
        String absolutePath2 = file.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + absolutePath2);
        long endTime = System.currentTimeMillis();
        long functionTime = endTime - startTime;
        if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return absolutePath2;
    }

    /**
     * Reads the MediaStore entry for str as text, one line at a time, ending every line with '\n',
     * so "a\nb" reads back as "a\nb\n". Because getMediaFileUri inserts a row when there is no
     * match, calling this for a new name creates an empty entry. Returns "" when no Uri is
     * available or reading fails.
     */
    private static String readUriAsText(Context context, String str) {
        long startTime = System.currentTimeMillis();
        InputStreamReader inputStreamReader = null;
        Uri mediaFileUri = getMediaFileUri(context, str);
        if (mediaFileUri == null) {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
                System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        if (Logger.isEnabled()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayName(context, mediaFileUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaFileUri.toString());
        }
        String s;
        InputStream openInputStream = null;
        try {
            openInputStream = context.getContentResolver().openInputStream(mediaFileUri);
            // No charset is passed, so the platform default charset decodes the bytes.
            inputStreamReader = new InputStreamReader(openInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
                sb.append('\n');
            }
            s = sb.toString();
            return s;
        } catch (IOException e3) {
            e3.printStackTrace();
        } finally {
            // Closing the raw provider stream releases its descriptor; the readers built on it
            // hold no other resource.
            if (openInputStream != null) {
                try {
                    openInputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return "";
    }

    /**
     * Opens path and decodes it through readTextWithBom, so the charset follows the byte order
     * mark and every line ends with '\n'. A missing file prints the exception and gives "".
     */
    public static String readFileToString(String path) {
        long startTime = System.currentTimeMillis();
        String result = "";
        InputStream is = null;
        try {
            File file = new File(path);
            is = new FileInputStream(file);
            result = readTextWithBom(is);
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        } finally {
            // readTextWithBom already closes its reader and, with it, this stream; closing a
            // FileInputStream a second time has no effect, and this close also covers the case
            // where that method was never reached.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Pumps characters from reader to writer in 4096-char blocks until end of stream and returns
     * the count. Neither side is closed or flushed here; readStreamAsString owns both. The count
     * is an int, so more than Integer.MAX_VALUE chars would wrap to a negative number.
     */
    private static int copyChars(Reader reader, Writer writer) throws IOException {
        long startTime = System.currentTimeMillis();
        try {
            char[] cArr = new char[4096];
            int total = 0;
            while (true) {
                int readed = reader.read(cArr);
                if (-1 == readed) {
                    return total;
                }
                writer.write(cArr, 0, readed);
                total += readed;
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Queues an append of str2 to the file at str on the TaskExecutor2 singleton and returns at
     * once. The outer timing covers only the hand-off, while the Runnable times the write itself.
     * Failures inside writeText are printed on the worker thread and never reach the caller.
     */
    public static void appendTextAsync(String str, String str2) {
        long startTime = System.currentTimeMillis();
        try {
            TaskExecutor2.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    try {
                        writeText(str, str2, true);
                    } finally {
                        long endTime = System.currentTimeMillis();
                        long functionTime = endTime - startTime;
                        if (functionTime > 1716205787283L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads a whole file as one string in a fixed charset and keeps line breaks as they are.
     * Returns null for a null or empty path, a missing file, or any read or decode error, since
     * readStreamAsString also returns null on failure.
     */
    public static String readTextFile(String path) {
        long startTime = System.currentTimeMillis();
        FileInputStream fileInputStream = null;
        try {
            if (path == null || "".equals(path)) {
                return null;
            }
            File file = new File(path);
            if (!file.exists()) {
                return null;
            }
            fileInputStream = new FileInputStream(file);
            String content = readStreamAsString(fileInputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return content;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads a raw resource as a short trimmed string. Only one read into a 128-byte buffer is
     * made, so at most 128 bytes are kept: a 300-byte resource yields its first 128 bytes, or
     * fewer if that read returns less. The bytes are decoded with the platform default charset.
     * Returns null for a null context, an empty resource, or any Throwable, such as an unknown
     * resource id.
     */
    public static String readRawResource(Context context, int i) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
                System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String result = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(i);
            if (inputStream != null) {
                byte[] bArr = new byte[128];
                int read = inputStream.read(bArr);
                if (read > 0) {
                    // trim drops surrounding whitespace, such as a trailing newline at the end of
                    // the resource file.
                    result = new String(bArr, 0, read).trim();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Decodes the whole stream with the charset named by str, through copyChars into a
     * StringWriter. Closing the InputStreamReader in finally also closes source. Any exception,
     * such as an unsupported charset name, is printed and gives null.
     */
    public static String readStreamAsString(InputStream source, String str) {
        long startTime = System.currentTimeMillis();
        StringWriter stringWriter = null;
        InputStreamReader inputStreamReader = null;
        try {
            stringWriter = new StringWriter();
            inputStreamReader = new InputStreamReader(source, str);

            copyChars(inputStreamReader, stringWriter);

            return stringWriter.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Reads the file that writeToExternalStorage writes for the same name and decodes all of it as
     * UTF-8. Missing parent directories are created even on this read path. The content is read
     * with one read call into an array sized from file.length(), cast to int. On success the path
     * and full content are logged; when the file is not readable or reading fails, the result is
     * "".
     */
    public static String readExternalFile(Context context, String str) {
        long startTime = System.currentTimeMillis();
        String externalComparePath = Environment.getExternalStorageDirectory().getPath();
        String path = externalComparePath + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + str;
        File file = new File(path);
        FileInputStream fileInputStream = null;
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            // canRead is false for a missing file, so a name that was never written returns ""
            // without an exception.
            if (file.canRead()) {
                fileInputStream = new FileInputStream(file);
                byte[] data = new byte[(int) file.length()];
                fileInputStream.read(data);
                String content = new String(data, StandardCharsets.UTF_8);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}) + content);
                return content;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return "";
    }

    /**
     * True unless str equals expectedValue exactly; str must not be null, because equals is called
     * on it.
     */
    public static boolean notEqualsExpected(String str) {
        long startTime = System.currentTimeMillis();
        try {
            return !str.equals(expectedValue);
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns everything before the last dot, or "" when there is no dot. Examples: "a.tar.gz"
     * gives "a.tar", ".bashrc" gives "" and "readme" gives "", where removeFileExtension would
     * return "readme".
     */
    public static String getNameWithoutExtension(String str) {
        long startTime = System.currentTimeMillis();
        try {
            int lastIndexOf = str.lastIndexOf('.');
            return lastIndexOf != -1 ? str.substring(0, lastIndexOf) : "";
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * calculateSize without a filter; calculateSize calls back here for each child, which is how
     * the size walk recurses.
     */
    public static long calculateFileSize(File file) {
        long startTime = System.currentTimeMillis();
        try {
            return calculateSize(file, null);
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Synchronous counterpart of appendTextAsync: appends str2 to the file at str on the calling
     * thread.
     */
    public static void appendText(String str, String str2) {
        long startTime = System.currentTimeMillis();
        try {
            writeText(str, str2, true);
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Strips the last dot and what follows it, and returns the input unchanged when it is null,
     * empty or has no dot. Examples: "photo.jpg" gives "photo", "file." gives "file" and "readme"
     * stays "readme".
     */
    public static String removeFileExtension(String str) {
        long startTime = System.currentTimeMillis();
        try {
            if (str == null || str.length() <= 0) {
                return str;
            }
            int lastIndexOf = str.lastIndexOf('.');
            return lastIndexOf > -1 && lastIndexOf < str.length() ? str.substring(0, lastIndexOf) : str;
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Prefers the app-specific external files directory for type str (a null str gives its root)
     * and falls back to the internal files directory when getExternalFilesDir returns null because
     * external storage is unavailable.
     */
    public static File getStorageDir(Context context, String str) {
        long startTime = System.currentTimeMillis();
        File externalFilesDir = context.getExternalFilesDir(str);
        if (externalFilesDir == null) {
            externalFilesDir = context.getFilesDir();
        }
        long endTime = System.currentTimeMillis();
        long functionTime = endTime - startTime;
        if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return externalFilesDir;
    }

    /**
     * Writes content to path, appending when append is true and replacing the file otherwise.
     * Parent directories and the file are created first; mkdirs on an existing parent changes
     * nothing. FileWriter uses the platform default charset. An IOException is printed and
     * swallowed, so callers get no failure signal.
     */
    public static void writeText(String path, String content, boolean append) {
        long startTime = System.currentTimeMillis();
        try {
            File file = new File(path);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter fileWriter = new FileWriter(path, append);
            fileWriter.write(content);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports total and available bytes of primary external storage through StatFs. Returns null
     * when the storage state differs from a fixed required state, or when StatFs rejects the path
     * with IllegalArgumentException. The int block values are stored in long locals before
     * multiplying, so 4096-byte blocks times 1,000,000 blocks gives 4,096,000,000 without int
     * overflow.
     */
    public static StorageInfo getStorageInfo() {
        long startTime = System.currentTimeMillis();
        StorageInfo result = null;
        if (!Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
                System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        File directory = Environment.getExternalStorageDirectory();
        try {
            StatFs statFs = new StatFs(directory.getPath());
            long totalBlocks = statFs.getBlockCount();
            long blockSize = statFs.getBlockSize();
            long availableBlocks = statFs.getAvailableBlocks();
            statFs.getFreeBlocks();
            result = new StorageInfo();
            // availableBytes uses getAvailableBlocks, which counts only blocks usable by apps, so
            // it can be lower than the filesystem's free space.
            result.totalBytes = blockSize * totalBlocks;
            result.availableBytes = blockSize * availableBlocks;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Writes bitmap to path str in compressFormat at quality 100. The file is reset first by
     * createEmptyFile(str, false), which deletes any existing file and creates parent directories.
     * Returns the result of Bitmap.compress, or false for a null or recycled bitmap or on an
     * exception.
     */
    public static boolean saveBitmap(Bitmap bitmap, String str, Bitmap.CompressFormat compressFormat) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        // Recycled bitmaps have no pixel data to compress, so they are turned away before any file
        // is touched.
        if (bitmap != null && !bitmap.isRecycled()) {

            try {
                createEmptyFile(str, false);
                FileOutputStream fileOutputStream = new FileOutputStream(str);
                result = bitmap.compress(compressFormat, 100, fileOutputStream);
                fileOutputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                long endTime = System.currentTimeMillis();
                long functionTime = endTime - startTime;
                if (functionTime > 1716205787283L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        long functionTime = endTime - startTime;
        if (functionTime > 1716205787283L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Creates path and any missing parents; the mkdirs result is not checked, so the caller can't
     * tell whether the directory now exists.
     */
    public static void createDirectory(String path) {
        long startTime = System.currentTimeMillis();
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long functionTime = endTime - startTime;
        if (functionTime > 1716205787283L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deletes a directory tree depth first: files through deleteFile, subdirectories by recursion,
     * then the directory itself. It stops at the first failure and returns false, leaving the
     * remaining entries in place. Returns false when str is not an existing directory, including a
     * plain file path. Example: /d holding a.txt and s/b.txt deletes a.txt, then s/b.txt and s,
     * then /d, and returns true.
     */
    public static boolean deleteRecursively(String str) {
        long startTime = System.currentTimeMillis();
        try {
            // File drops a trailing separator when it normalizes a path, so "a/b/" and "a/b" name
            // the same directory below.
            if (!str.endsWith(File.separator)) {
                str = str + File.separator;
            }
            File file = new File(str);
            if (file.exists() && file.isDirectory()) {
                File[] files = file.listFiles();
                boolean success = true;
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        success = deleteFile(files[i].getAbsolutePath());
                        if (!success) {
                            break;
                        }
                    } else {
                        success = deleteRecursively(files[i].getAbsolutePath());
                        if (!success) {
                            break;
                        }
                    }
                }
                if (!success) {
                    return false;
                }
                boolean delete = file.delete();
                return delete;
            }
            return false;
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
                System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Detects the charset from up to three leading bytes, then reads the text line by line and
     * ends every line with '\n'. The stream is marked and reset so the reader starts again at the
     * first byte; the mark bytes therefore reach the decoder instead of being skipped here. Input
     * shorter than three bytes leaves the unread slots at zero, which matches no mark and selects
     * the last branch. The reader is closed in finally, which closes inputStream too.
     */
    public static String readTextWithBom(InputStream inputStream) {
        long startTime = System.currentTimeMillis();
        BufferedReader bufferedReader = null;
        String str = "";
        try {
            try {
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                // A mark limit of 4 covers the three bytes read before reset; reading beyond the
                // limit before reset could make reset fail.
                bufferedInputStream.mark(4);
                byte[] bArr = new byte[3];
                // Java bytes are signed, so mark bytes above 0x7F are compared below as negative
                // numbers, e.g. 0xFF appears as -1.
                bufferedInputStream.read(bArr);
                bufferedInputStream.reset();
                // Pick the charset from the byte order mark, if any
                if (bArr[0] == -17 && bArr[1] == -69 && bArr[2] == -65) {
                    bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
                } else if (bArr[0] == -1 && bArr[1] == -2) {
                    bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
                } else if (bArr[0] == -2 && bArr[1] == -1) {
                    bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
                } else if (bArr[0] == -1 && bArr[1] == -1) {
                    bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
                } else {
                    bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                String line = bufferedReader.readLine();
                while (line != null) {
                    // Every line, including the last, gets a '\n', so a stream "a\nb" with no
                    // final newline reads as "a\nb\n"; an empty stream gives "".
                    str = str + line + "\n";
                    line = bufferedReader.readLine();
                }
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                long endTime = System.currentTimeMillis();
                long functionTime = endTime - startTime;
                if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } catch (IOException e) {
            // An IOException from reading or from reset arrives here after the finally has run;
            // str then holds the lines read so far.
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Deletes one child of directory str whose name comes from StringDecoder, if it exists;
     * File.delete reports failure by returning false, and that result is ignored.
     */
    public static void deleteFileInDirectory(String str) {
        long startTime = System.currentTimeMillis();
        File file = new File(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long functionTime = endTime - startTime;
        if (functionTime > 1716205787283L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies sourcePath to destinationPath and creates the destination's parent directories and
     * file first. Nothing is returned and every copy error is swallowed, so the caller can't tell
     * a partial copy from a complete one. Does nothing when the source is missing or the
     * destination file can't be created.
     */
    public static void copyFileByPath(String sourcePath, String destinationPath) {
        long startTime = System.currentTimeMillis();
        File file = new File(sourcePath);
        if (!file.exists()) {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787283L) {
                System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        File file2 = new File(destinationPath);
        if (!file2.exists()) {
            file2.getParentFile().mkdirs();
            try {
                file2.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long endTime = System.currentTimeMillis();
                long functionTime = endTime - startTime;
                if (functionTime > 1716205787283L) {
                    System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // FileOutputStream truncates an existing destination, so an older, longer file keeps
            // no trailing bytes.
            outputStream = new FileOutputStream(file2);
            byte[] bArr = new byte[4096];
            while (true) {
                int read = inputStream.read(bArr);
                // read returns 0 only for a zero-length buffer, so with this 4096-byte buffer the
                // test ends the copy at end of stream.
                if (read <= 0) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            try {
                // Closes the input early; the finally block closes it again, which has no effect
                // on an already closed FileInputStream.
                inputStream.close();
            } catch (Exception e2) {
            }
        } catch (Exception e3) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e4) {
                }
            }
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787283L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Makes sure a file exists at str and returns it. With z false, an existing file is deleted so
     * an empty one replaces it; when no file exists, a companion file at str plus a fixed suffix
     * is deleted instead. With z true, an existing file keeps its contents. Missing parent
     * directories are created; failures are printed and the File is returned anyway, so callers
     * opening it see any error.
     */
    public static File createEmptyFile(String str, boolean z) {
        long startTime = System.currentTimeMillis();
        File file = new File(str);
        if (!z) {
            if (file.exists()) {
                file.delete();
            } else {
                File file2 = new File(str + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (file2.exists()) {
                    file2.delete();
                }
            }
        }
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
        long endTime = System.currentTimeMillis();
        long functionTime = endTime - startTime;
        if (functionTime > 1716205787283L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Writes text into the MediaStore entry for str and creates the entry through getMediaFileUri
     * when none exists. With z false the entry is opened in one fixed mode and str2 is written
     * after truncating; with z true it opens in another mode and writes str2 followed by str3. The
     * text is encoded with the platform default charset. Returns true after the channel write, and
     * false when no Uri or stream is available or an IOException occurs.
     */
    private static boolean writeToMediaStore(Context context, String str, String str2, boolean z, String str3) {
        long startTime = System.currentTimeMillis();
        Uri mediaFileUri = getMediaFileUri(context, str);
        OutputStream outputStream = null;
        FileChannel fileChannel = null;
        if (mediaFileUri == null) {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
                System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Logger.isEnabled()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayName(context, mediaFileUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaFileUri.toString());
        }
        try {
            String str4;
            if (!z) {
                str4 = str2;
                outputStream = context.getContentResolver().openOutputStream(mediaFileUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                outputStream = context.getContentResolver().openOutputStream(mediaFileUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                str4 = str2 + str3;
            }
            if (outputStream != null) {
                // truncate needs a FileChannel, so the provider stream is cast to FileOutputStream
                // to reach it.
                fileChannel = ((FileOutputStream) outputStream).getChannel();
                if (!z) {
                    // Truncating to zero means no tail of older, longer content remains; otherwise
                    // "abc" written over "hello" could read "abclo".
                    fileChannel.truncate(0);
                }
                fileChannel.write(ByteBuffer.wrap(str4.getBytes()));
                return true;
            }
        } catch (IOException e32) {
            e32.printStackTrace();
        } finally {
            // The stream and its channel share one descriptor; after the stream closes, closing
            // the channel has no further effect.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e322) {
                    e322.printStackTrace();
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e3222) {
                    e3222.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return false;
    }

    /**
     * Byte counterpart of copyChars: copies in 4096-byte blocks until read returns -1 and returns
     * the count as an int. Neither stream is closed or flushed here, so the caller flushes
     * buffered outputs and closes both.
     */
    public static int copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        long startTime = System.currentTimeMillis();
        try {
            byte[] bArr = new byte[4096];
            int size = 0;
            while (true) {
                int readed = inputStream.read(bArr);
                if (-1 == readed) {
                    return size;
                }
                outputStream.write(bArr, 0, readed);
                size += readed;
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the text after the last '/', ignoring File.separator. Examples: "/sdcard/a.txt"
     * gives "a.txt" and "dir/" gives "", while a bare "a.txt" with no slash gives "" rather than
     * the name itself.
     */
    public static String getFileName(String str) {
        long startTime = System.currentTimeMillis();
        try {
            int lastIndexOf = str.lastIndexOf('/');
            return lastIndexOf != -1 ? str.substring(lastIndexOf + 1) : "";
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the text before the last '/'. Examples: "/a/b" gives "/a", "/a" gives "" because the
     * root slash is dropped, and "a" gives "".
     */
    public static String getParentPath(String path) {
        long startTime = System.currentTimeMillis();
        try {
            int lastIndexOf = path.lastIndexOf('/');
            return lastIndexOf != -1 ? path.substring(0, lastIndexOf) : "";
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the extension after the last dot, but falls back to the whole input when there is no
     * usable extension. Examples: "a.b" gives "b", "readme" gives "readme", "file." gives "file."
     * and null gives null. getFileExtension returns "" in those cases instead.
     */
    public static String getSafeExtension(String str) {
        long startTime = System.currentTimeMillis();
        try {
            if (str != null && str.length() > 0) {
                int lastIndexOf = str.lastIndexOf('.');
                if (lastIndexOf > -1 && lastIndexOf < str.length() - 1) {
                    String substring = str.substring(lastIndexOf + 1);

                    return substring;
                }
            }
            return str;
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Creates a new empty file at path, making parent directories as needed, and returns true only
     * when createNewFile reports that it created the file. An existing file makes it return false
     * unless allowOverwrite is true, in which case the file is deleted first. Paths ending in a
     * separator are refused because they name directories. Each outcome prints a fixed message to
     * standard output.
     */
    public static boolean createFileWithParents(String path, boolean allowOverwrite) {
        long startTime = System.currentTimeMillis();
        File file = new File(path);
        try {
            if (file.exists()) {
                if (!allowOverwrite) {
                    System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                file.delete();
            }
            if (path.endsWith(File.separator)) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // getParentFile is null for a bare name such as "a.txt", so path must contain a
            // directory part.
            if (!file.getParentFile().exists()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!file.getParentFile().mkdirs()) {
                    System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
            }
            // createNewFile returns false when the file appeared again after the delete above, for
            // example through another process, so that case also gives false.
            if (file.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        } catch (IOException e2) {
            e2.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787283L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the absolute paths of the regular files directly inside directory str, leaving out
     * subdirectories. Returns null when str is missing or not a directory. The order follows
     * File.listFiles, which guarantees none. An exception during listing is printed and the
     * partial list is returned.
     */
    public static ArrayList<String> listFilePaths(String str) {
        long startTime = System.currentTimeMillis();
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            File file = new File(str);
            if (file.exists() && file.isDirectory()) {
                File[] listFiles = file.listFiles();
                for (int i = 0; i < listFiles.length; i++) {
                    if (listFiles[i].isFile()) {
                        arrayList.add(listFiles[i].getAbsolutePath());
                    }
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return arrayList;
    }

    /**
     * Copies asset str into the app's internal files directory under the same name, where
     * openFileOutput with mode 0 replaces any existing file, and returns that path. The path is
     * returned even when the asset can't be opened or the copy fails, so it does not prove the
     * file exists. Each 1 KB chunk is flushed after it is written.
     */
    public static String copyAssetToFiles(Context context, String str) {
        long startTime = System.currentTimeMillis();
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = context.getAssets().open(str);
            fileOutputStream = context.openFileOutput(str, 0);
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
                fileOutputStream.flush();
            }

        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e3) {
                e3.printStackTrace();
            }
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return new File(context.getFilesDir(), str).getPath();
    }

    /**
     * Deletes one file or empty directory with File.delete. Returns false for null, blank or
     * whitespace-only paths, missing paths and non-empty directories; true only when the delete
     * succeeded.
     */
    public static boolean deleteFile(String path) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (path != null && !"".equals(path.trim())) {
            File file = new File(path);
            if (file.exists()) {
                result = file.delete();
            }
        }
        long endTime = System.currentTimeMillis();
        long functionTime = endTime - startTime;
        if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Picks a unit by size using binary thresholds: under 1024, under 1048576 (1024 squared),
     * under 1073741824 (1024 cubed), and larger. The two middle ranges each choose between two
     * format strings by whether the scaled value exceeds 100. Examples: 500 uses the byte format;
     * 5000 scales to 4.88, not over 100; 204800 scales to 200, over 100; 3221225472 scales to 3.0
     * in the largest format. Scaling uses float, so precision is about seven digits.
     */
    public static String formatFileSize(long j) {
        long startTime = System.currentTimeMillis();
        String str = (j < 1073741824 ? j < 1048576 ? j < 1024 ? String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{Long.valueOf(j)}) : String.format(((float) j) / 1024.0f > 100.0f ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{Float.valueOf(((float) j) / 1024.0f)}) : String.format(((float) j) / 1048576.0f > 100.0f ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{Float.valueOf(((float) j) / 1048576.0f)}) : String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{Float.valueOf(((float) j) / 1.07374182E9f)}));
        long endTime = System.currentTimeMillis();
        long functionTime = endTime - startTime;
        if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Creates directoryPath when missing, then an empty child file whose name comes from
     * StringDecoder, leaving an existing child untouched.
     */
    public static void createFileInDirectory(String directoryPath) {
        long startTime = System.currentTimeMillis();
        File dir = new File(directoryPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(directoryPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long functionTime = endTime - startTime;
        if (functionTime > 1716205787283L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends content followed by newline to the external file named fileName, through
     * writeExternalTextTimed and writeToExternalStorage.
     */
    public static boolean appendTextToExternal(Context context, String fileName, String content, String newline) {
        long startTime = System.currentTimeMillis();
        try {
            return writeExternalTextTimed(context, fileName, content, true, newline);
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Copies asset assetName into the private directory chosen by createPrivateFile and returns
     * the file's absolute path. The asset is opened before the target path is resolved, so a
     * missing asset leaves outputPath null and creates nothing. A failure during the copy still
     * returns the path, possibly to a partial file.
     */
    public static String copyAssetToFile(Context context, String assetName) {
        long startTime = System.currentTimeMillis();
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        String outputPath = null;
        try {

            inputStream = context.getAssets().open(assetName);

            outputPath = createPrivateFile(context, assetName);

            fileOutputStream = new FileOutputStream(new File(outputPath));

            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
                fileOutputStream.flush();
            }

            // Closed here on success and again in finally; a second close on these streams has no
            // effect.
            inputStream.close();
            fileOutputStream.close();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e3) {
                e3.printStackTrace();
            }
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return outputPath;
    }

    /**
     * Checks for an asset by opening it and closing the stream again; an exception from open, such
     * as for a missing name, gives false. The name is logged afterwards whatever the result.
     */
    public static boolean assetExists(Context context, String str) {
        long startTime = System.currentTimeMillis();
        boolean z = false;
        InputStream inputStream = null;
        try {
            AssetManager assets = context.getAssets();
            if (assets != null) {
                inputStream = assets.open(str);
            }

            z = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        Log.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        return z;
    }

    /**
     * Replaces the file at path with content encoded in the platform default charset. Parent
     * directories are not created, so a missing directory makes the open fail; that and any other
     * exception are only printed.
     */
    public static void writeStringToFile(String path, String content) {
        long startTime = System.currentTimeMillis();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            fileOutputStream.write(content.getBytes());
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long functionTime = endTime - startTime;
        if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Timed pass-through to readExternalFile; returns "" when the file is missing or unreadable.
     */
    public static String loadExternalFile(Context context, String fileName) {
        long startTime = System.currentTimeMillis();
        String content = readExternalFile(context, fileName);
        long endTime = System.currentTimeMillis();
        long functionTime = endTime - startTime;
        if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content;
    }

    /**
     * Loads the launcher icon from an APK file that need not be installed; getPackageArchiveInfo
     * parses the archive. Returns null when the archive can't be parsed or when loading the icon
     * runs out of memory.
     */
    public static Drawable getApkIcon(Context context, String apkPath) {
        long startTime = System.currentTimeMillis();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, 1);
        if (packageInfo != null) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // loadIcon resolves the icon resource through sourceDir and publicSourceDir, so both
            // are set to the archive path before it is called.
            applicationInfo.sourceDir = apkPath;
            applicationInfo.publicSourceDir = apkPath;
            try {
                Drawable drawable = applicationInfo.loadIcon(packageManager);
                long endTime = System.currentTimeMillis();
                long functionTime = endTime - startTime;
                if (functionTime > 1716205787284L) {
                    System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return drawable;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long functionTime = endTime - startTime;
        if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Combines two bytes big-endian into an int. Only the low byte is masked, so the high byte
     * keeps its sign: {0x1f, 0x8b} gives 7936 | 139 = 8075, while {0xff, 0x00} gives -256 rather
     * than 65280.
     */
    public static int readShort(byte[] buffer) {
        long startTime = System.currentTimeMillis();
        int result = (buffer[0] << 8) | (buffer[1] & 255);
        long endTime = System.currentTimeMillis();
        long functionTime = endTime - startTime;
        if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies file to file2 through copyStreamToFile and closes the input afterwards on both paths.
     * Returns false when the source can't be opened, because FileNotFoundException is an
     * IOException caught below, or when copyStreamToFile fails.
     */
    public static boolean copyFile(File file, File file2) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                boolean copyStreamToFile = copyStreamToFile(fileInputStream, file2);
                result = copyStreamToFile;
            } catch (Throwable th) {
                fileInputStream.close();
                long endTime = System.currentTimeMillis();
                long functionTime = endTime - startTime;
                if (functionTime > 1716205787283L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
            fileInputStream.close();
        } catch (IOException e) {
        }
        long endTime2 = System.currentTimeMillis();
        long functionTime2 = endTime2 - startTime;
        if (functionTime2 > 1716205787283L) {
            System.out.println(functionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads a whole file into a byte array sized from file.length(), using a single read call.
     * Returns null when the file can't be opened, because the array is allocated only after the
     * stream opens; a 0-byte file gives an empty array.
     */
    public static byte[] readFileBytes(String str) {
        long startTime = System.currentTimeMillis();
        byte[] bArr = null;
        try {
            File file = new File(str);
            FileInputStream fileInputStream = new FileInputStream(file);
            DataInputStream dataInputStream = new DataInputStream(fileInputStream);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(dataInputStream);
            bArr = new byte[((int) file.length())];
            bufferedInputStream.read(bArr);
            fileInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        } catch (Exception e4) {
            e4.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            long functionTime = endTime - startTime;
            if (functionTime > 1716205787284L) {
            System.out.println(functionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return bArr;
    }
}
