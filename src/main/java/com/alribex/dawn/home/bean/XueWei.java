package com.alribex.dawn.home.bean;

/**
 * Acupoint record; cover and video hold server-relative paths, as in the sample. share_img and
 * meridian_name are absent from the sample.
 */
public class XueWei {

    /**
     * id : 1
     * meridian_id : 2
     * acupoint_name : 礼貌穴
     * acupoint_position : 脸是礼貌穴，性感
     * acupoint_py : lok
     * effect :
     * cover : /uploads/20200531/store.png
     * video : /uploads/20200618/4096bac1c31c90dfef5ba2d14844dda3.mp4
     * sort : 3
     * isdel : 0
     * status : 1
     * create_time : 1590848830
     */

    public int id;
    public int meridian_id;
    public String acupoint_name;
    public String acupoint_position;
    public String acupoint_py;
    public String effect;
    public String cover;
    public String video;
    public int sort;
    public int isdel;
    public int status;
    public int create_time;

    public String share_img;

    public String meridian_name;
}
