package com.alribex.dawn.entity;

/**
 * Workout event: code 100 asks the movement page to reload the records of a sport type (position), 101 carries
 * today's calorie total, 102 comes from a workout's detail and 103 the step count.
 */
public class MoveMentEvent {

    private int code;
    private String position;
    private String step;
    private double calorie;

    public MoveMentEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }
}
