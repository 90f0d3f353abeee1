/*
 * Shows a row of labels with an icon and title, colouring the title c32a57c for the one whose id
 * equals the held lid and c3f3f40 for the rest. refreshLid changes the selection and rebinds every
 * row.
 */
package com.alribex.dawn.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.home.entity.SystemLabel;

import java.util.List;

public class SystemLableAdapter extends BaseQuickAdapter<SystemLabel, BaseViewHolder> {

    private int lid;

    public SystemLableAdapter(int lid, List<SystemLabel> lists) {
        super(R.layout.item_system_lable, lists);
        this.lid = lid;
    }

    public void refreshLid(int lid) {
        this.lid = lid;
        // notifyDataSetChanged is needed so both the old and new selected rows recolour.
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemLabel item) {
        // An empty cover falls back to a local icon instead of a network load.
        if (TextUtils.isEmpty(item.cover)) {
            helper.setImageResource(R.id.iv_cover, R.drawable.icon_lid_all);
        } else {
            ImageLoader2.withNothing(mContext, item.cover, helper.getView(R.id.iv_cover));
        }
        helper.setText(R.id.tv_title, item.title);
        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, (lid == item.id ? R.color.c32a57c : R.color.c3f3f40)));
    }

}
