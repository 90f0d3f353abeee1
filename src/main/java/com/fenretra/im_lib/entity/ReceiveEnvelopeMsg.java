package com.fenretra.im_lib.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 红包、转账消息
 */
public class ReceiveEnvelopeMsg {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sender;
        @SerializedName("msg_id")
        private String msgId;
        @SerializedName("client_msg_id")
        private long clientMsgId;
        private double money;
        private String content;
        private String type;
        @SerializedName("sender_name")
        private String senderName;
        private int num;
        @SerializedName("bonus_status")
        private String bonusStatus;
        @SerializedName("sender_avatar")
        private String senderAvatar;
        @SerializedName("chat_type")
        private String chatType;
        @SerializedName("platform_id")
        private String platformId;

        public String getSender() {
            return sender;
        }

        public String getMsgId() {
            return msgId;
        }

        public long getClientMsgId() {
            return clientMsgId;
        }

        public double getMoney() {
            return money;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getSenderName() {
            return senderName;
        }

        public int getNum() {
            return num;
        }

        public String getBonusStatus() {
            return bonusStatus;
        }

        public String getSenderAvatar() {
            return senderAvatar;
        }

        public String getChatType() {
            return chatType;
        }

        public String getPlatformId() {
            return platformId;
        }
    }
}
