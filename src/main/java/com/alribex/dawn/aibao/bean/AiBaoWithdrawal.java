/*
 * Holds one withdrawal amount as a double.
 */
package com.alribex.dawn.aibao.bean;

public class AiBaoWithdrawal {
    public double money;
}
