package com.alribex.dawn.ui.commonList.bean;

/**
 * Paging state of a CommonListActivity: start is the offset of the next page's first row.
 */
public class RefreshEntityBean {
    private int start;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
