/*
 * Holds the wallet's deposit and balance amounts as doubles.
 */
package com.alribex.dawn.aibao.bean;

public class WalletInfo {
    public double deposit_money;
    public double deposit;
    public double mini_money;
}
