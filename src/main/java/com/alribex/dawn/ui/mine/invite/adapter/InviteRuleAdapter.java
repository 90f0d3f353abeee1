/*
 * Shows a list of rule strings, each one the text of tv_rule in its own invite_rule_item row,
 * taking the list given to the constructor as its data.
 */
package com.alribex.dawn.ui.mine.invite.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;

import java.util.List;

public class InviteRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public InviteRuleAdapter(List<String> data) {

        super(R.layout.invite_rule_item,data);

    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_rule, item);
    }
}
