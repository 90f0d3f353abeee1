package com.alribex.dawn.ui.commonList.bean;

import java.util.List;

/**
 * One page of a CommonListActivity's rows.
 */
public class ResultListBean<T> {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
