/*
 * Holds string action keys; each value matches its field name, except WxPay, whose value is all
 * lowercase.
 */
package com.alribex.dawn.entity;

public class Action {

    public static final String cartfinish = "cartfinish";
    public static final String deladdress = "deladdress";
    public static final String logout = "logout"; // 退出登录
    public static final String hot = "hot";
    public static final String search_xg = "search_xg";
    public static final String WxPay = "wxpay";
    public static final String showDialog = "showDialog";//开始显示

}
