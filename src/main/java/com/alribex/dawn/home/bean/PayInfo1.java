package com.alribex.dawn.home.bean;

import com.alribex.dawn.home.bean.PayInfo;
import java.io.Serializable;

public class PayInfo1 implements Serializable {

    public PayInfo wx_string;
    public String trade_string;

    public PayInfo getWx_string() {
        return wx_string;
    }

    public void setWx_string(PayInfo wx_string) {
        this.wx_string = wx_string;
    }

    public String getTrade_string() {
        return trade_string;
    }

    public void setTrade_string(String trade_string) {
        this.trade_string = trade_string;
    }
}
