/*
 * Carries either a timestamp or an integer code, and each constructor sets one while leaving the
 * other at zero.
 */
package com.alribex.dawn.ui.mine.bracelet.entity;

import com.alribex.dawn.utils.DateUtil;

public class BraceletDateEvent
{

    /**
     * 时间戳
     */
    private long time;

    private int code;

    public BraceletDateEvent(long time) {
        this.time = time;
    }

    public BraceletDateEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored long passed through DateUtil.toDate, so a code-only event formats a
     * timestamp of zero.
     */
    public String getTime() {
        return DateUtil.toDate(this.time);
    }

    public void setTime(long time) {
        this.time = time;
    }
}
