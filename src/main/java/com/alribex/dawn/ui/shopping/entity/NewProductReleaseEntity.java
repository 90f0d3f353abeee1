package com.alribex.dawn.ui.shopping.entity;

/**
 * 新品发布列表的一项。
 */
public class NewProductReleaseEntity {
}
