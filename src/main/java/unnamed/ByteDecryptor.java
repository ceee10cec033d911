package unnamed;

/**
 * The symmetric byte scramble of request bodies and server answers: each byte XOR the key.
 */
public final class ByteDecryptor {

    /**
     * The key decrypt uses when none is given.
     */
    private static final int DEFAULT_KEY = 3;

    private ByteDecryptor() {
    }

    /**
     * XOR undoes itself, so one call both scrambles and unscrambles; only the key's low 8 bits
     * count. E.g. 0x41 ^ 3 = 0x42, and 0x42 ^ 3 = 0x41.
     */
    public static byte[] process(byte[] data, int key) {
        // A new array of the same length; the input is left as it was, and null data throws.
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key);
        }
        return out;
    }

    public static byte[] transform(byte[] data, int key) {
        return process(data, key);
    }

    public static byte[] decrypt(byte[] data) {
        return process(data, DEFAULT_KEY);
    }
}
