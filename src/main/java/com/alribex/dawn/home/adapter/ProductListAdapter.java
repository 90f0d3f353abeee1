/*
 * Binds product cards with cover, name, description, current price and a struck-through second
 * price, and opens the product detail screen for item.id on click.
 */
package com.alribex.dawn.home.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mall.bean.MallBean;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<MallBean.Product, BaseViewHolder> {

    public ProductListAdapter(List<MallBean.Product> data) {
        super(R.layout.item_product_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallBean.Product item) {
        // The cover string goes through DawnUtils.getFirstPicByStr before loading, with a square
        // placeholder.
        ImageLoader2.withRound(mContext, DawnUtils.getFirstPicByStr(item.cover), R.dimen.pt_16, R.drawable.placeholder_square, helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_product_name, item.title);
        helper.setText(R.id.tv_product_desc, item.desc);
        helper.setText(R.id.tv_price, "¥" + item.price);
        // The struck price is blank when discountprice is empty or exactly "0"; for example "99"
        // displays "¥99".
        helper.setText(R.id.tv_price_original, (TextUtils.isEmpty(item.discountprice) || TextUtils.equals("0", item.discountprice)) ? "" : "¥" + item.discountprice);
        TextView tvPriceOriginal = helper.getView(R.id.tv_price_original);
        // The strike flag is OR-ed into the existing paint flags, so other flags stay and repeated
        // binds change nothing.
        tvPriceOriginal.setPaintFlags(tvPriceOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.productDetail(mContext, item.id);
            }
        });
    }

}
