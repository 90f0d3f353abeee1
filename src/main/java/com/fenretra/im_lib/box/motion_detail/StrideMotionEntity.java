package com.fenretra.im_lib.box.motion_detail;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored by ObjectBox. The cursor and StrideMotionEntity_ classes read and write these fields, so
 * renaming or retyping one must be matched in both.
 */
@Entity
public class StrideMotionEntity {
    @Id
    private long id;
    private int motionId;
    private String userId;
    private String Stride;
    private int step;
    private String distance;
    private String calories;
    private int second;
    private String date;

    public StrideMotionEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMotionId() {
        return motionId;
    }

    public void setMotionId(int motionId) {
        this.motionId = motionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStride() {
        return Stride;
    }

    public void setStride(String Stride) {
        this.Stride = Stride;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
