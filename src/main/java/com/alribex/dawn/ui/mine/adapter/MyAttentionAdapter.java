package com.alribex.dawn.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.mine.entity.MyAttentionEntity;

/**
 * A row of the following or fans list. The follow button's text colour tells MyAttentionActivity
 * whether the caller follows that user (c32a57c: followed).
 */
public class MyAttentionAdapter extends BaseQuickAdapter<MyAttentionEntity, BaseViewHolder> {
    public MyAttentionAdapter() {
        super(R.layout.item_my_attention);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAttentionEntity item) {
        boolean followed = item.getIs_follow() == 1;
        ImageLoader2.withHeader(mContext, item.getAvatar(), R.drawable.placeholder_header, (ImageView) helper.getView(R.id.cv_avatar));
        helper.setText(R.id.txt_nickname, item.getNickname());
        helper.setText(R.id.tv_follow, followed ? "已关注" : "关注");
        helper.setTextColor(R.id.tv_follow, ContextCompat.getColor(mContext, followed ? R.color.c32a57c : R.color.white));
        ((TextView) helper.getView(R.id.tv_follow)).setBackgroundResource(followed ? R.drawable.shape_circle_stroke_32a57c_1pt_solid_white : R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
        // One's own row in another user's list has no follow button.
        helper.setGone(R.id.tv_follow, !TextUtils.equals(UserManager.getInstance().getUserId(), item.getId() + ""));
        helper.addOnClickListener(R.id.tv_follow);
    }
}
