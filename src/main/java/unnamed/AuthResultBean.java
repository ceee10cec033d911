/*
 * Mutable holder for an authorization response: an int code and a message string, with a
 * no-argument constructor, a full constructor, getters and setters.
 */
package unnamed;

/**
 * 授权结果响应体
 **/
public class AuthResultBean {

    //错误码
    private int code;

    public AuthResultBean() {
    }

    @Override
    public String toString() {
        // message is declared below this method but is still visible here. The output joins fixed
        // text, the code, more text and the message, and ends with a quote and a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + '\'' +
                '}';
    }

    private String message;

    public AuthResultBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
