/*
 * Binds each rule string to a row, numbered from 1 in list order.
 */
package com.alribex.dawn.ui.mine.integralmall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;

import java.util.List;

public class IntegralRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public IntegralRuleAdapter(List<String> data) {
        super(R.layout.integral_rule_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Adapter positions start at 0, so the first rule shows as 1.
        helper.setText(R.id.tv_num,""+(helper.getAdapterPosition()+1));//此处需要加1
        helper.setText(R.id.tv_content,item);
    }
}
