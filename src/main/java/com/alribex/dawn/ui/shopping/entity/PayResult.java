package com.alribex.dawn.ui.shopping.entity;

import java.util.Map;

/**
 * The outcome Alipay's PayTask.payV2 returns, a map with the keys "resultStatus" ("9000" is paid),
 * "result" and "memo".
 */
public class PayResult {

    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
