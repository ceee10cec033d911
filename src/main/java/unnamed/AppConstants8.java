/*
 * Holds build-wide constants: a fixed debug flag and version code, plus three strings produced by
 * StringDecoder.decode when the class loads.
 */
package unnamed;

public final class AppConstants8 {
    public static final boolean isDebug = false;
    public static final int versionCode = 3010318;
    public static final String endpointUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String signingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
