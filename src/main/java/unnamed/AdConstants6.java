/*
 * Fixed values: a debug flag that is off, three strings that StringDecoder builds from byte arrays
 * when the class loads, and the integer request code 3001.
 */
package unnamed;

// Constant values.
public final class AdConstants6 {

    public static final boolean debugEnabled = false;
    public static final String valueFirst =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});
    public static final String valueSecond =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});
    public static final String valueThird =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});
    public static final int requestCode = 3001;
}
