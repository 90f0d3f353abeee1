/*
 * Shows recommended plans as a title and a cover from the asset host, and registers ll_add as a
 * child click target so the host screen handles adding a plan.
 */
package com.alribex.dawn.ui.plan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.plan.entity.RecommendPlanListEntity;
import com.sellano.common_sdk.image.ImageLoader;

public class SmartPlanAdapter extends BaseQuickAdapter<RecommendPlanListEntity, BaseViewHolder> {
    public SmartPlanAdapter() {
        super(R.layout.item_smart_plan);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendPlanListEntity item) {
        helper.setText(R.id.txt_title,item.getTitle());
        ImageLoader.loadImageError(mContext, "http://assets.example/" + item.getCover(), helper.getView(R.id.img_cover));
        helper.addOnClickListener(R.id.ll_add);
    }
}
