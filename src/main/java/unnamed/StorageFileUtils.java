/*
 * Static helpers for device storage: saving a Bitmap to the shared image collection or to a path,
 * appending text lines (optionally timestamped) to a file, reading a file as text, measuring and
 * deleting files and directory trees, and choosing a cache directory. The class has no fields, so
 * calls share no state. appendLogLine feeds appendLine, getSize and getSizeFiltered call each
 * other to recurse, and deleteDirectory uses deleteFile for plain files. Most failures are caught
 * and printed or logged instead of thrown, so callers learn of them only through a boolean or null
 * result where the method returns one.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * 针对已授权了存储权限的App的操作
 */
public class StorageFileUtils {
    /**
     * 保存bitmap到系统相册并可选显示提醒
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, boolean showTip, String notifyTitle, Bitmap.CompressFormat type) {
        // Without the permission the method only shows a short toast and returns, and nothing is
        // written.
        boolean hasPermission = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!hasPermission) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // From API 29 (Q) the image goes through the ContentResolver into MediaStore, with
        // Environment.DIRECTORY_PICTURES as one of the values. Older versions write the file
        // directly and then register it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = AppUtils3.getApplication().getContentResolver();
            ContentValues contentValues = new ContentValues();
            // PNG selects the first suffix and every other format selects the second. The same
            // suffix is appended both to the value built from notifyTitle and to the value on the
            // next line.
            String suffix = type == Bitmap.CompressFormat.PNG ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyTitle + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyTitle);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);
            Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // insert returns null when the resolver cannot create the row. The user then gets a
            // message and no image data is written.
            if (insert == null) {
                MessageHelper.showMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // try-with-resources closes the stream even if compress throws. IOException is
                // swallowed, so a failed write shows no message.
                try (OutputStream outputStream = contentResolver.openOutputStream(insert)) {
                    if (outputStream != null) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        MessageHelper.showMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } catch (IOException ignored) {
                }
            }
        }
        else {
            // On older versions oldPath is the default location, built from the external storage
            // root, notifyTitle and fixed segments.
            String oldPath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + notifyTitle + StringDecoder.decode(new byte[]{}, new byte[]{});
            // 部分品牌使用不同的保存路径
            String firstBrandPath = Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + notifyTitle + StringDecoder.decode(new byte[]{}, new byte[]{}) : oldPath;
            // Two brand checks may each replace the path. A match on the first check gives
            // firstBrandPath its own value instead of oldPath, and a match on the second check
            // gives imagePath its own value; otherwise imagePath keeps firstBrandPath.
            String imagePath = Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + notifyTitle + StringDecoder.decode(new byte[]{}, new byte[]{}) : firstBrandPath;
            File file = new File(imagePath);
            // 获取目录
            FileOutputStream fOut = null;
            try {
                // Failures here are only printed. If the directory or file could not be made, the
                // FileOutputStream below throws FileNotFoundException, which the outer catch
                // handles.
                File dir = file.getParentFile();
                if (!dir.exists()) dir.mkdirs();
                // 文件不存在则创建文件
                if (!file.exists()) file.createNewFile();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            try {
                fOut = new FileOutputStream(file);
                // re records whether compress succeeded. Together with showTip it decides whether
                // the tip is shown.
                boolean re = bitmap.compress(type, 100, fOut);
                try {
                    // The stream is closed before the MediaStore insert and the broadcast, so the
                    // file is complete when the gallery reads it.
                    fOut.flush();
                    fOut.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // 可选显示提示
                if (re && showTip) {
                    MessageHelper.showMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                try {
                    // The file's absolute path and a second value are inserted so MediaStore
                    // indexes the image. A failure is only printed, and the broadcast below still
                    // goes out.
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
                catch (Exception e) {
                e.printStackTrace();}
                // The intent carries a file Uri for the saved image as its data.
                Intent media = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Uri uri = Uri.fromFile(new File(file.getPath()));
                // 通知图库更新
                media.setData(uri);
                context.sendBroadcast(media);
            }
            catch (FileNotFoundException e) {
                // Only FileNotFoundException from opening the stream reaches here, and the method
                // returns without any message.
                e.printStackTrace();
            }
        }
    }

    /**
     * 给文件追加一行内容
     */
    public static void appendLine(String path, String line) {
        // The file is opened in append mode, so each call adds the line and a line separator at
        // the end. A missing file is created, but a missing parent directory is not.
        File file = new File(path);
        // 文件不存在则创建文件
        if (!file.exists()) {
            try {
                file.createNewFile();
            }
            catch (IOException e) {
                e.printStackTrace();
                // A failed create is logged but does not stop the method. The FileOutputStream
                // below then either creates the file itself or fails and is logged in the catch.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // 写入文件
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            // 写入文件
            bw.write(line, 0, line.length());
            // newLine writes the system line separator, not a fixed character.
            bw.newLine();
        }
        catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        finally {
            try {
                // close flushes the BufferedWriter, and without it the buffered text would never
                // reach the file.
                if (bw != null) bw.close();
            }
            catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 递归获取文件大小
     */
    public static long getSize(File file) {
        // Delegates with a null filter, so every entry is counted.
        return getSizeFiltered(file, null);
    }

    /**
     * 删除指定路径的文件，路径为空或文件不存在时返回false
     */
    public static boolean deleteFile(String path) {
        // null, "" and "   " return false without touching the disk. An existing path returns the
        // result of File.delete, which is false for a non-empty directory.
        boolean res = false;
        if (path != null && !"".equals(path.trim())) {
            File file = new File(path);
            if (file.exists()) res = file.delete();
        }
        return res;
    }

    /**
     * 过滤后的文件的递归大小
     */
    public static long getSizeFiltered(File file, FilenameFilter filter) {
        // Returns 0 for null or a missing file, the length for a plain file, and the sum over the
        // children for a directory.
        long size = 0;
        if (file != null && file.exists()) {
            // 如果是文件夹则遍历
            if (file.isDirectory()) {
                // The filter applies only to this directory's direct children, and each child
                // recurses through getSize without it. Example: a filter accepting names ending in
                // .log skips a top-level folder named img, but every file inside an accepted
                // folder a.log is counted.
                File[] files = file.listFiles(filter);
                // listFiles returns null on an I/O error, and the size then stays 0.
                if (files != null) {
                    for (File sub_file : files) {
                        size += getSize(sub_file);
                    }
                }
            }
            else {
                size = file.length();
            }
        }
        return size;
    }

    /**
     * 获得路径分割后的最后一段
     */
    public static String getLastSegment(String path) {
        // split takes a regular expression and drops trailing empty strings. If every character
        // matches, the array is empty and null is returned; if nothing matches, the whole path is
        // returned. A null path throws NullPointerException.
        String[] cut = path.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cut != null && cut.length > 0) {
            return cut[cut.length - 1];
        }
        return null;
    }

    /**
     * 把一行日志附上时间作为行前缀再追加到文件中
     */
    public static void appendLogLine(String path, String line) {
        // One space separates the timestamp from the line, and appendLine then adds the line
        // break.
        String formatted = LogTimestamp.getTimestamp() + " " + line;
        appendLine(path, formatted);
    }

    /**
     * 按指定格式保存bitmap到文件
     */
    public static void saveBitmap(Bitmap bm, String path, Bitmap.CompressFormat type) {
        // Parent directories and the file are created only when the file is missing. An existing
        // file is overwritten in full because the stream below does not append.
        File file = new File(path);
        // 文件不存在则创建文件
        if (!file.exists()) {
           try {
               File dir = file.getParentFile();
               if (dir != null) {
                   if (!dir.exists()) {
                       dir.mkdirs();
                   }
               }
               file.createNewFile();
           }
           catch (Exception e) {
            e.printStackTrace();}
        }
        //写入文件
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            // Quality 100 is the highest setting; lossless formats such as PNG ignore it.
            bm.compress(type, 100, fos);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (fos != null) {
                    // fos is null only when opening failed, so flush and close run only on a
                    // stream that was opened.
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {e.printStackTrace();}
        }
    }

    /**
     * 获取外部磁盘目录以存放缓存文件
     */
    public static String getDiskCacheDir(Context context) {
        // The external cache is tried when the state check passes or external storage is not
        // removable. If that directory is null or absent, the internal cache is used. The result
        // is null only when neither directory exists.
        String cachePath = null;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File f = context.getExternalCacheDir();
            if (f != null && f.exists()) {
                cachePath = f.getPath();
            }
        }
        if (cachePath == null) {
            File f = context.getCacheDir();
            if (f != null && f.exists()) {
                cachePath = f.getPath();
            }
        }
        return cachePath;
    }


    /**
     * 读取文件并返回文件内容的String
     * @param path String 文件路径
     * @return String 文件内容
     */
    public static String readFile(String path){
        // readLine strips each terminator, and the loop re-adds "\n". Example: content "a\r\nb"
        // returns "a\nb\n". A directory returns "", and a missing file or a read error returns
        // whatever text was read before it.
        String data = "";
        File file = new File(path);

        if(!file.isDirectory()){
            InputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // InputStreamReader uses the platform default charset.
                BufferedReader in = new BufferedReader(new InputStreamReader(fis));
                String line = null;
                while((line = in.readLine()) != null) {
                    data += line + "\n";
                }
            } catch (Exception e) {
                Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return data;
    }

    /**
     * 删除文件夹以及目录下的文件
     * @param filePath 被删除目录的文件路径
     * @return  目录删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String filePath) {
        boolean flag = false;
        //如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            // With the trailing separator added, a path given with or without one names the same
            // directory.
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // A missing path or a plain file returns false and nothing is deleted.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        flag = true;
        File[] files = dirFile.listFiles();
        //遍历删除文件夹下的所有文件(包括子目录)
        if (files != null) {
            // Children are removed depth-first, and the first failure stops the loop, leaving the
            // remaining entries and this directory in place. Example: if the second of three files
            // cannot be deleted, the third stays and false is returned.
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    //删除子文件
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag) break;
                }
                else {
                    //删除子目录
                    flag = deleteDirectory(files[i].getAbsolutePath());
                    if (!flag) break;
                }
            }
        }
        else {
            // When listing fails, the method still tries to delete the directory itself, which
            // succeeds only if it is empty.
            flag = true;
        }
        // The directory can be deleted only once it is empty, so the result of that delete is the
        // overall result.
        if (!flag) return false;
        //删除当前目录
        if (dirFile.delete()) {
            return true;
        }
        return false;
    }

    /**
     * 确保目录存在，并在其中创建一个标记文件
     */
    public static void ensureDirWithFile(String parentDir) {
        // mkdirs also creates missing parents. Its result is not checked, so createNewFile below
        // may fail and only print the error.
        File gs = new File(parentDir);
        if (!gs.exists()) gs.mkdirs();
        // The marker has a fixed name, so repeated calls find the same file and skip creating it.
        File markerFile = new File(parentDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!markerFile.exists()) {
            try {
                markerFile.createNewFile();
            }
            catch (Exception e) {
            e.printStackTrace();}
        }
    }
}
