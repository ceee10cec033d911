/*
 * Holds fixed banner settings: a disabled flag, three strings produced by StringDecoder from empty
 * byte arrays, and an integer code.
 */
package unnamed;

public final class BannerConstants {
    public static final boolean ENABLED = false;
    public static final String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int CODE_VALUE = 30042;
}
