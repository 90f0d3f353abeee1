/*
 * Holds one alarm entry as plain mutable data: an id, a time string, a separate configuration
 * string and an off flag. All of it is read and written through getters and setters with no
 * validation.
 */
package com.alribex.dawn.ui.mine.bracelet.entity;

/**
 * Package：com.alribex.dawn.ui.mine.bracelet.entity
 * ClassName: BraceletAlarmClockBean
 * <p>
 */
public class BraceletAlarmClockBean
{

    private String id;
    private String time;
    private String timeConfig;
    /**
     * This flag is exposed through isOff() and setOff(), so bean-style tools see a property named
     * off. An instance made with the no-argument constructor starts with this false and every
     * string null.
     */
    private boolean isOff;

    public BraceletAlarmClockBean() {
    }


    public BraceletAlarmClockBean(String id, String time, String timeConfig, boolean isOff) {
        this.id = id;
        this.time = time;
        this.timeConfig = timeConfig;
        this.isOff = isOff;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeConfig() {
        return timeConfig;
    }

    public void setTimeConfig(String timeConfig) {
        this.timeConfig = timeConfig;
    }

    public boolean isOff() {
        return isOff;
    }

    public void setOff(boolean off) {
        isOff = off;
    }



}
