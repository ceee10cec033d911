/*
 * A plain holder for an integer code and a text message, with getters, setters and a toString that
 * joins both fields. Each accessor times itself and prints the elapsed time only past a fixed
 * threshold.
 */
package unnamed;

public class KeyValueInfo {
    /**
     * Defaults to 0 until set, whether by the two-argument constructor or by setCode.
     */
    private int code;

    /**
     * May be null. The no-argument constructor leaves it null, and setMessage accepts null.
     */
    private String message;

    /**
     * The no-argument constructor leaves code at 0 and message at null until the setters are
     * called.
     */
    public KeyValueInfo() {
	}

    public KeyValueInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        long startTime = System.currentTimeMillis();
        // The field is copied into a local first so the value can be returned after the timing
        // check.
        int code =  this.code;
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205787006L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return code;
    }

    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205787006L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String message =  this.message;
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205787006L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return message;
    }

    public void setMessage(String message) {
        long startTime = System.currentTimeMillis();
        this.message = message;
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205787006L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // String concatenation prints a null message as the text null. For example, code 0 with no
        // message shows 0 and null between the fixed pieces, closed by a quote and a brace.
        String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                + StringDecoder.decode(new byte[]{}, new byte[]{})+ message + "'}";
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205787006L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return string;
    }
}
