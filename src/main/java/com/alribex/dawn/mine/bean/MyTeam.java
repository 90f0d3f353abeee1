/*
 * Models a team tree for an expandable adapter list: each ListBean is a level-0 header of type 0
 * holding ListBeanX children of type 1. getList turns list into headers with children_list
 * attached; father_list uses the same header type but getList leaves it untouched.
 */
package com.alribex.dawn.mine.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MyTeam {

    /**
     * new is a Java keyword, so Gson maps that key onto newX.
     */
    @SerializedName("new")
    public int newX;
    public int team;
    public List<ListBean> father_list;
    public List<ListBean> list;

    /**
     * Returns headers in order and mutates them by setting their sub-items; a null list throws
     * NullPointerException.
     */
    public List<MultiItemEntity> getList() {
        List<MultiItemEntity> list = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
            ListBean listBean = this.list.get(i);
            list.add(listBean);
            listBean.setSubItems(listBean.children_list);
        }
        return list;
    }

    public static class ListBean extends AbstractExpandableItem<ListBeanX> implements MultiItemEntity {
        @Override
        public int getItemType() {
            return 0;
        }

        public int id;
        public String nickname;
        public String avatar;
        public List<ListBeanX> children_list;


        @Override
        public int getLevel() {
            return 0;
        }

    }

    public static class ListBeanX implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 1;
        }

        public int id;
        public String nickname;
        public String avatar;
    }

}
