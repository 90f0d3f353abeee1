/*
 * Delivery address record made of plain public fields; being Serializable lets it go into a Bundle
 * and be embedded in ConfirmOrder.
 */
package com.alribex.dawn.mall.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class Address implements Serializable {
    public String address;
    public String area;
    public String area_id;
    public String city;
    public String city_id;
    public String email_code;
    public String id;
    public String is_default;
    public String mobile;
    public String province;
    public String province_id;
    public int user_id;
    public String username;
}
