package unnamed;

/** Hidden strings, called as StringDecoder is: the bytes as they stand, with no key applied. */
public class StringCipher {

    /**
     * All four methods give the same result: data as UTF-8 text, whatever key is passed.
     */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    public static String codeInjector(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    public static String decryptVideo(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
