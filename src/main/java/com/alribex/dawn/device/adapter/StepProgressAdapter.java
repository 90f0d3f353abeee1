/*
 * Binds item_step_progress rows to a list of strings, but convert leaves every row as inflated, so
 * the list only sets how many rows appear.
 */
package com.alribex.dawn.device.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;

import java.util.List;

public class StepProgressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StepProgressAdapter(List<String> data) {
        super(R.layout.item_step_progress, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
