/*
 * Carries two values that Gson fills from the JSON keys trade_string and pay_type, read and
 * replaced through plain getters and setters; a key absent from the JSON leaves null or 0.
 */
package com.alribex.dawn.ui.shopping.entity;

import com.google.gson.annotations.SerializedName;

public class AlipayData {

    @SerializedName("trade_string")
    private String tradeString;
    @SerializedName("pay_type")
    private int payType;


    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getTradeString() {
        return tradeString;
    }

    public void setTradeString(String tradeString) {
        this.tradeString = tradeString;
    }
}
