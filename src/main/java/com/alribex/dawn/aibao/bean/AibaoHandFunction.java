/*
 * Holds one hand-held function entry: display text and media, price fields as string and double,
 * payment and status flags, and creation and expiry timestamps.
 */
package com.alribex.dawn.aibao.bean;

//手持功能
public class AibaoHandFunction {
    public int id;
    public String url;
    public String title;
    public String time;
    public String content;
    public String cover;
    public String btitle;
    public String buyTime;
    public String de_money;
    public int type;
    public double money;
    public int is_pay;
    public long create_time;
    public int on_time;
    public int status;
    public int tid;
    public long over_time;
}
