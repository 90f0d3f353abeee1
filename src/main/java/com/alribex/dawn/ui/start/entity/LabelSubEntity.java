package com.alribex.dawn.ui.start.entity;

import java.util.List;

/**
 * A chosen parent label (id) with the ids of the sub-labels chosen under it.
 */
public class LabelSubEntity {
    private String id;
    private List<String> subIdList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getSubIdList() {
        return subIdList;
    }

    public void setSubIdList(List<String> subIdList) {
        this.subIdList = subIdList;
    }
}
