/*
 * Holds the number, name and address of a rental station for the back office.
 */
package com.alribex.dawn.aibao.bean;

/**
 * 后台租借网点
 */
public class AdminLeaseInfo {
    public String station_no;
    public String station_name;
    public String station_address;
}
