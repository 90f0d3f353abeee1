package com.alribex.dawn.ui.shopping.entity;

/**
 * 确认订单页提交后的订单。
 */
public class OrderBean {
}
