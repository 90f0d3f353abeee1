/*
 * Shows named options in a popup list and styles the one whose id matches the stored id. setId
 * does not notify the adapter, so a new selection appears only after the caller refreshes the
 * list.
 */
package com.alribex.dawn.ui.index.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.index.entity.LivePopupWindowEntity;

import java.util.List;

public class LivePopupWindowAdapter extends BaseQuickAdapter<LivePopupWindowEntity, BaseViewHolder> {

    public LivePopupWindowAdapter(@Nullable List<LivePopupWindowEntity> data) {
        super(R.layout.item_live_popupwindow, data);
    }

    /**
     * The selected option id defaults to 0, so an item with id 0 counts as selected until setId is
     * called.
     */
    int id;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePopupWindowEntity item) {
        TextView txtContent = helper.getView(R.id.txt_content);
        txtContent.setText(item.getName());
        // The matching row passes true to setGone for the selection image and uses colorTxt9293;
        // every other row passes false and uses colorTxt66.
        if (id == item.getId()) {
            helper.setGone(R.id.img_select, true);
            txtContent.setTextColor(mContext.getResources().getColor(R.color.colorTxt9293));
        } else {
            helper.setGone(R.id.img_select, false);
            txtContent.setTextColor(mContext.getResources().getColor(R.color.colorTxt66));
        }
        // Taps on rl_item are delivered as child clicks on every row.
        helper.addOnClickListener(R.id.rl_item);
    }
}
