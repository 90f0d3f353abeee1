/*
 * Shows a list of icons, where each item is a drawable resource id, and marks at most one row with
 * a selection circle. Callers move the mark with setSelect.
 */
package com.alribex.dawn.ui.mine.bracelet.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;

import java.util.List;

public class EventIconAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Selected adapter position. -1 matches no row, so nothing is highlighted until setSelect is
     * called.
     */
    private int position = -1;
    public EventIconAdapter(List<Integer> data) {
        super(R.layout.item_event_icon,data);
    }
    @Override
    protected void convert(BaseViewHolder helper,Integer data) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        iv_icon.setImageResource(data);
        View cir_select = helper.getView(R.id.cir_select);
        // Both branches set visibility because a recycled holder keeps the last row's state.
        if (position == helper.getAdapterPosition()) {
            cir_select.setVisibility(View.VISIBLE);
        } else cir_select.setVisibility(View.GONE);
    }
    /**
     * 设置当前选择项
     * @param position
     */
    public void setSelect(int position) {
        this.position = position;
        // Rebinds every row, so the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged();
    }
}
