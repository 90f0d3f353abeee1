/*
 * Holds one theme option; is_default picks between the original image (0) and default display (1).
 */
package com.alribex.dawn.aibao.bean;

public class AibaoThemelist {
    public int id;
    public String b_type;
    public String title;
    public String cover;
    public int is_default; // 0-默认原图 1-默认显示
}
