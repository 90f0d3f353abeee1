package com.alribex.dawn.home.bean;

import com.google.gson.annotations.SerializedName;

public class PayInfo {
    /**
     * appId: "YOUR_WECHAT_APP_ID"
     * nonceStr: "1615183017"
     * package: "Sign=WXPay"
     * partnerId: "YOUR_PARTNER_ID"
     * prepayId: "YOUR_PREPAY_ID"
     * sign: "YOUR_SIGN"
     * timestamp: 1615183017
     */

    public String appid;
    public String noncestr;
    /**
     * package is a Java keyword, so the field is renamed and mapped back by SerializedName.
     */
    @SerializedName("package")
    public String packageX;
    public String partnerid;
    public String prepayid;
    public String sign;
    public int timestamp;

    public String trade_string;

    /**
     * order_string feeds Alipay; the fields above build the WeChat PayReq.
     */
    public String order_string;
}
