/*
 * Mall home page payload: banner lists for the carousel, coupons and discounts, a category list
 * and four product lists. Category can be built directly through its constructor and is
 * Serializable, whereas Product is not Serializable.
 */
package com.alribex.dawn.mall.bean;

import com.alribex.dawn.ui.home.entity.BannerXBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MallBean {

    public List<BannerXBean> carouselList;
    public ArrayList<Category> categoryList;
    public List<BannerXBean> couponList;
    public List<BannerXBean> discountList;
    public List<Product> hotList;
    public List<Product> aiList;
    public List<Product> healthList;
    public List<Product> forYouList;

    public static class Product {
        public int id;
        public String cover;
        public String desc;
        public String max_amount;
        public String min_amount;
        public String title;
        public String price;
        /**
         * Kept as text; MallMiddleProductAdapter hides its struck-out price only when this is
         * exactly "0".
         */
        public String discountprice;
        public String sell_num;

    }

    public static class Category implements Serializable {
        public Category(int id, String cover, String title) {
            this.id=id;
            this.cover=cover;
            this.title=title;
        }
        public int id;
        public String cover;
        public String title;
    }
}
