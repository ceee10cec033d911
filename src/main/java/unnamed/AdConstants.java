/*
 * Holds app-wide constants: a debug switch fixed off, three decoded string values and a fixed
 * version code.
 */
package unnamed;

public final class AdConstants {
    // 调试模式
    public static final boolean debugEnabled = false;

    public static final String primaryValue = StringDecoder.decode(new byte[]{}, new byte[]{}),
            secondaryValue = StringDecoder.decode(new byte[]{}, new byte[]{}),
            extraValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int versionCode = 30042;

}
