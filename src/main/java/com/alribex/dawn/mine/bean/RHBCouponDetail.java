/*
 * Serializable coupon detail with use counts and timestamps; here pc and the three time_ part
 * fields are Strings, unlike in RHBCoupon.
 */
package com.alribex.dawn.mine.bean;

import java.io.Serializable;

public class RHBCouponDetail implements Serializable {

    public String pc;
    public long time_end;
    public long create_time;
    public int times;
    public int left_times;
    public long used_time;
    public long last_used_time;
    public String secret_id;
    public String last_used;
    public String time_head;
    public String time_face;
    public String time_body;
    public int type;

}
