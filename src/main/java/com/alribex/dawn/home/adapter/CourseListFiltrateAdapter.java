package com.alribex.dawn.home.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alribex.dawn.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 筛选下拉的选项，当前选中的一项（filtrate）高亮。
 */
public class CourseListFiltrateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final String filtrate;

    public CourseListFiltrateAdapter(String filtrate, List<String> titles) {
        super(R.layout.item_course_list_filtrate, titles);
        this.filtrate = filtrate;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,
                TextUtils.equals(filtrate, item) ? R.color.c32a57c : R.color.c3f3f40));
    }
}
