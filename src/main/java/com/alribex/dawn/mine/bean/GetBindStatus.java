/*
 * Carries a money amount and the list of bound payout accounts, each with its own id, owner,
 * account details and status.
 */
package com.alribex.dawn.mine.bean;

import java.util.List;

public class GetBindStatus {

    public double money;
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public int user_id;
        public String wxnickname;
        public String wxavatar;
        public String openid;
        public String alipay_realname;
        public String alipay_account;
        public int status;

    }
}
