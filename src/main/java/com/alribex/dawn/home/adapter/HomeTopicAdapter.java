package com.alribex.dawn.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.DawnUtils;

import java.util.List;

public class HomeTopicAdapter extends BaseQuickAdapter<CircleList, BaseViewHolder> {

    public HomeTopicAdapter(List<CircleList> data) {
        super(R.layout.item_home_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleList item) {
        // The post's own video cover or first image, else the poster's avatar.
        ImageLoader2.withRound(mContext, DawnUtils.forwardPicUrl1(item), R.dimen.pt_16, R.drawable.placeholder_square, helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_content, item.content);
        ImageLoader2.withHeader(mContext, item.avatar, R.drawable.placeholder_header, helper.getView(R.id.iv_profile));
        helper.setText(R.id.tv_name, item.nickname);
        helper.setText(R.id.tv_zan, String.valueOf(item.zan));
    }

}
