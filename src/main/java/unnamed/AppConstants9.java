/*
 * Holds two compile-time build constants and three strings computed once by StringDecoder.decode
 * when the class is initialized.
 */
package unnamed;

public final class AppConstants9 {
    public static final int VERSION_CODE = 3001;
    public static final boolean DEBUG_ENABLED = false;
    public static final String CONFIG_TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
