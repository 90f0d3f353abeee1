package com.alribex.dawn.ui.mine.bracelet.entity;

/**
 * One data card of the watch page.
 */
public class BraceletMapBean {
    private String title;
    private String subTitle;
    private String evaluation;
    private int color;
    private String result;
    private int mBg;
    private String result_unit;

    public BraceletMapBean(String title, String subTitle, String evaluation, int color, String result, int mBg, String result_unit) {
        this.title = title;
        this.subTitle = subTitle;
        this.evaluation = evaluation;
        this.color = color;
        this.result = result;
        this.mBg = mBg;
        this.result_unit = result_unit;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public int getColor() {
        return color;
    }

    public String getResult() {
        return result;
    }

    public int getmBg() {
        return mBg;
    }

    public String getResult_unit() {
        return result_unit;
    }
}
