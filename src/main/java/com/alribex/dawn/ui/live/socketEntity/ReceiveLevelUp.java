package com.alribex.dawn.ui.live.socketEntity;

/**
 * A viewer who reached a new level (live.levelUp).
 */
public class ReceiveLevelUp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private int level;

        public String getNickname() {
            return nickname;
        }

        public int getLevel() {
            return level;
        }
    }
}
