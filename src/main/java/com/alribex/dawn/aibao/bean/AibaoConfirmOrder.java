/*
 * Holds the billing-rule text and the usage duration for a rental order confirmation.
 */
package com.alribex.dawn.aibao.bean;

// 租借订单确认信息
public class AibaoConfirmOrder {
    public String time_rule;
    public long used_time; //使用时长
}
