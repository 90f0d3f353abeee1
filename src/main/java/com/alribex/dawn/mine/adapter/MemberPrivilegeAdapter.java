/*
 * Lists membership privileges, each row an icon loaded without rounding behind a square
 * placeholder, plus the privilege name.
 */
package com.alribex.dawn.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mine.bean.MemberCenter;
import com.alribex.dawn.network.ImageLoader2;

import java.util.List;

public class MemberPrivilegeAdapter extends BaseQuickAdapter<MemberCenter.ListBeanX.ListBean, BaseViewHolder> {
    public MemberPrivilegeAdapter(List<MemberCenter.ListBeanX.ListBean> data) {
        super(R.layout.item_member_privilege, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCenter.ListBeanX.ListBean item) {
        // ImageLoader2.with is used rather than withRound, so icons keep their own shape.
        ImageLoader2.with(mContext, item.icon, R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.name);
    }
}
