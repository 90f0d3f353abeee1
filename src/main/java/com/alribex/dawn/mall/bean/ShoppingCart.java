/*
 * Cart payload split into valid goods in unfailure and failed goods in failure;
 * ShoppingCartAdapter takes the count of valid entries and treats later positions as failed.
 * CartBean also serves order rows, carrying after-sales and review fields.
 */
package com.alribex.dawn.mall.bean;

import com.alribex.dawn.ui.mine.shop_order.entity.PicEntity;

import java.io.Serializable;
import java.util.List;

public class ShoppingCart {


    /**
     * 购物车列表
     */
    public List<CartBean> unfailure;
    public List<CartBean> failure;

    public static class CartBean implements Serializable {
        public int cart_id;
        public String goods_cover;
        public int goods_id;
        public double goods_money;
        public double goods_one_money;
        public int goods_num;
        public String goods_title;
        public List<PicEntity> mPic;//晒单图片
        public String sku_name;
        public int sale_status;//售后状态
        public String type;
        public int order_id;
        public String total_money;
        public String sh_no;
        public String star = "5";//商品评分
        public String comment = "";//评论
        /**
         * ShoppingCartAdapter picks the checked or unchecked icon from this flag.
         */
        public boolean isChecked;
    }
}
