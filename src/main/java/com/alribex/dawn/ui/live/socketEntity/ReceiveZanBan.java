package com.alribex.dawn.ui.live.socketEntity;

/**
 * Likes in the room (live.zan): heart is the room's total.
 */
public class ReceiveZanBan {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int heart;
        private String user_id;

        public String getUser_id() {
            return user_id;
        }

        public int getHeart() {
            return heart;
        }
    }
}
