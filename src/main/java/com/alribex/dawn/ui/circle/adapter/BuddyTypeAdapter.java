/*
 * Lists users with avatar, nickname, bio, fan count and a follow button whose text, colors and
 * background follow the user's follow status. Taps on the button go to the adapter's child click
 * listener.
 */
package com.alribex.dawn.ui.circle.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.circle.entity.BuddyTypeEntity;

public class BuddyTypeAdapter extends BaseQuickAdapter<BuddyTypeEntity, BaseViewHolder> {
    public BuddyTypeAdapter() {
        super(R.layout.item_buddy_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuddyTypeEntity item) {
        ImageLoader2.withHeader(mContext, item.getAvatar(), R.drawable.placeholder_header, (ImageView) helper.getView(R.id.cv_avatar));
        helper.setText(R.id.txt_nickname, item.getNickname());
        helper.setText(R.id.txt_content, item.getContent());
        helper.setText(R.id.txt_fans, "粉丝: "+item.fans);
        // Status "1" means followed: the button shows "已关注" with the c32a57c text color on the
        // outlined white background. Any other status shows "+关注" in white on the gradient
        // background.
        helper.setText(R.id.tv_follow, TextUtils.equals("1", item.getStatus()) ? "已关注" : "+关注");
        // is_vip equal to 1 draws the nickname in ce02020; any other value uses c3f3f40.
        helper.setTextColor(R.id.txt_nickname, item.is_vip == 1 ? ContextCompat.getColor(mContext, R.color.ce02020) : ContextCompat.getColor(mContext, R.color.c3f3f40));
        helper.setTextColor(R.id.tv_follow, TextUtils.equals("1", item.getStatus()) ? ContextCompat.getColor(mContext, R.color.c32a57c) : ContextCompat.getColor(mContext, R.color.white));
        // BaseViewHolder.setGone shows the view when the flag is true. user_id is turned into a
        // string to compare with the current user's id, so the follow button is hidden only on the
        // current user's own entry.
        helper.setGone(R.id.tv_follow, !TextUtils.equals(UserManager.getInstance().getUserId(),(item.user_id+"")));
        ((TextView)helper.getView(R.id.tv_follow)).setBackgroundResource(TextUtils.equals("1", item.getStatus())?R.drawable.shape_circle_stroke_32a57c_1pt_solid_white:R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);

        helper.addOnClickListener(R.id.tv_follow);
    }
}
