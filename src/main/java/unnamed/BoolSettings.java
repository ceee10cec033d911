/*
 * Reads and writes a single stored boolean through PrefsStore, opened on the application from
 * AppUtils3, and shares one instance reached through getInstance. Both methods build the key with
 * the same SecretStrings.decode call; readFlag returns false when nothing is stored.
 */
package unnamed;

public class BoolSettings implements BooleanSetting {

    public static class SettingsHolder {
        /**
         * The JVM builds this once, when SettingsHolder is first initialized, so no locking is
         * needed.
         */
        private static final BoolSettings INSTANCE = new BoolSettings();
        private SettingsHolder() {
        }
        public static BoolSettings getInstance() {
            return INSTANCE;
        }
    }

    public static BoolSettings getInstance() {
        return SettingsHolder.getInstance();
    }

    @Override
    public boolean readFlag() {
        PrefsStore preferences = PrefsStore.openPrefsExtra(AppUtils3.getApplication());
        return preferences.getBoolean(SecretStrings.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean saveFlag(boolean save) {
        PrefsStore preferences = PrefsStore.openPrefsExtra(AppUtils3.getApplication());
        preferences.putBoolean(SecretStrings.decode(new byte[]{}, new byte[]{}), save);
        // Returns commit2's result so callers can tell whether the write was kept.
        return preferences.commit2();
    }
}
