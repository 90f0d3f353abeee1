/*
 * Shows a list of period strings, colouring the one equal to the period passed to the constructor,
 * and gives the row at adapter position 3 a different background from the rest.
 */
package com.alribex.dawn.device.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;

import java.util.List;

public class PeriodAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Compared with TextUtils.equals, so a null period highlights only a null item.
     */
    private String period;
    public PeriodAdapter(List<String> data,String period) {
        super(R.layout.item_period, data);
        this.period = period;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_period, item);
        helper.setTextColor(R.id.tv_period, ContextCompat.getColor(mContext, TextUtils.equals(item,period)? R.color.c32a57c:R.color.c3f3f40));
        // The position is the adapter position, so any header rows in the adapter would change
        // which item gets the background colour.
        helper.setBackgroundColor(R.id.tv_period, ContextCompat.getColor(mContext, helper.getAdapterPosition()==3?R.color.background:R.color.white));
    }
}
