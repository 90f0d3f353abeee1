package com.fenretra.im_lib.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 分享链接消息
 */
public class ReceiveShareMsg {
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
        private String type;
        @SerializedName("sender_avatar")
        private String senderAvatar;
        @SerializedName("chat_type")
        private String chatType;
        @SerializedName("sender_name")
        private String senderName;
        private ExtraBean extras;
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

        public ExtraBean getExtras() {
            return extras;
        }

        public String getPlatformId() {
            return platformId;
        }

        public static class ExtraBean {
            private String cover;
            private String desc;
            private String id;
            @SerializedName("shop_id")
            private String shopId;
            @SerializedName("min_amount")
            private String minAmount;
            private String title;

            public String getCover() {
                return cover;
            }

            public String getDesc() {
                return desc;
            }

            public String getId() {
                return id;
            }

            public String getShopId() {
                return shopId;
            }

            public String getMinAmount() {
                return minAmount;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
