/*
 * Holds step count, rate and kCal readings as strings, each null until set, so callers must parse
 * them before doing arithmetic.
 */
package com.alribex.dawn.entity;

public class PlanBraceletBean {

    private String stepNum;

    public String getStepNum() {
        return stepNum;
    }

    public void setStepNum(String stepNum) {
        this.stepNum = stepNum;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getkCal() {
        return kCal;
    }

    public void setkCal(String kCal) {
        this.kCal = kCal;
    }

    private String rate;
    private String kCal;

}
