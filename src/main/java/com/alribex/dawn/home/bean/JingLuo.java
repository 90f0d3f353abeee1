package com.alribex.dawn.home.bean;

/**
 * Meridian record; effect and symptom are strings even though the sample shows 1.
 */
public class JingLuo {

    /**
     * id : 1
     * meridian_name : 手少阴心经
     * effect : 1
     * symptom : 1
     * cover :
     * sort : 1
     * isdel : 0
     * status : 0
     * create_time : 1
     */

    public int id;
    public String meridian_name;
    public String effect;
    public String symptom;
    public String cover;
    public int sort;
    public int isdel;
    public int status;
    public int create_time;
}
