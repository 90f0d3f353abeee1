/*
 * Holds one tab's label and selected flag, both mutable through setters.
 */
package com.alribex.dawn.ui.mine.shop_order.entity;

public class TabBean {

    private boolean isSelected;

    private String content;

    /**
     * The constructor's type argument becomes the content label that getContent returns.
     */
    public TabBean(boolean isSelected, String type) {
        this.isSelected = isSelected;
        this.content = type;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getContent() {
        return content;
    }
}
