package com.alribex.dawn.ui.mine.bodyfat.entity;

import java.io.Serializable;

public class WeightMangerBean implements Serializable {

    private String label;
    private String content;
    private String food;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFood() {
        return food;
    }
}
