package com.alribex.dawn.ui.live.socketEntity;

/**
 * A gift sent to the anchor of a live room. Sent as {"controller","method","version","data"}, like im_lib's LiveRoomJoin.
 */
public class LiveGift {
    private String controller;
    private String method;
    private String version;
    private DataBean data;

    public LiveGift(String controller, String method, String version, DataBean data) {
        this.controller = controller;
        this.method = method;
        this.version = version;
        this.data = data;
    }

    public static class DataBean {
        private String token;
        private int room_no;
        private int gift_id;

        public DataBean(String token, int room_no, int gift_id) {
            this.token = token;
            this.room_no = room_no;
            this.gift_id = gift_id;
        }
    }
}
