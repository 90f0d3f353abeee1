/*
 * Holds the WeChat Pay Score order fields and the signing parameters that come with them. The
 * discount, location, time-range and payment lists are untyped (List<?>), so their elements are
 * read as whatever Gson produces. The JSON key "package" maps to packageX.
 */
package com.alribex.dawn.aibao.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WechatPayScore {
    public String appid; // 应用ID
    public String mchid; // 直连商户号
    public String mch_id;
    public String service_id; // 服务ID
    public String notify_url; // 回调通知地址
    /**
     * With List<?>, Gson fills these lists with generic maps and primitives rather than typed
     * objects.
     */
    public List<?> post_discounts; //【后优惠】优惠结构
    public List<?> location; // 位置信息
    public String out_order_no; // 商户服务单号
    public List<?> time_range; // 服务时间段
    public String service_introduction; // 服务信息
    public String order_id; // 微信侧的商户服务单号
    public String state; // 服务单的状态
    public List<?> post_payments;
    public RiskFundBean risk_fund;
    /**
     * "package" is a Java keyword, so it cannot be a field name; the annotation maps the JSON key
     * to packageX.
     */
    @SerializedName("package")
    public String packageX;
    public String attach;
    public String timestamp;
    public String sign;
    public String sign_type;
    public String param;
    public String nonce_str;
    public static class RiskFundBean {
        public String name;
        public int amount;
        public String description;
    }
}
