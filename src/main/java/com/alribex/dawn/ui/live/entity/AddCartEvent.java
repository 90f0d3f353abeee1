package com.alribex.dawn.ui.live.entity;

/**
 * Asks the live screen to open the buy dialog of one of the anchor's goods.
 */
public class AddCartEvent {
    private String goods_id;
    private String cover;
    private String min_amount;
    private String title;

    public AddCartEvent(String goods_id, String cover, String min_amount, String title) {
        this.goods_id = goods_id;
        this.cover = cover;
        this.min_amount = min_amount;
        this.title = title;
    }

    public String getGoods_id() {
        return goods_id;
    }
}
