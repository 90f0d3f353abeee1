package com.fenretra.im_lib.entity;

/**
 * 直播间被迫下线的通知
 */
public class LiveLogoutMsg {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** 提示文字 */
        private String test;

        public String getTest() {
            return test;
        }
    }
}
