package com.alribex.dawn.ui.shopping.entity;

/**
 * 折扣商品列表的一项。
 */
public class DiscountShopEntity {
}
