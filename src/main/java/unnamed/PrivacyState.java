/*
 * Holds a process-wide privacy state, reached through getInstance, that combines an in-memory flag
 * map with entries kept in two preference stores. The enabled flag lives only in memory and
 * returns to its default in each new process. Ids, a timestamp and string sets are written to the
 * default or the extra store, each by opening the store, writing and then calling apply.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PrivacyState implements SettingsStore2 {
    private Map<String, Boolean> flags;

    private PrivacyState() {
        flags = new HashMap<>();
    }

    /**
     * Falls back to the given default both when the key is absent and when it maps to null, so
     * callers never receive null.
     */
    private boolean getFlag(String str, boolean z) {
        if (!flags.containsKey(str)) {
            return z;
        }
        Boolean bool = flags.get(str);
        if (bool == null) {
            return z;
        } else {
            return bool;
        }
    }

    @Override
    public boolean isEnabled() {
        // Reads true until setEnabled has been called in this process.
        return getFlag(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}), true);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        flags.put(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}), isEnabled);
    }

    @Override
    public void setSelectedId(String str) {
        final PrefsStore prefsStore = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        Set<String> stringSet = prefsStore.getStringSet(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}), new HashSet<>());
        // Adds to the stored set instead of replacing it, so earlier ids stay and a repeated id is
        // kept once.
        stringSet.add(str);
        prefsStore.putStringSet(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}), stringSet);
        prefsStore.apply();
    }

    @Override
    public void clear() {
        final PrefsStore prefsStore = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        // Writes the current time from TimeProvider as a year-to-seconds formatted string rather
        // than removing any entries.
        prefsStore.putString(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}), DateUtils2.formatWithStyle(new Date(TimeProvider.getInstance().currentTimeMillis()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        prefsStore.apply();
    }

    @Override
    public String getSelectedId() {
        return PrefsStore.openPrefsDefault(AppUtils3.getApplication()).getString(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}), "");
    }

    @Override
    public boolean contains2(String s) {
        return PrefsStore.openPrefsDefault(AppUtils3.getApplication()).getStringSet(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}), new HashSet<>()).contains(s);
    }

    @Override
    public int countMatching(Set<String> set) {
        Set<String> stringSet = PrefsStore.openPrefsExtra(AppUtils3.getApplication()).getStringSet(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}), new HashSet<>());
        // Mutates the caller's set: a passed {a, b, c} against a stored {b} becomes {a, c} and 2
        // is returned, the count of entries not yet stored. Null gives 0.
        if (set != null) {
            set.removeAll(stringSet);
            return set.size();
        }
        return 0;
    }

    @Override
    public void putStrings(Set<String> set) {
        if (set == null) {
            return;
        }
        final PrefsStore prefsStore = PrefsStore.openPrefsExtra(AppUtils3.getApplication());
        // Replaces the whole stored set with the given one rather than merging.
        prefsStore.putStringSet(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}), set);
        prefsStore.apply();
    }

    /**
     * The instance is built when this holder class is first initialized, giving lazy creation
     * without explicit locking.
     */
    public static class InstanceHolder {
        private static final PrivacyState INSTANCE = new PrivacyState();

        private InstanceHolder() {
        }

        public static PrivacyState getInstance() {
            return INSTANCE;
        }
    }

    public static PrivacyState getInstance() {
        return InstanceHolder.getInstance();
    }
}
