/*
 * Stores string key/value settings in a java.util.Properties file, and only does so while the
 * debug flag is on and the permission check passes. On API 29 and above the file lives in an entry
 * of the shared MediaStore images collection; below that it sits at a fixed file path. getValue
 * and putValue pick the backend by SDK level. The MediaStore path first runs ensureEntry, which
 * inserts a new entry when the recorded one can't be found, copying properties from the latest
 * matching older entry, and then locates the entry through findOwnUri, whose result is kept in
 * cachedUri. cleanDuplicates deletes other matching entries, handing consent prompts to
 * SAFTransActivity and resuming through deleteUri.
 */
package unnamed;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.saf.SAFTransActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MediaStoreSettings {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile MediaStoreSettings instance;
    private static final String bundleTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String uriKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Every entry lives in the external images collection, and cursor IDs are appended to this
     * base to build entry URIs.
     */
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * ensureEntry appends the current millis to this prefix, so entries created at 1234 and 5678
     * get distinct names, prefix1234 and prefix5678.
     */
    private static final String fileNamePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigConstants.crashEndpoint;
    private static final String relativeDir = StoragePaths.ExternalPaths.baseDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Properties file used below API 29 by readFromFile and writeToFile.
     */
    private static final String propertiesPath = StoragePaths.ExternalPaths.dataDir + File.separator + relativeDir + File.separator + fileNamePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
    private final MMKV kvStore;
    /**
     * Set only when findOwnUri finds an entry and never cleared here, so once set every later
     * lookup skips the query.
     */
    private Uri cachedUri;


    /**
     * Read and written only inside synchronized methods; a non-null hit lets readFromMediaStore
     * return without opening the entry.
     */
    private final Map<String, String> valueCache = new HashMap<>();


    private MediaStoreSettings() {
        // The MMKV store holds the marker that ensureEntry tests to decide whether an entry was
        // already created.
        kvStore = MMKV.mmkvWithID(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reloads the whole file on every call with no caching; a missing or unreadable file, or an
     * absent key, yields def.
     */
    private synchronized String readFromFile(String key, String def) {
        Properties props = new Properties();
        try (FileInputStream fis = new FileInputStream(propertiesPath)) {
            props.load(fis);
            return props.getProperty(key, def);
        } catch (Exception e) {
            return def;
        }
    }

    private synchronized void writeToFile(String key, String value){
        // Repeats the gate from putValue, so the method stays inert even when called directly.
        if (!DebugConfig.isDebugMode() || !PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        String filePath = propertiesPath;
        // Creates the file first so the FileInputStream below does not fail on the very first
        // write.
        FileUtils.createOrExistsFile(filePath);
        Properties props = new Properties();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(filePath);
            props.load(in);
            // Opening this stream truncates the file, so it must come after props.load; swapped,
            // every other key would be lost.
            out = new FileOutputStream(filePath);
            props.remove(key);
            props.setProperty(key, value);
            props.store(out,  StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private synchronized String readFromMediaStore(String key, String def) {
        ensureEntry();
        if (valueCache.containsKey(key)) {
            String cachedValue=valueCache.get(key);
            // A null cached value falls through to a fresh read instead of returning null.
            if(cachedValue!=null){
                return cachedValue; // 直接返回缓存的最新值
            }
        }
        Uri uri = findOwnUri();
        if (uri == null) {
            return def;
        }
        ContentResolver resolver = AppUtils3.getApplication().getContentResolver();
        InputStream in = null;
        try {
            in = resolver.openInputStream(uri);
            Properties props = new Properties();
            props.load(in);
            String value = props.getProperty(key, def);
            // When the key is absent the caller's default is cached, so a later call for that key
            // returns this first default even if it passes a different one.
            valueCache.put(key, value); // 使用 valueCache
            return value;
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        // Reached only when opening or loading the entry failed.
        return def;
    }

    /**
     * Picks the last row of the query, in the provider's order since no sort order is given;
     * column 0 is read as the row ID.
     */
    private Uri findLatestUri() {
        ContentResolver resolver = AppUtils3.getApplication().getContentResolver();
        Uri baseUri = imagesUri;
        Cursor cursor = resolver.query(
                baseUri, new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        Uri result = null;
        if (cursor != null && cursor.moveToLast()) {
            result = ContentUris.withAppendedId(baseUri, cursor.getLong(0));
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }
    /**
     * Uses the first row of the query. Only a hit is cached, so a miss is queried again on the
     * next call.
     */
    private Uri findOwnUri() {
        if (cachedUri != null) {
            return cachedUri;
        }
        String uriString = kvStore.decodeString(uriKey);

        Uri result = null;
        ContentResolver resolver = AppUtils3.getApplication().getContentResolver();
        Uri baseUri = imagesUri;
        Cursor cursor = resolver.query(
                baseUri, new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        if (cursor != null && cursor.moveToFirst()) {
            result = ContentUris.withAppendedId(baseUri, cursor.getLong(0));
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (result != null) {
            cachedUri = result; // 只有找到时才缓存
        }
        return result;
    }

    /**
     * The outer null check avoids locking once the instance exists; the inner one stops two racing
     * threads from each building one.
     */
    public static MediaStoreSettings getInstance() {
        if (instance == null) {
            synchronized (MediaStoreSettings.class) {
                if (instance == null) {
                    instance = new MediaStoreSettings();
                }
            }
        }
        return instance;
    }

    /**
     * 删除指定 Uri 的媒体文件记录并清理重复项。
     * 该方法用于删除特定 Uri 对应的文件，适用于清理重复或无效的媒体文件。
     */
    private void deleteUri(ContentResolver resolver, Uri uri) {
        try {
            resolver.delete(uri, null, null);
            // 继续清理剩余的重复项
            cleanDuplicates();
        } catch (Exception ignored) {

        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private synchronized void writeToMediaStore(String key, String value){
        ensureEntry(); // 确保文件存在
        Uri uri = findOwnUri(); // 定位文件
        if (uri == null) {
            return; // 如果无法定位文件，直接返回
        }
        ContentResolver resolver = AppUtils3.getApplication().getContentResolver();
        InputStream in = null;
        OutputStream out = null;
        try {
            // 尝试打开输入流和输出流
            try {
                in = resolver.openInputStream(uri);
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // 初始化 Properties 对象，在打开输出流（会清空文件）之前加载旧内容
            Properties props = new Properties();
            if (in != null) {
                props.load(in); // 仅在输入流可用时加载
            }

            try {
                out = resolver.openOutputStream(uri);
            } catch (Exception e) {
            }
            // 如果输出流无法打开，退出函数
            if (out == null) {
                return;
            }

            // 更新键值对
            valueCache.put(key, value);
            props.remove(key);
            props.setProperty(key, value);
            props.store(out, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (IOException e) {
            // 记录或处理 IO 异常
        } finally {
            // 确保流在任何情况下都被关闭
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }
    /**
     * SDK 29 is Android Q, the level from which the MediaStore methods are marked as required.
     */
    public synchronized void putValue(String key, String value) {
        if (!DebugConfig.isDebugMode()||!PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        if(android.os.Build.VERSION.SDK_INT>=29){
            writeToMediaStore(key,value);
        }else {
            writeToFile(key,value);
        }
    }
    /**
     * 清理重复的媒体文件记录，保留当前使用的文件
     */
    public synchronized void cleanDuplicates() {
        Uri uri= findOwnUri();

        ContentResolver resolver=AppUtils3.getApplication().getContentResolver();
        Cursor duplicateCursor = resolver.query(imagesUri, new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        if (duplicateCursor != null) {
            while (duplicateCursor.moveToNext()) {
                duplicateCursor.getString(duplicateCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                Uri currentUri = ContentUris.withAppendedId(imagesUri, duplicateCursor.getLong(0));
                // Compares string forms, so the current entry is kept whatever Uri instance
                // represents it.
                if (uri.toString().equals(currentUri.toString())) {
                    continue;
                }
                try {
                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentUri;
                    resolver.delete(currentUri, null, null);
                    continue;
                }catch (Exception e){
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q||!(e instanceof RecoverableSecurityException)){
                        continue;
                    }

                    SAFTransActivity.startIntentSenderForResult(AppUtils3.getApplication(),
                            (RecoverableSecurityException) e,
                            () -> deleteUri(resolver,currentUri));
                }

                // Reached only after a consent request was started; the loop stops there and
                // deleteUri later re-runs the scan.
                break;
            }
            duplicateCursor.close();
        }
    }

    public synchronized String getValue(String key, String defaultValue) {
        // With the gate closed the default comes back without touching either store.
        if (!DebugConfig.isDebugMode()||!PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return defaultValue;
        }

        if (android.os.Build.VERSION.SDK_INT >= 29) {
            return readFromMediaStore(key, defaultValue);
        }
        return readFromFile(key, defaultValue);
    }

    /**
     * 确保配置文件存在：若文件缺失则创建并转移旧文件的数据
     */
    public void ensureEntry() {
        // 1) 如果 MMKV 已有记录且文件仍可定位，直接返回
        String storedUri = kvStore.decodeString(uriKey,"");
        if (!TextUtils.isEmpty(storedUri)) {
            Uri uri = findOwnUri();
            if (uri != null) {
                return;
            }
            // The recorded entry can't be located, so the marker is cleared and a fresh entry is
            // created below.
            kvStore.encode(uriKey,"");
        }
        // 2) 查找所有旧文件，取最新
        Uri oldUri = findLatestUri();
        ContentValues values = new ContentValues();
        // One timestamp feeds both name fields and the marker, so they always match.
        String timestamp = String.valueOf(System.currentTimeMillis());
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileNamePrefix + timestamp);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileNamePrefix + timestamp);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativeDir);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        ContentResolver resolver = AppUtils3.getApplication().getContentResolver();
        // If insert returns null nothing is written and the marker stays cleared, so the next call
        // tries again.
        Uri newUri = resolver.insert(imagesUri, values);

        if (newUri != null) {
            OutputStream out = null;
            try {
                out = resolver.openOutputStream(newUri);
                if (out != null) {
                    // No older entry exists, so the new entry starts as an empty properties file.
                    if (oldUri == null) {
                        Properties props = new Properties();
                        props.store(out, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        kvStore.encode(uriKey,timestamp);
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        InputStream in = null;
                        try {
                            try {
                                in = resolver.openInputStream(oldUri);
                            } catch (Exception e) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            Properties props = new Properties();
                            // If the old entry can't be opened, the new one gets empty properties
                            // but the marker is still set, so the copy is not retried.
                            if (in != null) {
                                props.load(in);
                            }
                            String writeStr=StringDecoder.decode(new byte[]{}, new byte[]{})+props.stringPropertyNames();
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            props.store(out, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            kvStore.encode(uriKey,timestamp);
                        } catch (IOException e1) {
                        } finally {
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            } finally {
                // The output stream is closed even when writing failed, though the inserted row
                // then stays in place without the marker.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }


    @RequiresApi(Build.VERSION_CODES.Q)
    private void handleRecoverable(RecoverableSecurityException e) {
    }
}
