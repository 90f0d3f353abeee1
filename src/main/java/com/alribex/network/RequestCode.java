/*
 * Result codes that the response converter compares against the code field of each body.
 */
package com.alribex.network;

public class RequestCode {
    public static final int REQUEST_SUCCEED = 200;

    public static final int REQUEST_TOKEN_TIME_OUT = 1002;
}
