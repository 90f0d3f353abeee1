/*
 * Holds one recharge_moneygo string behind a getter and setter; it stays null until set.
 */
package com.alribex.dawn.ui.mine.wallet.bean;

public class RechargeMoneygoEntity {
    private String recharge_moneygo;

    public String getRecharge_moneygo() {
        return recharge_moneygo;
    }

    public void setRecharge_moneygo(String recharge_moneygo) {
        this.recharge_moneygo = recharge_moneygo;
    }
}
