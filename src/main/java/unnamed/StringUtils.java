/*
 * Returns the given string unchanged, or an empty string in place of null, so callers can treat
 * absent text as empty without checking.
 */
package unnamed;

public class StringUtils {
    public static String nullToEmpty(String string) {
        long startTime = System.currentTimeMillis();
        if (string == null) {
            string = "";
        }
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787286l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return string;
    }
}
