// Stand-in for BRVAH 2.x AbstractExpandableItem: a list item that holds its sub items and names its level.
package com.chad.library.adapter.base.entity;

import java.util.List;

public abstract class AbstractExpandableItem<T> {
    protected List<T> mSubItems;

    public abstract int getLevel();

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<T> list) {
        mSubItems = list;
    }
}
