/*
 * Binds like notifications to rows with the liker's avatar, nickname, a prefixed message, a
 * formatted time and an optional cover thumbnail. Avatar taps are registered as child clicks for
 * the hosting fragment to handle.
 */
package com.alribex.dawn.ui.index.info.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.index.entity.MsgListEntity;
import com.alribex.dawn.utils.DateUtils;
import com.sellano.common_sdk.image.ImageLoader;

public class LikeAdapter extends BaseQuickAdapter<MsgListEntity.ListBean, BaseViewHolder> {


    public LikeAdapter() {
        super(R.layout.item_msg_like);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListEntity.ListBean item) {
        // Falls back to def_avatar when the avatar fails to load.
        ImageLoader.loadImageError(mContext, "http://media.example/" + item.getAvatar(), R.drawable.def_avatar, (ImageView) helper.getView(R.id.iv_avatar));
        helper.addOnClickListener(R.id.iv_avatar);
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_content, mContext.getString(R.string.liked_you) + item.getContent());
        // The creation time is turned into a string before DateUtils.towNian formats it.
        helper.setText(R.id.tv_time, DateUtils.towNian(item.getCreate_time() + ""));

        // Visibility is reset first because rows are recycled: without it, a row hidden for an
        // entry with no cover would stay hidden for the next entry that has one.
        helper.getView(R.id.iv_cover).setVisibility(View.VISIBLE);
        String img = item.getCover();
        // A null or empty cover hides the thumbnail instead of loading it.
        if (TextUtils.isEmpty(img)) {
            helper.getView(R.id.iv_cover).setVisibility(View.GONE);
        } else {
            ImageLoader.loadImageError(mContext, "http://media.example/" + img, (ImageView) helper.getView(R.id.iv_cover));
        }
    }
}
