package com.alribex.dawn.ui.mine.bracelet.deviceopt.model;

/**
 * One stretch of a night's sleep line (JSON): its type (1 awake, 2 light, 3 deep) and its length in minutes.
 */
public class SleepDurationInfo {
    private int type;
    private int duration;

    public int getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }
}
