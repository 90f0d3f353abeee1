package com.alribex.dawn.home.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;

import java.util.List;

/**
 * Rows of the filter drop-down; the row equal to the current filter is tinted c32a57c.
 */
public class CourseListFiltrateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String filtrate;

    public CourseListFiltrateAdapter(String filtrate, List<String> titles) {
        super(R.layout.item_simple_txt, titles);
        this.filtrate = filtrate;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.txt_txt, item);
        helper.setTextColor(R.id.txt_txt, ContextCompat.getColor(mContext, TextUtils.equals(filtrate, item) ? R.color.c32a57c : R.color.c3f3f40));
    }
}
