package com.fenretra.im_lib.entity;

/**
 * 通道命令，序列化为 {"cmd":..,"data":{..},"ext":..}。Gson leaves out fields that stay null.
 */
public class ChatInRoom {
    private String cmd;
    private DataBean data;
    private String ext;

    public ChatInRoom(String cmd, DataBean data, String ext) {
        this.cmd = cmd;
        this.data = data;
        this.ext = ext;
    }

    public static class DataBean {
        private String chat_no;
        private String msg_id;
        private String token;
        private String device_id;
        private String type;
        private String content;
        private String uri;
        private String data;
        private String event_user_id;
        private String live_msg_tab;

        public void setChat_no(String chat_no) {
            this.chat_no = chat_no;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setEvent_user_id(String event_user_id) {
            this.event_user_id = event_user_id;
        }

        public void setLive_msg_tab(String live_msg_tab) {
            this.live_msg_tab = live_msg_tab;
        }
    }
}
