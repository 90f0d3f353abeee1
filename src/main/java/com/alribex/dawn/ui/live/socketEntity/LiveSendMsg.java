package com.alribex.dawn.ui.live.socketEntity;

/**
 * A comment sent to a live room. Sent as {"controller","method","version","data"}, like im_lib's LiveRoomJoin.
 */
public class LiveSendMsg {
    private String controller;
    private String method;
    private String version;
    private DataBean data;

    public LiveSendMsg(String controller, String method, String version, DataBean data) {
        this.controller = controller;
        this.method = method;
        this.version = version;
        this.data = data;
    }

    public static class DataBean {
        private String token;
        private int room_no;
        private String content;

        public DataBean(String token, int room_no, String content) {
            this.token = token;
            this.room_no = room_no;
            this.content = content;
        }
    }
}
