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
        private String type;
        private String goods_id;

        /** LiveSocketUtil.topLiveGoods hands on what its callers pass: "1" pin or "2" unpin, then the goods id. */
        public DataBean(String type, String goods_id) {
            this.type = type;
            this.goods_id = goods_id;
        }
    }
}
