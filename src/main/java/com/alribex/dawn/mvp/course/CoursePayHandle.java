/*
 * View callbacks for course payment: one receives CourseAlipayData for Alipay, the other a
 * WechatPayReq for WeChat Pay.
 */
package com.alribex.dawn.mvp.course;

import com.alribex.dawn.ui.index.entity.CourseAlipayData;
import com.alribex.dawn.ui.shopping.entity.WechatPayReq;
import com.sellano.common_sdk.base.BaseView;

public interface CoursePayHandle extends BaseView {
    /**
     * 支付宝支付
     */
    void goodAliPay(CourseAlipayData data);

    /**
     * 微信支付
     *
     * @param data 微信支付返回 bean
     */
    void goodWeChatPay(WechatPayReq data);
}
