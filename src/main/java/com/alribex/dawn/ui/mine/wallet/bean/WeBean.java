package com.alribex.dawn.ui.mine.wallet.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's reply to sns/oauth2/access_token: the access token and the user's openid.
 */
public class WeBean {
    @SerializedName("access_token")
    private String accessToken;
    private String openid;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenid() {
        return openid;
    }
}
