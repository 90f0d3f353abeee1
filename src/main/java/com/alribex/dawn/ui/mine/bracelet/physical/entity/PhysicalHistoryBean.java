package com.alribex.dawn.ui.mine.bracelet.physical.entity;

/**
 * One workout of the history.
 */
public class PhysicalHistoryBean {
    private String id;
    private String totalTime;
    private long time;
    private String userId;
    private String type;
    private String v;
    private String distance;
    private String calorie;
    private String map;

    public void setId(String id) {
        this.id = id;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public void setMap(String map) {
        this.map = map;
    }
}
