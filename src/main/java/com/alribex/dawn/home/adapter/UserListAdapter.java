/*
 * Binds search result users with avatar, nickname, sign, fan count and a follow button. The
 * button's text, colour and background all follow is_follow, where 1 means followed and any other
 * value shows the follow prompt. Taps on the button go to the adapter's child-click listener
 * rather than a handler here.
 */
package com.alribex.dawn.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.home.bean.HomeSearch;
import com.alribex.dawn.network.ImageLoader2;

import java.util.List;

public class UserListAdapter extends BaseQuickAdapter<HomeSearch.DataBeanUser, BaseViewHolder> {

    public UserListAdapter(List<HomeSearch.DataBeanUser> list) {
        super(R.layout.item_user_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearch.DataBeanUser item) {
        ImageLoader2.withHeader(mContext, item.avatar, R.drawable.placeholder_header, R.drawable.placeholder_header, helper.getView(R.id.cv_avatar));
        helper.setText(R.id.txt_nickname, item.nickname);
        helper.setText(R.id.txt_content, item.sign);
        helper.setText(R.id.txt_fans, "粉丝: " + item.fans);
        TextView tvFollow = helper.getView(R.id.tv_follow);
        tvFollow.setText(item.is_follow == 1 ? "已关注" : "+关注");
        tvFollow.setTextColor(ContextCompat.getColor(mContext, item.is_follow == 1 ? R.color.c32a57c : R.color.white));
        tvFollow.setBackgroundResource(item.is_follow == 1 ? R.drawable.shape_circle_stroke_32a57c_1pt_solid_white : R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
        // Registering tv_follow here is what routes its taps to the owner's item-child-click
        // callback with this row's position.
        helper.addOnClickListener(R.id.tv_follow);
    }

}
