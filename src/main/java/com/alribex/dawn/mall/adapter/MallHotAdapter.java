/*
 * Shows each hot product as a cover image above one price line, with the price in red followed by
 * the second figure in smaller, grey, struck-through text.
 */
package com.alribex.dawn.mall.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mall.bean.MallBean;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.network.ImageLoader2;

import java.util.List;

public class MallHotAdapter extends BaseQuickAdapter<MallBean.Product, BaseViewHolder> {

    public MallHotAdapter(List<MallBean.Product> data) {
        super(R.layout.item_mall_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallBean.Product item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        ImageLoader2.with(mContext, item.cover, R.drawable.placeholder_square, iv_cover);

        helper.setText(R.id.tv_price, priceText(item.price, item.discountprice));
    }

    /**
     * Example: price "99" and discountprice "129" give a red "¥99" followed by a struck-through "
     * ¥129", both amounts passed through subZeroAndDot; a discountprice of exactly "0" leaves the
     * second part empty, though its styles are still applied.
     */
    private SpannableStringBuilder priceText(String price, String discountprice) {
        return new SpanUtils()
                .append("¥" + StoreUtils.subZeroAndDot(price) + "  ").setForegroundColor(ContextCompat.getColor(mContext, R.color.ce02020)).setFontSize((int) mContext.getResources().getDimension(R.dimen.pt_38))
                .append(TextUtils.equals("0", discountprice) ? "" : (" ¥" + StoreUtils.subZeroAndDot(discountprice))).setForegroundColor(ContextCompat.getColor(mContext, R.color.c797878)).setFontSize((int) mContext.getResources().getDimension(R.dimen.pt_36)).setStrikethrough()
                .create();
    }
}
