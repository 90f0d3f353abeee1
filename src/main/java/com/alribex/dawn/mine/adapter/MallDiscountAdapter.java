/*
 * Shows discounted products with a rounded cover, title, description and price. A second,
 * struck-through price field appears only when discountprice is set. Tapping a row opens that
 * product's detail page through NavigationUtils.
 */
package com.alribex.dawn.mine.adapter;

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
import com.alribex.dawn.utils.NavigationUtils;

import java.util.List;

public class MallDiscountAdapter extends BaseQuickAdapter<MallBean.Product, BaseViewHolder> {
    public MallDiscountAdapter(List<MallBean.Product> data) {
        super(R.layout.item_mall_discount, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallBean.Product item) {
        ImageLoader2.withRound(mContext, item.cover, R.dimen.pt_16, R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_cover));

        helper.setText(R.id.tv_product_name, item.title);
        helper.setText(R.id.tv_product_desc, item.desc);
        helper.setText(R.id.tv_price, "¥" + item.price);
        //有优惠价格
        helper.setText(R.id.tv_price_original, !TextUtils.isEmpty(item.discountprice) && !TextUtils.equals("0", item.discountprice) ? "¥" + item.discountprice : "");
        TextView tv_price_original = helper.getView(R.id.tv_price_original);
        // The strike-through flag is ORed into the paint's existing flags, so other flags survive
        // and rebinding has no extra effect.
        tv_price_original.getPaint().setFlags(tv_price_original.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // 商品详情
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.productDetail(mContext,item.id);
            }
        });
    }
}
