/*
 * Shows each string from the list as the text of one item_select_people row, with no state,
 * styling or click wiring of its own.
 */
package com.alribex.dawn.ui.index.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;

public class SelectPeopleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectPeopleAdapter() {
        super(R.layout.item_select_people);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.txt_context, item);
    }
}
