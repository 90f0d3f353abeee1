/*
 * Shows map result cards in two equal columns. Each card takes its title, subtitle, evaluation,
 * result and unit text, its background image and its evaluation colour from the item.
 */
package com.alribex.dawn.ui.mine.bracelet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.entity.BraceletMapBean;
import com.alribex.dawn.utils.DensityUtil;

import java.util.List;

public class BraceletMapAdapter extends BaseQuickAdapter<BraceletMapBean, BaseViewHolder> {
    private Context context;
    private int width;
    private int height;

    public BraceletMapAdapter(Context context, List<BraceletMapBean> data) {
        super(R.layout.bracelet_map_item, data);
        this.context = context;
        // Each card is half of the screen width less dip2px(context, 42), and its height keeps a
        // 167:131 ratio. If the remaining width is 954 px, the width is 477 and the height is 477
        // × 131 / 167 = 374 after truncation.
        width = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 42)) / 2;
        height = (width * 131) / 167;

    }

    @Override
    protected void convert(BaseViewHolder helper, BraceletMapBean item) {

        // The sizes are computed once in the constructor and applied on every bind.
        View ll = helper.getView(R.id.card_item);
        ViewGroup.LayoutParams linearParams = ll.getLayoutParams(); //取卡片当前的布局参数
        linearParams.width = width;// 两列平分宽度，高度按比例计算
        linearParams.height = height;
        ll.setLayoutParams(linearParams);

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_subTitle, item.getSubTitle());
        helper.setText(R.id.tv_evaluation, item.getEvaluation());
        helper.setText(R.id.tv_result, item.getResult());
        helper.setText(R.id.tv_result_unit, item.getResult_unit());
        helper.setImageResource(R.id.iv_bg, item.getmBg());
        helper.setTextColor(R.id.tv_evaluation,item.getColor());
    }
}
