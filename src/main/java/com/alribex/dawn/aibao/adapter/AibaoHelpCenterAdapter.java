/*
 * Binds help-center question and answer rows: tapping a question expands or collapses its answer
 * panel, and the expanded flag is kept on each bean.
 */
package com.alribex.dawn.aibao.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.MiniHelps;

import java.util.List;

public class AibaoHelpCenterAdapter extends BaseQuickAdapter<MiniHelps.ListBean, BaseViewHolder> {

    public AibaoHelpCenterAdapter(List<MiniHelps.ListBean> data) {
        super(R.layout.item_aibao_help_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MiniHelps.ListBean item) {
        helper.setText(R.id.tv_question, item.question);
        helper.setText(R.id.tv_answer, item.answer);

        TextView tvQuestion = helper.getView(R.id.tv_question);
        LinearLayout llAnswer = helper.getView(R.id.ll_answer);

        // The end drawable and the answer visibility are read from the same flag in the same bind,
        // so the arrow and the panel agree after every rebind.
        tvQuestion.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                item.expand ? R.drawable.team_expand : R.drawable.aibao_help_center_arrow_right, 0);
        llAnswer.setVisibility(item.expand ? View.VISIBLE : View.GONE);
        tvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeping the flag on the bean rather than on the view means a recycled holder
                // still shows the right state. notifyItemChanged rebinds only this row to apply
                // the new state.
                item.expand = !item.expand;
                notifyItemChanged(helper.getAdapterPosition());

            }
        });


    }
}
