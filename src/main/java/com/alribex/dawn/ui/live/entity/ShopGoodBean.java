package com.alribex.dawn.ui.live.entity;

import java.io.Serializable;
import java.util.List;

public class ShopGoodBean implements Serializable {

    private List<GoodsBean> goods;
    private List<IgoodsBean> igoods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public List<IgoodsBean> getIgoods() {
        return igoods;
    }

    public void setIgoods(List<IgoodsBean> igoods) {
        this.igoods = igoods;
    }

    public static class IgoodsBean implements Serializable {

        private int id;
        private String title;
        private String cover;
        private String sell_num;
        private String min_amount;
        private String max_amount;
        private String auser_id;
        private String top;
        private String proportion;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getSell_num() {
            return sell_num;
        }

        public void setSell_num(String sell_num) {
            this.sell_num = sell_num;
        }

        public String getMin_amount() {
            return min_amount;
        }

        public void setMin_amount(String min_amount) {
            this.min_amount = min_amount;
        }

        public String getMax_amount() {
            return max_amount;
        }

        public void setMax_amount(String max_amount) {
            this.max_amount = max_amount;
        }

        public String getAuser_id() {
            return auser_id;
        }

        public void setAuser_id(String auser_id) {
            this.auser_id = auser_id;
        }

        public String getTop() {
            return top;
        }

        public void setTop(String top) {
            this.top = top;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }
    }

    /**
     * A goods row: the same fields as IgoodsBean, plus is_room.
     */
    public static class GoodsBean extends IgoodsBean {

        private String is_room;

        public String getIs_room() {
            return is_room;
        }

        public void setIs_room(String is_room) {
            this.is_room = is_room;
        }
    }
}
