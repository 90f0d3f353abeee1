/*
 * Holds one device model entry: its type codes, title, cover image, creation time and delete flag.
 */
package com.alribex.dawn.aibao.bean;

/***
 * aibao型号
 */
public class AibaoProduct {
    public int id;
    public String types;
    public String aibao_type;
    public String de_type;
    public String title;
    public String cover;
    public int create_time;
    public int isdel;
}
