package com.fenretra.im_lib.entity;

/**
 * 礼物消息
 */
public class ReceivGiftMsg {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sender;
        private String msg_id;
        private long client_msg_id;
        private double money;
        private String content;
        private String type;
        private String sender_name;
        private int num;
        private String sender_avatar;

        public String getSender() {
            return sender;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public long getClient_msg_id() {
            return client_msg_id;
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

        public String getSender_name() {
            return sender_name;
        }

        public int getNum() {
            return num;
        }

        public String getSender_avatar() {
            return sender_avatar;
        }
    }
}
