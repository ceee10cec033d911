package unnamed;

/** Hidden strings, called as StringDecoder is: the bytes as they stand, with no key applied. */
public class IIi1Ill {

    public static String li1llI1ll(byte[] data, byte[] key) {
        // Passes both arrays on unchanged and returns StringDecoder's result.
        return StringDecoder.decode(data, key);
    }
}
