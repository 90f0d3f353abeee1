package com.alribex.dawn.ui.mine.bracelet.chart.bo.entity;

import java.io.Serializable;

public class SenseOfSleepApneaSyndrome implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
