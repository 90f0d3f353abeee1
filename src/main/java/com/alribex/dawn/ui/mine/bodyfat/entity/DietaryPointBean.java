package com.alribex.dawn.ui.mine.bodyfat.entity;

/**
 * One dietary advice of the weight management screen.
 */
public class DietaryPointBean {
    private String id;
    private String title;
    private String tip;
    private String standard;
    private String solve;

    public DietaryPointBean(String id, String title, String tip, String standard, String solve) {
        this.id = id;
        this.title = title;
        this.tip = tip;
        this.standard = standard;
        this.solve = solve;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }

    public String getStandard() {
        return standard;
    }

    public String getSolve() {
        return solve;
    }
}
