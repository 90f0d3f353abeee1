/*
 * Shows health measurement records. An icon is chosen from the status string, and the type, value,
 * unit and time texts are filled in as given. The edit icon is registered as a child click target,
 * so the host screen gets its taps through the adapter's child click listener.
 */
package com.alribex.dawn.ui.plan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.plan.entity.HealthDataEntity;

public class HealthDataAdapter extends BaseQuickAdapter<HealthDataEntity, BaseViewHolder> {
    public HealthDataAdapter() {
        super(R.layout.item_health_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthDataEntity item) {
        String status = item.getStatus();
        ImageView imgCover = helper.getView(R.id.img_cover);
        // Status "1" to "5" selects the motions, blood pressures, blood sugar, heart rate and body
        // weight index icons. Any other string sets no image, so a reused row keeps its previous
        // icon.
        switch (status) {
            case "1": {
                imgCover.setImageResource(R.drawable.motions_icon);
            }
            break;
            case "2": {
                imgCover.setImageResource(R.drawable.blood_pressures_icon);
            }
            break;
            case "3": {
                imgCover.setImageResource(R.drawable.blood_sugar);
            }
            break;
            case "4": {
                imgCover.setImageResource(R.drawable.heart_rate);
            }
            break;
            case "5": {
                imgCover.setImageResource(R.drawable.body_weight_indexs_icon);
            }
            break;
        }
        helper.setText(R.id.txt_type, item.getType());
        helper.setText(R.id.txt_value, item.getValue());
        helper.setText(R.id.txt_unit, item.getUnit());
        helper.setText(R.id.txt_time, item.getTime());
        helper.addOnClickListener(R.id.img_edit);
    }
}
