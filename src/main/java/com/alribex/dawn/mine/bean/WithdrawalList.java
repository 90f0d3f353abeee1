/*
 * One withdrawal record, Serializable with only primitive and String fields, so it can be written
 * out as is.
 */
package com.alribex.dawn.mine.bean;

import java.io.Serializable;

public class WithdrawalList implements Serializable {

    public int id;
    public String amount;
    public String money;
    public String rate_money;
    public int withdraw_to;
    public String alipay_realname;
    public String alipay_account;
    public String openid;
    public long create_time;
    public int status;
    public String content;
    public String wxnickname;

}
