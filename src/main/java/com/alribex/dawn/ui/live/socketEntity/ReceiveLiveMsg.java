package com.alribex.dawn.ui.live.socketEntity;

/**
 * A comment in the room (live.sendMsgToLive).
 */
public class ReceiveLiveMsg {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;
        private String nickname;
        private String content;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }
}
