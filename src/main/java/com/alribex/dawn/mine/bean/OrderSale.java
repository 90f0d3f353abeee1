/*
 * One after-sale request tied to an order, with a single goods item; being Serializable, writing
 * it out works only if CartBean is serializable too.
 */
package com.alribex.dawn.mine.bean;

import com.alribex.dawn.mall.bean.ShoppingCart;

import java.io.Serializable;

public class OrderSale implements Serializable {

    public int order_id;
    public int sale_num;
    public int sale_type;
    public String sale_money;
    public String sale_img;
    public String sale_desc;
    public String remark;
    public int sale_status;
    public long nowtime;
    public long create_time;
    public String order_no;
    public String sh_no;
    public ShoppingCart.CartBean goods;
    public long countdown;

}
