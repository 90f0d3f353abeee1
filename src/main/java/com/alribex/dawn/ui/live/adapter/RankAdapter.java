/*
 * Binds ranking entries to item_rank rows: each row shows a rank number, nickname, experience
 * value, avatar and level icon, and both images are fetched from the fixed media host with the
 * bean's relative path appended.
 */
package com.alribex.dawn.ui.live.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.live.entity.LiveMoneyListBean;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class RankAdapter extends BaseQuickAdapter<LiveMoneyListBean.ListBean, BaseViewHolder> {
    public RankAdapter(@Nullable List<LiveMoneyListBean.ListBean> data) {
        super(R.layout.item_rank, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveMoneyListBean.ListBean bean) {
        // The number is offset by four, so row 0 shows "4" and row 1 shows "5"; appending ""
        // passes it as text rather than a resource id.
        helper.setText(R.id.tv_num, helper.getAdapterPosition() + 4 + "");
        helper.setText(R.id.tv_name, bean.getNickname());
        helper.setText(R.id.tv_value, bean.getExperience());
        ImageLoader.loadImageError(mContext, "http://media.example/" + bean.getAvatar(), (ImageView) helper.getView(R.id.cv_user));
        ImageLoader.loadImageError(mContext, "http://media.example/" + bean.getIcon(), R.drawable.lv1, (ImageView) helper.getView(R.id.iv_level));
    }
}
