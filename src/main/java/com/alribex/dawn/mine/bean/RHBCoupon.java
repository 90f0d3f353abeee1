/*
 * Coupon record with public fields; time_end and create_time are longs, the other time fields
 * ints.
 */
package com.alribex.dawn.mine.bean;

public class RHBCoupon {

    public int id;
    public int user_id;
    public int pc;
    public int time_head;
    public int time_face;
    public int time_body;
    public int type;
    public int status;
    public String time_one;
    public long time_end;
    public long create_time;
    public String rhb_id;
}
