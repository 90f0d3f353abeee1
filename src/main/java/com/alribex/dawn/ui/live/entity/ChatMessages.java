package com.alribex.dawn.ui.live.entity;

/**
 * A line of the room's message list. type: "0" a notice, "1" came in, "2" left, "3" muted or
 * kicked, "-1" a comment, "-2" one's own comment.
 */
public class ChatMessages {
    private String type;
    private String nickName;
    private String content;
    private String userid;

    public ChatMessages(String type, String nickName, String content, String userid) {
        this.type = type;
        this.nickName = nickName;
        this.content = content;
        this.userid = userid;
    }

    public String getType() {
        return type;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public String getUserid() {
        return userid;
    }
}
