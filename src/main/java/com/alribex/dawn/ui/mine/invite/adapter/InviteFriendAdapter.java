/*
 * Fills each invite_friend row from one invited-friend entry: the avatar is loaded from a fixed
 * image host joined with the entry's avatar path, then the nickname, the creation time passed
 * through DateUtils.toNianYueRi, and the recommend integral are shown.
 */
package com.alribex.dawn.ui.mine.invite.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.invite.entity.InviteFriendsEntity;
import com.alribex.dawn.utils.DateUtils;
import com.sellano.common_sdk.image.ImageLoader;

public class InviteFriendAdapter extends BaseQuickAdapter<InviteFriendsEntity, BaseViewHolder> {


    public InviteFriendAdapter() {
        super(R.layout.invite_friend);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteFriendsEntity item) {
        ImageLoader.loadImageError(mContext, "http://images.example/"+item.getAvatar(), (ImageView) helper.getView(R.id.civ_avatar));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_time, DateUtils.toNianYueRi(item.getCreate_time()));
        // Builds the text from a leading "+ ", the value and a fixed suffix, so a value of 50
        // reads "+ 50积分".
        helper.setText(R.id.tv_integral, "+ "+item.getRecommend_integral()+"积分");
    }
}
