/*
 * Shows each news item as a cover image with rounded corners of size pt_16 and a title, using a
 * rectangular placeholder while the cover loads.
 */
package com.alribex.dawn.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.home.bean.Homearray;
import com.alribex.dawn.network.ImageLoader2;

import java.util.List;

public class NewsListAdapter extends BaseQuickAdapter<Homearray.NewsListBean, BaseViewHolder> {

    public NewsListAdapter(List<Homearray.NewsListBean> data) {
        super(R.layout.item_home_information, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Homearray.NewsListBean item) {
        ImageLoader2.withRound(mContext, item.cover, R.dimen.pt_16, R.drawable.placeholder_rectangle, helper.getView(R.id.image_view));
        helper.setText(R.id.tv_title, item.title);
    }

}
