/*
 * Event object carrying a single integer code; the constructor sets it.
 */
package com.alribex.dawn.aibao.bean;

public class AiBaoEvent {
    public int code;

    public AiBaoEvent(int code) {
        this.code = code;
    }
}
