/*
 * Holds one rental station with location, address, hours, fees, agent and merchant data, and free
 * counts. Longitude and latitude are strings here, unlike the double coordinates in NearbyAibao
 * and StationInfo.
 */
package com.alribex.dawn.aibao.bean;

/**
 * 租借网点
 */
public class LeaseInfo {
    public int id;
    public String station_no;

    /**
     * 网点
     */
    public String station_name;
    /**
     * 经度
     */
    public String lng;
    /**
     * 纬度
     */
    public String lat;
    public String station_address;
    public int station_type;
    public int station_num;
    public int agent_id;
    /**
     * time1_m through time5_m are five separate string slots, kept as text rather than numbers.
     */
    public String time1_m;
    public String tel;
    public String time2_m;
    public String time3_m;
    public String time4_m;
    public String time5_m;
    public int merchant_id;
    public int examine_time;
    public String free_time;
    public String rent_rule;
    public String config_ins;
    public int deposit;
    public int status;
    public int is_deposit;
    public int isdel;
    /**
     * hc_free_num is an int while the matching hc_money is a string, so a price must be parsed
     * before any arithmetic.
     */
    public int hc_free_num;
    public String hc_money;
    public String on_time;
    public String cover;
    public String desc;
    public String agent_name;
    public int ab_free_num;
    public String merchant_name;
    public String agent_rate;
    public int city;
    public int province;
    public int district;
    public String bill_rule;
    public String device_id;
    public int create_time;
    public int manager_id;
}
