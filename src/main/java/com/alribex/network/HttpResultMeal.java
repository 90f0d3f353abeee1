package com.alribex.network;

/**
 * Envelope of the replies that also carry an "ext" object (with sleep_tip). Nothing reads ext, so
 * only code, msg and data are kept, as in HttpResult.
 */
public class HttpResultMeal<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "HttpResultMeal{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
