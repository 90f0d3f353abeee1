package com.alribex.dawn.ui.live.socketEntity;

/**
 * A viewer muted (live.shutUp); msg tells the room.
 */
public class ReceiveBan {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;

        public int getUser_id() {
            return user_id;
        }
    }
}
