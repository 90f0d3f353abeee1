/*
 * Binds contribution ranking entries to item_window_contribution rows with nickname, experience
 * value, avatar and level icon. The top three rows get badge images, and the divider is dropped
 * under the last row.
 */
package com.alribex.dawn.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.live.entity.LiveMoneyListBean;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class WindowContributionAdapter extends BaseQuickAdapter<LiveMoneyListBean.ListBean, BaseViewHolder> {
    public WindowContributionAdapter(@Nullable List<LiveMoneyListBean.ListBean> data) {
        super(R.layout.item_window_contribution, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveMoneyListBean.ListBean bean) {
        // Fetched once because all three badge branches and the hide branch reuse it.
        ImageView ivRank = helper.getView(R.id.iv_rank);
        helper.setText(R.id.tv_name, bean.getNickname());
        helper.setText(R.id.tv_value, bean.getExperience());
        ImageLoader.loadImageError(mContext, "http://media.example/" + bean.getAvatar(), (ImageView) helper.getView(R.id.cv_user));
        ImageLoader.loadImageError(mContext, "http://media.example/" + bean.getIcon(), R.drawable.lv1, (ImageView) helper.getView(R.id.iv_level));
        // Adapter positions 0, 1 and 2 show rank1a, rank2a and rank3a; from 3 on the badge is
        // gone, which clears a badge left by a reused top row.
        if (helper.getAdapterPosition() == 0) {
            ivRank.setImageResource(R.drawable.rank1a);
            ivRank.setVisibility(View.VISIBLE);
        } else if (helper.getAdapterPosition() == 1) {
            ivRank.setImageResource(R.drawable.rank2a);
            ivRank.setVisibility(View.VISIBLE);
        } else if (helper.getAdapterPosition() == 2) {
            ivRank.setImageResource(R.drawable.rank3a);
            ivRank.setVisibility(View.VISIBLE);
        } else {
            ivRank.setVisibility(View.GONE);
        }
        // With five entries only position 4 equals size - 1 and hides the view; every other row
        // makes it visible again.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.view, false);
        } else {
            helper.setVisible(R.id.view, true);
        }
    }
}
