/*
 * Binds product entries to item_recommend_audience rows showing cover, title and a price prefixed
 * with "¥". Unlike RecommendAdapter there are no explain labels or income share, and only the cart
 * icon is registered for child clicks.
 */
package com.alribex.dawn.ui.live.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.live.entity.LiveGoodBean;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class RecommendAudienceAdapter extends BaseQuickAdapter<LiveGoodBean.ListBean, BaseViewHolder> {
    public RecommendAudienceAdapter(@Nullable List<LiveGoodBean.ListBean> data) {
        super(R.layout.item_recommend_audience, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveGoodBean.ListBean bean) {
        ImageLoader.loadImageError(mContext, "http://media.example/" + bean.getCover(), (ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_name, bean.getTitle());
        helper.setText(R.id.tv_price, "¥" + bean.getMin_amount());
        // Taps on iv_cart reach the listener set with setOnItemChildClickListener.
        helper.addOnClickListener(R.id.iv_cart);
    }
}
