/*
 * Holds 96 public string values, each computed once during class initialization by passing two
 * inline byte arrays to StringDecoder.decode. Every array here is empty, so each value is whatever
 * decode returns for that input. Because each initializer is a method call and not a literal,
 * these fields are not compile-time constants. Other classes read them at run time rather than
 * copying the values into their own code, and the first such read initializes the whole class.
 */
package unnamed;

/**
 * Declares only static fields, with no constructor or methods. Java still supplies a public
 * no-argument constructor, but an instance carries no state, because every field belongs to the
 * class.
 */
public class StringConstants3 {
    /**
     * The JVM runs these static initializers in textual order, so decode runs for this field first
     * and for textConstant96 last, once per field. They all run on the thread that triggers
     * initialization. If any call throws, initialization fails with ExceptionInInitializerError.
     * Every later access to any field of this class then throws NoClassDefFoundError, and
     * initialization is not retried.
     */
    public static final String textConstant01 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    /**
     * A field is still null while its own initializer and the ones above it run. An initializer
     * here that read a field declared further down, through the class name, would therefore get
     * null rather than a decoded value.
     */
    public static final String textConstant02 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant03 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant04 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant05 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant06 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant07 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant08 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant09 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant10 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant11 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant12 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant13 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant14 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant15 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    /**
     * Inserting a new field or moving an existing one changes the order in which decode runs. It
     * also changes which fields are already assigned when a given initializer runs.
     */
    public static final String textConstant16 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant17 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant18 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant19 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant20 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant21 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant22 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant23 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant24 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant25 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant26 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant27 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant28 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant29 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant30 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant31 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant32 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant33 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant34 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant35 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant36 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant37 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant38 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant39 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant40 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant41 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant42 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant43 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant44 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant45 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant46 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant47 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant48 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant49 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    /**
     * The fields are public, static and final, so any class can read them but none can reassign
     * them after initialization. Because String is immutable, the values themselves cannot be
     * altered through these references either.
     */
    public static final String textConstant50 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant51 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant52 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant53 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant54 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant55 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant56 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant57 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant58 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant59 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant60 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant61 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant62 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant63 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant64 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant65 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant66 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant67 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant68 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant69 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant70 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant71 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant72 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant73 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant74 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant75 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant76 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant77 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant78 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant79 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant80 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant81 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant82 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant83 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant84 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant85 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant86 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant87 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant88 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant89 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant90 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant91 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant92 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant93 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant94 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    public static final String textConstant95 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    /**
     * After this initializer returns, class initialization is complete and all 96 fields hold
     * their results. Other threads that reached the class during initialization wait for it to
     * finish. They then see these final values, never a partly initialized set.
     */
    public static final String textConstant96 = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
}
