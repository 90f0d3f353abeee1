/*
 * Lists dietary advice for body-fat metrics, showing a title, the tip text and a recommended-diet
 * line from each BodyFatDataBean.
 */
package com.alribex.dawn.ui.mine.bodyfat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatDataBean;

import java.util.List;

public class BodyFatDietaryAdapter extends BaseQuickAdapter<BodyFatDataBean, BaseViewHolder> {
    public BodyFatDietaryAdapter(List<BodyFatDataBean> list) {
        super(R.layout.body_fata_dietary_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyFatDataBean item) {
        // Standard "2" puts 提升 (raise) before the title and "3" puts 减少 (reduce); other codes show
        // the bare title, e.g. code 3 with title X reads 减少X. getStandard must not return null.
        if (item.getStandard().equals("2")) {
            helper.setText(R.id.tv_title, "提升" + item.getTitle());
        } else if (item.getStandard().equals("3")) {
            helper.setText(R.id.tv_title, "减少" + item.getTitle());
        } else {
            helper.setText(R.id.tv_title, item.getTitle());
        }

        helper.setText(R.id.tv_content, item.getTip());
        // The solve text follows a recommended-diet label.
        helper.setText(R.id.tv_recommend, "推荐饮食：" + item.getSolve());
    }
}
