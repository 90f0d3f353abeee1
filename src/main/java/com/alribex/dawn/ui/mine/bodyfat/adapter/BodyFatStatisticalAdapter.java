/*
 * Shows weight-statistics rows with start and end values. Every row except the first also gets a
 * title, a change value and a direction icon. Numeric strings are rounded through
 * FloatUtil.getParser1Round. Values containing 月 are treated as month labels and shown unchanged.
 */
package com.alribex.dawn.ui.mine.bodyfat.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bodyfat.entity.WeightStatisticalBean;
import com.alribex.dawn.utils.FloatUtil;

import java.util.List;

public class BodyFatStatisticalAdapter extends BaseQuickAdapter<WeightStatisticalBean, BaseViewHolder> {
    public BodyFatStatisticalAdapter(List<WeightStatisticalBean> list) {
        super(R.layout.body_fat_statistical_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeightStatisticalBean item) {
        // Row 0 skips the title, change and icon, leaving whatever the layout or a recycled holder
        // already shows; only its start and end values are bound.
        if (helper.getAdapterPosition() != 0) {
            helper.setText(R.id.tv_title, item.getTitle());
            TextView tv_result_num = helper.getView(R.id.tv_result_num);
            tv_result_num.setText(item.getResult_num() + item.getUnit());
            int status = 0;
            // Status "1" picks the rise icon and "0" the fall icon; anything else, including an
            // unknown code, picks the equal icon and the text 无变化 (no change).
            switch (item.getStatus()) {
                case "1":
                    status = R.drawable.body_fat_shangsheng;
                    break;
                case "0":
                    status = R.drawable.body_fat_xiajiang;
                    break;
                default:
                    status = R.drawable.body_fat_dengyu;
                    tv_result_num.setText("无变化");
                    break;
            }
            // This text check separates the default branch from the others: only rows not set to
            // 无变化 get the rounded value, which replaces the raw text set above.
            if (!tv_result_num.getText().toString().equals("无变化")) {
                tv_result_num.setText(FloatUtil.getParser1Round(item.getResult_num()) + item.getUnit());
            }
            helper.setImageResource(R.id.iv_status, status);
        }
        TextView tv_start_num = helper.getView(R.id.tv_start_num);
        TextView tv_end_num = helper.getView(R.id.tv_end_num);
        // Both ends must contain 月 to be shown raw; if only one does, both go through rounding.
        if (item.getStart_num().contains("月") && item.getEnd_num().contains("月")) {
            tv_start_num.setText(item.getStart_num() + item.getUnit());
            tv_end_num.setText(item.getEnd_num() + item.getUnit());
        } else {
            tv_start_num.setText(FloatUtil.getParser1Round(item.getStart_num()) + item.getUnit());
            tv_end_num.setText(FloatUtil.getParser1Round(item.getEnd_num()) + item.getUnit());
        }

    }
}
