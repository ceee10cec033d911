/*
 * Holds app-wide constants: a build number, a debug flag and three text values that StringDecoder
 * decodes once, when the class initializes.
 */
package unnamed;

public final class AppConstants7 {
    // Build 版本
    public final static int BUILD_NUMBER = 5010326;

    // 调试模式
    public final static boolean DEBUG = false;
    public final static String TEXT_VALUE_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String TEXT_VALUE_2 =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String TEXT_VALUE_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
