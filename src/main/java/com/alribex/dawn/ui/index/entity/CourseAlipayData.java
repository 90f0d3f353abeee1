package com.alribex.dawn.ui.index.entity;

/**
 * A course order's Alipay payment, handed to CoursePayHandle.goodAliPay.
 */
public class CourseAlipayData {
}
