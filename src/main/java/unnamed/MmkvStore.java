/*
 * Static accessors over one named MMKV instance obtained from MmkvCache, reading and writing a
 * text value, a long value, a timestamp and a further string value under fixed keys. Reads fall
 * back to an empty string or 0 when a key is absent.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore {
    private static final String storeName =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String textKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timestampKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String longKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String valueKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static MMKV getStore() {
        return MmkvCache.getMmkv(storeName);
    }

    public static String getText() {
        return getStore().getString(textKey, "");
    }

    public static void setText(String newValue) {
        MMKV store = getStore();
        // Writes under valueKey, so the stored value is read back through getValue rather than
        // getText.
        store.encode(valueKey, newValue);
    }

    public static long getLongValue() {
        return getStore().getLong(longKey, 0L);
    }

    public static long getTimestamp() {
        return getStore().getLong(timestampKey, 0L);
    }

    public static void setLongValue(long version) {
        MMKV store = getStore();
        store.encode(longKey, version);
    }

    public static String getValue() {
        return getStore().getString(valueKey, "");
    }

    public static void setTextWithTimestamp(String newValue) {
        // The timestamp is wall-clock milliseconds taken after the text is written and is read
        // back through getTimestamp.
        getStore().encode(textKey, newValue);
        getStore().encode(timestampKey, System.currentTimeMillis());
    }
}
