/*
 * Models the reply to opening a red envelope for Gson: an outer object with cmd, code and version
 * and a nested DataBean payload. Gson fills fields by reflection and matches JSON keys to field
 * names, so the snake_case names below are the wire keys; only platformId is renamed, through
 * SerializedName, from platform_id. Keys absent from the JSON leave numeric fields at 0 and
 * strings null, so a zero code or chat_no can mean either a sent zero or a missing key.
 */
package com.fenretra.im_lib.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 开红包接收的数据
 */
public class GetBonusMsg {

    /**
     * Field names are the keys Gson reads, so renaming one without adding SerializedName silently
     * stops it from being filled.
     */
    private String cmd;
    private int code;
    /**
     * Null when the reply carries no data object; callers must check it before reading DataBean
     * fields.
     */
    private DataBean data;
    private String version;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Static nested class, so Gson can construct it without an enclosing GetBonusMsg instance.
     */
    public static class DataBean {

        /**
         * Ids such as msg_id, room_no, sender, chat_no and client_msg_id are ints, so a JSON
         * number outside the int range makes Gson throw rather than fill the field.
         */
        private int msg_id;
        private int room_no;
        private String content;
        private int sender;
        private double money;
        private int num;
        private int envelope_type;
        /**
         * The Java name platformId reads the JSON key platform_id; the other DataBean fields need
         * no annotation because their names already equal their keys.
         */
        @SerializedName("platform_id")
        private String platformId;
        private int bonus_type;
        private int chat_no;
        private int chat_type;
        private String type;
        private int bonus_status;
        private int client_msg_id;
        private String token;

        public String getPlatformId() {
            return platformId;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        public int getBonus_status() {
            return bonus_status;
        }

        public void setBonus_status(int bonus_status) {
            this.bonus_status = bonus_status;
        }

        public int getBonus_type() {
            return bonus_type;
        }

        public void setBonus_type(int bonus_type) {
            this.bonus_type = bonus_type;
        }

        public int getChat_no() {
            return chat_no;
        }

        public void setChat_no(int chat_no) {
            this.chat_no = chat_no;
        }

        public int getChat_type() {
            return chat_type;
        }

        public void setChat_type(int chat_type) {
            this.chat_type = chat_type;
        }

        public int getClient_msg_id() {
            return client_msg_id;
        }

        public void setClient_msg_id(int client_msg_id) {
            this.client_msg_id = client_msg_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getEnvelope_type() {
            return envelope_type;
        }

        public void setEnvelope_type(int envelope_type) {
            this.envelope_type = envelope_type;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(int msg_id) {
            this.msg_id = msg_id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getRoom_no() {
            return room_no;
        }

        public void setRoom_no(int room_no) {
            this.room_no = room_no;
        }

        public int getSender() {
            return sender;
        }

        public void setSender(int sender) {
            this.sender = sender;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
