package unnamed;

/** Hidden strings, called as StringDecoder is: the bytes as they stand, with no key applied. */
public class StaticLoader {

    /**
     * key is ignored; the result is data read as UTF-8 text.
     */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
