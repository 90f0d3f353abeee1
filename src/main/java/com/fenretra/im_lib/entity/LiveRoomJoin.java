package com.fenretra.im_lib.entity;

/**
 * 进入直播间命令，与 LoginChatRoom 同一结构，data 中带 token 和房间号。
 */
public class LiveRoomJoin {
    private String controller;
    private String method;
    private String version;
    private DataBean data;

    public LiveRoomJoin(String controller, String method, String version, DataBean data) {
        this.controller = controller;
        this.method = method;
        this.version = version;
        this.data = data;
    }

    public static class DataBean {
        private String token;
        private int room_no;

        public DataBean(String token, int room_no) {
            this.token = token;
            this.room_no = room_no;
        }
    }
}
