// Stand-in for BRVAH 2.x AbstractExpandableItem: a list item that holds its sub items, names its level and
// knows whether they are shown.
package com.chad.library.adapter.base.entity;

import java.util.List;

public abstract class AbstractExpandableItem<T> {
    protected List<T> mSubItems;
    protected boolean mExpandable = false;

    public abstract int getLevel();

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<T> list) {
        mSubItems = list;
    }

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }
}
