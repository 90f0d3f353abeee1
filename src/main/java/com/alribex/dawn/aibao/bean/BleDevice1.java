/*
 * Holds one device catalogue entry with title, description, type, image and creation time.
 */
package com.alribex.dawn.aibao.bean;

public class BleDevice1 {
    public int id;
    public String title;
    public String desc;
    public String type;
    public String img;
    public int create_time;
}
