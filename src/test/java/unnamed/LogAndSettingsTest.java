/*
 * Tests the logger, a debug settings file held behind a MediaStore entry, and the stat handler's
 * retry after a locked database. Setup puts this test's application into Utils and MMKV, registers
 * a stub provider under the "media" authority and creates a temp file. Teardown turns the logger
 * off, clears the settings singleton, deletes the file and puts back the earlier Utils and MMKV
 * values. The settings and stat tests reach private members through reflection and swap static
 * state, which they restore in finally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;

/** The logger prints the tags its filter enables, the debug settings file kept through MediaStore takes a new key
 * beside the ones it already holds, and the stat handler sends a message again each time the database is locked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogAndSettingsTest {

    private Object earlierApp;
    private Object earlierMmkvContext;
    /**
     * The file whose content the MediaStore entry's streams read and write, created fresh for each
     * test.
     */
    private File file;

    /** MediaStore as the app sees it: every query finds the one entry. */
    public static class MediaFiles extends ContentProvider {
        /**
         * Returning true marks the provider as loaded, so Robolectric can hand it resolver calls.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            cursor.addRow(new Object[]{1L});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // An insert also answers with id 1, so a newly created entry and a found one resolve
            // to the same URI, the one whose streams the test registers.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void useThisApplication() throws Exception {
        earlierApp = field(Utils.class, "sApp").get(null);
        earlierMmkvContext = field(MMKV.class, "appContext").get(null);
        Application app = ApplicationProvider.getApplicationContext();
        field(Utils.class, "sApp").set(null, app);
        MMKV.initialize(app);
        // "media" is MediaStore's authority, so resolver calls on MediaStore URIs in this test
        // reach MediaFiles.
        Robolectric.setupContentProvider(MediaFiles.class, "media");
        file = File.createTempFile("media", ".txt");
    }

    @After
    public void restoreSharedState() throws Exception {
        // The enabled flag is static, so it is switched off for the tests that follow.
        Logger.setEnabled(false);
        // Nulling the singleton makes the next getInstance build new settings against the next
        // test's application.
        field(MediaStoreSettings.class, "instance").set(null, null);
        file.delete();
        field(Utils.class, "sApp").set(null, earlierApp);
        field(MMKV.class, "appContext").set(null, earlierMmkvContext);
    }

    private static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void enabledLoggerPrintsATagItsFilterEnables() {
        Logger.setEnabled(true);
        String tag = "LogAndSettingsTest";
        // The filter is checked first, so a failure here shows the tag was filtered out rather
        // than left unprinted.
        assertTrue(LogFilter.getInstance().isLogEnabled(tag));

        Logger.debug(tag, "shown");

        // ShadowLog records android.util.Log calls by tag, so a non-empty list shows the message
        // was printed.
        assertFalse(ShadowLog.getLogsForTag(tag).isEmpty());
    }

    /** putValue's own gate asks for a hidden permission, so the write it makes on API 29+ is called directly. The
     * entry's streams are plain file streams (closing a file descriptor's stream fails on this JVM); the output one
     * empties the file as it opens, as MediaStore's default "w" write does. */
    @Test
    public void storedValueKeepsTheOtherKeysInTheFile() throws Exception {
        // The file starts with one key in properties format, kept=1, which the write must
        // preserve.
        Files.write(file.toPath(), "kept=1\n".getBytes(StandardCharsets.UTF_8));
        // Id 1 matches the row that MediaFiles returns, so this is the URI the settings resolve.
        Uri entry = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        ShadowContentResolver resolver = shadowOf(ApplicationProvider.getApplicationContext().getContentResolver());
        // The supplier opens a new stream on each call, so the read of the current content and the
        // later write each get their own stream.
        resolver.registerInputStreamSupplier(entry, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        resolver.registerOutputStreamSupplier(entry, () -> {
            try {
                return new FileOutputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        MediaStoreSettings settings = MediaStoreSettings.getInstance();
        // The key-value store and the key name are private, so both are taken by reflection.
        MMKV kvStore = (MMKV) field(MediaStoreSettings.class, "kvStore").get(settings);
        // The id "1", matching the provider's row, is stored under the settings' URI key in their
        // MMKV store.
        kvStore.encode((String) field(MediaStoreSettings.class, "uriKey").get(null), "1");
        Method write = MediaStoreSettings.class.getDeclaredMethod("writeToMediaStore", String.class, String.class);
        write.setAccessible(true);

        // Writing added=2 must load the existing properties, add the new key and write all of them
        // back through the truncating stream. Afterwards the file holds kept=1 and added=2.
        write.invoke(settings, "added", "2");

        // The file is parsed back with Properties, so the assertions compare values and not the
        // layout of the text.
        Properties stored = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            stored.load(in);
        }
        assertEquals("1", stored.getProperty("kept"));
        assertEquals("2", stored.getProperty("added"));
    }

    /** The stat handler's retry is private and its trigger is a locked database, so the second retry is called
     * directly, with the stat database open and no transaction on it. */
    @Test
    @SuppressWarnings("unchecked")
    public void secondLockedRetryIsSentAgain() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // A static map of service instances keyed by class name. The AppHolder entry is swapped
        // for a proxy that answers every call with the application.
        Map<String, Object> services = (Map<String, Object>) field(ServiceRegistry.class, "serviceInstances").get(null);
        String key = AppHolder.class.getCanonicalName();
        // Map.put returns the earlier entry, or null when there was none; that decides how the
        // finally block restores it.
        Object earlierHolder = services.put(key, Proxy.newProxyInstance(AppHolder.class.getClassLoader(),
                new Class<?>[]{AppHolder.class}, (proxy, method, args) -> app));
        Object earlierStore = field(StatStore.class, "instance").get(null);
        // The StatStore singleton is cleared so its database is opened again under this test's
        // application; the earlier one is put back in finally.
        field(StatStore.class, "instance").set(null, null);
        StatHandler statHandler = new StatHandler(null, null);
        // The handler the retry posts to, read from a private field so its queue can be checked.
        Handler handler = (Handler) field(StatHandler.class, "handler").get(statHandler);
        try {
            Constructor<StatHandler.MessageWrapper> wrap = StatHandler.MessageWrapper.class.getDeclaredConstructor();
            wrap.setAccessible(true);
            // The wrapper's constructor is private, so it is called through reflection.
            StatHandler.MessageWrapper wrapper = wrap.newInstance();
            wrapper.type = 1;
            // The message targets that handler, with 0x68 as its what value and the wrapper as its
            // payload; hasMessages later checks the same what value.
            Message msg = Message.obtain(handler, 0x68, wrapper);
            Method retry = StatHandler.class.getDeclaredMethod("retryMessage", Message.class,
                    SQLiteDatabaseLockedException.class);
            retry.setAccessible(true);

            // A fresh locked exception is passed as the cause of this second retry.
            retry.invoke(statHandler, msg, new SQLiteDatabaseLockedException());

            // A message with what 0x68 still queued shows the retry sent it again instead of
            // dropping it.
            assertTrue(handler.hasMessages(0x68));
        } finally {
            // The handler's looper is quit so its thread does not outlive the test.
            handler.getLooper().quit();
            // The stat database opened through the cleared singleton is closed before the earlier
            // store is restored.
            StatStore.getDatabase().close();
            field(StatStore.class, "instance").set(null, earlierStore);
            // With no earlier holder the key is removed, because putting null back would leave a
            // key with a null value in the map.
            if (earlierHolder == null) {
                services.remove(key);
            } else {
                services.put(key, earlierHolder);
            }
        }
    }
}
