/*
 * Holds fixed configuration values: three string keys decoded by StringDecoder at class load, a
 * debug flag fixed to false, and a version code.
 */
package unnamed;

public final class AdConstants3 {
    public static final String CONFIG_KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 3020000;

}
