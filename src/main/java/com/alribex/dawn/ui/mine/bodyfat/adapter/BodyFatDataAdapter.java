/*
 * Renders body-fat metrics as square tiles, three across, each showing a title, an evaluation, the
 * value with its unit, and a background image. The tile side is computed once from the screen
 * width. For most titles a trend icon and an evaluation color are chosen from the item's standard
 * code. Three titles hide the icon and restore the text view's original color instead.
 */
package com.alribex.dawn.ui.mine.bodyfat.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatDataBean;
import com.alribex.dawn.utils.DensityUtil;

import java.util.List;

public class BodyFatDataAdapter extends BaseQuickAdapter<BodyFatDataBean, BaseViewHolder> {
    private int width;
    /**
     * Original evaluation text colors, captured from the first bound view; they undo colors left
     * by the switch when a recycled holder shows a title without a trend.
     */
    private ColorStateList defaultEvaluationColors;

    public BodyFatDataAdapter(Context context, List<BodyFatDataBean> data) {
        super(R.layout.body_fat_data_item, data);

        // Screen width minus 52dp of spacing, split three ways; if dip2px turns 52dp into 156px, a
        // 1080px screen gives (1080 − 156) / 3 = 308px.
        width = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 52)) / 3;
    }


    @Override
    protected void convert(BaseViewHolder helper, BodyFatDataBean item) {

        View rlItem = helper.getView(R.id.rl_item);
        ViewGroup.LayoutParams layoutParams = rlItem.getLayoutParams();
        // The same value for width and height keeps the tile square.
        layoutParams.width = width;
        layoutParams.height = width;
        rlItem.setLayoutParams(layoutParams);

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_evaluation, item.getEvaluation());
        TextView tvEvaluation = helper.getView(R.id.tv_evaluation);
        if (defaultEvaluationColors == null) {
            defaultEvaluationColors = tvEvaluation.getTextColors();
        }
        // Value and unit are joined with no separator.
        helper.setText(R.id.tv_data, item.getData() + item.getUnit());
        helper.setImageResource(R.id.iv_bg, item.getBg());
        //是否显示指标
        if (item.getTitle().equals("身体年龄") || item.getTitle().equals("去脂体重") || item.getTitle().equals("肌肉率")) {
            helper.setGone(R.id.iv_trend, false);
            // Restoring the captured default stops a color from an earlier standard-coded row
            // carrying over.
            tvEvaluation.setTextColor(defaultEvaluationColors);
        } else {
            helper.setGone(R.id.iv_trend, true);
            // Codes "0" and "1" show the standard icon in two different colors; "2" shows the down
            // arrow and "3" the up arrow, both in one color. Any other code leaves the color and
            // icon as the recycled holder had them.
            switch (item.getStandard()) {
                case "0":
                    helper.setTextColor(R.id.tv_evaluation, Color.parseColor("#FFA63C"));
                    helper.setImageResource(R.id.iv_trend, R.drawable.body_fata_standard);
                    break;
                case "1":
                    helper.setTextColor(R.id.tv_evaluation, Color.parseColor("#2499CF"));
                    helper.setImageResource(R.id.iv_trend, R.drawable.body_fata_standard);
                    break;
                case "2":
                    helper.setTextColor(R.id.tv_evaluation, Color.parseColor("#E1737C"));
                    helper.setImageResource(R.id.iv_trend, R.drawable.body_fata_jiantou_down);
                    break;
                case "3":
                    helper.setTextColor(R.id.tv_evaluation, Color.parseColor("#E1737C"));
                    helper.setImageResource(R.id.iv_trend, R.drawable.body_fata_jiantou_ups);
                    break;
            }
        }

    }
}
