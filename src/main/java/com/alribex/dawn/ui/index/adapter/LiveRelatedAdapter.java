/*
 * Binds each related entry into item_related_courses with its cover, title and count, without
 * per-row state or click wiring.
 */
package com.alribex.dawn.ui.index.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.index.entity.LiveRelatedEntity;
import com.sellano.common_sdk.image.ImageLoader;

public class LiveRelatedAdapter extends BaseQuickAdapter<LiveRelatedEntity, BaseViewHolder> {

    public LiveRelatedAdapter() {
        super(R.layout.item_related_courses);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRelatedEntity item) {
        ImageView imgIcon = helper.getView(R.id.img_icon);
        // The cover path from the entry is appended to the media base address and loaded with no
        // placeholder drawable.
        ImageLoader.loadImageError(mContext, "http://media.example/" + item.getCover(), imgIcon);
        helper.setText(R.id.txt_title, item.getTitle());
        helper.setText(R.id.txt_count, item.getCount());
    }
}
