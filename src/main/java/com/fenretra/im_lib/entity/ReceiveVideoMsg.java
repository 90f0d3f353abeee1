package com.fenretra.im_lib.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 视频消息
 */
public class ReceiveVideoMsg {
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
        private String sender;
        @SerializedName("chat_type")
        private String chatType;
        private String sender_avatar;
        private String sender_name;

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

        public String getSender() {
            return sender;
        }

        public String getChatType() {
            return chatType;
        }

        public String getSender_avatar() {
            return sender_avatar;
        }

        public String getSender_name() {
            return sender_name;
        }
    }
}
