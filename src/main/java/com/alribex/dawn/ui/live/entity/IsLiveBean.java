package com.alribex.dawn.ui.live.entity;

import java.io.Serializable;

public class IsLiveBean implements Serializable {

    private String status;
    private String test;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }
}
