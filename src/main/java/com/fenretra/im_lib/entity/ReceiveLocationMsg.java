package com.fenretra.im_lib.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 位置消息，content 为 "纬度,经度,地址"
 */
public class ReceiveLocationMsg {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sender;
        private String msg_id;
        @SerializedName("client_msg_id")
        private long clientMsgId;
        private String content;
        private String type;
        @SerializedName("chat_type")
        private String chatType;
        private String thumb;
        private String sender_avatar;
        private String sender_name;
        @SerializedName("platform_id")
        private String platformId;

        public String getSender() {
            return sender;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public long getClientMsgId() {
            return clientMsgId;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getChatType() {
            return chatType;
        }

        public String getThumb() {
            return thumb;
        }

        public String getSender_avatar() {
            return sender_avatar;
        }

        public String getSender_name() {
            return sender_name;
        }

        public String getPlatformId() {
            return platformId;
        }
    }
}
