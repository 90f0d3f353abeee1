package com.alribex.dawn.home.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.home.bean.JingLuo;

import java.util.List;

/**
 * 经络列表: the selected meridian is highlighted.
 */
public class JingLuoAdapter extends BaseQuickAdapter<JingLuo, BaseViewHolder> {
    private int selected;

    public JingLuoAdapter(int selected, List<JingLuo> data) {
        super(R.layout.item_jing_luo, data);
        this.selected = selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, JingLuo item) {
        boolean isSelected = helper.getAdapterPosition() - getHeaderLayoutCount() == selected;
        helper.setText(R.id.tv_title, item.meridian_name);
        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, isSelected ? R.color.c32a57c : R.color.c3f3f40));
        helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, isSelected ? R.color.white : R.color.background));
    }

}
