/*
 * Inflates one item_personal_dynamic row per string and binds no data to it.
 */
package com.alribex.dawn.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;

import java.util.List;

public class PersonalDynamicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PersonalDynamicAdapter(@Nullable List<String> data) {
        super(R.layout.item_personal_dynamic, data);
    }

    /**
     * Empty bind: rows show only the layout's static content and get no click listener.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
