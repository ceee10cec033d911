/*
 * Holds fixed banner tracking settings: an inactive flag, three strings produced by StringDecoder
 * from empty byte arrays, and an integer code.
 */
package unnamed;

public final class BannerTrackingConstants {
    public static final boolean ACTIVE = false;
    public static final String TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String HEADER = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FOOTER = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int CODE_NUMBER = 30042;
}
