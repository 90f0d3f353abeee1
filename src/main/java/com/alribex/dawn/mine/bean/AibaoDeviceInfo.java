/*
 * Public int counters plus status and signal values for one device, with no logic of its own.
 */
package com.alribex.dawn.mine.bean;

public class AibaoDeviceInfo {

    public int hc_free_num;
    public int kc_free_num;
    public int hc_num;
    public int ab_free_num;
    public int ab_num;
    public int amount_num;
    public int status;
    public String signal;
    public int is_online;

}
