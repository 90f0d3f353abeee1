/*
 * Shows body-manager entries as a list of titles, one per BodyFatManagerBean.
 */
package com.alribex.dawn.ui.mine.bodyfat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatManagerBean;

import java.util.List;

public class BodyManagerAdapter extends BaseQuickAdapter<BodyFatManagerBean, BaseViewHolder> {
    public BodyManagerAdapter(List<BodyFatManagerBean> list) {
        super(R.layout.body_fat_manager_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyFatManagerBean item) {
// Only the title is bound; no other field of the bean is shown.
helper.setText(R.id.tv_title,item.getTitle());

    }
}
