/*
 * Saves, reads and removes string values in one MMKV instance. Each value is addressed by a key
 * taken from a field of the JSONObject argument, with a fixed decoded prefix in front. When MMKV
 * returns the default, loadJsonValue falls back to the store opened by PrefsStore, so values
 * written there can still be read.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

/**
 * Mmkv存储JSONObject
 */
public class JsonMmkvStore {

    /**
     * Passed to MmkvManager on every call, so all three methods share one MMKV instance.
     */
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 删除值
     */
    public static void removeJsonValue(JSONObject json) {
        String key = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When MmkvManager returns null, nothing is removed and no error is raised.
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            String dramaHistoryKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            mmkv.remove(dramaHistoryKey);
        }
    }

    /**
     * 存储值
     */
    public static boolean saveJsonValue(JSONObject json) {
        String key = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            String dramaHistoryKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            // Returns the result of encode; with no MMKV instance the method writes nothing and
            // returns false.
            return mmkv.encode(dramaHistoryKey, value);
        }
        return false;
    }

    /**
     * 读取值
     */
    public static String loadJsonValue(JSONObject json) {
        String key = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Uses optString with a fallback of "", so a missing field gives an empty default.
        String defValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        String value = "";
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            String dramaHistoryKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            value = mmkv.decodeString(dramaHistoryKey, defValue);
        }
        // A stored value equal to the default counts as absent, so the fallback also runs when
        // that exact value was saved.
        if (defValue.equals(value)) {
            // MMKV 中没有值时从旧的存储中读取
            String dramaHistoryKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            return PrefsStore.openPrefs(AppUtils3.getApplication()).getString(dramaHistoryKey, defValue);
        }

        return value;
    }
}
