/*
 * Holds the query id and app id for a WeChat score query request.
 */
package com.alribex.dawn.aibao.bean;

public class WechatScoreRequest {
    public String query_id;
    public String appid;
}
