/*
 * Wraps one SharedPreferences file: reads go straight to it, while puts accumulate in a single
 * lazily created editor that commit2 saves synchronously or apply saves asynchronously. The static
 * openers pick the default or extra file; clearAll and touchAllPrefs act on both.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The app's two preference files (default and extra), read directly and written through one pending editor that
 * commit2() or apply() saves.
 */
public class PrefsStore {

    private static final String DEFAULT_NAME = "app_prefs";
    private static final String EXTRA_NAME = "app_prefs_extra";

    private final SharedPreferences prefs;
    /**
     * Shared by every put until commit2 or apply resets it; the wrapper has no locking, so
     * concurrent puts from several threads share one editor.
     */
    private SharedPreferences.Editor editor;

    private PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Each call returns a new wrapper with its own editor, though Android hands back the same
     * cached SharedPreferences for a given name.
     */
    public static PrefsStore openPrefsDefault(Context context) {
        return new PrefsStore(context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE));
    }

    public static PrefsStore openPrefsExtra(Context context) {
        return new PrefsStore(context.getSharedPreferences(EXTRA_NAME, Context.MODE_PRIVATE));
    }

    public static PrefsStore openPrefs(Context context) {
        return openPrefsDefault(context);
    }

    /** Clears both preference files. */
    public static void clearAll(Context context) {
        // Clears through separate editors committed at once; a wrapper with unsaved puts can still
        // write those keys back afterwards.
        openPrefsDefault(context).prefs.edit().clear().commit();
        openPrefsExtra(context).prefs.edit().clear().commit();
    }

    /** Loads both preference files ahead of their first read. */
    public static void touchAllPrefs() {
        Context context = AppUtils3.getApplication();
        // getAll waits until the file has been loaded from disk, so later reads do not block on
        // loading.
        openPrefsDefault(context).prefs.getAll();
        openPrefsExtra(context).prefs.getAll();
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    /**
     * Reads see only saved values: a put not yet committed or applied is not returned here.
     */
    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return prefs.getStringSet(key, defValues);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * Returns this so puts chain, e.g. putInt("a",1).putBoolean("b",true).apply().
     */
    public PrefsStore putString(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    public PrefsStore putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public PrefsStore putInt(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public PrefsStore putLong(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    public PrefsStore putStringSet(String key, Set<String> values) {
        edit().putStringSet(key, values);
        return this;
    }

    /** Saves the pending writes at once. */
    public boolean commit2() {
        // With nothing pending it reports true; the editor is dropped even when commit returns
        // false, so a failed write is not retried.
        boolean ok = editor == null || editor.commit();
        editor = null;
        return ok;
    }

    /** Saves the pending writes in the background. */
    public void apply() {
        // No-op when nothing is pending.
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
