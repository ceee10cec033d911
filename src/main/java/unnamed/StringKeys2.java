/*
 * Declares seven string keys, each computed by StringDecoder.decode once when the interface is
 * initialized. They are not compile-time constants, so users read them at run time rather than
 * having them inlined.
 */
package unnamed;

public interface StringKeys2 {
    public static final String STRING_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
