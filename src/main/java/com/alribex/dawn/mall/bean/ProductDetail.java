/*
 * Product detail payload: basic fields, prices as doubles, a list of cover images, coupons,
 * comment and cart counts, a SKU block and recommended products. SkuBean keeps option groups in
 * type and concrete entries in list, and each TypeBean carries selection fields with unselected
 * defaults.
 */
package com.alribex.dawn.mall.bean;

import java.util.List;

public class ProductDetail {

    public int category_id;
    public String code;
    public String content;
    public int create_time;
    public String desc;
    public String discount;
    public double discountprice;
    public int id;
    public int is_collection;
    public int isdel;
    public int label_id;
    public String label_name;
    public double max_amount;
    public double min_amount;
    public double price;
    public int sell_num;
    public String share_img;
    public int status;
    public String title;
    public int top;
    public int toptype;
    public int update_time;
    public int cartnum; //购物车商品数量
    public int collection;
    public int commentCount;//评论数量
    public List<String> cover;
    public List<String> coupons;//优惠券

    public SkuBean sku;
    /**
     * Reuses MallBean.Product, whose prices are strings rather than the doubles used above.
     */
    public List<MallBean.Product> forYouList;

    public static class SkuBean {

        public String goods_title;
        public int total_num;
        public List<ListBeanX> list;
        public List<TypeBean> type;

        public static class ListBeanX {

            public String cover;
            public String datatext;
            public double discountprice;
            public int num;
            public double price;
            public int sell;

        }

        public static class TypeBean {

            public String name;
            public List<ListBean> list;
            /**
             * -1 marks that no option is chosen, and chooseSku starts as an empty string for the
             * same state.
             */
            public int chooseIndex = -1;//选中项下标
            public String chooseSku = "";//选择的sku字段

            public static class ListBean {

                public String name;

            }
        }
    }
}
