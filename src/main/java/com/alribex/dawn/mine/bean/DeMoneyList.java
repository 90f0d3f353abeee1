/*
 * Holds a money total and entries grouped by year and month, shaped for an expandable adapter
 * list: each ListBean is a header of item type 0 and each MlistBean a child row of type 1, linked
 * together by getList.
 */
package com.alribex.dawn.mine.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class DeMoneyList {

    public String money;
    public List<ListBean> list;


    /**
     * Returns the headers only, in source order, after attaching each header's mlist as its
     * sub-items; it mutates the beans and throws NullPointerException if the list field is null.
     */
    public List<MultiItemEntity> getList() {
        List<MultiItemEntity> list = new ArrayList<>();

        for (int i = 0; i < this.list.size(); i++) {
            ListBean listBean = this.list.get(i);
            list.add(listBean);
            listBean.setSubItems(listBean.mlist);
        }
        return list;
    }

    public static class ListBean extends AbstractExpandableItem<ListBean.MlistBean> implements MultiItemEntity {
        @Override
        public int getItemType() {
            return 0;
        }

        public int year;
        public int month;
        public List<MlistBean> mlist;

        @Override
        public int getLevel() {
            return 0;
        }

        public static class MlistBean implements MultiItemEntity {

            public int type;
            public String money;
            public String content;
            public String order_no;
            public int flow_type;
            public long create_time;

            @Override
            public int getItemType() {
                return 1;
            }
        }
    }
}
