/*
 * Flags and totals for collections, likes and comments on one viewed item.
 */
package com.alribex.dawn.home.bean;

public class NewsSee {

    /**
     * is_collection : 0
     * is_zan : 2
     * collection : 2
     * comment : 0
     * zan : 0
     */

    public int is_collection;
    public int is_zan;
    public int collection;
    public int comment;
    public int zan;
}
