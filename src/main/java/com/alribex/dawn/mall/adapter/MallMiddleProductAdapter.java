/*
 * Binds mall product entries into item_mall_middle_product rows: a cover image with a square
 * placeholder, the title, the description, a price and a struck-through second price.
 * BaseQuickAdapter calls convert for each row it shows and reuses recycled views.
 */
package com.alribex.dawn.mall.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mall.bean.MallBean;
import com.alribex.dawn.network.ImageLoader2;

import java.util.List;

public class MallMiddleProductAdapter extends BaseQuickAdapter<MallBean.Product, BaseViewHolder> {

    public MallMiddleProductAdapter( List<MallBean.Product> data) {
        super(R.layout.item_mall_middle_product, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MallBean.Product product) {
        ImageLoader2.with(mContext, product.cover, R.drawable.placeholder_square, (ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_product_name, product.title);
        holder.setText(R.id.tv_product_desc, product.desc);
        holder.setText(R.id.tv_price, "¥" + product.price);
        holder.setText(R.id.tv_price_original, "¥" + product.discountprice);
        TextView original = holder.getView(R.id.tv_price_original);
        // The strike flag is OR'ed onto the existing flags so other paint flags are kept, and
        // setting it again on a recycled view changes nothing.
        original.setPaintFlags(original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // This is an exact text comparison, so only the string "0" hides the view, while "0.00" or
        // null keep it shown.
        holder.setGone(R.id.tv_price_original, !TextUtils.equals("0", product.discountprice));
    }
}
