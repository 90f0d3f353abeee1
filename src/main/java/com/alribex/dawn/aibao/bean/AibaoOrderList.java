/*
 * Holds one rental order as returned by the server: user and station identity, order and payment
 * status, several money fields, and create, pay, return and end times. Flags such as is_pay and
 * is_return use 1 and 0. It implements Serializable so a whole order can be put into an Intent or
 * Bundle and passed between screens.
 */
package com.alribex.dawn.aibao.bean;

import java.io.Serializable;

public class AibaoOrderList implements Serializable {
    public int id;
    public String mobile; // 手机号码
    public String ab_sn;
    public String openid;
    public String station_no;
    public String order_no; // 唯一流水号
    public int order_status; // 订单状态
    public String station_name; // 门店名称
    public String station_address;//门店地址
    public long create_time; // 下单时间
    public String pay_time; // 支付时间
    public long return_time; // 最后归还时间
    public double order_money; // 金额
    public double rent_money; // 金额
    public int is_pay; // 1-是 ，0-否
    /**
     * used_time is a string here, while AibaoConfirmOrder stores the same name as a long.
     */
    public String used_time;
    public int source;
    public double hc_money;
    public long order_create_time;
    public int is_return; //0 未归还 1已归还
    public int mini_user_id;
    public String bill_rule;
    public String device_id;
    public int ab_is_take;
    public int ab_is_out;
    public int hc_is_out;
    public long order_end_time;
    public long end_time; // 归还时间
    public int user_id; // 用户id
    public int have_hc;
    public String return_name;
    public String return_address;
    public int is_quality;
}
