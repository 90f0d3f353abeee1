package com.alribex.network;

/**
 * Reply envelope of the service API: {"code":..,"msg":..,"data":..}. The code arrives as text
 * ("200") and Gson reads it into the int that RequestCode compares.
 */
public class HttpResult<T> {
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
        return "HttpResult{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
