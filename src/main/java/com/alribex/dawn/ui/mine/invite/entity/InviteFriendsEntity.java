package com.alribex.dawn.ui.mine.invite.entity;

import java.io.Serializable;

public class InviteFriendsEntity implements Serializable {

    private String avatar;
    private String nickname;
    private String create_time;
    private String recommend_integral;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRecommend_integral() {
        return recommend_integral;
    }

    public void setRecommend_integral(String recommend_integral) {
        this.recommend_integral = recommend_integral;
    }
}
