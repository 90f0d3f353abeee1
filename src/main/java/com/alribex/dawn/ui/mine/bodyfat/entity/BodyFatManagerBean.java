package com.alribex.dawn.ui.mine.bodyfat.entity;

/**
 * One advice tag of the body-fat report: an indicator that is off its standard.
 */
public class BodyFatManagerBean {
    private String id;
    private String title;

    public BodyFatManagerBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
