/*
 * Stores an int code from the constructor and returns it from getCode.
 */
package com.alribex.dawn.entity;

public class LiveMsg {

    public LiveMsg(int code){
        this.code = code;
    }

    int code;

    public int getCode() {
        return code;
    }
}
