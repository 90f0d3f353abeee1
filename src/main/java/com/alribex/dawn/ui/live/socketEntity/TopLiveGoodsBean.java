package com.alribex.dawn.ui.live.socketEntity;

/**
 * Pins one of the anchor's goods in the room. Sent as {"controller","method","version","data"}, like im_lib's LiveRoomJoin.
 */
public class TopLiveGoodsBean {
    private String controller;
    private String method;
    private String version;
    private DataBean data;

    public TopLiveGoodsBean(String controller, String method, String version, DataBean data) {
        this.controller = controller;
        this.method = method;
        this.version = version;
        this.data = data;
    }

    public static class DataBean {
        private String goods_id;
        private String token;

        public DataBean(String goods_id, String token) {
            this.goods_id = goods_id;
            this.token = token;
        }
    }
}
