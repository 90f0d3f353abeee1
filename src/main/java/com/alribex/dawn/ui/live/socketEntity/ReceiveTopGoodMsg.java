package com.alribex.dawn.ui.live.socketEntity;

/**
 * Goods pinned by the anchor (live.topLiveGoods); type "1" is an explanation.
 */
public class ReceiveTopGoodMsg {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String goods_id;
        private String title;
        private String cover;
        private String min_amount;
        private String max_amount;

        public String getType() {
            return type;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getMin_amount() {
            return min_amount;
        }

        public String getMax_amount() {
            return max_amount;
        }
    }
}
