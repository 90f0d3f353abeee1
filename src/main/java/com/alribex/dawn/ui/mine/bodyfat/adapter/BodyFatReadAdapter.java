/*
 * Shows news entries as reading items with a cover image, a title, a date, a view count and a
 * comment count.
 */
package com.alribex.dawn.ui.mine.bodyfat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.circle.entity.NewsEntity;
import com.alribex.dawn.utils.DateUtils;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class BodyFatReadAdapter extends BaseQuickAdapter<NewsEntity, BaseViewHolder> {

    public BodyFatReadAdapter(List<NewsEntity> data) {
        super(R.layout.body_fat_read_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewsEntity item) {
        ImageView imgCovers = helper.getView(R.id.img_covers);
        // The cover path is appended to the media host prefix.
        ImageLoader.loadImageError(mContext, "http://media.example/" + item.getCover(), imgCovers);

        helper.setText(R.id.txt_contents, item.getTitle());
        // The creation time is turned into a string and formatted by DateUtils.toYueRi.
        helper.setText(R.id.txt_times, DateUtils.toYueRi(item.getCreate_time() + ""));
        // Appending "" makes the String overload of setText run; a bare int would be read as a
        // string resource id.
        helper.setText(R.id.txt_watchs, item.getWatch() + "");
        helper.setText(R.id.txt_comments, item.getComment() + "");
    }
}
