/*
 * Holds app-wide constants: three labels decoded by StringDecoder when the class loads, a debug
 * flag fixed to false, and request code 3001.
 */
package unnamed;

/**
 * 全局常量
 */
public final class AppConstants3 {
    public static final String labelPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean debugEnabled = false;

    public static final String labelSecondary = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String labelTertiary = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int requestCode = 3001;
}
