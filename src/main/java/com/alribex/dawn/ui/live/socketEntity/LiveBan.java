package com.alribex.dawn.ui.live.socketEntity;

/**
 * Mutes a viewer for send_time (type 1: this live, 2: for ever). Sent as {"controller","method","version","data"}, like im_lib's LiveRoomJoin.
 */
public class LiveBan {
    private String controller;
    private String method;
    private String version;
    private DataBean data;

    public LiveBan(String controller, String method, String version, DataBean data) {
        this.controller = controller;
        this.method = method;
        this.version = version;
        this.data = data;
    }

    public static class DataBean {
        private String token;
        private int room_no;
        private int user_id;
        private int send_time;
        private int type;

        public DataBean(String token, int room_no, int user_id, int send_time, int type) {
            this.token = token;
            this.room_no = room_no;
            this.user_id = user_id;
            this.send_time = send_time;
            this.type = type;
        }
    }
}
