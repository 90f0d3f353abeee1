package com.alribex.dawn.entity;

public class MoveMentEvent {

    private int code;
    private String position;
    private double calorie;
    private String step;

    public MoveMentEvent(int code){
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

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public String getStep() {
        return step;
    }
}
