package com.alribex.dawn.ui.mine.integralmall.entity;

import java.io.Serializable;

public class PointsExchangeRecordEntity implements Serializable {

    private String title;
    private String cover;
    private String integral;
    private int createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }
}
