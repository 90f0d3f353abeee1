/*
 * Holds an order number with its type and status, where 1 means in use and 2 means reserved.
 */
package com.alribex.dawn.aibao.bean;

public class AibaoTypeStatus {
    public String type;
    public String order_no;
    public int status; //1 使用中 2 预约中
}
