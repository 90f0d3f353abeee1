/*
 * Binds course entries to tiles showing a cover image, a title and a count. The cover path is
 * appended to a fixed media host prefix, and the merchandise_video drawable is shown when the
 * image fails to load.
 */
package com.alribex.dawn.ui.index.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.index.fragment.entity.PopularEntity;
import com.sellano.common_sdk.image.ImageLoader;

public class PopularCoursesAdapter extends BaseQuickAdapter<PopularEntity, BaseViewHolder> {

    public PopularCoursesAdapter() {
        super(R.layout.item_popular_courses);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopularEntity item) {
        ImageView img_icon = helper.getView(R.id.img_icon);
        ImageLoader.loadImageError(mContext,"http://media.example/" + item.getCover(),R.drawable.merchandise_video,img_icon);

        helper.setText(R.id.txt_title, item.getTitle());
        helper.setText(R.id.txt_count, item.getCount());
    }
}
