/*
 * Flat record of one past after-sale request with goods, order and requester details; its times
 * are longs, while AfterSaleList keeps them as ints.
 */
package com.alribex.dawn.mine.bean;

public class HistoryAfterSales {

    public int id;
    public int user_id;
    public int order_id;
    public int sale_num;
    public int sale_type;
    public String sale_money;
    public String sale_img;
    public String sale_desc;
    public int sale_status;
    public long create_time;
    public long update_time;
    public String order_no;
    public String sh_no;
    public String goods_title;
    public String sku_name;
    public String goods_cover;
    public String nickname;
    public String avatar;
    public String refund_remark;
    public int goods_id;
}
