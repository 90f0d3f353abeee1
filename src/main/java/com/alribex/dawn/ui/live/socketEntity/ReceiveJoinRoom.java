package com.alribex.dawn.ui.live.socketEntity;

/**
 * A viewer who came into (live.intoLive) or left (live.quitLive) the room.
 */
public class ReceiveJoinRoom {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;
        private String nickname;
        private String live_icon;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLive_icon() {
            return live_icon;
        }
    }
}
