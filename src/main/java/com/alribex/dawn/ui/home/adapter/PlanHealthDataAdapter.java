/*
 * Binds each PlanHealthDataEntity to an item_plan_health_data row. A status code picks the cover
 * icon, and the type and unit texts are copied over. An empty content swaps the value text for a
 * no-data block. Rows are recycled, so each view touched here is reset on every bind rather than
 * kept from the row's previous item.
 */
package com.alribex.dawn.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.home.entity.PlanHealthDataEntity;

public class PlanHealthDataAdapter  extends BaseQuickAdapter<PlanHealthDataEntity, BaseViewHolder> {
    public PlanHealthDataAdapter() {
        // The layout given here is inflated for each row, and every id read in convert must exist
        // in it.
        super(R.layout.item_plan_health_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanHealthDataEntity item) {
        ImageView cvCover = helper.getView(R.id.cv_cover);
        LinearLayout llNoData = helper.getView(R.id.ll_no_data);
        TextView txtContent = helper.getView(R.id.txt_content);
        // Statuses other than "1" to "5", or an empty one, set no icon, so the view is cleared first
        // and shows no image for them.
        cvCover.setImageDrawable(null);
        // The emptiness check also guards the switch, since switching on a null String throws a
        // NullPointerException.
        if (!TextUtils.isEmpty(item.getStatus())) {
            switch (item.getStatus()) {
                case "1":
                    cvCover.setImageResource(R.drawable.plan_run_icon);
                    break;
                case "2":
                    cvCover.setImageResource(R.drawable.plan_body_weight_icon);
                    break;
                case "3":
                    cvCover.setImageResource(R.drawable.plan_blood_pressure_icon);
                    break;
                case "4":
                    cvCover.setImageResource(R.drawable.plan_blood_sugar_icon);
                    break;
                case "5":
                    cvCover.setImageResource(R.drawable.plan_heart_rate_icon);
                    break;
            }
        }
        helper.setText(R.id.txt_type, item.getType());
        // Both visibilities are set in each branch so that a recycled row is fully flipped. For
        // example, content "" shows ll_no_data and hides txt_content, while "72" does the reverse
        // and shows the text.
        if (TextUtils.isEmpty(item.getContent())) {
            llNoData.setVisibility(View.VISIBLE);
            txtContent.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            txtContent.setVisibility(View.VISIBLE);
            txtContent.setText(item.getContent());
        }
        helper.setText(R.id.txt_unit, item.getUnit());
    }
}
