package com.fenretra.im_lib.entity;

/**
 * 登录命令，序列化为 {"controller":..,"method":..,"version":..,"data":{"token":..}}。
 */
public class LoginChatRoom {
    private String controller;
    private String method;
    private String version;
    private DataBean data;

    public LoginChatRoom(String controller, String method, String version, DataBean data) {
        this.controller = controller;
        this.method = method;
        this.version = version;
        this.data = data;
    }

    public static class DataBean {
        private String token;

        public void setToken(String token) {
            this.token = token;
        }
    }
}
