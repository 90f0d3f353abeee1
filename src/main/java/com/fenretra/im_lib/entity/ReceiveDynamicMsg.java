package com.fenretra.im_lib.entity;

/**
 * 动态分享消息
 */
public class ReceiveDynamicMsg {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sender;
        private String msg_id;
        private long client_msg_id;
        private int chat_no;
        private String type;
        private String sender_name;
        private String chat_type;
        private ExtrasBean extras;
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

        public int getChat_no() {
            return chat_no;
        }

        public String getType() {
            return type;
        }

        public String getSender_name() {
            return sender_name;
        }

        public String getChat_type() {
            return chat_type;
        }

        public ExtrasBean getExtras() {
            return extras;
        }

        public String getSender_avatar() {
            return sender_avatar;
        }

        public static class ExtrasBean {
            private String id;
            private String title;
            private String cover;
            private String desc;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
