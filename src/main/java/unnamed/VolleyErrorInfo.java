/*
 * Carries an int error code and a message taken from a Volley error. fromVolleyError copies both
 * from a YGServerError and maps any other VolleyError, including null, to code -1 with an empty
 * message. Both fields stay mutable through the setters afterwards.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class VolleyErrorInfo {
    private int errorCode;
    private String message;

    /**
     * Stores both values as given, with no validation and no timing, unlike the other methods.
     */
    public VolleyErrorInfo(int errorCode2, String message2) {
        this.errorCode = errorCode2;
        this.message = message2;
    }

    /**
     * Example: a YGServerError whose getErrorCode returns 5 yields code 5 together with that
     * error's getMessage().
     */
    public static VolleyErrorInfo fromVolleyError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        // instanceof is false for null, so a null argument falls through to the -1 case instead of
        // throwing.
        if (volleyError instanceof YGServerError) {
            VolleyErrorInfo volleyErrorInfo = new VolleyErrorInfo(((YGServerError) volleyError).getErrorCode(), volleyError.getMessage());
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205787283L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return volleyErrorInfo;
        }
        // Pairs the -1 code with an empty string rather than null, so this path always gives a
        // non-null message. The server path keeps whatever getMessage returned, which may be null.
        VolleyErrorInfo volleyErrorInfo2 = new VolleyErrorInfo(-1, "");
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716205787283L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return volleyErrorInfo2;
    }

    /**
     * Replaces the message, and null is accepted.
     */
    public void setMessage(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.message = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787283L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getErrorCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.errorCode;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787283L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Overwrites the code, including the -1 that fromVolleyError assigns to errors that are not
     * server errors.
     */
    public void setErrorCode(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.errorCode = i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787283L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.message;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787283L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
