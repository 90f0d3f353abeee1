/*
 * Plain data holder for one after-sale record, with public fields and no logic; callers read and
 * set them directly.
 */
package com.alribex.dawn.mine.bean;

public class AfterSaleList {

    public int id;
    public int user_id;
    public int order_id;
    public int goods_id;
    public int sale_num;
    public int sale_type;
    /**
     * Kept as a String, unlike the int counters, so any arithmetic on it needs parsing first.
     */
    public String sale_money;
    public int sale_status;
    public String refund_remark;
    public String sale_img;
    public String sale_desc;
    public int nowtime;
    public int create_time;
    public int isdel;
    public int update_time;
    public String sh_no;
    public String order_no;
    public String goods_title;
    public String sku_name;
    public String goods_cover;
    public int countdown;

}
