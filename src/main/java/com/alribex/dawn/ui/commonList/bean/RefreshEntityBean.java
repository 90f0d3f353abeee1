package com.alribex.dawn.ui.commonList.bean;

/**
 * The paging of a common list: start is the offset of the page to load.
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
