package com.fenretra.im_lib.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 文本、图片、表情、撤回消息
 */
public class ReceiveTextMsg {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String msg_id;
        @SerializedName("client_msg_id")
        private long clientMsgId;
        private String chat_no;
        private int bonus_status;
        private String content;
        private String type;
        private String sender;
        private String chat_type;
        private String sender_name;
        private String user_avatar;

        public String getUser_id() {
            return user_id;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public long getClientMsgId() {
            return clientMsgId;
        }

        public String getChat_no() {
            return chat_no;
        }

        public int getBonus_status() {
            return bonus_status;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getSender() {
            return sender;
        }

        public String getChat_type() {
            return chat_type;
        }

        public String getSender_name() {
            return sender_name;
        }

        public String getUser_avatar() {
            return user_avatar;
        }
    }
}
