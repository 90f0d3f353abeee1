package com.alribex.dawn.ui.live.entity;

import java.io.Serializable;

public class KickListBean implements Serializable {

    private String user_id;
    private String nickname;
    private String avatar;
    private String icon;
    private int kick;
    private int kick_start_time;
    private int kick_time;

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

    public int getKick() {
        return kick;
    }

    public void setKick(int kick) {
        this.kick = kick;
    }

    public int getKick_start_time() {
        return kick_start_time;
    }

    public void setKick_start_time(int kick_start_time) {
        this.kick_start_time = kick_start_time;
    }

    public int getKick_time() {
        return kick_time;
    }

    public void setKick_time(int kick_time) {
        this.kick_time = kick_time;
    }
}
