/*
 * Holds a compile-time false flag and two strings that StringDecoder.decode produces at class
 * initialization.
 */
package unnamed;

/**
 * 常量
 */
public final class SdkConstants {

    public static final boolean ENABLED = false;

    public static final String PRIMARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

}
