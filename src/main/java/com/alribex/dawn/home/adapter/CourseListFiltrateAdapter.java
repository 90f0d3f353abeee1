package com.alribex.dawn.home.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;

import java.util.List;

/**
 * Rows of a course filter; the row equal to the filter's current value is highlighted.
 */
public class CourseListFiltrateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String filtrate;

    public CourseListFiltrateAdapter(String filtrate, List<String> titles) {
        super(R.layout.item_course_list_filtrate, titles);
        this.filtrate = filtrate;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, item.equals(filtrate) ? R.color.c32a57c : R.color.c3f3f40));
    }

}
