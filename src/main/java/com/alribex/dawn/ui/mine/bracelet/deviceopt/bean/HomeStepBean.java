/*
 * Holds one summary of step figures as plain mutable fields: a data type string, a long t, a date
 * string, a span, step and sport counts, step and calorie targets, and float distance and calc
 * values. Callers build it with the no-argument constructor and fill it through the setters.
 * Nothing here checks ranges or links fields to each other, so stepValue may exceed target and
 * distanceValue may be negative.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

/**
 * 总的步骤显示bean
 */
public class HomeStepBean {
    private String dataType;
    private long t;
    private String datestr;
    private int span;
    private int stepValue;
    private int sportValue;
    private int target;
    private int targetKcal;
    private float distanceValue;
    private float calcValue;

    /**
     * Leaves every numeric field at zero and both strings null until the setters run, so an unset
     * count looks the same as a real zero.
     */
    public HomeStepBean() {
    }


    public float getCalcValue() {
        return calcValue;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDatestr() {
        return datestr;
    }

    public float getDistanceValue() {
        return distanceValue;
    }

    public int getSpan() {
        return span;
    }

    public int getSportValue() {
        return sportValue;
    }

    public int getStepValue() {
        return stepValue;
    }

    public long getT() {
        return t;
    }

    public int getTarget() {
        return target;
    }

    public int getTargetKcal() {
        return targetKcal;
    }

    public void setCalcValue(float calcValue) {
        this.calcValue = calcValue;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDatestr(String datestr) {
        this.datestr = datestr;
    }

    public void setDistanceValue(float distanceValue) {
        this.distanceValue = distanceValue;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    public void setSportValue(int sportValue) {
        this.sportValue = sportValue;
    }

    public void setStepValue(int stepValue) {
        this.stepValue = stepValue;
    }

    public void setT(long t) {
        this.t = t;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setTargetKcal(int targetKcal) {
        this.targetKcal = targetKcal;
    }

    @Override
    public String toString() {
        // Builds a debug string with the two string fields wrapped in single quotes, so an unset
        // string prints as 'null'. Floats print in Java's default form, such as 0.0.
        return "HomeStepBean{" + "dataType='" + dataType + '\'' + ", t=" + t
                + ", datestr='" + datestr + '\'' + ", span=" + span
                + ", stepValue=" + stepValue + ", sportValue=" + sportValue
                + ", target=" + target + ", targetKcal=" + targetKcal
                + ", distanceValue=" + distanceValue + ", calcValue="
                + calcValue + '}';
    }
}
