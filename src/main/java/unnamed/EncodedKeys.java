/*
 * Holds fifteen string constants, each produced by StringDecoder.decode rather than written as a
 * literal.
 */
package unnamed;

/**
 * 由StringDecoder解码得到的字符串常量。
 */
public interface EncodedKeys {
    /**
     * These are not compile-time constants, so the decode calls run once, in declaration order,
     * when the interface is first initialized; every later read returns the same stored string.
     */
    String KEY_1=StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_2=StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_3=StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_4=StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_5=StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_6=StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_7=StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_8=StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_9=StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_10=StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_11=StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_12=StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_13=StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_14=StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_15=StringDecoder.decode(new byte[]{}, new byte[]{});
}
