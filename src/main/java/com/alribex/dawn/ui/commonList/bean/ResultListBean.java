package com.alribex.dawn.ui.commonList.bean;

import java.util.List;

/**
 * One page of a list: its records, the total number of records and the current page.
 */
public class ResultListBean<T> {
    private List<T> records;
    private int total;
    private int current;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }
}
