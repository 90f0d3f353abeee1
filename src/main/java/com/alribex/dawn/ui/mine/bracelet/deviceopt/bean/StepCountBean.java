/*
 * Serializable holder for the step totals of one date: summed steps, calories, distance, sport
 * amount and sport time with the step target, plus one interval's step count, a step length kept
 * as text, and two ints named second and size. It has no Parcel code, so it moves between
 * components through Java serialization only, and all members are plain accessors with no checks.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import java.io.Serializable;

public class StepCountBean implements Serializable{

    private String date;
    private int stepSum;//总步数
    private float calcSum;//他计值：卡路里
    private float distanceSum;//总距离
    private int sportSum;//总运动量
    private float sportTime;//总运动时长
    private int target;//步数目标

    private int step;//单位时间段内的步数
    /**
     * Stored as a String, so any arithmetic on the step length needs the caller to parse it first,
     * with a null or non-numeric value to handle.
     */
    private String stepLength;//步距
    private int second;
    private int size;

    public float getCalcSum() {
        return calcSum;
    }

    public String getDate() {
        return date;
    }

    public float getDistanceSum() {
        return distanceSum;
    }

    public int getSportSum() {
        return sportSum;
    }

    public float getSportTime() {
        return sportTime;
    }

    public int getStepSum() {
        return stepSum;
    }

    public int getTarget() {
        return target;
    }

    public void setCalcSum(float calcSum) {
        this.calcSum = calcSum;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistanceSum(float distanceSum) {
        this.distanceSum = distanceSum;
    }

    public void setSportSum(int sportSum) {
        this.sportSum = sportSum;
    }

    public void setSportTime(float sportTime) {
        this.sportTime = sportTime;
    }

    public void setStepSum(int stepSum) {
        this.stepSum = stepSum;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getStepLength() {
        return stepLength;
    }

    public void setStepLength(String stepLength) {
        this.stepLength = stepLength;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Prints the date through stepLength but leaves out second and size, so log lines do not show
     * those two values.
     */
    @Override
    public String toString() {
        return "StepCountBean{" +
                "date='" + date + '\'' +
                ", stepSum=" + stepSum +
                ", calcSum=" + calcSum +
                ", distanceSum=" + distanceSum +
                ", sportSum=" + sportSum +
                ", sportTime=" + sportTime +
                ", target=" + target +
                ", step=" + step +
                ", stepLength=" + stepLength +
                '}';
    }
}
