package com.alribex.dawn.ui.shopping.entity;

/**
 * The spec dialog's result on EventBus: code 100 the chosen spec text when it closes, 200 add to cart.
 */
public class CodeMessage {
    private int code;
    private String dataText;
    private String num;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDataText() {
        return dataText;
    }

    public void setDataText(String dataText) {
        this.dataText = dataText;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
