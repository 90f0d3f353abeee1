package com.alribex.dawn.ui.shopping.entity;

import java.util.Map;

/**
 * 支付宝支付结果：resultStatus 为 9000 表示支付成功，result 是支付宝返回的结果串。
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
