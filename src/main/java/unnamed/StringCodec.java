/*
 * Null- and empty-safe static wrappers around the Convert transforms. For null or zero-length
 * input, encode and decode(String) return "" without calling Convert; otherwise they return
 * Convert's result unchanged. Both paths time the call against a fixed millisecond threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class StringCodec {

    public static String encode(String param) throws Exception {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty is true for null and for "", so encode(null) and encode("") both
        // return "" from this branch.
        if (TextUtils.isEmpty(param)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205787295L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Any exception from Convert propagates out and skips the timing check below.
        String result = Convert.aEn1(param);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205787295L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** A hidden string (kin of StringDecoder): the bytes as they stand, as UTF-8, no key applied. */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    /**
     * Mirrors encode step for step; only the Convert call differs.
     */
    public static String decode(String param) throws Exception {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(param)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205787295L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = Convert.aDe1(param);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205787295L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
