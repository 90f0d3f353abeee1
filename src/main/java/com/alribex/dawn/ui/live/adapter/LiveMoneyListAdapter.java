/*
 * Binds the rows of a room's spending rank list. Each row shows a rank number, name, experience
 * value, avatar and level icon. The level icon falls back to the lv1 drawable when it fails to
 * load.
 */
package com.alribex.dawn.ui.live.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.live.entity.LiveMoneyListBean;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class LiveMoneyListAdapter  extends BaseQuickAdapter<LiveMoneyListBean.ListBean, BaseViewHolder> {

    public LiveMoneyListAdapter(List<LiveMoneyListBean.ListBean> data) {
        super(R.layout.item_rank, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, LiveMoneyListBean.ListBean item) {
        // Rank numbering starts at 4: position 0 shows "4" and position 2 shows "6".
        helper.setText(R.id.tv_num,(helper.getAdapterPosition()+4)+"");
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_value,item.getExperience());
        ImageLoader.loadImageError(mContext, "http://cdn.example/"+item.getAvatar(),(ImageView) helper.getView(R.id.cv_user));
        // The level icon falls back to lv1 when the load fails; the avatar has no custom fallback.
        ImageLoader.loadImageError(mContext, "http://cdn.example/"+item.getIcon(), R.drawable.lv1,(ImageView) helper.getView(R.id.iv_level));

    }
}
