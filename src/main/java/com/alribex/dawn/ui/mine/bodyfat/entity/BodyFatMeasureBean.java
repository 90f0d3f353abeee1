package com.alribex.dawn.ui.mine.bodyfat.entity;

/**
 * One row of the measuring tips.
 */
public class BodyFatMeasureBean {
    private String id;
    private String title;
    private String content;

    public BodyFatMeasureBean(String id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
