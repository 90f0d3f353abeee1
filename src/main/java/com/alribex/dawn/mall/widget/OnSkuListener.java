/*
 * Callbacks for selecting or unselecting a Sku attribute and for choosing a Sku.
 */
package com.alribex.dawn.mall.widget;

public interface OnSkuListener {

    void onSelect(Sku.SkuAttribute attr);

    void onUnselected(Sku.SkuAttribute attr);

    void onSkuSelected(Sku stockRecord);
}
