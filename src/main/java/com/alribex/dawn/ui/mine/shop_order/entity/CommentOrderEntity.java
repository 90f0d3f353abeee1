package com.alribex.dawn.ui.mine.shop_order.entity;

/**
 * 一件商品的评价：商品、评语、星级、图片（逗号分隔）。
 */
public class CommentOrderEntity {
    public String goods_id;
    public String comment;
    public String star;
    public String pic;

    public CommentOrderEntity(String goods_id, String comment, String star, String pic) {
        this.goods_id = goods_id;
        this.comment = comment;
        this.star = star;
        this.pic = pic;
    }
}
