/*
 * Creates the WeiChatApi against the WeChat sns base URL, so its relative endpoints resolve under
 * that path.
 */
package com.alribex.dawn.network;

import com.alribex.network.RetrofitCreateHelper;

public class HttpWeiChatClient {

    final WeiChatApi weiChatApi;

    public HttpWeiChatClient() {
        String url = "https://api.weixin.qq.com/sns/";
        weiChatApi = RetrofitCreateHelper.createApi(WeiChatApi.class, url);
    }

    public WeiChatApi getWeiChatApi() {
        return weiChatApi;
    }


}
