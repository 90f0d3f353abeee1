package com.alribex.dawn.ui.mine.bodyfat.entity;

/**
 * One item of the weight-management list: its index and text.
 */
public class BodyFatManagerBean {
    private String id;
    private String content;

    public BodyFatManagerBean(String id, String content) {
        this.id = id;
        this.content = content;
    }
}
