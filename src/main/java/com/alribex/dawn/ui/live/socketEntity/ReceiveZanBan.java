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

        public int getHeart() {
            return heart;
        }
    }
}
