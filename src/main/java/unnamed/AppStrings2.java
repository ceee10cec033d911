/*
 * Groups fourteen string constants that callers read as AppStrings2.LABEL_1 through LABEL_14. Each
 * value comes from a StringDecoder.decode call rather than a literal, so none is a compile-time
 * constant: all fourteen are computed once, in order, when the interface is first initialized, and
 * reads are not inlined into other classes.
 */
package unnamed;

public interface AppStrings2 {
    String LABEL_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String LABEL_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String LABEL_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String LABEL_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String LABEL_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String LABEL_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String LABEL_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String LABEL_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String LABEL_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String LABEL_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String LABEL_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String LABEL_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String LABEL_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String LABEL_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
