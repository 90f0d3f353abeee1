/*
 * Shows report reasons as selectable rows, highlighting each row whose text equals the chosen
 * reason held in content.
 */
package com.alribex.dawn.ui.live.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Currently chosen reason; null or empty means no row is highlighted.
     */
    private String content;

    /**
     * Redraws every row, because the previously and newly highlighted rows may be anywhere in the
     * list.
     */
    public void setContent(String content) {
        this.content = content;
        notifyDataSetChanged();
    }

    public ReportAdapter(@Nullable List<String> data) {
        super(R.layout.item_report, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String reason) {
        TextView txtContent = helper.getView(R.id.txt_content);
        helper.setText(R.id.txt_content, reason);
        // Both branches set colour and background since rows are reused; duplicate reason strings
        // would all be highlighted together.
        if (!TextUtils.isEmpty(content) && content.equals(reason)) {
            txtContent.setTextColor(mContext.getResources().getColor(R.color.white));
            txtContent.setBackgroundResource(R.drawable.shape_9293_2);
        } else {
            txtContent.setTextColor(mContext.getResources().getColor(R.color.color_bc));
            txtContent.setBackgroundResource(R.drawable.shape_f5_2);
        }
    }
}
