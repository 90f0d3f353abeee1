/*
 * Renders a single-choice list of after-sale reasons: a row shows the checked icon when its text
 * equals the selected cause. refreshPosition changes the selection and redraws every row.
 */
package com.alribex.dawn.mine.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;

import java.util.List;

public class AfterSalesCauseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The currently selected reason text. When it is null or matches nothing, no row is checked,
     * and duplicate labels would all show as checked.
     */
    public String cause;

    public AfterSalesCauseAdapter(String cause, List<String> data) {
        super(R.layout.item_after_sales_cause, data);
        this.cause = cause;
    }

    public void refreshPosition(String cause) {
        this.cause = cause;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
        // TextUtils.equals compares by content and accepts null on either side.
        helper.setImageResource(R.id.iv_check, TextUtils.equals(cause, item) ? R.drawable.member_protocol_checked : R.drawable.member_protocol_unchecked);
    }
}
