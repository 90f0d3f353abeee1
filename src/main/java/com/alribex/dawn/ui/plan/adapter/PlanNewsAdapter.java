/*
 * Shows news entries in the shared item_news layout's ll_two block. The cover, title, date and
 * view and comment counts are filled in.
 */
package com.alribex.dawn.ui.plan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.circle.entity.NewsEntity;
import com.alribex.dawn.utils.DateUtils;
import com.sellano.common_sdk.image.ImageLoader;

public class PlanNewsAdapter extends BaseQuickAdapter<NewsEntity, BaseViewHolder> {
    public PlanNewsAdapter() {
        super(R.layout.item_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsEntity item) {
        helper.setGone(R.id.ll_one, false);
        helper.setGone(R.id.ll_two, true);
        ImageLoader.loadImageError(mContext, "http://assets.example/" + item.getCover(), helper.getView(R.id.img_covers));
        helper.setText(R.id.txt_contents, item.getTitle());
        // The create time, watch count and comment count are each joined to an empty string. This
        // gives toYueRi and setText string arguments.
        helper.setText(R.id.txt_times, DateUtils.toYueRi(item.getCreate_time() + ""));
        helper.setText(R.id.txt_watchs, item.getWatch() + "");
        helper.setText(R.id.txt_comments, item.getComment() + "");
    }
}
