/*
 * Holds one string key and gives value equality on it: equals and hashCode both read only the key,
 * and canEqual lets a subclass refuse equality with a plain KeyHolder.
 */
package unnamed;

public class KeyHolder {
    
    /**
     * May be null; two holders with null keys are equal.
     */
    private String key; 

    @Override
    public boolean equals(final Object o) {
        long a = System.currentTimeMillis();
        try {
            if (o == this)
                return true;
            if (!(o instanceof KeyHolder))
                return false;
            final KeyHolder other = (KeyHolder) o;
            // Asks the other object whether it accepts this one, so equality stays symmetric when
            // a subclass overrides canEqual.
            if (!other.canEqual((Object) this))
                return false;
            final Object this$key = this.getKey();
            final Object other$key = other.getKey();
            // Null-safe compare: a null key equals only another null key.
            if (this$key == null ? other$key != null : !this$key.equals(other$key))
                return false;
            return true;
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1716205787252L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int hashCode() {
        long a = System.currentTimeMillis();
        try {
            final int PRIME = 59;
            int result = 1;
            final Object $key = this.getKey();
            // With a null key the hash is 1 * 59 + 43 = 102; otherwise it is 59 plus the key's
            // hash, so equal keys always give equal hashes.
            result = result * PRIME + ($key == null ? 43 : $key.hashCode());
            return result;
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1716205787252L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getKey() {
        long a = System.currentTimeMillis();
        try {
            return this.key;
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1716205787252L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setKey(final String key) {
        long a = System.currentTimeMillis();
        try {
            this.key = key;
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1716205787252L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean canEqual(final Object other) {
        long a = System.currentTimeMillis();
        try {
            return other instanceof KeyHolder;
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1716205787252L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @java.lang.Override
    public String toString() {
        long a = System.currentTimeMillis();
        try {
            // String concatenation prints a null key as the text "null".
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1716205787252L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
