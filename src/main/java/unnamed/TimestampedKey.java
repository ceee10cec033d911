/*
 * Holds a string key and a long timestamp, both set once in the constructor and only read
 * afterwards.
 */
package unnamed;

public class TimestampedKey {
    private String key;
    private long timestamp;

    public TimestampedKey(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
