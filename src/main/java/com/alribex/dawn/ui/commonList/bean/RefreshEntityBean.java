package com.alribex.dawn.ui.commonList.bean;

/**
 * 分页请求：start 是下一页的起始偏移。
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
