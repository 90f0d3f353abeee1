/*
 * Holds one rental station's detail: identity, hours, contact, agent data, coordinates as doubles,
 * free counts, image list and time slots.
 */
package com.alribex.dawn.aibao.bean;

import java.util.List;

// 租借站信息
public class StationInfo {
    public int id;
    public String station_no;
    public String station_name;
    public String cover;
    public String on_time;
    public int station_type;
    public int amount_num;
    public int status;
    public String tel;
    public String agent_name;
    /**
     * agent_id is an Object, so it accepts whatever JSON type the server sends, and callers must
     * check its runtime type before using it.
     */
    public Object agent_id;
    public String agent_rate;
    public String station_address;
    public double lat;  // 纬度
    public double lng;
    public String free_time;
    public int hc_free_num;
    public int kc_free_num;
    /**
     * ab_free_num counts rentable units and kc_free_num counts free return slots, the same meaning
     * as in NearbyAibao.
     */
    public int ab_free_num; //可租借
    public List<String> imgs;
    public String time1_m;
    public String time2_m;
    public String time3_m;
    public String time4_m;
    public String time5_m;
    public int returnStatus;
    public int station_num;
    public int create_time;
}
