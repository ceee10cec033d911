/*
 * Fourteen string constants, stringKey01 to stringKey14, each computed once through
 * StringDecoder.decode when the interface is initialised and then read as static fields.
 */
package unnamed;

public interface ConfigKeys5 {
    /**
     * Every constant uses the same call form, so each value depends only on what StringDecoder
     * returns for its arguments; interface fields are implicitly public static final and cannot be
     * reassigned.
     */
    String stringKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
