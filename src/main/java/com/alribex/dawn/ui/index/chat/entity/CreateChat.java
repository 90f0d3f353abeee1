package com.alribex.dawn.ui.index.chat.entity;

import java.io.Serializable;

public class CreateChat implements Serializable {

    private String chat_id;
    private String private_nickname;
    private String private_avatar;

    public String getChat_id() {
        return chat_id;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public String getPrivate_nickname() {
        return private_nickname;
    }

    public void setPrivate_nickname(String private_nickname) {
        this.private_nickname = private_nickname;
    }

    public String getPrivate_avatar() {
        return private_avatar;
    }

    public void setPrivate_avatar(String private_avatar) {
        this.private_avatar = private_avatar;
    }
}
