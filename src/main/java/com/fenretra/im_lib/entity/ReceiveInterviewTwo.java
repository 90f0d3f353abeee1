package com.fenretra.im_lib.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 面试邀约消息
 */
public class ReceiveInterviewTwo {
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
        @SerializedName("chat_no")
        private int chatNo;
        private String content;
        private String type;
        @SerializedName("sender_avatar")
        private String senderAvatar;
        @SerializedName("chat_type")
        private String chatType;
        @SerializedName("sender_name")
        private String senderName;
        @SerializedName("platform_id")
        private String platformId;
        private ExtrasBean extras;

        public String getSender() {
            return sender;
        }

        public String getMsgId() {
            return msgId;
        }

        public long getClientMsgId() {
            return clientMsgId;
        }

        public int getChatNo() {
            return chatNo;
        }

        public String getContent() {
            return content;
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

        public String getPlatformId() {
            return platformId;
        }

        public ExtrasBean getExtras() {
            return extras;
        }

        public static class ExtrasBean {
            private String id;
            private String status;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
