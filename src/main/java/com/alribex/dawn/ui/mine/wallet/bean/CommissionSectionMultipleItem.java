/*
 * Row model for a sectioned commission list. The (isHeader, header) constructor builds a date
 * header that only carries a title. The other constructor builds a content row that carries a
 * CommissionRecordContent and the layout type the adapter uses to pick its view. Header rows leave
 * itemType at 0 and recordContent null.
 */
package com.alribex.dawn.ui.mine.wallet.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class CommissionSectionMultipleItem extends SectionMultiEntity<CommissionRecordContent> implements MultiItemEntity {
    /**
     * Type value a content row is created with; headers keep the default 0.
     */
    public static final int CONTENT = 1;
    /**
     * 类型 0 日期
     * 1内容显示
     */
    private int itemType;
    private CommissionRecordContent recordContent;

    public CommissionSectionMultipleItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CommissionRecordContent getRecordContent() {
        return recordContent;
    }

    public void setRecordContent(CommissionRecordContent recordContent) {
        this.recordContent = recordContent;
    }
    private boolean isMore;

    //第一个参数为布局类型，第二个是内容
    public CommissionSectionMultipleItem(int itemType, CommissionRecordContent recordContent) {
        // Passes the record to the section base as its item and also keeps it here, so
        // getRecordContent returns the same object.
        super(recordContent);
        this.itemType = itemType;
        this.recordContent = recordContent;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
