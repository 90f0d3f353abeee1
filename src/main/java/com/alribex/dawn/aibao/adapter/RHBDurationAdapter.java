/*
 * Shows a row of duration choices in minutes and highlights the one equal to the selected time.
 * Tapping a row makes its duration the selection, redraws every row, and posts a USE_RHB_TIME
 * event carrying the chosen minutes.
 */
package com.alribex.dawn.aibao.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.DefaultTime;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.utils.UiUtils;

import java.util.List;

/**
 * RHB时长
 */
public class RHBDurationAdapter extends BaseQuickAdapter<DefaultTime.DefaultTimeList, BaseViewHolder> {
    /**
     * The selected duration in minutes; it is compared against each item's time to pick the
     * highlighted row.
     */
    private int time;

    public RHBDurationAdapter(int time, List<DefaultTime.DefaultTimeList> data) {
        super(R.layout.item_rhb_duration, data);
        this.time = time;
    }

    /**
     * Replaces the selection and the list together, so the highlight matches the new data on the
     * first draw.
     */
    public void setNewData(int time, List<DefaultTime.DefaultTimeList> data) {
        this.time = time;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DefaultTime.DefaultTimeList item) {
        holder.setText(R.id.tv_model, item.time + "min");
        CardView cardView = holder.getView(R.id.card_item);
        // Rows with equal time values all highlight. For example, with time 20 and items 10, 20,
        // 30, only the 20 row gets white text on a c32a57c card. If no item matches, nothing is
        // highlighted.
        if (time == item.time) {
            holder.setTextColor(R.id.tv_model, UiUtils.getColor(R.color.white));
            cardView.setCardBackgroundColor(UiUtils.getColor(R.color.c32a57c));
        } else {
            holder.setTextColor(R.id.tv_model, UiUtils.getColor(R.color.c797878));
            cardView.setCardBackgroundColor(UiUtils.getColor(R.color.white));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                time = item.time;
                // Redraws the whole list, not just this row, so the previously highlighted row
                // loses its colours.
                notifyDataSetChanged();
                EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.USE_RHB_TIME, time));
            }
        });
    }
}
