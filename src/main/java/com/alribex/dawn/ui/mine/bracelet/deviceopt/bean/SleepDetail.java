/*
 * Pairs a count with a type code as a plain mutable holder; both fields start at 0, setters accept
 * any int, and toString prints both.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

public class SleepDetail {
    private int count;
    private int type;

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SleepDetail{" +
                "count=" + count +
                ", type=" + type +
                '}';
    }
}
