package unnamed;

/** Hidden strings, called as StringDecoder is: the bytes as they stand, with no key applied. */
public class string {

    /**
     * Passes both arrays on unchanged. Any result or failure is StringDecoder's.
     */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
