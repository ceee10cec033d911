/*
 * Holds string values computed when the class is initialized, each by passing two byte arrays to
 * StringDecoder.decode. The initializers run in textual order on the first active use of the
 * class. An exception thrown by decode at that point surfaces as an ExceptionInInitializerError,
 * and later uses of the class then fail with NoClassDefFoundError.
 */
package unnamed;

/**
 * The field names here repeat those declared in EncodedStrings, so code that can see both must
 * qualify a name with its type to say which value it means.
 */
public class EncodedConstants {

    /**
     * A method call is not a compile-time constant expression, so callers do not get the value
     * inlined at compile time; every read goes to the field after class initialization has
     * finished.
     */
    public static final String encodedString01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString28 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
