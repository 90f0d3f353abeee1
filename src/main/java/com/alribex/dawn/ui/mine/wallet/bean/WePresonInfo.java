package com.alribex.dawn.ui.mine.wallet.bean;

import java.io.Serializable;

/**
 * WeChat's reply to sns/userinfo: the openid, nickname and avatar of the account being bound. Event 32
 * carries it to the withdraw screen.
 */
public class WePresonInfo implements Serializable {
    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
