/*
 * Lists challenge cards given as strings. Each background image is sized from the screen width,
 * and rows alternate between two background drawables.
 */
package com.alribex.dawn.ui.mine.bracelet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.utils.DensityUtil;

import java.util.List;

public class BraceletChallengeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final int height;

    public BraceletChallengeAdapter(Context context, List<String> data) {
        super(R.layout.bracelet_challenge_item, data);
        int width = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 32);
        // The height keeps a 345:104 ratio to the width, which is the screen width less
        // dip2px(context, 32). A width of 1035 px gives 1035 × 104 / 345 = 312 px, and integer
        // division truncates any fraction.
        height = (width * 104) / 345;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View iv_bg = helper.getView(R.id.iv_bg);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) iv_bg.getLayoutParams(); //取背景图当前的布局参数
        linearParams.height = height;// 按宽高比设置背景图高度
        iv_bg.setLayoutParams(linearParams);
        // Even adapter positions use bg_one and odd positions use bg_two, so the rows alternate.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setImageResource(R.id.iv_bg, R.drawable.bracelet_challenge_bg_one);
        } else {
            helper.setImageResource(R.id.iv_bg, R.drawable.bracelet_challenge_bg_two);
        }
        // Registers tv_challenge for item-child clicks, so the adapter's OnItemChildClickListener
        // receives taps on it.
        helper.addOnClickListener(R.id.tv_challenge);
    }
}
