package com.alribex.dawn.ui.start.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A registration label with its sub labels (list). LabelActivity groups labels into rows of one to
 * three (rowList), and the row size is the item type.
 */
public class LabelEntity implements MultiItemEntity, Serializable {

    private int id;
    private String title;
    private String status;
    private List<ListBean> list;
    private List<LabelEntity> rowList;
    private int itemType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<LabelEntity> getRowList() {
        return rowList;
    }

    public void setRowList(List<LabelEntity> rowList) {
        this.rowList = rowList;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public static class ListBean implements Serializable {

        private int id;
        private String title;
        private String status;
        private int fatherId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getFatherId() {
            return fatherId;
        }

        public void setFatherId(int fatherId) {
            this.fatherId = fatherId;
        }
    }
}
