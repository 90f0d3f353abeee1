package com.alribex.dawn.ui.mine.bodyfat.entity;

/**
 * One body circumference: index, name (chest, waist, hip ...) and whether it is chosen; a measured one also
 * has its user and value.
 */
public class BodyRoundRecordBean {
    private String id;
    private String name;
    private boolean select;
    private String userId;
    private String value;

    public BodyRoundRecordBean(String id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public BodyRoundRecordBean(String id, String userId, String name, String value, boolean select) {
        this(id, name, select);
        this.userId = userId;
        this.value = value;
    }
}
