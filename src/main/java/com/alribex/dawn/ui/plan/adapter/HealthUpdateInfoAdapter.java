/*
 * Lists health fields with their last update time and value. A field without a value shows a
 * go-update prompt in a different color.
 */
package com.alribex.dawn.ui.plan.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.plan.entity.HealthUpdateInfoEntity;

public class HealthUpdateInfoAdapter extends BaseQuickAdapter<HealthUpdateInfoEntity, BaseViewHolder> {
    public HealthUpdateInfoAdapter() {
        super(R.layout.item_health_update_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthUpdateInfoEntity item) {
        // Only the row at layout position 0 hides v_line. Every later row shows it.
        if (helper.getLayoutPosition() == 0)
            helper.setGone(R.id.v_line, false);
        else
            helper.setGone(R.id.v_line, true);
        helper.setText(R.id.txt_name, item.getName());
        TextView txtValue=helper.getView(R.id.txt_value);
        // An empty or null time writes an empty string, so a reused row does not keep the previous
        // row's time.
        if (TextUtils.isEmpty(item.getTime()))
            helper.setText(R.id.txt_time_update, "");
        else
            helper.setText(R.id.txt_time_update, item.getTime());
        // Both branches set the color and the text, because a reused holder may carry the other
        // branch's tint.
        if (TextUtils.isEmpty(item.getValue())) {
            txtValue.setTextColor(mContext.getResources().getColor(R.color.colorAE));
            txtValue.setText(mContext.getString(R.string.go_update));
        } else {
            txtValue.setTextColor(mContext.getResources().getColor(R.color.colorTxt9293));
            txtValue.setText(item.getValue());
        }
    }
}
