package com.fenretra.im_lib.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 聊天命令，序列化为 {"controller":..,"method":..,"version":..,"data":{..}}。
 * The data keys are snake_case like the replies (see GetBonusMsg). Unset numbers go out as 0,
 * unset strings are left out.
 */
public class SendChatMsg {
    private String controller;
    private String method;
    private String version;
    private DataBean data;

    public SendChatMsg(String controller, String method, String version, DataBean data) {
        this.controller = controller;
        this.method = method;
        this.version = version;
        this.data = data;
    }

    public static class DataBean {
        private int sender;
        @SerializedName("chat_no")
        private int chatNo;
        private String type;
        private String content;
        private int num;
        @SerializedName("envelope_type")
        private int envelopeType;
        private double money;
        private String msg_id;
        @SerializedName("client_msg_id")
        private long clientMsgId;
        @SerializedName("platform_id")
        private String platformId;
        private String thumb;
        private String mins;
        @SerializedName("extras")
        private Extras extra;
        private int gift_id;
        private int room_no;
        private Object candidate;
        private Object sdp;
        private int chat_type;
        private String receiver;
        private String caller_name;
        private String caller_avatar;

        public DataBean() {
        }

        public DataBean(int sender, String caller_name, int room_no, String caller_avatar) {
            this.sender = sender;
            this.caller_name = caller_name;
            this.room_no = room_no;
            this.caller_avatar = caller_avatar;
        }

        public int getSender() {
            return sender;
        }

        public void setSender(int sender) {
            this.sender = sender;
        }

        public int getChatNo() {
            return chatNo;
        }

        public void setChatNo(int chatNo) {
            this.chatNo = chatNo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setEnvelopeType(int envelopeType) {
            this.envelopeType = envelopeType;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public long getClientMsgId() {
            return clientMsgId;
        }

        public void setClientMsgId(long clientMsgId) {
            this.clientMsgId = clientMsgId;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getMins() {
            return mins;
        }

        public void setMins(String mins) {
            this.mins = mins;
        }

        public void setExtra(Extras extra) {
            this.extra = extra;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public void setRoom_no(int room_no) {
            this.room_no = room_no;
        }

        public void setCandidate(Object candidate) {
            this.candidate = candidate;
        }

        public void setSdp(Object sdp) {
            this.sdp = sdp;
        }

        public void setChat_type(int chat_type) {
            this.chat_type = chat_type;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public static class Extras {
            private String id;
            private String cover;
            private String title;
            private String desc;
            private String status;

            public void setId(String id) {
                this.id = id;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
