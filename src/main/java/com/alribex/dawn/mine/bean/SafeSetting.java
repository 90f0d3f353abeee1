/*
 * Holds the is_setting flag and the moblie string, with no logic.
 */
package com.alribex.dawn.mine.bean;

public class SafeSetting {

    public int is_setting;
    public String moblie;
}
