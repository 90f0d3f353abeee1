package com.alribex.dawn.ui.mine.bracelet.physical.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

/**
 * Row of the workout history: a day's header from the two-argument constructor (with the day as header), or
 * one workout of type 1.
 */
public class PhysicalMultipleItem extends SectionMultiEntity<PhysicalHistoryBean> implements MultiItemEntity {

    private int itemType;
    private boolean isSelected;
    private PhysicalHistoryBean historyBean;

    public PhysicalMultipleItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PhysicalMultipleItem(int itemType, PhysicalHistoryBean historyBean) {
        super(historyBean);
        this.itemType = itemType;
        this.historyBean = historyBean;
    }

    public PhysicalHistoryBean getHistoryBean() {
        return historyBean;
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
