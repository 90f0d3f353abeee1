/*
 * Lists weight-management entries, binding only each bean's title into the item layout; no click
 * handling is set up here.
 */
package com.alribex.dawn.ui.mine.bodyfat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatManagerBean;

import java.util.List;

public class WeightManagerAdapter extends BaseQuickAdapter<BodyFatManagerBean, BaseViewHolder> {

    public WeightManagerAdapter(List<BodyFatManagerBean> list) {
        super(R.layout.body_fat_weight_manager_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyFatManagerBean bean) {
        helper.setText(R.id.tv_title, bean.getTitle()) ;
    }
}
