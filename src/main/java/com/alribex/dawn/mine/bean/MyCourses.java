/*
 * Public-field record of one course entry with counts, price and content, holding no logic.
 */
package com.alribex.dawn.mine.bean;

public class MyCourses {

    public int id;
    public int chapter;
    public int difficulty;
    public String lid;
    public int num;
    public int cid;
    public String title;
    public String cover;
    public int money;
    public String content;
    public int type;
    public int section;

}
