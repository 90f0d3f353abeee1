package com.fenretra.im_lib.entity;

/**
 * 领取转账的通知
 */
public class GetTransferMsg {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int chat_no;
        private String msg_id;
        private String sender;
        private String sender_avatar;
        private String sender_name;
        private double money;

        public int getChat_no() {
            return chat_no;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public String getSender() {
            return sender;
        }

        public String getSender_avatar() {
            return sender_avatar;
        }

        public String getSender_name() {
            return sender_name;
        }

        public double getMoney() {
            return money;
        }
    }
}
