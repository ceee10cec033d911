package com.talratra.guang.base.net;

/**
 * Base of the models a JSON API answer is read into: whether the call succeeded and the server's code.
 */
public class BaseModel {

    /**
     * A reply missing these fields leaves code 0 and success false.
     */
    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
