/*
 * Holds one order number, kept as a string.
 */
package com.alribex.dawn.mall.bean;

/**
 * 购买商品后返回订单号
 */
public class OrderNo {
    public String order_no;
}
