/*
 * Renders a list of rule strings, one per row of lucky_invite_rule_item, putting each string into
 * the row's tv_rule text view.
 */
package com.alribex.dawn.ui.mine.luckydraw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;

import java.util.List;

public class LuckyRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LuckyRuleAdapter(List<String> list) {
        super(R.layout.lucky_invite_rule_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String entity) {
        holder.setText(R.id.tv_rule, entity);
    }
}
