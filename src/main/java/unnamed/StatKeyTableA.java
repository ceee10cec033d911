/*
 * Holds 58 string fields, configKey01 through configKey58, each set to whatever
 * StringDecoder.decode returns for its two byte arrays. As interface fields they are implicitly
 * public static final. They all get their values together, once, when the interface is first
 * initialized, which happens on the first read of any field. Because the initializers are method
 * calls and not compile-time constants, readers see the values at runtime rather than having them
 * inlined. For the same reason the fields cannot be used as switch case labels or annotation
 * values.
 */
package unnamed;

/**
 * 经过编码的字符串常量（A表）
 */
public interface StatKeyTableA {
    /**
     * If any decode call throws, initialization fails with ExceptionInInitializerError, and every
     * later access to the interface fails as well.
     */
    String configKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey28 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Nothing here keeps the values distinct, so two fields may hold equal strings. Compare them
     * with equals, not ==.
     */
    String configKey29 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey31 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey32 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey33 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey34 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey35 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey36 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey37 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey38 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey39 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey40 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey41 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey42 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey43 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey44 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey45 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey46 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey47 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey48 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey49 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey50 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey51 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey52 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey53 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey54 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey55 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey56 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey57 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * StatKeyTableB reuses the names configKey01 to configKey08. A class implementing both
     * interfaces must qualify those names, for example StatKeyTableA.configKey01, or the compiler
     * reports them as ambiguous.
     */
    String configKey58 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
