/*
 * Delivery address plus purchase quantity, serializable together with the embedded Address.
 */
package com.alribex.dawn.mall.bean;

import java.io.Serializable;

/**
 * 确认订单信息
 */
public class ConfirmOrder implements Serializable {
    public Address address;
    public int num;//购买数量
}
