/*
 * Holds a mutable pair of key and value strings with plain getters and setters. Both fields start
 * as empty strings, but the constructor always overwrites them, so a null argument is stored as
 * null. Neither the setters nor the constructor check their input.
 */
package unnamed;

public class KeyValue {
    private String key = "";
    private String value = "";

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String key = this.key;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787029L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Replaces the key in place, with no check for null or emptiness.
     */
    public void setKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        this.key = key;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787029L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the value in place, with no check for null or emptiness.
     */
    public void setValue(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.value = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787029L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787029L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
