/*
 * Lists Plan3Entity titles with a one-based number prefix taken from each holder's adapter
 * position.
 */
package com.alribex.dawn.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.plan.entity.Plan3Entity;

public class SelectedPlanAdapter extends BaseQuickAdapter<Plan3Entity, BaseViewHolder> {
    public SelectedPlanAdapter() {
        super(R.layout.item_selected_plan);
    }

    @Override
    protected void convert(BaseViewHolder helper, Plan3Entity item) {
        // Position 2 renders as "3." followed directly by the title, with no space.
        helper.setText(R.id.txt_title, (helper.getAdapterPosition() + 1) + "."  + item.getTitle());
    }
}
