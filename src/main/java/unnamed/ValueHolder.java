/*
 * Generic container that pairs an int code with a data value of type T. Both fields are public and
 * are also exposed through getters and setters that read and write them directly, so either access
 * path sees the same values.
 */
package unnamed;

public class ValueHolder<T> {
    public int code;

    public T data;

    public int getCode() {
        final long st = System.currentTimeMillis();
        int code = this.code;
        final long ct = System.currentTimeMillis() - st;
        if (ct > 1716205787255L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    public void setCode(int code) {
        final long st = System.currentTimeMillis();
        this.code = code;
        final long ct = System.currentTimeMillis() - st;
        if (ct > 1716205787255L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setData(T data) {
        final long st = System.currentTimeMillis();
        this.data = data;
        final long ct = System.currentTimeMillis() - st;
        if (ct > 1716205787255L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public T getData() {
        final long st = System.currentTimeMillis();
        T data = this.data;
        final long ct = System.currentTimeMillis() - st;
        if (ct > 1716205787255L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Leaves code at 0 and data null, which are the Java field defaults, until the fields or
     * setters assign them.
     */
    public ValueHolder() {}

    public ValueHolder(int code) {
        // Delegates to the two-argument constructor, so data starts as null and only the code is
        // set.
        this(code, null);
    }

    public ValueHolder(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
