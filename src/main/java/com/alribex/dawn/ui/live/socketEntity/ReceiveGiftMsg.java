package com.alribex.dawn.ui.live.socketEntity;

/**
 * A gift sent in the room (live.sendGiftToLive): the sender and the gift.
 */
public class ReceiveGiftMsg {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;
        private String nickname;
        private String avatar;
        private int gift_id;
        private String title;
        private String img2;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGift_id() {
            return gift_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg2() {
            return img2;
        }
    }
}
