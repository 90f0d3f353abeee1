/*
 * Holds wallet totals as strings and flow entries grouped by year and month for an expandable
 * adapter list. getList links each ListBean header of type 0 to its MlistBean entries of type 1 as
 * sub-items and returns only the headers.
 */
package com.alribex.dawn.mine.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class WalletDetail {

    public String money;
    public String gfmoney;
    public String fymoney;
    public String dhmoney;
    public String zjmoney;
    public List<ListBean> list;

    /**
     * Rebuilds the header list on each call and re-attaches mlist to each header; it mutates the
     * beans and throws NullPointerException when list is null.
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
        public int year;
        public int month;
        public List<MlistBean> mlist;

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        /**
         * Child rows always report item type 1, so the adapter can tell them apart from type-0
         * headers.
         */
        public static class MlistBean implements MultiItemEntity {
            public int type;
            public String money;
            public String order_no;
            public String content;
            public String des;
            public String ctype;
            public int flow_type;
            public long create_time;
            public int style;
            public int style1;

            @Override
            public int getItemType() {
                return 1;
            }
        }
    }
}
