/*
 * Wraps a single withdrawal fee as a double, with no logic.
 */
package com.alribex.dawn.mine.bean;

public class WithdrawalFee {

    public double withdrawal_fee;
}
