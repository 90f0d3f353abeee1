/*
 * Wraps an int code given at construction and read back through getCode.
 */
package com.alribex.dawn.entity;

public class LiveEvent {
    int code;

    public LiveEvent(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
