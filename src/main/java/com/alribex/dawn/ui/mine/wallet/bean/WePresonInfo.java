package com.alribex.dawn.ui.mine.wallet.bean;

import java.io.Serializable;

/**
 * WeChat's reply to userinfo: the user's openid, unionid, nickname and avatar URL. Event 32 carries it to the
 * withdraw screen.
 */
public class WePresonInfo implements Serializable {
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
