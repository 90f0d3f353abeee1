package com.alribex.dawn.ui.circle.entity;

import java.io.Serializable;

/**
 * A user in the recommended-follow and like lists. status "1" means already followed.
 */
public class BuddyTypeEntity implements Serializable {

    public int id;
    public int user_id;
    public int fans;
    public int is_vip;
    private String avatar;
    private String nickname;
    private String content;
    private String status;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
