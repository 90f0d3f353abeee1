/*
 * Draws a horizontal step indicator for after-sale progress. Rows at positions below count are
 * marked as reached, with red bold text, and the rest are grey and regular. The arrow between
 * steps is hidden on the last row. refreshData swaps both the labels and the reached count
 * together.
 */
package com.alribex.dawn.mine.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;

import java.util.List;

public class AfterSaleStateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Number of leading steps that are reached; for example, count 2 with four labels highlights
     * positions 0 and 1.
     */
    private int count;

    public AfterSaleStateAdapter(int count, List<String> data) {
        super(R.layout.item_after_sale_state, data);
        this.count = count;
    }

    public void refreshData(int count, List<String> data) {
        setNewData(data);
        this.count = count;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_state, item);
        // With four items, getItemCount() - 1 is 3, so only the fourth step loses its trailing
        // arrow image.
        helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, helper.getAdapterPosition() < count ? R.color.ce02020 : R.color.c797878));
        helper.setGone(R.id.iv_state, helper.getAdapterPosition() == getItemCount() - 1 ? false : true);
        //这里.getPaint()是得到这个textView的画笔，用来设置粗体
        TextView tv_state = helper.getView(R.id.tv_state);
        // Both branches set the typeface, because a recycled view could otherwise keep bold text
        // from a previously reached step.
        if (helper.getAdapterPosition() < count) {
            tv_state.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tv_state.getPaint().setTypeface(Typeface.DEFAULT);
        }

    }
}
