package com.alribex.dawn.ui.mine.bracelet.entity;

import java.io.Serializable;

public class SignInBean implements Serializable {

    private String type;
    private String integral;
    private String step_number;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getStep_number() {
        return step_number;
    }

    public void setStep_number(String step_number) {
        this.step_number = step_number;
    }
}
