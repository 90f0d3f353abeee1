package com.alribex.dawn.ui.live.entity;

import java.io.Serializable;

public class BanListBean implements Serializable {

    private String user_id;
    private String nickname;
    private String avatar;
    private String icon;
    private int send;
    private int send_start_time;
    private int send_time;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSend() {
        return send;
    }

    public void setSend(int send) {
        this.send = send;
    }

    public int getSend_start_time() {
        return send_start_time;
    }

    public void setSend_start_time(int send_start_time) {
        this.send_start_time = send_start_time;
    }

    public int getSend_time() {
        return send_time;
    }

    public void setSend_time(int send_time) {
        this.send_time = send_time;
    }
}
