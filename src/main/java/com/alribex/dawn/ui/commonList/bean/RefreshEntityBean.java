package com.alribex.dawn.ui.commonList.bean;

/**
 * Paging state of a list: start is the page to ask for next (0 the first).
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
