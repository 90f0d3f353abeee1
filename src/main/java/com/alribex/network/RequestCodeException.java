package com.alribex.network;

/**
 * Thrown for a reply whose code is not RequestCode.REQUEST_SUCCEED (and for a reply that is not
 * JSON, with code 0). The code reaches the observers, e.g. 3 for a banned account.
 */
public class RequestCodeException extends RuntimeException {
    private int code;

    public RequestCodeException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public RequestCodeException(Throwable cause, int code) {
        super(cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
