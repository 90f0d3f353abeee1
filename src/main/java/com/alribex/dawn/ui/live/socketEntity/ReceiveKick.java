package com.alribex.dawn.ui.live.socketEntity;

/**
 * A viewer kicked out (live.kickOut); msg tells the room.
 */
public class ReceiveKick {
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
