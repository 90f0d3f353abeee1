/*
 * Holds one nearby station with its cover, hours, address, phone, distance, coordinates and free
 * rent and return counts. NearbyListAdapter renders it.
 */
package com.alribex.dawn.aibao.bean;

import java.util.List;

//ai宝附近租借点
public class NearbyAibao {
    public int id;
    public String station_no;
    public String station_name;
    public String cover;
    public int amount_num;
    public String on_time;
    public String station_address;
    public String tel;
    public int distance;
    public double lng;
    public double lat;
    /**
     * NearbyListAdapter treats any non-zero ab_free_num as rentable and any non-zero kc_free_num
     * as returnable.
     */
    public int ab_free_num; //可租电池数量
    public int kc_free_num; //可还电池数量
    public String hc_free_num;
    /**
     * The same type can nest a list of stations, so one response object can carry several entries.
     */
    public List<NearbyAibao> list;
    public int returnStatus;
}
