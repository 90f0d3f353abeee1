/*
 * Wraps a BodyFatHistoryBean as a row of a sectioned list adapter that supports several row types.
 * A row is either a section header built from a title string or a content row that holds one
 * history record. Content rows also store their creation time in tagHeader, and every row has a
 * selection flag the list can toggle.
 */
package com.alribex.dawn.ui.mine.bodyfat.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class BodyFatHistroyMultipleItem extends SectionMultiEntity<BodyFatHistoryBean> implements MultiItemEntity {

    public static final int CONTENT = 1;

    private int itemType;

    private boolean isMore;
    /**
     * Starts false, and only setSelected changes it.
     */
    private boolean isSelected;
    private BodyFatHistoryBean historyBean;
    public String tagHeader;

    /**
     * Header row: the text is passed to the superclass, and itemType stays 0 because no type is
     * given.
     */
    public BodyFatHistroyMultipleItem(boolean isHeader, String tagHeader) {
        super(isHeader, tagHeader);

    }

    /**
     * Content row: itemType is whatever the caller passes, and CONTENT is 1.
     */
    public BodyFatHistroyMultipleItem(int itemType, BodyFatHistoryBean historyBean, String createTime) {
        super(historyBean);
        this.itemType = itemType;
        this.historyBean = historyBean;
        this.tagHeader = createTime;
    }

    public BodyFatHistoryBean getHistoryBean() {
        return historyBean;
    }

    public void setHistoryBean(BodyFatHistoryBean historyBean) {
        this.historyBean = historyBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
