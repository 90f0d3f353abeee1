package com.fenretra.im_lib.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 语音消息
 */
public class ReceiveVoiceMsg {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String msg_id;
        @SerializedName("client_msg_id")
        private long clientMsgId;
        private String uri;
        private String type;
        private String sender_name;
        /** 语音时长 */
        private String min;
        private String sender;
        @SerializedName("chat_type")
        private String chatType;
        private String sender_avatar;

        public String getMsg_id() {
            return msg_id;
        }

        public long getClientMsgId() {
            return clientMsgId;
        }

        public String getUri() {
            return uri;
        }

        public String getType() {
            return type;
        }

        public String getSender_name() {
            return sender_name;
        }

        public String getMin() {
            return min;
        }

        public String getSender() {
            return sender;
        }

        public String getChatType() {
            return chatType;
        }

        public String getSender_avatar() {
            return sender_avatar;
        }
    }
}
