/*
 * Wraps an ad position config with the time it was wrapped and a key taken from its getAuthor2
 * value. Instances come only from create, which returns null for a null config or one whose
 * getAuthor2 is null or empty, so every entry has a non-empty key. Callers must handle the null
 * result.
 */
package unnamed;

import android.text.TextUtils;

public class CacheEntry {

    public final AdPositionConfig source;
    /**
     * Milliseconds since the epoch at creation, from System.currentTimeMillis.
     */
    private final long timestamp;
    private final String key;

    private CacheEntry(AdPositionConfig source, long timestamp) {
        this.timestamp = timestamp;
        // The key is read once here, so a later change to what source returns from getAuthor2 does
        // not change it.
        this.key = source.getAuthor2();
        this.source = source;
    }

    public static CacheEntry create(AdPositionConfig source) {
        long currentTimeMillis = System.currentTimeMillis();
        if (source == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205786906L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (TextUtils.isEmpty(source.getAuthor2())) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716205786906L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            // The timestamp is read after validation, so it marks when the entry was built.
            CacheEntry cacheEntry = new CacheEntry(source, System.currentTimeMillis());
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1716205786906L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheEntry;
        }
    }

    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.timestamp;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786906L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public String getKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.key;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786906L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
