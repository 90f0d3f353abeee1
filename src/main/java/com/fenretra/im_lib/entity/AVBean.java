package com.fenretra.im_lib.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 音视频通话邀请消息
 */
public class AVBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sender;
        @SerializedName("chat_no")
        private int chatNo;
        private String type;
        @SerializedName("sender_avatar")
        private String senderAvatar;
        @SerializedName("chat_type")
        private String chatType;
        @SerializedName("sender_name")
        private String senderName;

        public String getSender() {
            return sender;
        }

        public int getChatNo() {
            return chatNo;
        }

        public String getType() {
            return type;
        }

        public String getSenderAvatar() {
            return senderAvatar;
        }

        public String getChatType() {
            return chatType;
        }

        public String getSenderName() {
            return senderName;
        }
    }
}
