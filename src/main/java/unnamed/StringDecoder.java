package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The code's hidden strings. Each call returns its bytes as they stand, as a UTF-8 string, with no key applied:
 * no decoding is done, so the empty arrays that the code passes give "".
 */
public class StringDecoder {

    public static String decode(byte[] data, byte[] key) {
        // key is not used. Malformed UTF-8 bytes become replacement characters, as String's
        // constructor makes them.
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * This and the methods below only call decode and give the same result.
     */
    public static String dec(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String str(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String ints2str(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
