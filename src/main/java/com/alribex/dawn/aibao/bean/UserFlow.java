/*
 * Holds one account flow record: order, type, source code, amount as a string and creation time.
 */
package com.alribex.dawn.aibao.bean;

public class UserFlow {
    public String order;
    public int type;
    public String money;
    public int from;
    public long create_time;
}
