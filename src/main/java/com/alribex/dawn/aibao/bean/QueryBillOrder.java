package com.alribex.dawn.aibao.bean;

/**
 * Field names match the JSON keys quoted in each comment, so renaming a field breaks parsing.
 */
public class QueryBillOrder {

    /**
     * app_id
     * 应用ID
     */
    public String appid;
    /**
     * mchid
     * 直连商户号
     */
    public String mchid;
    /**
     * service_id
     * 服务ID
     */
    public String service_id;
    /**
     * service_introduction
     * 服务信息
     */
    public String service_introduction;
    /**
     * out_order_no
     * 商户服务订单号
     */
    public String out_order_no;
    /**
     * notify_url
     * 回调通知的URL
     */
    public String notify_url;
    /**
     * need_collection
     * 是否需要收款
     */
    public boolean need_collection;
    /**
     * total_amount
     * 费用信息
     */
    public int total_amount;
    /**
     * risk_fund
     * 风险金信息
     */
    public RiskFundBean risk_fund;
    /**
     * attach
     * 订单附加消息
     */
    public String attach;
    /**
     * order_id
     * 微信侧的商户服务订单号
     */
    public String order_id;
    /**
     * state
     * 服务订单的状态
     */
    public String state;

    public static class RiskFundBean {
        /**
         * name
         * 费用名称
         */
        public String name;
        /**
         * amount
         * 费用信息
         */
        public int amount;
        /**
         * description
         * 风险金描述
         */
        public String description;
    }
}
