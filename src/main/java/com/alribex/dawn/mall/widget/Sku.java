package com.alribex.dawn.mall.widget;

import java.util.List;

/**
 * One stock record of a product: its picture, stock left, prices and the attribute values that
 * pick it (one per spec type, in the product's type order).
 */
public class Sku {

    public String cover;
    /**
     * Stock left for sale.
     */
    public int num;
    /**
     * The attribute values joined with ",", as the server sends them.
     */
    public String datatext;
    public int sell;
    public double price;
    public double discountprice;
    public List<SkuAttribute> attributes;

    /**
     * One spec type and its value, e.g. key "颜色", value "红色".
     */
    public static class SkuAttribute {

        public String key;
        public String value;

        public SkuAttribute(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
