package com.alribex.dawn.ui.shopping.entity;

/**
 * A WeChat Pay request of an order, handed to CoursePayHandle.goodWeChatPay.
 */
public class WechatPayReq {
}
