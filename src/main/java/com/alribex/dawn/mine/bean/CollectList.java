/*
 * Bare record of an item's id, cover, title and amount range, with both amounts held as strings.
 */
package com.alribex.dawn.mine.bean;

public class CollectList {

    public int id;
    public String cover;
    public String title;
    public String min_amount;
    public String max_amount;

}
