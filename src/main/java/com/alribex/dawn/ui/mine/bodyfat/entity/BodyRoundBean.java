/*
 * Pairs a standard value with an actual value, both floats, so the two can be compared. toString
 * prints both, for example BodyRoundBean{standard=70.0, actual=75.5}.
 */
package com.alribex.dawn.ui.mine.bodyfat.entity;

public class BodyRoundBean {
    private float standard;
    private float actual;

    /**
     * With this constructor, both values stay 0.0 until they are set.
     */
    public BodyRoundBean() {
    }

    public BodyRoundBean(float standard, float actual) {
        this.standard = standard;
        this.actual = actual;
    }

    public float getStandard() {
        return standard;
    }

    public void setStandard(float standard) {
        this.standard = standard;
    }

    public float getActual() {
        return actual;
    }

    public void setActual(float actual) {
        this.actual = actual;
    }

    @Override
    public String toString() {
        return "BodyRoundBean{" +
                "standard=" + standard +
                ", actual=" + actual +
                '}';
    }
}
