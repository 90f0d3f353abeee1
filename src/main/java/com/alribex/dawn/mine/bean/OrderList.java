/*
 * One order-list row combining order fields, after-sale fields and the cart items in list, with no
 * logic of its own.
 */
package com.alribex.dawn.mine.bean;

import com.alribex.dawn.mall.bean.ShoppingCart;

import java.util.ArrayList;

public class OrderList {

    public int id;
    public int user_id;
    public int order_id;
    public String order_no;
    public String sh_no;
    public int order_status;
    public int goods_id;
    public String goods_title;
    public String goods_cover;
    public int sale_num;
    public int sale_type;
    /**
     * A double here, whereas AfterSaleList holds sale_money as a String.
     */
    public double sale_money;
    public int sale_status;
    public int delay_receipt;
    public String refund_remark;
    public String sale_img;
    public String sale_desc;
    public int nowtime;
    public int create_time;
    public int update_time;
    public int isdel;
    public int reminder;
    public int total_num;
    public double pay_money;
    public int is_del;
    public String sku_name;
    /**
     * Unlike money, pay_money and sale_money, this amount is a String and needs parsing before
     * arithmetic.
     */
    public String coupons_money;
    public int countdown;
    public ArrayList<ShoppingCart.CartBean> list;
    public double money;

}
