package com.alribex.dawn.ui.shopping.entity;

import java.io.Serializable;
import java.util.List;

public class GuiGeBean implements Serializable {

    private int totalNum;
    private List<TypeBean> type;
    private List<ListBeanX> list;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public void setType(List<TypeBean> type) {
        this.type = type;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class TypeBean implements Serializable {

        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public static class ListBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class ListBeanX implements Serializable {

        private String cover;
        private String price;
        private String datatext;
        private int num;
        private int sell;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDatatext() {
            return datatext;
        }

        public int getNum() {
            return num;
        }

        public int getSell() {
            return sell;
        }
    }
}
