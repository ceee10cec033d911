package unnamed;

/** Hidden strings, called as StringDecoder is: the bytes as they stand, with no key applied. */
public class DecryptedData {

    /**
     * Passes both arrays straight to StringDecoder.decode, so the two always agree.
     */
    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
