/*
 * Groups shared constants: decoded string values, at the top level and in Strings, and five
 * negative integer error codes in ErrorCodes.
 */
package unnamed;

public interface ContentConstants {

    String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    interface Strings {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface ErrorCodes {
        int ERROR_CODE_1 = -11110001;
        int ERROR_CODE_2 = -11110002;
        int ERROR_CODE_3 = -11110003;
        int ERROR_CODE_4 = -11110004;
        int ERROR_CODE_5 = -11110005;
    }
}
