/*
 * Reads and writes app settings across four backing stores: a PrefsStore opened on the
 * application, one MMKV instance picked by mmkvId through MmkvManager, a MediaStoreSettings entry,
 * and an in-process HashMap. Callers reach the instance methods through the lazily built
 * singleton, while the counter and device-id helpers are static. Some reads combine several
 * sources: isFeatureEnabled needs a stored key plus a negative answer from
 * isFeatureDisabledRemotely, which itself prefers a config-service override before falling back to
 * the privacy flag and a stored boolean. saveBoolAndPostEvent links storage to EventBus by posting
 * a sticky event only once the privacy flag is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class StorageManager {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * object to other threads.
     */
    private static volatile StorageManager instance;

    /**
     * Every MMKV access in this class opens the instance named by this id, so all MMKV-backed
     * values share one store.
     */
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String intKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String boolKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Values here live only as long as the process and are never written to disk; putMemoryInt and
     * putMemoryFlag are the writers, under intKey and flagKey.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();

    public static StorageManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer one from each creating an instance.
        if (instance == null) {
            synchronized (StorageManager.class) {
                if (instance == null) {
                    instance = new StorageManager();
                }
            }
        }
        return instance;
    }

    // Parity of the last character's code of the device id
    public static boolean isEvenDeviceId(Context context) {
        String accountId = DeviceInfoHelper.getSafeDeviceId(context);
        if (TextUtils.isEmpty(accountId)) {
            return false;
        }
        // charAt yields a char that widens to its code, so the test is on the character code, not
        // a digit value: a last char of '4' (code 52) gives true, while '7' (55) and 'a' (97) give
        // false.
        return Integer.valueOf(accountId.charAt(accountId.length() - 1)).intValue() % 2 == 0;
    }

    public static long getCounter() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            // A missing key reads as 0, as does a missing MMKV instance below.
            return mmkv.decodeLong(counterKey, 0L);
        }
        return 0L;
    }

    public static void incrementCounter() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            // The current value is re-read through getCounter, which opens the same MMKV instance,
            // then written back one higher: 4 becomes 5.
            long counter = getCounter() + 1L;
            mmkv.encode(counterKey, counter);
        }
    }

    public long getLongPref() {
        return PrefsStore.openPrefsDefault(AppUtils3.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    public boolean getMmkvBool() {
        return MmkvManager.getInstance().getMmkv(mmkvId).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getMmkvString() {
        return MmkvManager.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getMemoryFlag() {
        // An absent key yields false; when present, the stored Boolean is unboxed.
        return memoryCache.containsKey(boolKey) ? (Boolean) memoryCache.get(boolKey) : false;
    }

    public void saveIntPref(int code) {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        storage.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        storage.commit2();
    }

    public boolean isCustomValueStored() {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        String value = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Returns false only when the stored string equals the decoded constant; any other stored
        // value returns true.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
    }

    public boolean isFeatureEnabled() {
        // Because && short-circuits, the remote check runs only when the preference key exists.
        return getInstance().hasPrefKey() && !getInstance().isFeatureDisabledRemotely();
    }

    public boolean isPrivacyAgreed() {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        return storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void initStoredValue() {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        String value = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // A missing or empty value is seeded first; only a non-empty value equal to the second
        // constant is replaced, and any other value is left alone.
        if (TextUtils.isEmpty(value)) {
            storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            storage.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
            storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            storage.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public void saveMmkvString(String value) {
        MmkvManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void markAgreed() {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        storage.commit2();
    }

    public void saveConfigInt(int code) {
        // The int is stored as its decimal string; getConfigIntOrDefault reads a
        // MediaStoreSettings value back through Integer.parseInt.
        MediaStoreSettings.getInstance().putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
    }

    public void saveBoolPref(boolean boolAssertion) {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), boolAssertion);
        storage.commit2();
    }

    public void saveMmkvBool(boolean boolAssertion) {
        MmkvManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), boolAssertion);
    }

    public int getMemoryInt() {
        if (memoryCache.containsKey(intKey)) {
            Object key = memoryCache.get(intKey);
            if (key != null) {
                try {
                    // A non-Integer value throws ClassCastException and returns -1, the same
                    // result as an absent or null entry, so a stored -1 cannot be told apart from
                    // those cases.
                    return ((Integer) key).intValue();
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    public void saveStringPref(String key) {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        storage.commit2();
    }

    public void saveStringAsync(String key) {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        // apply is used here where the sibling setters call commit2.
        storage.apply();
    }

    public void saveLongPref(long code) {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        storage.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        storage.commit2();
    }

    public void putMemoryFlag(boolean boolAssertion) {
        memoryCache.put(flagKey, Boolean.valueOf(boolAssertion));
    }

    public void setMmkvString(String key) {
        MmkvManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
    }

    public boolean isEnabledByDefault() {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        // Defaults to true when the key is missing, unlike getBoolPref and getBoolFlag, which
        // default to false.
        return storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isSwitchOnByDefault() {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        return storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public void saveBoolPrefCommit(boolean boolAssertion) {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), boolAssertion);
        storage.commit2();
    }

    public void queueStringPref(String value) {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        // No commit2 or apply call follows this put, unlike the other PrefsStore setters.
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void saveBoolAndPostEvent(boolean boolAssertion) {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), boolAssertion);
        storage.commit2();
        // The value is committed before the privacy check, and the event is posted only when that
        // check passes; being sticky, it also reaches subscribers that register later.
        if (isPrivacyAgreed()) {
            EventBus.getDefault().postSticky(new StatusChangeEvent(boolAssertion));
        }
    }

    public String getStringPref() {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        return storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public boolean hasPrefKey() {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        return storage.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    public String getStringPrefOrNull() {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        // Returns null for a missing key, where getStringPref and getStoredString return the empty
        // string.
        return storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public String getStoredString() {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        return storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public int getIntPref() {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        return storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    // Due when no date is stored, today's date is unavailable, or more than 55 days have passed
    public boolean isReminderDue() {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        String storedDate = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String currentDate = DateUtils2.formatDate(new Date());
        if (TextUtils.isEmpty(storedDate) || TextUtils.isEmpty(currentDate)) {
            return true;
        }
        // The comparison is strict: a result of 56 makes the reminder due, while 55 does not.
        return DateUtils2.daysBetweenText(currentDate, storedDate) > 55 ? true : false;
    }

    public void saveBoolPrefApply(boolean boolAssertion) {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), boolAssertion);
        storage.commit2();
    }

    public boolean isFeatureDisabledRemotely() {
        // A non-null override from the config service decides the result outright; only null falls
        // through to local storage.
        Boolean apiResult = ComponentManager.Companion.getInstance().getConfigService().getFeatureDisabledOverride();
        if (apiResult != null) {
            return apiResult.booleanValue();
        }
        // Without privacy agreement the result is false and the stored boolean is not read; with
        // it, the stored boolean decides, defaulting to true when absent.
        if (isPrivacyAgreed()) {
            PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
            boolean isEnabled = storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled;
            return isEnabled;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    public boolean getMemoryFlagOrTrue() {
        // Unlike getMemoryFlag, an absent flag here reads as true.
        return memoryCache.containsKey(flagKey) ? (Boolean) memoryCache.get(flagKey) : true;
    }

    public boolean getBoolPref() {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        return storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getMmkvValue() {
        return MmkvManager.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getBoolFlag() {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        return storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void saveMmkvValue(String key) {
        MmkvManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
    }

    public String getMmkvText() {
        return MmkvManager.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void saveBoolPrefQuiet(boolean boolAssertion) {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), boolAssertion);
        storage.commit2();
    }

    public boolean isUserIdOverLimit() {
        boolean z = false;
        try {
            // Any exception, such as a non-numeric id or a failure in the service chain, is caught
            // and gives false; the limit is strict, so 10001 gives true and 10000 gives false.
            int userId = Integer.parseInt(ComponentManager.Companion.getInstance().getUserService().getUserInfo().getUserId());
            if (userId > 10000) {
                z = true;
                return z;
            }
            return z;
        } catch (Exception e) {
            return false;
        }
    }

    public void putMemoryInt(int key) {
        memoryCache.put(intKey, Integer.valueOf(key));
    }

    public int getConfigIntOrDefault() {
        // parseInt is not guarded, so a non-numeric stored value throws NumberFormatException to
        // the caller; a stored "0" maps to ConfigConstants.versionCode, while "42" returns 42.
        int config = Integer.parseInt(MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (config == 0) {
            return ConfigConstants.versionCode;
        }
        return config;
    }

    public boolean isPrefFlagSet() {
        PrefsStore storage = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        return storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isLegacyMode() {
        // Returns false on every call without reading any store.
        return false;
    }
}
