/*
 * Full detail of one order: amounts, status, delivery info, timestamps and the purchased cart
 * items. Being Serializable, writing it out succeeds only if every CartBean in list is
 * serializable too.
 */
package com.alribex.dawn.mine.bean;

import com.alribex.dawn.mall.bean.ShoppingCart;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetail implements Serializable {

    public String order_no;
    public double money;
    public double coupon_money;
    public int coupons_id;
    public double pay_money;
    public int order_status;
    public int total_num;
    public int pay_time;
    public int is_del;
    public String address;
    public String mobile;
    public String arrival_date;
    public int reminder;
    public String username;
    public int expected_date;
    public int express_time;
    public String coupon_amount;
    public String remark;
    public String lat;
    public String lng;
    public int delay_receipt;
    public int confirm_time;
    /**
     * create_time, nowtime and countdown are longs while the other time fields are ints.
     */
    public long create_time;
    public long nowtime;
    public long countdown;
    public ArrayList<ShoppingCart.CartBean> list;
}
