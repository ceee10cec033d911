/*
 * Gathers shared constants as public static final fields: forty-seven String keys fixed at null, a
 * cache expiry, a status code, two boolean flags, sixteen strings computed by StringDecoder.decode
 * from byte arrays, and three boxed numeric limits. Only the long, int and boolean fields are
 * constant expressions that the compiler copies into each caller. The null keys are not constants
 * in that sense. The decoded strings and boxed numbers are assigned when the class initializes, in
 * declaration order, and none of the fields can change afterwards.
 */
package unnamed;

public final class ApiConstants {
    /**
     * Like every reservedKey field this holds null, which is not a constant expression, so readers
     * see the field itself. Code that uses any of these keys must handle null before using it as a
     * map key or calling methods on it.
     */
    public static final String reservedKey01 = null;

    public static final String reservedKey02 = null;

    public static final String reservedKey03 = null;

    public static final String reservedKey04 = null;

    public static final String reservedKey05 = null;

    public static final String reservedKey06 = null;

    public static final String reservedKey07 = null;

    public static final String reservedKey08 = null;

    public static final String reservedKey09 = null;

    public static final String reservedKey10 = null;

    public static final String reservedKey11 = null;

    public static final String reservedKey12 = null;

    public static final String reservedKey13 = null;

    public static final String reservedKey14 = null;

    public static final String reservedKey15 = null;

    public static final String reservedKey16 = null;

    public static final String reservedKey17 = null;

    public static final String reservedKey18 = null;

    /**
     * 600,000 milliseconds, from 10 minutes × 60 seconds × 1000 ms. The product is computed in int
     * and then widened to long. That works here, but spans longer than about 24.8 days would
     * overflow before widening.
     */
    public static final long cacheExpiryMillis = 10 * 60 * 1000;

    /**
     * An int constant expression, so each class that reads it has 101 compiled in; after changing
     * it, recompile those callers as well as this class.
     */
    public static final int statusCode = 101;

    public static final String reservedKey19 = null;

    public static final String reservedKey20 = null;

    public static final String reservedKey21 = null;

    public static final String reservedKey22 = null;

    public static final String reservedKey23 = null;

    public static final String reservedKey24 = null;

    public static final String reservedKey25 = null;

    public static final String reservedKey26 = null;

    public static final String reservedKey27 = null;

    public static final String reservedKey28 = null;

    public static final String reservedKey29 = null;

    public static final String reservedKey30 = null;

    public static final String reservedKey31 = null;

    public static final String reservedKey32 = null;

    public static final String reservedKey33 = null;

    public static final String reservedKey34 = null;

    /**
     * A false constant that the compiler inlines, so a branch guarded by it may be dropped from
     * callers entirely.
     */
    public static final boolean enabledFlag = false;

    public static final String reservedKey35 = null;

    public static final String reservedKey36 = null;

    public static final String reservedKey37 = null;

    public static final String reservedKey38 = null;

    public static final String reservedKey39 = null;

    public static final String reservedKey40 = null;

    public static final String reservedKey41 = null;

    public static final String reservedKey42 = null;

    /**
     * Also false, the same value as enabledFlag, so code testing either flag takes the same path;
     * it is inlined like the other primitive constants.
     */
    public static final boolean disabledFlag = false;

    public static final String reservedKey43 = null;

    public static final String reservedKey44 = null;

    public static final String reservedKey45 = null;

    public static final String reservedKey46 = null;

    public static final String reservedKey47 = null;

    /**
     * Not a constant expression: StringDecoder.decode runs once for each encoded key, in order,
     * when ApiConstants is first initialized, and the result is reused after that. If decode
     * throws, initialization fails with ExceptionInInitializerError, and later uses of the class
     * fail with NoClassDefFoundError.
     */
    public static final String encodedKey01 =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    public static final String encodedKey02 =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    public static final String encodedKey03 =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    public static final String encodedKey04 =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    public static final String encodedKey05 =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    public static final String encodedKey06 =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    public static final String encodedKey07 =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    public static final String encodedKey08 =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    public static final String encodedKey09 =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    public static final String encodedKey10 =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    public static final String encodedKey11 =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    public static final String encodedKey12 =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    public static final String encodedKey13 =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    public static final String encodedKey14 =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    public static final String encodedKey15 =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    public static final String encodedKey16 =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    /**
     * Boxed Integer and Long, so these are not inlined, and reading any of them initializes the
     * class and runs the decode calls above. The values are 2,500,000, -1 and 392. Compare them
     * with equals or after unboxing, because == on boxed values outside -128 to 127 may compare
     * distinct objects.
     */
    public static final Integer maxPayloadBytes = 2500000; public static final Long noValueId = -1L; public static final Integer maxRetries = 392;

}
