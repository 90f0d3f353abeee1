package com.alribex.dawn.ui.mine.bodyfat.entity;

/**
 * One indicator of the weight comparison: its value at the start and end date and their difference.
 */
public class WeightStatisticalBean {
    private String id;
    private String title;
    private String start_num;
    private String end_num;
    private String unit;
    private String status;
    private String result_num;

    public WeightStatisticalBean(String id, String title, String start_num, String end_num, String unit, String status, String result_num) {
        this.id = id;
        this.title = title;
        this.start_num = start_num;
        this.end_num = end_num;
        this.unit = unit;
        this.status = status;
        this.result_num = result_num;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStart_num() {
        return start_num;
    }

    public String getEnd_num() {
        return end_num;
    }

    public String getUnit() {
        return unit;
    }

    public String getStatus() {
        return status;
    }

    public String getResult_num() {
        return result_num;
    }
}
