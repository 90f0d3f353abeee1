/*
 * Binds live-stream entries to cards showing the cover, the host avatar, title, time, nickname and
 * a capped view count. Avatar taps are reported as child clicks to whatever listener the hosting
 * screen sets.
 */
package com.alribex.dawn.ui.index.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.index.fragment.entity.PopularEntity;
import com.sellano.common_sdk.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class IndexAllLiveAdapter extends BaseQuickAdapter<PopularEntity, BaseViewHolder> {

    public IndexAllLiveAdapter() {
        super(R.layout.item_popular_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopularEntity item) {
        ImageView img_icon = helper.getView(R.id.img_icon);
        CircleImageView cv_avatar = helper.getView(R.id.cv_avatar);
        ImageLoader.loadImageError(mContext, "http://media.example/" + item.getCover(), img_icon);
        ImageLoader.loadImageError(mContext, "http://media.example/" + item.getAvatar(), cv_avatar);
        helper.setText(R.id.txt_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_nickname, item.getNickname());
        // The watch string is parsed as an integer to cap the display, so "1500" shows "999+"
        // while "42" is shown as is.
        if (Integer.valueOf(item.getWatch()) > 999) {
            helper.setText(R.id.tv_browse, "999+");
        } else {
            helper.setText(R.id.tv_browse, item.getWatch());
        }

        // Registers the avatar as a child view, so its taps reach the item-child click listener
        // rather than the row click.
        helper.addOnClickListener(R.id.cv_avatar);
    }
}
