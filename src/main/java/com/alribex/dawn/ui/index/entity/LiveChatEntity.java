package com.alribex.dawn.ui.index.entity;

import java.io.Serializable;

public class LiveChatEntity implements Serializable {

    private int id;
    private int msgId;
    private int chatId;
    private String type;
    private String content;
    private String uri;
    private String data;
    private int createTime;
    private int userId;
    private int eventUserId;
    private String nickname;
    private String avatar;
    private String eventNickname;
    private int micUndo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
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

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getEventUserId() {
        return eventUserId;
    }

    public void setEventUserId(int eventUserId) {
        this.eventUserId = eventUserId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEventNickname() {
        return eventNickname;
    }

    public void setEventNickname(String eventNickname) {
        this.eventNickname = eventNickname;
    }

    public int getMicUndo() {
        return micUndo;
    }

    public void setMicUndo(int micUndo) {
        this.micUndo = micUndo;
    }
}
