/*
 * Usable coupon count and a money amount kept as text.
 */
package com.alribex.dawn.home.bean;

public class CourseSeeTwo {

    /**
     * num : 1 可用优惠券数量
     * de_money : 10
     */

    public int num;
    public String de_money;
}
