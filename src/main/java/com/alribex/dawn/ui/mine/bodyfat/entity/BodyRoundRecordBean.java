package com.alribex.dawn.ui.mine.bodyfat.entity;

/**
 * One body-circumference tile of the report; type tells whether a measured value is there.
 */
public class BodyRoundRecordBean {
    private String id;
    private String bfsUid;
    private String title;
    private String value;
    private boolean type;

    public BodyRoundRecordBean(String id, String title, boolean type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    public BodyRoundRecordBean(String id, String bfsUid, String title, String value, boolean type) {
        this.id = id;
        this.bfsUid = bfsUid;
        this.title = title;
        this.value = value;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isType() {
        return type;
    }
}
