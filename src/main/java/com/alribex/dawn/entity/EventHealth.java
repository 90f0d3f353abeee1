/*
 * Only code in this package can assign code; otherwise getCode returns 0.
 */
package com.alribex.dawn.entity;

public class EventHealth {

    public int getCode() {
        return code;
    }

    int code;


}
