/*
 * Public-field coupon record with no logic; time_end is a long while create_time and time_start
 * are ints, so mixing them needs widening.
 */
package com.alribex.dawn.mine.bean;

public class CouponList {

    public int id;
    public int gid;
    public String money;
    public int integral;
    public int type;
    public String amount;
    public long time_end;
    public int status;
    public int user_id;
    public int is_get;
    public int create_time;
    public int time_start;

}
