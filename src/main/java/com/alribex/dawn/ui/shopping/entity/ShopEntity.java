package com.alribex.dawn.ui.shopping.entity;

import java.util.List;

/**
 * The goods of an order to confirm.
 */
public class ShopEntity {
    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
